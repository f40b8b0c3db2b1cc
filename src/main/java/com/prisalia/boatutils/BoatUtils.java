/*
 * Common entry point whose initializer does nothing at startup.
 */
package com.prisalia.boatutils;

import net.fabricmc.api.ModInitializer;

public class BoatUtils implements ModInitializer {

    @Override
    public void onInitialize() {
    }

}
