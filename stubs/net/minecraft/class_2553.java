package net.minecraft;

/** Stand-in for Minecraft's LilyPadBlock. */
public class class_2553 extends class_2248 {
    public class_2553() { super(0.6F); }
}
