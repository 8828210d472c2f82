/*
 * Strikes the target while isMeleeMode holds and the target is alive. Each tick it looks at the
 * target. When the target is within attackReach and the mob's age has reached nextHitAge, it
 * swings, hits and moves nextHitAge attackCooldownTicks ahead. It claims only field_18406, so the
 * approach goal can move the boss at the same time.
 */
package com.nz.homelander.goal;

import com.nz.homelander.ModConfig;
import com.nz.homelander.entity.HomelanderEntity;

import java.util.EnumSet;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1352;

public class HomelanderAttackGoal extends class_1352 {
    private final HomelanderEntity mob;
    private int nextHitAge;

    public HomelanderAttackGoal(HomelanderEntity mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    public boolean method_6264() {
        class_1309 target = this.mob.method_5968();
        return this.mob.isMeleeMode() && target != null && target.method_5805();
    }

    public void method_6268() {
        ModConfig cfg = ModConfig.get();
        class_1309 target = this.mob.method_5968();
        this.mob.method_5988().method_6226(target, 30.0F, 30.0F);
        // Both sides are squared: a reach of 3 hits within 9. With a cooldown of 20, a hit at age
        // 100 allows the next hit at 120.
        if (this.mob.method_5858(target) <= cfg.attackReach * cfg.attackReach && this.mob.field_6012 >= this.nextHitAge) {
            this.mob.method_6104(class_1268.field_5808);
            this.mob.method_6121(target);
            this.nextHitAge = this.mob.field_6012 + cfg.attackCooldownTicks;
        }
    }
}
