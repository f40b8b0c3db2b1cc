package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's World: block states by position, air where none is set. */
public class class_1937 implements class_1922 {
    private static final class_2680 AIR = new class_2189().method_9564();
    private final Map<List<Integer>, class_2680> states = new HashMap<>();

    @Override
    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(List.of(pos.x, pos.y, pos.z), AIR); }

    public void method_8501(class_2338 pos, class_2680 state) { states.put(List.of(pos.x, pos.y, pos.z), state); }
}
