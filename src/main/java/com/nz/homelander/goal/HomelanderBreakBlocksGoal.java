/*
 * Digs one block at a time toward the target. canStart picks a block and sets breakAge; tick waits
 * for the mob's age to reach it, then breaks the block and clears pos so the next canStart picks
 * again. While pos is set, canStart returns true without looking at the block again. stop clears
 * pos, so an interrupted dig restarts with a new timer. No control flags are set, so it runs
 * beside movement goals.
 */
package com.nz.homelander.goal;

import com.nz.homelander.ModConfig;
import com.nz.homelander.entity.HomelanderEntity;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;

/** Breaks the first solid, breakable block one step toward the target, at the feet or above. */
public class HomelanderBreakBlocksGoal extends class_1352 {
    private final HomelanderEntity mob;
    private class_2338 pos;
    private int breakAge;

    public HomelanderBreakBlocksGoal(HomelanderEntity mob) {
        this.mob = mob;
    }

    public boolean method_6264() {
        ModConfig cfg = ModConfig.get();
        class_1937 world = this.mob.method_37908();
        class_1309 target = this.mob.method_5968();
        // same griefing rule as fireLaser
        if (!cfg.breakBlocks || (cfg.respectMobGriefing && !world.method_8450().method_8355(class_1928.field_19388)) || target == null) return false;
        if (this.pos != null) return true;
        // This is the point one block from the mob toward the target. A mob at x 0.5 with the
        // target due east at the same height gives x 1.5.
        class_243 step = this.mob.method_19538().method_1019(target.method_19538().method_1020(this.mob.method_19538()).method_1029());
        class_2338 feet = class_2338.method_49637(step.field_1352, step.field_1351, step.field_1350);
        for (class_2338 p : new class_2338[] {feet, feet.method_10084()}) {
            class_2680 state = world.method_8320(p);
            float hardness = state.method_26214(world, p);
            // The feet block comes first, so the block above is chosen only when the feet block is
            // air or unbreakable.
            if (state.method_26215() || hardness < 0) continue;
            // Hardness 1.5 with breakTicksPerHardness 10 and an underground multiplier of 0.5
            // gives 7.5, which rounds up to 8 ticks. Hardness 0 still takes 1 tick.
            double ticks = hardness * cfg.breakTicksPerHardness * (this.mob.isUndergroundMode() ? cfg.undergroundDigSpeedMultiplier : 1.0D);
            this.pos = p;
            this.breakAge = this.mob.field_6012 + Math.max(1, (int) Math.ceil(ticks));
            return true;
        }
        return false;
    }

    public void method_6270() {
        this.pos = null;
    }

    public void method_6268() {
        if (this.mob.field_6012 < this.breakAge) return;
        this.mob.method_37908().method_8651(this.pos, true, this.mob);
        this.pos = null;
    }
}
