package net.minecraft;

import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.stub.ModClassLoader;

/** Stand-in for Minecraft's MinecraftClient. Starting it starts the mods; joinWorld and tick are the host's part. */
public class class_310 {
    public class_746 field_1724;
    private class_634 networkHandler;

    public class_310() throws ReflectiveOperationException { ModClassLoader.startMods(); }

    public class_634 method_1562() { return networkHandler; }

    /** Joins as this player, in a new session. */
    public void joinWorld(class_746 player) {
        field_1724 = player;
        networkHandler = new class_634(UUID.randomUUID());
    }

    /** One client tick: the end-of-tick event, then the tick of what the player rides. */
    public void tick() {
        // Minecraft fires this after entities tick, not before.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        if (field_1724 != null && field_1724.method_5854() != null) {
            field_1724.method_5854().method_5773();
        }
    }
}
