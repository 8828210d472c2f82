// Stand-in for HostileEntity.
package net.minecraft;

public abstract class class_1588 extends class_1314 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) { super(type, world); }
    /**
     * Returns an empty builder, while Minecraft's adds attack damage.
     */
    public static class_5132.class_5133 method_26918() { return new class_5132.class_5133(); }
}
