// Stand-in for StatusEffects.
package net.minecraft;

public class class_1294 {
    public static final class_6880<?> field_5904 = new class_6880<>() {};
}
