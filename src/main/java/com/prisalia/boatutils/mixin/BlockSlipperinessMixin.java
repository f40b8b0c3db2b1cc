/*
 * Replaces the getNearbySlipperiness call inside checkLocation on class_1690 with a copy of
 * BoatUtilsClient.getSlippy that treats class_2189 blocks differently in falling-boat mode. It
 * reads the shared static flags and speeds from BoatUtilsClient, so its result follows whatever
 * the tick handler last set.
 */
package com.prisalia.boatutils.mixin;

import com.prisalia.boatutils.client.BoatUtilsClient;

import net.minecraft.class_1297;
import net.minecraft.class_1690;
import net.minecraft.class_2189;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_247;
import net.minecraft.class_2553;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1690.class)
abstract class BlockSlipperinessMixin
{
    @Shadow
    protected abstract boolean method_7545();

    /**
     * The redirected call's own result is never computed; the receiver instance is ignored, and
     * the boat is taken from this instead.
     */
    @Redirect(
	        method = "checkLocation",
	        at = @At(
	                value = "INVOKE",
	                target = "Lnet/minecraft/entity/vehicle/BoatEntity;getNearbySlipperiness()F"
	        )
	)
    private float injected(class_1690 instance) {

        // The double cast lets the mixin, which does not extend class_1297 at compile time, call
        // the target boat's methods.
        class_1297 entity = (class_1297) (Object) this;
        class_238 box = entity.method_5829();
        // Uses the same slab and grid bounds as getSlippy: a 0.001-thick layer under the box,
        // scanned one block wider on each side, with corners and edge rows skipped.
        class_238 slab = new class_238(box.field_1323, box.field_1322 - 0.001, box.field_1321, box.field_1320, box.field_1322, box.field_1324);
        int i = class_3532.method_15357(slab.field_1323) - 1;
        int j = class_3532.method_15384(slab.field_1320) + 1;
        int k = class_3532.method_15357(slab.field_1322) - 1;
        int l = class_3532.method_15384(slab.field_1325) + 1;
        int m = class_3532.method_15357(slab.field_1321) - 1;
        int n = class_3532.method_15384(slab.field_1324) + 1;
        class_265 voxelShape = class_259.method_1078(slab);
        float f = 0.0F;
        int o = 0;
        class_2338.class_2339 mutable = new class_2338.class_2339();

        for (int p = i; p < j; ++p) {
            for (int q = m; q < n; ++q) {
                int r = (p == i || p == j - 1 ? 1 : 0) + (q == m || q == n - 1 ? 1 : 0);
                if (r == 2) {
                    continue;
                }

                for (int s = k; s < l; ++s) {
                    if (r > 0 && (s == k || s == l - 1)) {
                        continue;
                    }

                    mutable.method_10103(p, s, q);
                    class_2680 blockState = entity.method_37908().method_8320(mutable);
                    // When falling-boat is on, a class_2189 block's shape is swapped for
                    // method_1077 before the intersection test. This lets such blocks under the
                    // slab pass the test and add to the average.
                    if (blockState.method_26204() instanceof class_2553 || !class_259.method_1074((blockState.method_26204() instanceof class_2189 && BoatUtilsClient.isFallingboat()
                            ? class_259.method_1077() : blockState.method_26220(entity.method_37908(), mutable)).method_1096(p, s, q), voxelShape, class_247.field_16896)) {
                        continue;
                    }
                    // In falling-boat mode, class_2189 blocks are tested as full blocks and count as
                    // airspeed instead of their own method_9499 value. Other blocks are unchanged.
                    if (blockState.method_26204() instanceof class_2189 && BoatUtilsClient.isFallingboat()) f += BoatUtilsClient.getAirspeed();
                    else f += blockState.method_26204().method_9499();
                    ++o;
                }
            }
        }

        // Slippery modes still override the average, so the falling-boat airspeed matters only
        // when no slippery flag is set. If no block was counted, the result is NaN.
        if (BoatUtilsClient.isSlipperyland()) {
            if (BoatUtilsClient.isSlipperylandBlue()) return BoatUtilsClient.getBlueicespeed();
            if (BoatUtilsClient.isSlipperylandUltra()) return BoatUtilsClient.getUltraspeed();
            return BoatUtilsClient.getIcespeed();
        } else {
            return f / o;

        }
    }
}
