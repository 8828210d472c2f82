/*
 * While seeThroughWalls is on and targetHidden holds for a live target, drives the boss straight
 * at it. It uses flyTowardsPoint toward the eye point when canActuallyFly, and otherwise the move
 * control toward the feet at speed 1.0. It shares field_18405 with the melee approach goal, so the
 * goal selector runs only one of the two at a time.
 */
package com.nz.homelander.goal;

import com.nz.homelander.ModConfig;
import com.nz.homelander.entity.HomelanderEntity;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;

/** Goes straight at a hidden target, ignoring paths; the block-breaking goal digs the way. */
public class HomelanderBreachGoal extends class_1352 {
    private final HomelanderEntity mob;

    public HomelanderBreachGoal(HomelanderEntity mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    public boolean method_6264() {
        class_1309 target = this.mob.method_5968();
        return ModConfig.get().seeThroughWalls && target != null && target.method_5805() && this.mob.targetHidden(target);
    }

    public void method_6270() {
        this.mob.stopFlying();
    }

    public void method_6268() {
        class_1309 target = this.mob.method_5968();
        if (this.mob.canActuallyFly()) {
            this.mob.flyTowardsPoint(target.method_33571());
        } else {
            this.mob.method_5962().method_6239(target.method_23317(), target.method_23318(), target.method_23321(), 1.0D);
        }
    }
}
