package net.minecraft;

/** Stand-in for Minecraft's BlockState: the state of a block, with the block's collision shape. */
public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) { this.block = block; }

    public class_2248 method_26204() { return block; }

    /** Air and water have none, a lily pad a thin plate at the bottom of its block, any other block the full cube. */
    public class_265 method_26220(class_1922 world, class_2338 pos) {
        if (block instanceof class_2189 || block instanceof class_2404) {
            return class_259.method_1073();
        }
        // Minecraft insets the lily pad a sixteenth.
        return block instanceof class_2553 ? class_259.method_1078(new class_238(0, 0, 0, 1, 0.09375, 1)) : class_259.method_1077();
    }
}
