package net.minecraft;

/** Stand-in for Minecraft's Entity: a box of its size at its position, a velocity, and what it rides. */
public class class_1297 {
    private final class_1937 world;
    private final double width;
    private final double height;
    double x;
    double y;
    double z;
    private class_243 velocity = new class_243(0, 0, 0);
    private float stepHeight;
    class_1297 vehicle;
    class_1297 passenger;

    protected class_1297(class_1937 world, double width, double height) {
        this.world = world;
        this.width = width;
        this.height = height;
    }

    public class_238 method_5829() { return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }

    public class_1937 method_37908() { return world; }

    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() { return x; }

    public double method_23321() { return z; }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public class_243 method_18798() { return velocity; }

    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public class_1297 method_5854() { return vehicle; }

    public void method_49477(float stepHeight) { this.stepHeight = stepHeight; }

    public float method_49476() { return stepHeight; }

    /**
     * Always succeeds and overwrites the single passenger. Minecraft's startRiding can refuse,
     * keeps a passenger list and first leaves any vehicle already ridden.
     */
    public boolean method_5804(class_1297 entity) {
        vehicle = entity;
        entity.passenger = this;
        return true;
    }

    public void method_5773() {
    }
}
