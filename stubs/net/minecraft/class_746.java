package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerEntity: the player, whose chat goes to standard output. */
public class class_746 extends class_1309 {
    public class_746(class_1937 world) { super(world, 0.6, 1.8); }

    public boolean method_3144() { return vehicle != null; }

    public void method_43496(class_2561 message) { System.out.println("[CHAT] " + message); }
}
