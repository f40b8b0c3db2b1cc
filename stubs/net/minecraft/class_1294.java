package net.minecraft;

/** Stand-in for Minecraft's StatusEffects, with the two the mod reads. */
public final class class_1294 {
    public static final class_1291 field_5926 = new class_1291();
    public static final class_1291 field_5908 = new class_1291();
}
