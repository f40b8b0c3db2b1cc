package com.prisalia.boatutils;

import static net.minecraft.class_1690.class_1691.field_7717;
import static net.minecraft.class_1690.class_1691.field_7718;
import static net.minecraft.class_1690.class_1691.field_7719;
import static net.minecraft.class_1690.class_1691.field_7720;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.prisalia.boatutils.client.BoatUtilsClient;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_2553;

import org.junit.jupiter.api.Test;

/** The four mixins on the stand-in boat, as the loader stand-in applies them. */
class MixinsTest {
    /** Eight stone blocks and one of ice meet the slab under the boat; the middle one is stone. */
    private static Ride onMixedFloor() throws ReflectiveOperationException {
        Ride ride = Ride.onStone();
        // The boat is 1.375 wide about x = z = 0.5, so it spans -0.1875 to 1.1875 and meets the
        // nine blocks from -1 to 1 on each axis. The ice at (1, 1) is a corner, so the stub's own
        // middle-block check still sees stone.
        ride.world.method_8501(new class_2338(1, 0, 1), new class_2248(0.98F).method_9564());
        return ride;
    }

    private static Ride underWater() throws ReflectiveOperationException {
        // The second layer makes the water deeper; the boat at 0 has its top, 0.5625, under water.
        return new Ride(0).layer(0, new class_2404()).layer(1, new class_2404());
    }

    @Test
    void tickOnLandTakesTheBlocksUnderTheWholeBoat() throws Exception {
        Ride ride = onMixedFloor();
        ride.tick(0, 0);
        assertEquals(field_7719, ride.boat.field_7702);
        // All nine blocks are averaged: (8 × 0.6 + 0.98) / 9 ≈ 0.642, where the stub alone would
        // read the middle stone's 0.6.
        assertEquals((8 * 0.6F + 0.98F) / 9, ride.boat.field_7714, 1e-6);
    }

    @Test
    void tickInTheAirIsLandWithAirspeedInFallingBoatMode() throws Exception {
        Ride ride = new Ride(5);
        ride.tick(0, 0);
        assertEquals(field_7720, ride.boat.field_7702);
        ride.tick(0, 99);
        assertEquals(field_7719, ride.boat.field_7702);
        assertEquals(0.98F, ride.boat.field_7714);
        // Cleared so the direct call below must set 0.98 itself, which shows that the location
        // check, not only the tick, is changed.
        ride.boat.field_7714 = 0;
        assertEquals(field_7719, ride.boat.method_7552());
        assertEquals(0.98F, ride.boat.field_7714, 1e-6);
    }

    @Test
    void tickInAndUnderWaterInFallingBoatMode() throws Exception {
        Ride ride = new Ride(0.5).layer(0, new class_2404());
        ride.boat.method_18800(0.1, 0.3, 0.2);
        ride.tick(0, 0);
        assertEquals(0.3, ride.boat.method_18798().field_1351);
        ride.tick(0, 99);
        assertEquals(field_7718, ride.boat.field_7702);
        assertEquals(0.0, ride.boat.method_18798().field_1351);
        Ride under = underWater();
        under.tick(0, 0);
        assertEquals(field_7717, under.boat.field_7702);
        // The under-water result records the boat's top, 0 + 0.5625.
        assertEquals(0.5625, under.boat.field_7697);
        under.tick(0, 99);
        assertEquals(field_7718, under.boat.field_7702);
        // Falling boat mode lifts the boat from 0 to 1.5625 and reports it as in water.
        assertEquals(1.5625, under.boat.method_19538().field_1351);
    }

    @Test
    void paddleSoundFollowsTheLocationOfTheMixin() throws Exception {
        Ride air = new Ride(5);
        air.tick(0, 0);
        assertNull(air.boat.method_7537());
        BoatUtilsClient.setFallingboat(true);
        assertEquals("entity.boat.paddle_land", air.boat.method_7537().toString());
        Ride under = underWater();
        // No tick runs here, so the mode set directly stays on. The sound call alone moves the
        // boat to 1.5625, as the tick did in the water test.
        assertEquals("entity.boat.paddle_water", under.boat.method_7537().toString());
        assertEquals(1.5625, under.boat.method_19538().field_1351);
    }

    @Test
    void checkLocationScansTheBlocksUnderTheBoat() throws Exception {
        Ride ride = onMixedFloor();
        ride.tick(0, 0);
        ride.boat.field_7714 = 0;
        assertEquals(field_7719, ride.boat.method_7552());
        assertEquals((8 * 0.6F + 0.98F) / 9, ride.boat.field_7714, 1e-6);
        // With slippery land on, the scan gives 0.98 for the whole boat in place of the average.
        BoatUtilsClient.setSlipperyland(true);
        ride.boat.method_7552();
        assertEquals(0.98F, ride.boat.field_7714);
    }

    @Test
    void lilyPadsDoNotHoldTheBoatUp() throws Exception {
        Ride ride = new Ride(0.09375).layer(0, new class_2553());
        ride.tick(0, 0);
        assertEquals(field_7720, ride.boat.field_7702);
        // Both the tick and the direct check find air, so the lily pads give the boat no footing.
        assertEquals(field_7720, ride.boat.method_7552());
    }

    @Test
    void hardLandingBreaksTheBoatUnlessASlipperyModeIsOn() throws Exception {
        Ride slippery = Ride.onStone();
        Ride plain = Ride.onStone();
        slippery.boat.method_23327(0.5, 10, 0.5);
        plain.boat.method_23327(0.5, 10, 0.5);
        // With the stub's 0.04 of gravity per tick, the boat drops 0.02·k·(k+1) in k ticks: 8.4
        // after 20 ticks. On tick 21 it lands on the stone top at 1 with a fall distance of 8.4,
        // which is over 3.
        for (int tick = 0; tick < 40; tick++) {
            slippery.tick(55, 0);
            plain.tick(0, 0);
        }
        assertNotNull(slippery.player.method_5854());
        assertNull(plain.player.method_5854());
    }
}
