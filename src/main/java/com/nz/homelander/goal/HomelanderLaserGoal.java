/*
 * Charges and then fires one laser per run. canStart needs a live target within laserRange, the
 * mob's age past nextShotAge, and either a clear shot or, above ground, laserDigsWalls. start sets
 * fireAge laserChargeTicks ahead and turns charging on. tick keeps looking at the target and fires
 * once that age comes. shouldContinue ends the run after the shot or when the target is lost.
 */
package com.nz.homelander.goal;

import com.nz.homelander.ModConfig;
import com.nz.homelander.entity.HomelanderEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1352;

public class HomelanderLaserGoal extends class_1352 {
    private final HomelanderEntity mob;
    /**
     * This starts at zero, so the first run waits only on range and line of fire.
     */
    private int nextShotAge;
    private int fireAge;
    private boolean fired;

    // No controls: it charges and fires beside movement.
    public HomelanderLaserGoal(HomelanderEntity mob) {
        this.mob = mob;
    }

    public boolean method_6264() {
        ModConfig cfg = ModConfig.get();
        class_1309 target = this.mob.method_5968();
        if (target == null || !target.method_5805() || this.mob.field_6012 < this.nextShotAge
                || this.mob.method_5858(target) > cfg.laserRange * cfg.laserRange) return false;
        // Above ground the blast may dig through the wall; underground it needs a clear line.
        return this.mob.hasClearShot(target) || (!this.mob.isUndergroundMode() && cfg.laserDigsWalls);
    }

    public boolean method_6266() {
        class_1309 target = this.mob.method_5968();
        return !this.fired && target != null && target.method_5805();
    }

    public void method_6269() {
        this.fired = false;
        this.fireAge = this.mob.field_6012 + ModConfig.get().laserChargeTicks;
        this.mob.setCharging(true);
        this.mob.spawnChargeBurst();
    }

    public void method_6268() {
        class_1309 target = this.mob.method_5968();
        this.mob.method_5988().method_6226(target, 30.0F, 30.0F);
        if (this.mob.field_6012 >= this.fireAge) {
            this.mob.fireLaser(target);
            this.fired = true;
        }
    }

    public void method_6270() {
        ModConfig cfg = ModConfig.get();
        this.mob.setCharging(false);
        // The cooldown counts from stop, which also runs when the target is lost, so an unfired
        // charge still costs a cooldown. Underground takes priority over aerial.
        this.nextShotAge = this.mob.field_6012 + (this.mob.isUndergroundMode() ? cfg.undergroundLaserCooldownTicks
                : this.mob.isAerial() ? cfg.aerialLaserCooldownTicks : cfg.laserCooldownTicks);
    }
}
