// Stand-in for Minecraft's WorldChunk: the blocks set in a 16x16 column and its block entities.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2818 {
    final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();

    public Map<class_2338, class_2586> method_12214() { return blockEntities; }
}
