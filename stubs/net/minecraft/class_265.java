package net.minecraft;

/** Stand-in for Minecraft's VoxelShape: one box, or none for the empty shape. */
public class class_265 {
    final class_238 box;

    class_265(class_238 box) { this.box = box; }

    public class_265 method_1096(double x, double y, double z) { return box == null ? this : new class_265(new class_238(box.field_1323 + x, box.field_1322 + y, box.field_1321 + z, box.field_1320 + x, box.field_1325 + y, box.field_1324 + z)); }
}
