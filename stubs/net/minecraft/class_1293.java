package net.minecraft;

/** Stand-in for Minecraft's StatusEffectInstance: an effect of a type, with its duration, amplifier and display flags. */
public class class_1293 {
    private final class_1291 type;
    private final int duration;
    private final int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean showIcon;

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_1291 method_5579() { return type; }

    public int method_5584() { return duration; }

    public int method_5578() { return amplifier; }

    public boolean method_5581() { return showParticles; }

    public boolean method_5592() { return showIcon; }

    /** Takes the other's flags; returns whether anything changed. */
    public boolean method_5590(class_1293 other) {
        // Copies only the flags; Minecraft's update also takes the other effect's higher amplifier
        // or longer duration.
        boolean changed = ambient != other.ambient || showParticles != other.showParticles || showIcon != other.showIcon;
        ambient = other.ambient;
        showParticles = other.showParticles;
        showIcon = other.showIcon;
        return changed;
    }
}
