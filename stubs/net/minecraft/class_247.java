package net.minecraft;

/** Stand-in for Minecraft's BooleanBiFunction, with AND alone. */
public final class class_247 {
    public static final class_247 field_16896 = new class_247();

    private class_247() {
    }
}
