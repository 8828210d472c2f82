/*
 * Makes the boss leap at a live target while underground mode is on and it stands on the ground.
 * shouldContinue is always false, so each run is only start: one doUndergroundLeap, then
 * nextLeapAge moves undergroundJumpCooldownTicks past the mob's age. Holding field_18405 and
 * field_18407 keeps goals on those flags out for that run.
 */
package com.nz.homelander.goal;

import com.nz.homelander.ModConfig;
import com.nz.homelander.entity.HomelanderEntity;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;

public class HomelanderJumpGoal extends class_1352 {
    private final HomelanderEntity mob;
    private int nextLeapAge;

    public HomelanderJumpGoal(HomelanderEntity mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18407));
    }

    public boolean method_6264() {
        class_1309 target = this.mob.method_5968();
        return this.mob.isUndergroundMode() && target != null && target.method_5805()
                && this.mob.method_24828() && this.mob.field_6012 >= this.nextLeapAge;
    }

    public boolean method_6266() {
        return false;
    }

    public void method_6269() {
        this.mob.doUndergroundLeap(this.mob.method_5968());
        this.nextLeapAge = this.mob.field_6012 + ModConfig.get().undergroundJumpCooldownTicks;
    }
}
