package com.prisalia.boatutils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1690;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_746;

/** A player in a boat at (0.5, y, 0.5) of an empty world, joined to a started client. */
final class Ride {
    final class_1937 world = new class_1937();
    final class_746 player = new class_746(world);
    final class_1690 boat;
    final class_310 client = new class_310();

    Ride(double y) throws ReflectiveOperationException {
        boat = new class_1690(world, 0.5, y, 0.5);
        player.method_5804(boat);
        client.joinWorld(player);
    }

    static Ride onStone() throws ReflectiveOperationException {
        // The boat sits at y 1, on top of the stone layer at y 0.
        return new Ride(1).layer(0, new class_2248(0.6F));
    }

    /** Fills x and z from -3 to 3 at this height. */
    Ride layer(int y, class_2248 block) {
        // From -3 to 3 covers the nine blocks under the boat with room to spare.
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                world.method_8501(new class_2338(x, y, z), block.method_9564());
            }
        }
        return this;
    }

    /** Gives Luck and Unluck with these amplifiers, then runs one client tick. */
    void tick(int luck, int unluck) {
        // Particles and icon are shown, so a test can see the mod hide them; each call replaces
        // the effect of its type.
        player.method_6092(new class_1293(class_1294.field_5926, 600, luck, false, true, true));
        player.method_6092(new class_1293(class_1294.field_5908, 600, unluck, false, true, true));
        client.tick();
    }
}
