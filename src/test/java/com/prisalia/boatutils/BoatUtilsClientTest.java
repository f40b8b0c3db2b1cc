package com.prisalia.boatutils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The client tick handler, as the loader stand-in registers it from fabric.mod.json and the client fires it. */
class BoatUtilsClientTest {
    @Test
    void startedClientRunsTheHandlerAndTheBoatTicksThroughTheMixins() throws Exception {
        Ride ride = Ride.onStone();
        ride.tick(99, 99);
        assertEquals(1.25F, ride.boat.method_49476());
        assertEquals(0.989F, ride.boat.field_7714);
    }
}
