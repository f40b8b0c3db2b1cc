package net.minecraft;

/** Stand-in for Minecraft's AirBlock. */
public class class_2189 extends class_2248 {
    public class_2189() { super(0.6F); }
}
