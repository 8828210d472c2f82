// Stand-in for DefaultAttributeContainer.
package net.minecraft;

import java.util.*;

public class class_5132 {
    public static class class_5133 {
        public final Map<class_6880<?>, Double> values = new HashMap<>();
        public class_5133 method_26868(class_6880<?> attribute, double value) { values.put(attribute, value); return this; }
    }
}
