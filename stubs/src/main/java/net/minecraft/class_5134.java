// Stand-in for EntityAttributes.
package net.minecraft;

public class class_5134 {
    public static final class_6880<?> field_23716 = new class_6880<>() {}, field_23719 = new class_6880<>() {},
            field_23721 = new class_6880<>() {}, field_23722 = new class_6880<>() {}, field_23718 = new class_6880<>() {},
            field_23717 = new class_6880<>() {}, field_47761 = new class_6880<>() {};
}
