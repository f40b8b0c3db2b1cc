/*
 * Replaces the checkLocation call in class_1690's tick with its own choice of class_1691 value. It
 * consults method_7532 first, then method_7545, then BoatUtilsClient.getSlippy. In falling-boat
 * mode it also moves the boat or changes its velocity, and an empty floor reading gives field_7719
 * with airspeed instead of field_7720.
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
abstract class LocationMixin {
	@Shadow
	private double field_7697;

	@Shadow
	private float field_7714;

	@Shadow
	protected abstract boolean method_7545();

	@Shadow
	@Nullable
	protected abstract class_1690.class_1691 method_7532();

	@Redirect(method = "tick",
	        at = @At(
	            value = "INVOKE",
	            target = "Lnet/minecraft/entity/vehicle/BoatEntity;checkLocation()Lnet/minecraft/entity/vehicle/BoatEntity$Location;"
	        )
	)
	private class_1690.class_1691 injected(class_1690 instance) {

		class_1690.class_1691 location = method_7532();
		if (location != null) {
			// field_7697 is set to the box top first. In falling-boat mode it is then raised by 1,
			// and the boat is placed at that height.
			field_7697 = instance.method_5829().field_1325;
			if (BoatUtilsClient.isFallingboat()) {
				instance.method_23327(instance.method_23317(), field_7697 += 1, instance.method_23321());
				class_243 velocity = instance.method_18798();
				// Vertical velocity becomes field_7697 minus the y that method_19538 reports after
				// the move, while the horizontal parts are kept.
				instance.method_18800(velocity.field_1352, field_7697 - instance.method_19538().field_1351, velocity.field_1350);
				return class_1690.class_1691.field_7718;
			}
			return location;
		} else if (method_7545()) {
			// In falling-boat mode the vertical velocity is zeroed and the horizontal parts are
			// kept.
			if (BoatUtilsClient.isFallingboat()) instance.method_18800(instance.method_18798().field_1352, 0, instance.method_18798().field_1350);
			return class_1690.class_1691.field_7718;
		} else {
			float f = BoatUtilsClient.getSlippy(instance);
			// NaN from an empty scan also fails this check.
			if (f > 0) {
				field_7714 = f;
				return class_1690.class_1691.field_7719;
			} else if (BoatUtilsClient.isFallingboat()) {
				field_7714 = BoatUtilsClient.getAirspeed();
				return class_1690.class_1691.field_7719;
			} else {
				return class_1690.class_1691.field_7720;
			}
		}
	}
}
