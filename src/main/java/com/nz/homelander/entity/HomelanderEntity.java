/*
 * Runs a boss mob whose goals, registered in method_5959, drive its behaviour by calling back into
 * the public helpers here (fireLaser, flyTowardsPoint, stopFlying, spawnChargeBurst,
 * doUndergroundLeap, targetHidden) and reading the mode predicates. On the server each tick counts
 * lifetime, regenerates slowly while hurt, keeps the 3x3 chunks around the entity forced, and
 * self-destructs once ticksAlive reaches selfDestructTicks or after a player kill has set
 * pendingDestruct. method_5958 alternates combatPhase between aerial and melee on a countdown, and
 * undergroundMode overrides it by disabling flight and ranged mode. Two tracked booleans carry
 * charge and glide state, and the client tick only draws eye particles while charging.
 */
package com.nz.homelander.entity;

import com.nz.homelander.HudMessages;
import com.nz.homelander.ModConfig;
import com.nz.homelander.goal.HomelanderAerialGoal;
import com.nz.homelander.goal.HomelanderAttackGoal;
import com.nz.homelander.goal.HomelanderBreachGoal;
import com.nz.homelander.goal.HomelanderBreakBlocksGoal;
import com.nz.homelander.goal.HomelanderJumpGoal;
import com.nz.homelander.goal.HomelanderLaserGoal;
import com.nz.homelander.goal.HomelanderMeleeApproachGoal;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

import org.joml.Vector3f;

public class HomelanderEntity extends class_1588 {

    /**
     * Written through setCharging and read on the client by clientChargeParticles, so the charge
     * tell shows only while this flag is true.
     */
    private static final class_2940<Boolean> CHARGING =
        class_2945.method_12791(HomelanderEntity.class, class_2943.field_13323);
    /**
     * Set by flyTowardsPoint and cleared by stopFlying; isGliding is its only reader here.
     */
    private static final class_2940<Boolean> GLIDING =
        class_2945.method_12791(HomelanderEntity.class, class_2943.field_13323);

    /**
     * Red dust with colour (1.0, 0.05, 0.05) and scale 1.6, shared by the server-side burst and
     * the client-side charge particles.
     */
    private static final class_2390 RED_DUST = new class_2390(new Vector3f(1.0f, 0.05f, 0.05f), 1.6f);

    /**
     * Packed keys of every chunk this entity has forced; releaseChunks un-forces only what is
     * listed here, so any chunk forced without being recorded would stay forced.
     */
    private final Set<Long> forcedChunks = new HashSet<>();
    /**
     * Starts at Long.MIN_VALUE so the first call to updateForcedChunks sees a changed key and
     * builds the forced set.
     */
    private long lastChunkPos = Long.MIN_VALUE;
    /**
     * Counts hurt server ticks since the last heal.
     */
    private int regenTimer = 0;
    /**
     * Compared with selfDestructTicks; method_5652 saves only UndergroundMode besides super's
     * data, so this count starts again from zero after a reload.
     */
    private int ticksAlive = 0;
    /**
     * Remaining ticks during which sources tagged field_42249 are ignored; decremented once per
     * server tick.
     */
    private int spawnGrace = 0;
    /**
     * Plain field with no tracking; while true, method_6091 moves the entity by velocity alone
     * instead of calling super.
     */
    private boolean flying = false;
    public static final int PHASE_MELEE = 0;
    public static final int PHASE_AERIAL = 1;
    private int combatPhase = PHASE_AERIAL; // start in the aerial phase
    /**
     * Ticks left in the current phase; method_5958 decrements it only while a target exists.
     */
    private int phaseTimer = 0;
    /**
     * Set in method_5874 and acted on at the start of the next server tick rather than inside the
     * kill callback.
     */
    private boolean pendingDestruct = false;
    private boolean undergroundMode = false; // explorer variant: melee-only, no flight

