// Stand-in for GameRules.
package net.minecraft;

import java.util.*;

public class class_1928 {
    public static final class_4313 field_19388 = new class_4313();
    public final Set<class_4313> off = new HashSet<>();
    /**
     * Any rule not in off reads true, whatever Minecraft's default is.
     */
    public boolean method_8355(class_4313 rule) { return !off.contains(rule); }

    public static final class class_4313 {}
}
