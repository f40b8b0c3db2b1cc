/*
 * Unlike Minecraft's launch class, which parses named launch options and runs the game until
 * closed, this stub reads three positional numbers and stops after three ticks.
 */
package net.minecraft.client.main;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1690;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Stand-in for Minecraft's client launch class. Arguments: Luck amplifier, Unluck amplifier, floor slipperiness.
 * It starts the client, puts the player in a boat on that floor with both effects, and runs three ticks.
 */
public class Main {
    private static final String[] LOCATIONS = {"IN_WATER", "UNDER_WATER", "UNDER_FLOWING_WATER", "ON_LAND", "IN_AIR"};

    public static void main(String[] args) throws ReflectiveOperationException {
        class_310 client = new class_310();
        class_1937 world = new class_1937();
        class_2248 floor = new class_2248(Float.parseFloat(args[2]));
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                world.method_8501(new class_2338(x, 0, z), floor.method_9564());
            }
        }
        class_1690 boat = new class_1690(world, 0.5, 1, 0.5);
        class_746 player = new class_746(world);
        player.method_5804(boat);
        player.method_6092(new class_1293(class_1294.field_5926, 600, Integer.parseInt(args[0]), false, true, true));
        player.method_6092(new class_1293(class_1294.field_5908, 600, Integer.parseInt(args[1]), false, true, true));
        client.joinWorld(player);
        for (int tick = 1; tick <= 3; tick++) {
            client.tick();
            System.out.printf("tick %d: %s, slipperiness %s, step height %s, Luck shown %s, Unluck shown %s%n", tick,
                    LOCATIONS[boat.field_7702.ordinal()], boat.field_7714, boat.method_49476(),
                    player.method_6112(class_1294.field_5926).method_5592(), player.method_6112(class_1294.field_5908).method_5592());
        }
    }
}
