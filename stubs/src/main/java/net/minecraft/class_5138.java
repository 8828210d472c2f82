// Stand-in for StructureAccessor.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_5138 {
    public final Map<class_3195, Predicate<class_2338>> placed = new HashMap<>();
    public class_3449 method_38854(class_2338 pos, class_3195 structure) { return new class_3449(placed.getOrDefault(structure, p -> false).test(pos)); }
}
