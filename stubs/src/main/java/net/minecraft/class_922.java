// Stand-in for LivingEntityRenderer.
package net.minecraft;

public abstract class class_922<T extends class_1309, M> extends class_897<T> {
    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) { super(context); }
    /**
     * Empty here, while Minecraft rotates the model by body yaw.
     */
    protected void method_4058(T entity, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta, float scale) {}
}
