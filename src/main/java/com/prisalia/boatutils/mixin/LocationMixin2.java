/*
 * Applies the same location choice as LocationMixin to the checkLocation call inside
 * getPaddleSoundEvent, so sound selection sees the same class_1691 value. Because the body is the
 * same, a boat in falling-boat mode is moved and its velocity changed whenever this path runs, not
 * only in tick. The two copies stay in step only if they are edited together.
 */
package com.prisalia.boatutils.mixin;

import com.prisalia.boatutils.client.BoatUtilsClient;

import net.minecraft.class_1690;
import net.minecraft.class_243;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1690.class)
abstract class LocationMixin2 {
    @Shadow
    private double field_7697;

    @Shadow
    private float field_7714;

    @Shadow
    protected abstract boolean method_7545();

    @Shadow
    @Nullable
    protected abstract class_1690.class_1691 method_7532();

    @Redirect(method = "getPaddleSoundEvent",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/entity/vehicle/BoatEntity;checkLocation()Lnet/minecraft/entity/vehicle/BoatEntity$Location;"
            )
    )
    private class_1690.class_1691 injected(class_1690 instance) {

        class_1690.class_1691 location = method_7532();
        if (location != null) {
            // Each call that reaches this point in falling-boat mode puts the boat at its current
            // box top plus 1, so this redirect and the tick redirect each apply that lift.
            field_7697 = instance.method_5829().field_1325;
            if (BoatUtilsClient.isFallingboat()) {
                instance.method_23327(instance.method_23317(), field_7697 += 1, instance.method_23321());
                class_243 velocity = instance.method_18798();
                instance.method_18800(velocity.field_1352, field_7697 - instance.method_19538().field_1351, velocity.field_1350);
                return class_1690.class_1691.field_7718;
            }
            return location;
        } else if (method_7545()) {
            // Zeroes vertical velocity just as the tick redirect does, so this path can also
            // change motion.
            if (BoatUtilsClient.isFallingboat()) instance.method_18800(instance.method_18798().field_1352, 0, instance.method_18798().field_1350);
            return class_1690.class_1691.field_7718;
        } else {
            // field_7714 is written here as a side effect, the same as in tick.
            float f = BoatUtilsClient.getSlippy(instance);
            if (f > 0) {
                field_7714 = f;
                return class_1690.class_1691.field_7719;
            } else if (BoatUtilsClient.isFallingboat()) {
                field_7714 = BoatUtilsClient.getAirspeed();
                return class_1690.class_1691.field_7719;
            } else {
                // Reached only when falling-boat is off and the scan gave 0, a negative value or
                // NaN.
                return class_1690.class_1691.field_7720;
            }
        }
    }
}
