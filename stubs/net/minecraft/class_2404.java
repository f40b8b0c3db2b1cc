package net.minecraft;

/** Stand-in for Minecraft's FluidBlock, as water. */
public class class_2404 extends class_2248 {
    public class_2404() { super(0.6F); }
}
