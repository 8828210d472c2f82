/*
 * Circles a flying, ranged-mode HomelanderEntity around its current target. It runs only while the
 * mob can fly, is in ranged mode and has a target that passes method_5805 and is not hidden, and
 * it keeps running under that same check. At start, the orbit angle is set to the mob's current
 * bearing from the target. Each tick then advances that angle, picks a point on a ring around the
 * target, flies toward it and looks at the target.
 */
package com.nz.homelander.goal;

import com.nz.homelander.ModConfig;
import com.nz.homelander.entity.HomelanderEntity;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_243;

public class HomelanderAerialGoal extends class_1352 {
    private final HomelanderEntity mob;
    /**
     * Radians; cos gives the x offset and sin the z offset from the target.
     */
    private double orbitAngle;

    public HomelanderAerialGoal(HomelanderEntity mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    public boolean method_6264() {
        if (!this.mob.canActuallyFly() || !this.mob.isRangedMode()) return false;
        class_1309 target = this.mob.method_5968();
        return target != null && target.method_5805() && !this.mob.targetHidden(target);
    }

    public boolean method_6266() {
        return this.method_6264();
    }

    public void method_6269() {
        class_1309 target = this.mob.method_5968();
        if (target != null) {
            // Taking atan2 of z then x puts the first orbit point on the mob's side. A mob 3
            // blocks east of the target gets angle 0, so the point lands at +orbitRadius on x.
            this.orbitAngle = Math.atan2(this.mob.method_23321() - target.method_23321(), this.mob.method_23317() - target.method_23317());
        }
    }

    public void method_6270() {
        // Runs whenever the check fails, so the mob leaves flight once it loses its target or
        // ranged mode.
        this.mob.stopFlying();
    }

    public void method_6268() {
        ModConfig cfg = ModConfig.get();
        class_1309 target = this.mob.method_5968();
        if (target == null) return;

        // Advance around the target; the radius floor keeps the angular step bounded for tight orbits
        this.orbitAngle += cfg.flySpeed / Math.max(4.0D, cfg.orbitRadius);

        // With flySpeed 0.5 and orbitRadius 2, the step is 0.5/4 = 0.125 rad, not 0.25.
        double px = target.method_23317() + Math.cos(this.orbitAngle) * cfg.orbitRadius;
        double pz = target.method_23321() + Math.sin(this.orbitAngle) * cfg.orbitRadius;
        // Doubling the angle gives two rises and two dips per lap, each orbitVerticalArc high.
        double py = target.method_23318() + cfg.orbitHeight + Math.sin(this.orbitAngle * 2.0D) * cfg.orbitVerticalArc;

        this.mob.flyTowardsPoint(new class_243(px, py, pz));
        this.mob.method_5988().method_6226(target, 45.0F, 45.0F);
    }
}
