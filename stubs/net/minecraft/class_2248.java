package net.minecraft;

/** Stand-in for Minecraft's Block: a kind of block, with its slipperiness. */
public class class_2248 {
    private final float slipperiness;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(float slipperiness) { this.slipperiness = slipperiness; }

    public float method_9499() { return slipperiness; }

    public class_2680 method_9564() { return defaultState; }
}
