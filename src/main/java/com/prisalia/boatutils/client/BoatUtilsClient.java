/*
 * Holds client-side boat settings in static fields and keeps them in step with the riding player's
 * status effects. At the end of each client tick, the handler registered in onInitializeClient
 * reads two effects by their amplifier and sets the slippery-ice and falling-boat flags. The boat
 * mixins read those flags through the static getters when a boat next ticks. getSlippy gives the
 * floor value that the location redirects use. Because the flags are static, every class_1690 on
 * this client sees the same mode.
 */
package com.prisalia.boatutils.client;

import java.util.Objects;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1690;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_247;
import net.minecraft.class_2553;
import net.minecraft.class_2561;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_634;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class BoatUtilsClient implements ClientModInitializer {
    /**
     * Written from the network handler's method_16690 value on each tick that has a connection.
     */
    private UUID lastsession = null;
    private static boolean stepassist = false;
    private static boolean slipperyland = false;
    private static boolean slipperylandblue = false;
    private static boolean slipperylandultra = false;
    private static boolean fallingboat = false;
    /**
     * Default speeds. airspeed replaces a class_2189 block's value in falling-boat mode, and the
     * three ice values are returned outright by getSlippy when a slippery mode is on.
     */
    private static float airspeed = 0.98F;
    private static float landspeed = 0.6F;
    private static float icespeed = 0.98F;
    private static float blueicespeed = 0.989F;
    private static float ultraspeed = 0.99F;
    private static float slimespeed = 0.8F;

    /**
     * Set by the tick handler on every client tick and null before the first one, so sendMessage
     * cannot be used until then.
     */
    private static class_310 client = null;

    public static void setClient(class_310 newClient) {
        client = newClient;
    }

    public static boolean isFallingboat() {
        return fallingboat;
    }

    public static void setFallingboat(boolean fallingboat) {
        BoatUtilsClient.fallingboat = fallingboat;
    }

    /**
     * Shows the text to the local player through field_1724, so it needs setClient to have run and
     * field_1724 to be non-null, or it throws NullPointerException.
     */
    public static void sendMessage (String message) {
        client.field_1724.method_43496(class_2561.method_30163(message));
    }

    /**
     * Averages method_9499 over the blocks whose collision shape meets a 0.001-tall slab just
     * under the boat's box. When any slippery mode is on, it returns the fixed ice value instead,
     * and the scan's sum is dropped.
     */
    public static float getSlippy(class_1690 instance) {
        class_238 box = instance.method_5829();
        class_238 slab = new class_238(box.field_1323, box.field_1322 - 0.001, box.field_1321, box.field_1320, box.field_1322, box.field_1324);
        // Grid bounds are the slab's block range widened by one on every side, and j, l and n are
        // exclusive. Example: a box from x 0.2 to 1.6 gives i = -1 and j = 3. A box bottom at y
        // 64.0 gives a slab from 63.999 to 64.0, so k = 62 and l = 65.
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
                // r counts how many of the x and z axes sit on an outer edge of the grid; r == 2
                // marks a corner column, which is skipped whole.
                int r = (p == i || p == j - 1 ? 1 : 0) + (q == m || q == n - 1 ? 1 : 0);
                if (r == 2) {
                    continue;
                }

                for (int s = k; s < l; ++s) {
                    // On edge columns only the middle layers are scanned, and the lowest and
                    // highest rows are dropped.
                    if (r > 0 && (s == k || s == l - 1)) {
                        continue;
                    }

                    mutable.method_10103(p, s, q);
                    class_2680 blockState = instance.method_37908().method_8320(mutable);
                    // class_2553 blocks never count, and neither does a block whose shape, moved
                    // to its grid position, fails the method_1074 test against the slab.
                    if (blockState.method_26204() instanceof class_2553 || !class_259.method_1074(
                            blockState.method_26220(instance.method_37908(), mutable).method_1096(p, s, q), voxelShape, class_247.field_16896)) {
                        continue;
                    }
                    f += blockState.method_26204().method_9499();
                    ++o;
                }
            }
        }

        // Blue wins over ultra if both flags are set, and plain ice is the fallback when neither
        // is.
        if (isSlipperyland()) {
            if (isSlipperylandBlue()) return getBlueicespeed();
            if (isSlipperylandUltra()) return getUltraspeed();
            return getIcespeed();
        } else {
            // If no block matched, o is 0 and 0f/0 yields NaN, which fails the callers' f > 0
            // check.
            return f / o;

        }
    }



    public static boolean isStepassist() {
        return stepassist;
    }

    public static void setStepassist(boolean stepassist) {
        BoatUtilsClient.stepassist = stepassist;
    }

    public static boolean isSlipperyland() {
        return slipperyland;
    }

    public static void setSlipperyland(boolean slipperyland) {
        BoatUtilsClient.slipperyland = slipperyland;
    }

    public static boolean isSlipperylandBlue() {
        return slipperylandblue;
    }

    public static void setSlipperylandBlue(boolean slipperylandblue) {
        BoatUtilsClient.slipperylandblue = slipperylandblue;
    }

    public static boolean isSlipperylandUltra() {
        return slipperylandultra;
    }

    public static void setSlipperylandUltra(boolean slipperylandultra) {
        BoatUtilsClient.slipperylandultra = slipperylandultra;
    }

    public static float getAirspeed() {
        return airspeed;
    }

    public static void setAirspeed(float airspeed) {
        BoatUtilsClient.airspeed = airspeed;
    }

    public static float getLandspeed() {
        return landspeed;
    }

    public static float getUltraspeed() { return ultraspeed; }

    public static void setLandspeed(float landspeed) {
        BoatUtilsClient.landspeed = landspeed;
    }

    public static float getIcespeed() { return icespeed; }

    public static void setIcespeed(float icespeed) {
        BoatUtilsClient.icespeed = icespeed;
    }

    public static float getBlueicespeed() { return blueicespeed; }

    public static void setBlueicespeed(float blueicespeed) {
        BoatUtilsClient.blueicespeed = blueicespeed;
    }

    public static float getSlimespeed() { return slimespeed; }

    public static void setSlimespeed(float slimespeed) {
        BoatUtilsClient.slimespeed = slimespeed;
    }

    /**
     * Registers one end-of-tick handler, and nothing else runs at startup.
     */
    public void onInitializeClient() {

            ClientTickEvents.END_CLIENT_TICK.register(client -> {
            setClient(client);
            // With no network handler the tick is skipped, and all flags keep their last values.
            class_634 network = client.method_1562();
            if (network == null) {
                return;
            }

            UUID sessionUuid = Objects.requireNonNull(network.method_16690());
            if (sessionUuid != lastsession) {
                lastsession = sessionUuid;
            }

            // This is checked only when assertions are enabled; otherwise a null player fails at
            // method_3144 below.
            assert client.field_1724 != null;
            class_746 player = client.field_1724;

            // Flags are updated only while the player rides a class_1690, so leaving the boat
            // leaves them as they were.
            if (player.method_3144()) {
                class_1297 vehicle = player.method_5854();
                if (vehicle instanceof class_1690) {
                    class_1690 boat = (class_1690) vehicle;
                    // The effect amplifier selects the slippery mode; the effect is then re-applied hidden
                    if (player.method_6059(class_1294.field_5926) && Objects.requireNonNull(player.method_6112(class_1294.field_5926)).method_5578() == 99) {
                        if (!isSlipperylandBlue()) {
                            setSlipperylandBlue(true);
                            setSlipperyland(true);
                            setSlipperylandUltra(false);
                        }
                        class_1293 effect = player.method_6112(class_1294.field_5926);
                        Objects.requireNonNull(player.method_6112(class_1294.field_5926)).method_5590(new class_1293(effect.method_5579(), effect.method_5584(), effect.method_5578(), false, false, false));
                    } else if (player.method_6059(class_1294.field_5926) && Objects.requireNonNull(player.method_6112(class_1294.field_5926)).method_5578() == 55) {
                        if (!isSlipperyland() || isSlipperylandBlue() || isSlipperylandUltra()) {
                            setSlipperyland(true);
                            setSlipperylandBlue(false);
                            setSlipperylandUltra(false);
                        }
                        class_1293 effect = player.method_6112(class_1294.field_5926);
                        Objects.requireNonNull(player.method_6112(class_1294.field_5926)).method_5590(new class_1293(effect.method_5579(), effect.method_5584(), effect.method_5578(), false, false, false));
                    } else if (player.method_6059(class_1294.field_5926) && Objects.requireNonNull(player.method_6112(class_1294.field_5926)).method_5578() == 98) {
                        if (!isSlipperylandUltra()) {
                            setSlipperylandUltra(true);
                            setSlipperylandBlue(false);
                            setSlipperyland(true);
                        }
                        class_1293 effect = player.method_6112(class_1294.field_5926);
                        Objects.requireNonNull(player.method_6112(class_1294.field_5926)).method_5590(new class_1293(effect.method_5579(), effect.method_5584(), effect.method_5578(), false, false, false));
                    } else {
                        setSlipperyland(false);
                        setSlipperylandBlue(false);
                        setSlipperylandUltra(false);
                    }
                    // A field_5908 effect at amplifier 99 turns on falling-boat and step assist
                    // together and passes 1.25F to method_49477. Anything else passes 0F and
                    // clears both flags, so the value is reset on every tick the effect is absent.
                    if (player.method_6059(class_1294.field_5908) && Objects.requireNonNull(player.method_6112(class_1294.field_5908)).method_5578() == 99) {
                        if (!isFallingboat()) {
                            setFallingboat(true);
                        }
                        class_1293 effect = player.method_6112(class_1294.field_5908);
                        Objects.requireNonNull(player.method_6112(class_1294.field_5908)).method_5590(new class_1293(effect.method_5579(), effect.method_5584(), effect.method_5578(), false, false, false));
                        boat.method_49477(1.25F);
                        setStepassist(true);
                    } else {
                        boat.method_49477(0F);
                        setStepassist(false);
                        setFallingboat(false);
                    }
                }
            }
        });
    }
}
