/*
 * Cancels class_1690's fall method at its start whenever a slippery mode flag is set, so none of
 * that method's body runs.
 */
package com.prisalia.boatutils.mixin;

import com.prisalia.boatutils.client.BoatUtilsClient;

import net.minecraft.class_1690;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1690.class)
abstract class FallDamageMixin {
	@Inject(
			method = "fall",
	        at = @At(value = "HEAD"),
			cancellable = true
	)
	private void injected(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition, CallbackInfo ci) {
		// isSlipperyland is true in all three slippery modes, because every tick branch that picks
		// a mode sets it.
		if (BoatUtilsClient.isSlipperyland()) ci.cancel();
	}
}
