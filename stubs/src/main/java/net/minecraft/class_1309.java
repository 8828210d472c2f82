// Stand-in for LivingEntity.
package net.minecraft;

import java.util.Map;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    public float field_6283, field_6241;
    final Map<class_6880<?>, Double> attributes;
    class_243 walk = class_243.field_1353;
    float health;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes = FabricDefaultAttributeRegistry.ATTRIBUTES.getOrDefault(type, new class_5132.class_5133()).values;
        health = method_6063();
    }

    public double method_45325(class_6880<?> attribute) { return attributes.getOrDefault(attribute, attribute == class_5134.field_23716 ? 20.0 : 0.0); }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    public float method_6032() { return health; }
    public void method_6025(float amount) { health = Math.min(health + amount, method_6063()); }
    public boolean method_5805() { return super.method_5805() && health > 0; }
    /**
     * Reports every effect as added in this stub but stores none.
     */
    public boolean method_6092(class_1293 effect) { return true; }
    public void method_6104(class_1268 hand) {}

    /**
     * Damage is subtracted directly, without the armor or hurt cooldown Minecraft applies. At zero
     * health a non-player is removed at once, not after a death animation.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805()) return false;
        health = Math.max(0, health - amount);
        System.out.printf("%s hurt by %s: health %.1f%n", this, source.type(), health);
        if (health == 0 && source.attacker() != null) source.attacker().method_5874((class_3218) world, this);
        if (health == 0 && !(this instanceof class_1657)) method_5650(class_5529.field_26998);
        return true;
    }

    public void method_5773() {
        super.method_5773();
        if (!world.field_9236) method_6023();
        method_6091(walk);
        walk = class_243.field_1353;
    }

    protected void method_6023() {}

    public void method_6091(class_243 movementInput) {
        if (movementInput.method_1027() > 0) velocity = new class_243(movementInput.field_1352, velocity.field_1351, movementInput.field_1350);
        if (!noGravity) velocity = velocity.method_1019(new class_243(0, -0.08, 0));
        method_5784(class_1313.field_6308, velocity);
        velocity = new class_243(velocity.field_1352 * 0.91, velocity.field_1351 * 0.98, velocity.field_1350 * 0.91);
    }
}
