// Stand-in for StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    /**
     * Stores nothing, unlike Minecraft.
     */
    public class_1293(class_6880<?> effect, int duration, int amplifier, boolean ambient, boolean visible) {}
}
