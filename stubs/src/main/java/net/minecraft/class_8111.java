// Stand-in for DamageTypes.
package net.minecraft;

public class class_8111 {
    public static final class_5321<?> field_42345 = new class_5321<>("fall"), field_42340 = new class_5321<>("in_wall"),
            field_42341 = new class_5321<>("cramming"), field_42336 = new class_5321<>("lightning_bolt"),
            field_42335 = new class_5321<>("in_fire"), field_42331 = new class_5321<>("explosion"),
            field_42360 = new class_5321<>("mob_attack"), field_42347 = new class_5321<>("out_of_world");
}
