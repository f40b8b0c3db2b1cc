package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's ClientPlayNetworkHandler: the connection of one session. */
public class class_634 {
    private final UUID sessionId;

    class_634(UUID sessionId) { this.sessionId = sessionId; }

    public UUID method_16690() { return sessionId; }
}
