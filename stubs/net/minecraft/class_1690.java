package net.minecraft;

/** Stand-in for Minecraft's BoatEntity: out of water it falls; it breaks on landing from over 3 blocks up. */
public class class_1690 extends class_1297 {
    public enum class_1691 {
        field_7718, field_7717, field_7716, field_7719, field_7720
    }

    public double field_7697;
    public float field_7714;
    public class_1691 field_7702;
    private double fallDistance;

    public class_1690(class_1937 world, double x, double y, double z) {
        super(world, 1.375, 0.5625);
        method_23327(x, y, z);
    }

    @Override
    public void method_5773() {
        field_7702 = method_7552();
        class_243 v = method_18798();
        double vy = field_7702 == class_1691.field_7719 || field_7702 == class_1691.field_7720 ? v.field_1351 - 0.04 : v.field_1351;
        double ny = y + vy;
        class_2338 pos = new class_2338(class_3532.method_15357(x + v.field_1352), class_3532.method_15357(ny), class_3532.method_15357(z + v.field_1350));
        class_2680 state = method_37908().method_8320(pos);
        class_238 below = state.method_26220(method_37908(), pos).method_1096(pos.x, pos.y, pos.z).box;
        boolean onGround = vy < 0 && below != null && ny < below.field_1325;
        if (onGround) {
            ny = below.field_1325;
            vy = 0;
        }
        method_5623(ny - y, onGround, state, pos);
        method_23327(x + v.field_1352, ny, z + v.field_1350);
        method_18800(v.field_1352, vy, v.field_1350);
    }

    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        if (onGround) {
            // This stub only drops the passenger. In Minecraft, such a fall onto land destroys the
            // boat on the server, and it can drop planks and sticks.
            if (fallDistance > 3 && passenger != null) {
                passenger.vehicle = null;
                passenger = null;
            }
            fallDistance = 0;
        } else if (heightDifference < 0) {
            fallDistance -= heightDifference;
        }
    }

    public class_1691 method_7552() {
        class_1691 location = method_7532();
        if (location != null) {
            field_7697 = method_5829().field_1325;
            return location;
        }
        if (method_7545()) {
            return class_1691.field_7718;
        }
        float f = method_7548();
        if (f > 0) {
            field_7714 = f;
            return class_1691.field_7719;
        }
        return class_1691.field_7720;
    }

    /** The slipperiness of the block under the boat's middle, 0 when that block holds nothing up. */
    public float method_7548() {
        // Reads only the one block under the middle. Minecraft's getNearbySlipperiness averages
        // the slipperiness of every block whose collision shape meets a thin slab under the whole
        // boat.
        class_2338 pos = new class_2338(class_3532.method_15357(x), class_3532.method_15357(y - 0.001), class_3532.method_15357(z));
        class_2680 state = method_37908().method_8320(pos);
        return state.method_26220(method_37908(), pos).box == null ? 0 : state.method_26204().method_9499();
    }

    protected boolean method_7545() { return isWater(y); }

    protected class_1691 method_7532() { return isWater(method_5829().field_1325 + 0.001) ? class_1691.field_7717 : null; }

    private boolean isWater(double height) {
        class_2338 pos = new class_2338(class_3532.method_15357(x), class_3532.method_15357(height), class_3532.method_15357(z));
        return method_37908().method_8320(pos).method_26204() instanceof class_2404;
    }

    public class_3414 method_7537() {
        class_1691 location = method_7552();
        if (location == class_1691.field_7720) {
            return null;
        }
        return new class_3414(location == class_1691.field_7719 ? "entity.boat.paddle_land" : "entity.boat.paddle_water");
    }
}
