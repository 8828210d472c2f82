// Stand-in for PlayerInventory.
package net.minecraft;

import java.util.*;

public class class_1661 {
    public final Map<class_1792, Integer> items = new HashMap<>();
    /**
     * Reads the map, where Minecraft sums item stacks.
     */
    public int method_18861(class_1792 item) { return items.getOrDefault(item, 0); }
}
