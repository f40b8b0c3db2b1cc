package net.minecraft;

/** Stand-in for Minecraft's Box: an axis-aligned box from its least to its greatest corner. */
public class class_238 {
    public final double field_1323;
    public final double field_1322;
    public final double field_1321;
    public final double field_1320;
    public final double field_1325;
    public final double field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_1323 = x1;
        field_1322 = y1;
        field_1321 = z1;
        field_1320 = x2;
        field_1325 = y2;
        field_1324 = z2;
    }
}
