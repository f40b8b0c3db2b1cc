/*
 * Drives the mod's client tick handler through Ride, whose tick gives Luck and Unluck effects of
 * chosen amplifiers and then runs one client tick. On stone, whose own slipperiness is 0.6, Luck
 * 55 and 98 are expected to give 0.98 and 0.99, and Luck 1 to give 0.6 back. Unluck 99 turns
 * falling boat and step assist on, and 98 turns them off.
 */
package com.prisalia.boatutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.prisalia.boatutils.client.BoatUtilsClient;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

/** The client tick handler, as the loader stand-in registers it from fabric.mod.json and the client fires it. */
class BoatUtilsClientTest {
    @Test
    void startedClientRunsTheHandlerAndTheBoatTicksThroughTheMixins() throws Exception {
        Ride ride = Ride.onStone();
        // Both amplifiers at 99 in one tick. The stone's 0.6 becoming 0.989 and a step height of
        // 1.25 show that the handler ran and that the boat ticked through the mixins.
        ride.tick(99, 99);
        assertEquals(1.25F, ride.boat.method_49476());
        assertEquals(0.989F, ride.boat.field_7714);
    }

    @Test
    void luckAmplifierSelectsTheSpeedAndHidesTheEffect() throws Exception {
        Ride ride = Ride.onStone();
        ride.tick(55, 0);
        assertEquals(0.98F, ride.boat.field_7714);
        class_1293 luck = ride.player.method_6112(class_1294.field_5926);
        // Ride.tick gives the effect with particles and icon shown, so the handler must have
        // hidden both.
        assertFalse(luck.method_5581() || luck.method_5592());
        ride.tick(98, 0);
        assertEquals(0.99F, ride.boat.field_7714);
        ride.tick(1, 0);
        // A tolerance is used because this 0.6 is an average over the nine blocks under the boat,
        // as MixinsTest shows, and need not equal 0.6F exactly.
        assertEquals(0.6F, ride.boat.field_7714, 1e-6);
    }

    @Test
    void switchingBetweenSlipperyModesLeavesTheOldOneOff() throws Exception {
        Ride ride = Ride.onStone();
        ride.tick(99, 0);
        // Going from 99 to 55, the old mode's 0.989 must not remain.
        ride.tick(55, 0);
        assertEquals(0.98F, ride.boat.field_7714);
        ride.tick(98, 0);
        ride.tick(99, 0);
        ride.tick(98, 0);
        assertEquals(0.99F, ride.boat.field_7714);
    }

    @Test
    void unluckAmplifierSwitchesFallingBoatAndStepAssist() throws Exception {
        Ride ride = Ride.onStone();
        ride.tick(0, 99);
        assertTrue(BoatUtilsClient.isFallingboat() && BoatUtilsClient.isStepassist());
        assertFalse(ride.player.method_6112(class_1294.field_5908).method_5592());
        ride.tick(0, 98);
        assertFalse(BoatUtilsClient.isFallingboat() || BoatUtilsClient.isStepassist());
        assertEquals(0F, ride.boat.method_49476());
    }

    @Test
    void nothingChangesBeforeJoiningOrOutOfABoat() throws Exception {
        Ride ride = Ride.onStone();
        ride.tick(55, 99);
        ride.player.method_6092(new class_1293(class_1294.field_5926, 600, 0, false, true, true));
        class_310 client = new class_310();
        client.field_1724 = ride.player;
        client.tick();
        // The first client has joined no world, and the second one's player rides nothing. So the
        // modes set by the ride's own tick must survive both ticks.
        client.joinWorld(new class_746(ride.world));
        client.tick();
        assertTrue(BoatUtilsClient.isSlipperyland() && BoatUtilsClient.isFallingboat());
    }

    @Test
    void sendMessagePutsTheTextInTheChat() throws Exception {
        Ride.onStone().tick(0, 0);
        PrintStream out = System.out;
        ByteArrayOutputStream chat = new ByteArrayOutputStream();
        System.setOut(new PrintStream(chat, true));
        BoatUtilsClient.sendMessage("mode on");
        // Restored before the assert so a failure does not leave the output captured; trim drops
        // the printed line end.
        System.setOut(out);
        assertEquals("[CHAT] mode on", chat.toString().trim());
    }
}
