package net.minecraft;

/** Stand-in for Minecraft's SoundEvent: a sound, by its id. */
public class class_3414 {
    private final String id;

    class_3414(String id) { this.id = id; }

    @Override
    public String toString() { return id; }
}
