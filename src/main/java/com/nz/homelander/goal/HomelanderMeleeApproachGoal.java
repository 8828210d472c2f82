/*
 * Moves the boss toward a live target while isMeleeMode holds. It uses field_18405 and leaves
 * field_18406 to the attack goal, so both can run together. stop ends flight and calls method_6340
 * on navigation, so neither one carries on.
 */
package com.nz.homelander.goal;

import com.nz.homelander.ModConfig;
import com.nz.homelander.entity.HomelanderEntity;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;

public class HomelanderMeleeApproachGoal extends class_1352 {
    private final HomelanderEntity mob;

    public HomelanderMeleeApproachGoal(HomelanderEntity mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    public boolean method_6264() {
        class_1309 target = this.mob.method_5968();
        return this.mob.isMeleeMode() && target != null && target.method_5805();
    }

    public void method_6270() {
        this.mob.stopFlying();
        this.mob.method_5942().method_6340();
    }

    public void method_6268() {
        ModConfig cfg = ModConfig.get();
        class_1309 target = this.mob.method_5968();
        double dx = target.method_23317() - this.mob.method_23317();
        double dz = target.method_23321() - this.mob.method_23321();
        // fly up to a target high enough above and near enough, else walk
        if (this.mob.canActuallyFly() && target.method_23318() - this.mob.method_23318() >= cfg.flyTriggerHeight
                && dx * dx + dz * dz <= cfg.flyTriggerDistance * cfg.flyTriggerDistance) {
            this.mob.flyTowardsPoint(target.method_19538());
        } else {
            this.mob.stopFlying();
            this.mob.method_5942().method_6335(target, 1.0D);
        }
    }
}
