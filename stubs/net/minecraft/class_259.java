package net.minecraft;

/** Stand-in for Minecraft's VoxelShapes, for shapes of one box at most. */
public final class class_259 {
    public static class_265 method_1078(class_238 box) { return new class_265(box); }

    public static class_265 method_1077() { return method_1078(new class_238(0, 0, 0, 1, 1, 1)); }

    public static class_265 method_1073() { return new class_265(null); }

    /** Whether the function holds anywhere; AND, the one function here, holds where both shapes overlap. */
    public static boolean method_1074(class_265 first, class_265 second, class_247 function) {
        class_238 a = first.box;
        class_238 b = second.box;
        return a != null && b != null && a.field_1323 < b.field_1320 && b.field_1323 < a.field_1320
                && a.field_1322 < b.field_1325 && b.field_1322 < a.field_1325 && a.field_1321 < b.field_1324 && b.field_1321 < a.field_1324;
    }
}