    public HomelanderEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.method_5971();
        this.field_6194 = 50;
        // Seeded so the first aerial phase lasts the full aerialPhaseTicks (1200 ticks by
        // default).
        this.phaseTimer = ModConfig.get().aerialPhaseTicks;
    }

    /**
     * Reads the config on each call; three attributes use fixed values (1.5, 1.0, 1.0) instead of
     * config fields.
     */
    public static class_5132.class_5133 createHomelanderAttributes() {
        ModConfig cfg = ModConfig.get();
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, cfg.maxHealth)
                .method_26868(class_5134.field_23719, cfg.movementSpeed)
                .method_26868(class_5134.field_23721, cfg.attackDamage)
                .method_26868(class_5134.field_23722, 1.5)
                .method_26868(class_5134.field_23718, 1.0)
                .method_26868(class_5134.field_23717, cfg.followRange)
                .method_26868(class_5134.field_47761, 1.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Both flags default to false and are registered after super's entries.
        builder.method_56912(CHARGING, false);
        builder.method_56912(GLIDING, false);
    }

    protected void method_5959() {
        // The laser goal gets 0, the lowest number; the aerial and jump goals share the value 2,
        // and the last two field_6185 entries are added with 0 and 1.
        this.field_6201.method_6277(0, new HomelanderLaserGoal(this));
        this.field_6201.method_6277(1, new HomelanderBreachGoal(this));
        this.field_6201.method_6277(2, new HomelanderAerialGoal(this));
        this.field_6201.method_6277(2, new HomelanderJumpGoal(this));
        this.field_6201.method_6277(3, new HomelanderAttackGoal(this));
        this.field_6201.method_6277(4, new HomelanderMeleeApproachGoal(this));
        this.field_6201.method_6277(5, new HomelanderBreakBlocksGoal(this));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 48.0f));
        this.field_6201.method_6277(9, new class_1376(this));
        this.field_6185.method_6277(0, new class_1399(this));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, false));
    }

    // ---- phases: aerial vs melee ----
    public int getCombatPhase() { return this.combatPhase; }
    /**
     * Unlike isRangedMode, this ignores undergroundMode and reflects only the phase.
     */
    public boolean isAerial() { return this.combatPhase == PHASE_AERIAL; }
    public boolean isUndergroundMode() { return this.undergroundMode; }
    /**
     * Persisted in NBT, so the variant survives reloads while phase and timers do not.
     */
    public void setUndergroundMode(boolean underground) { this.undergroundMode = underground; }

    /** Flying only exists aboveground — underground it's melee-only. */
    public boolean canActuallyFly() { return ModConfig.get().canFly && !this.undergroundMode; }
    /** Long-range attack available: aerial phase, above ground. */
    public boolean isRangedMode() { return !this.undergroundMode && this.combatPhase == PHASE_AERIAL; }
    /** Short-range attack. Underground is pure melee, always. */
    public boolean isMeleeMode() { return this.undergroundMode || this.combatPhase == PHASE_MELEE; }

    /** Underground leap: speed burst + a jump arc toward the target. */
    public void doUndergroundLeap(class_1309 target) {
        ModConfig cfg = ModConfig.get();
        // The effect lasts the cooldown plus 20 ticks, so with defaults 50 and 2 it runs 70 ticks
        // at amplifier 2, covering the wait until the next leap.
        this.method_6092(new class_1293(class_1294.field_5904, cfg.undergroundJumpCooldownTicks + 20,
                cfg.undergroundJumpSpeedAmplifier, false, false));
        class_243 to = target.method_19538().method_1020(this.method_19538());
        class_243 h = new class_243(to.field_1352, 0.0, to.field_1350);
        // Horizontal push scaled to 0.55 per tick: a target 3 east and 4 north gives (0.6, -0.8)
        // times 0.55 = (0.33, -0.44). If the target is almost straight above (squared length at
        // most 1.0E-4), the tiny raw offset is kept.
        if (h.method_1027() > 1.0E-4) h = h.method_1029().method_1021(0.55);
        // Replaces the whole velocity, so the vertical part is exactly undergroundJumpPower (1.32
        // by default).
        this.method_18800(h.field_1352, cfg.undergroundJumpPower, h.field_1350);
        this.field_6037 = true;
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        ModConfig cfg = ModConfig.get();
        // without a target, reset to the start of the aerial phase
        if (this.method_5968() == null) {
            this.combatPhase = PHASE_AERIAL;
            this.phaseTimer = cfg.aerialPhaseTicks;
            return;
        }
        // Pre-decrement: a timer at 1 flips the phase on this tick. With defaults the phases
        // alternate 1200 aerial, 1200 melee, and so on.
        if (--this.phaseTimer <= 0) {
            this.combatPhase = (this.combatPhase == PHASE_AERIAL) ? PHASE_MELEE : PHASE_AERIAL;
            this.phaseTimer = (this.combatPhase == PHASE_AERIAL)
                    ? cfg.aerialPhaseTicks : cfg.meleePhaseTicks;
        }
    }

    public boolean isCharging() { return this.field_6011.method_12789(CHARGING); }

    public void setCharging(boolean charging) { this.field_6011.method_12778(CHARGING, charging); }

    public boolean isGliding() { return this.field_6011.method_12789(GLIDING); }

    public boolean isFlying() { return flying; }

    /** Ignore explosion damage for the given number of ticks. */
    public void markSpawnGrace(int ticks) { this.spawnGrace = ticks; }

    /** Keeps the surrounding chunks force-loaded (server side only). */
    public void ensureChunksLoaded() {
        // field_9236 true marks the client side, where forcing is skipped.
        if (!this.method_37908().field_9236) updateForcedChunks();
    }

    /**
     * Immune if either the config or the superclass says so.
     */
    @Override public boolean method_5753() { return ModConfig.get().fireImmune || super.method_5753(); }
    public boolean method_5810() { return false; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        ModConfig cfg = ModConfig.get();
        // Each early false rejects the hit outright; sources of kinds field_42340, field_42341 and
        // field_42336 are rejected whatever the config says.
        if (cfg.fallImmune && source.method_49708(class_8111.field_42345)) return false;
        if (cfg.fireImmune && source.method_48789(class_8103.field_42246)) return false;
        if (source.method_49708(class_8111.field_42340) || source.method_49708(class_8111.field_42341)) return false;
        if (source.method_49708(class_8111.field_42336)) return false;
        // Grace blocks only field_42249-tagged sources; other damage still applies during it.
        if (spawnGrace > 0 && source.method_48789(class_8103.field_42249)) return false;
        // Sources tagged field_42242 skip the multiplier; all others are scaled, so 10 becomes 5
        // at the default 0.5.
        if (!source.method_48789(class_8103.field_42242)) amount *= cfg.damageResistance;
        return super.method_5643(source, amount);
    }

    @Override
    public boolean method_5874(class_3218 world, class_1309 other) {
        // Super runs first and its result is returned unchanged; only the flag is added.
        boolean r = super.method_5874(world, other);
        // killing a player ends the fight
        if (other instanceof class_1657) this.pendingDestruct = true;
        return r;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Client ticks return here, so counters, regen, chunk forcing and self-destruct run only
        // on the server.
        if (this.method_37908().field_9236) {
            clientChargeParticles();
            return;
        }
        ModConfig cfg = ModConfig.get();
        ticksAlive++;
        if (spawnGrace > 0) spawnGrace--;
        // Returns before regen and chunk updates because selfDestruct removes the entity.
        if (pendingDestruct) { selfDestruct(); return; }
        // slow passive regen while hurt
        if (cfg.regenIntervalTicks > 0 && this.method_6032() < this.method_6063()
                && ++regenTimer >= cfg.regenIntervalTicks) {
            regenTimer = 0;
            this.method_6025(1.0f);
        }
        // Called every tick but returns at once unless the chunk has changed.
        updateForcedChunks();
        // With the default 6000 this fires on the 6000th server tick, five minutes in.
        if (cfg.selfDestructTicks > 0 && ticksAlive >= cfg.selfDestructTicks) selfDestruct();
    }

    /** Explodes, notifies nearby players, releases the forced chunks and removes itself. */
    private void selfDestruct() {
        ModConfig cfg = ModConfig.get();
        // Blocks are destroyed unless respectMobGriefing is on and game rule field_19388 is false.
        boolean grief = !cfg.respectMobGriefing
                || this.method_37908().method_8450().method_8355(class_1928.field_19388);
        // Centered one block above the entity's position, with laserExplosionPower (6.0 by
        // default).
        this.method_37908().method_8537(this, this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
                cfg.laserExplosionPower, false,
                grief ? class_1937.class_7867.field_40890
                      : class_1937.class_7867.field_40888);
        // notify players within 256 blocks
        if (this.method_37908() instanceof class_3218 sw) {
            for (class_1657 p : sw.method_18456()) {
                // Compares squared distance with 65536 (256 squared) to avoid a square root.
                if (p instanceof class_3222 sp && p.method_5858(this) < 256.0 * 256.0) HudMessages.safe(sp);
            }
        }
        // Chunks are released before method_31472; the later release in method_5650 then finds an
        // empty set.
        releaseChunks();
        this.method_31472();
    }

    /**
     * Keeps the 3x3 chunks centered on the current chunk forced. In chunk (10, -3) it wants x
     * 9..11 and z -4..-2; moving to (11, -3) un-forces the x=9 column and forces the x=12 column,
     * leaving the six shared chunks alone.
     */
    private void updateForcedChunks() {
        if (!(this.method_37908() instanceof class_3218 sw)) return;
        class_1923 cp = this.method_31476();
        long key = cp.method_8324();
        if (key == lastChunkPos) return;
        lastChunkPos = key;
        Set<Long> wanted = new HashSet<>();
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++)
                wanted.add(class_1923.method_8331(cp.field_9181 + dx, cp.field_9180 + dz));
        // Iterates a copy because entries are removed from forcedChunks inside the loop.
        for (Long old : new HashSet<>(forcedChunks))
            if (!wanted.contains(old)) {
                class_1923 o = new class_1923(old);
                sw.method_17988(o.field_9181, o.field_9180, false);
                forcedChunks.remove(old);
            }
        for (Long w : wanted) {
            // add returns true only for keys not already present, so chunks that stay in range are
            // not forced again.
            if (forcedChunks.add(w)) {
                class_1923 n = new class_1923(w);
                sw.method_17988(n.field_9181, n.field_9180, true);
            }
        }
    }

    private void releaseChunks() {
        if (this.method_37908() instanceof class_3218 sw)
            for (Long c : forcedChunks) {
                class_1923 p = new class_1923(c);
                sw.method_17988(p.field_9181, p.field_9180, false);
            }
        forcedChunks.clear();
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Releasing here covers removal by any path, not just selfDestruct.
        releaseChunks();
        super.method_5650(reason);
    }

    public boolean method_17326() { return true; }
    public boolean method_5974(double distanceSquared) { return false; }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Only the underground flag is written; flying, phase and timers start fresh on load.
        nbt.method_10556("UndergroundMode", undergroundMode);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.undergroundMode = nbt.method_10577("UndergroundMode");
    }

    // ---------------- Laser / flight helpers used by goals ----------------

    /** True if the target is out of view: no clear shot underground, otherwise no open sky above it. */
    public boolean targetHidden(class_1309 target) {
        // underground mode is raycast-only: hidden exactly when the block line is broken
        if (this.undergroundMode) return !hasClearShot(target);
        // Above ground the test is method_8311 on the block above the target's block position,
        // with no line-of-sight check.
        return !this.method_37908().method_8311(target.method_24515().method_10084());
    }

    /** True if a ray from this eye to the target's eye hits no block (fluids ignored). */
    public boolean hasClearShot(class_1309 target) {
        class_243 start = this.method_33571();
        class_243 end = target.method_33571();
        class_3965 hit = this.method_37908().method_17742(new class_3959(
                start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        // A miss type of field_1333 means the ray reached the target's eye without striking a
        // block.
        return hit.method_17783() == class_239.class_240.field_1333;
    }

    /** Fires one beam toward the target and explodes at the first block hit or at max range. */
    public void fireLaser(class_1309 target) {
        if (!(this.method_37908() instanceof class_3218 sw)) return;
        ModConfig cfg = ModConfig.get();
        class_243 start = this.method_33571();
        // Normalised aim toward the target's eye; the beam then extends a fixed laserRange past
        // the target rather than stopping at it.
        class_243 dir = target.method_33571().method_1020(start).method_1029();
        class_243 end = start.method_1019(dir.method_1021(cfg.laserRange));
        class_3965 blockHit = this.method_37908().method_17742(new class_3959(
                start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        // Impact is the first block hit, or the full-range endpoint when nothing is hit (64 blocks
        // by default).
        class_243 impact = (blockHit.method_17783() == class_239.class_240.field_1333) ? end : blockHit.method_17784();
        double dist = start.method_1022(impact);
        // About three particles per block, both ends included: a 20-block beam gives 60 steps and
        // 61 particles, and a 0.1-block one is raised to 1 step and 2 particles.
        int steps = Math.max(1, (int) (dist * 3));
        for (int i = 0; i <= steps; i++) {
            class_243 p = start.method_1019(dir.method_1021(dist * i / steps));
            sw.method_14199(class_2398.field_11240,
                    p.field_1352, p.field_1351, p.field_1350, 1, 0, 0, 0, 0);
        }
        // Same griefing rule as selfDestruct.
        boolean grief = !cfg.respectMobGriefing
                || sw.method_8450().method_8355(class_1928.field_19388);
        this.method_37908().method_8537(this, impact.field_1352, impact.field_1351, impact.field_1350,
                cfg.laserExplosionPower, false,
                grief ? class_1937.class_7867.field_40890
                      : class_1937.class_7867.field_40888);
    }

    /** Fly toward a point at flight speed. */
    public void flyTowardsPoint(class_243 point) {
        ModConfig cfg = ModConfig.get();
        flying = true;
        this.method_5875(true);
        this.field_6017 = 0;
        // GLIDING is written only when it changes.
        if (!this.field_6011.method_12789(GLIDING)) this.field_6011.method_12778(GLIDING, true);
        class_243 dir = point.method_1020(this.method_19538());
        // Within 0.01 block (squared 1.0E-4) the flags are still set but velocity and facing are
        // left as they are.
        if (dir.method_1027() < 1.0E-4) return;
        dir = dir.method_1029().method_1021(cfg.flySpeed);
        // blend current velocity toward the target direction for smooth flight
        class_243 v = this.method_18798();
        // Each call keeps 35% of the old velocity and adds 65% of the target one: from rest toward
        // east at flySpeed 1.85, x becomes 1.2025, then 1.623375 on the next call.
        this.method_18800(v.field_1352 * 0.35 + dir.field_1352 * 0.65, v.field_1351 * 0.35 + dir.field_1351 * 0.65,
                v.field_1350 * 0.35 + dir.field_1350 * 0.65);
        faceMovement();
    }

    @Override
    public void method_6091(class_243 movementInput) {
        // while flying on the server: move by current velocity with drag, no gravity or walking
        if (flying && !this.method_37908().field_9236) {
            // Moves by the current velocity, then scales it by 0.9, so without new input 1.85
            // drops to 1.665 the next tick.
            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_18799(this.method_18798().method_1021(0.9));
            return;
        }
        super.method_6091(movementInput);
    }

    public void stopFlying() {
        if (flying) {
            flying = false;
            this.method_5875(false);
        }
        // Cleared even when flying was already false, so the tracked flag cannot stay stuck on.
        if (this.field_6011.method_12789(GLIDING)) this.field_6011.method_12778(GLIDING, false);
    }

    /** Yaw follows horizontal movement. */
    public void faceMovement() {
        class_243 v = this.method_18798();
        double h = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        // Below 0.05 horizontal speed per tick the facing stays unchanged.
        if (h > 0.05) {
            // atan2(z, x) in degrees minus 90: velocity along +z gives 90 - 90 = 0 yaw; the result
            // goes to three rotation fields.
            float yaw = (float) Math.toDegrees(class_3532.method_15349(v.field_1350, v.field_1352)) - 90.0f;
            this.method_36456(yaw);
            this.field_6283 = yaw;
            this.field_6241 = yaw;
        }
    }

    /** Pre-fire laser burst from BOTH eyes — the "locked on, charging" tell. */
    public void spawnChargeBurst() {
        if (!(this.method_37908() instanceof class_3218 sw)) return;
        class_243 eye = this.method_33571();
        class_243 look = this.method_5828(1.0F).method_1021(0.35);
        // Perpendicular to the look direction in the horizontal plane, 0.12 long; s = -1 and 1 put
        // one point on each side.
        class_243 left = new class_243(-look.field_1350, 0, look.field_1352).method_1029().method_1021(0.12);
        for (int s = -1; s <= 1; s += 2) {
            class_243 eyePt = eye.method_1019(look).method_1019(left.method_1021(s));
            // Each eye point gets 8 red dust with 0.05 spread and 3 field_11240 particles.
            sw.method_14199(RED_DUST, eyePt.field_1352, eyePt.field_1351, eyePt.field_1350, 8, 0.05, 0.05, 0.05, 0);
            sw.method_14199(class_2398.field_11240,
                    eyePt.field_1352, eyePt.field_1351, eyePt.field_1350, 3, 0.02, 0.02, 0.02, 0.01);
        }
    }

    /**
     * Called on every client tick, but draws only while CHARGING is true: two motionless red dust
     * particles per eye per tick, at the same points the server burst uses.
     */
    private void clientChargeParticles() {
        if (!this.isCharging()) return;
        class_243 eye = this.method_33571();
        class_243 look = this.method_5828(1.0F).method_1021(0.35);
        class_243 left = new class_243(-look.field_1350, 0, look.field_1352).method_1029().method_1021(0.12);
        for (int s = -1; s <= 1; s += 2) {
            class_243 eyePt = eye.method_1019(look).method_1019(left.method_1021(s));
            for (int n = 0; n < 2; n++) {
                this.method_37908().method_8406(RED_DUST, eyePt.field_1352, eyePt.field_1351, eyePt.field_1350, 0, 0, 0);
            }
        }
    }
}
