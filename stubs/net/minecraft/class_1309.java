package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's LivingEntity: an entity with status effects. */
public class class_1309 extends class_1297 {
    private final Map<class_1291, class_1293> effects = new HashMap<>();

    protected class_1309(class_1937 world, double width, double height) { super(world, width, height); }

    public boolean method_6059(class_1291 type) { return effects.containsKey(type); }

    public class_1293 method_6112(class_1291 type) { return effects.get(type); }

    /** Gives the effect as the server's effect packet does on a client: it replaces one of its type. */
    public void method_6092(class_1293 effect) { effects.put(effect.method_5579(), effect); }
}
