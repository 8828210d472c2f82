/*
 * Runs the mod in a test world. The static block runs onInitialize once per class load. Each test
 * places a fresh default ModConfig into ModConfig.INSTANCE by reflection, with laserRange 0 so the
 * laser stays idle unless a test raises it. HomelanderSpawner keeps its maps across tests, but
 * every player gets a new random UUID, so no trigger state carries over.
 */
package com.nz.homelander;

import static org.junit.jupiter.api.Assertions.*;

import com.nz.homelander.entity.HomelanderEntity;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HomelanderTest {
    static { new Homelander().onInitialize(); }

    final Path file = Path.of("config/homelander.json");
    ModConfig cfg;
    class_3218 world = new class_3218(class_1937.field_25179);
    /**
     * Field initializers run in order, so world exists before player adds itself to it.
     */
    class_3222 player = player(0.5);

    @BeforeEach
    void setUp() throws Exception {
        config(new ModConfig());
        cfg.laserRange = 0;
        world.groundY = 63;
    }

    /**
     * Writes the private static field directly. Passing null leaves no instance, which
     * configKeepsEditsAndFallsBackOnBadFiles uses to make ModConfig.get() read the file again.
     */
    void config(ModConfig c) throws Exception {
        var f = ModConfig.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, cfg = c);
    }

    class_3222 player(double x) {
        class_3222 p = new class_3222(world, "player");
        p.method_5814(x, 64, 0.5);
        world.method_8649(p);
        return p;
    }

    HomelanderEntity boss(double x) {
        HomelanderEntity b = Homelander.HOMELANDER.method_5883(world);
        b.method_5814(x, 64, 0.5);
        b.method_5980(player);
        world.method_8649(b);
        return b;
    }

    void tick(int n) { for (int i = 0; i < n; i++) world.tick(); }

    HomelanderEntity spawned() {
        for (class_1297 e : world.method_27909()) if (e instanceof HomelanderEntity b && b.method_5805()) return b;
        return null;
    }

    @Test
    void startRegistersTheTypeWithConfiguredAttributes() {
        assertEquals(50.0F, boss(9).method_6063());
        assertTrue(Files.exists(file));
    }

    /**
     * A partial file keeps its value and gains the missing defaults; a malformed file falls back
     * to the default of 64.
     */
    @Test
    void configKeepsEditsAndFallsBackOnBadFiles() throws Exception {
        Files.writeString(file, "{\"laserRange\": 9.0}");
        config(null);
        assertEquals(9.0, ModConfig.get().laserRange);
        assertTrue(Files.readString(file).contains("\"maxHealth\": 50.0"));
        Files.writeString(file, "{laserRange: [");
        config(null);
        assertEquals(64.0, ModConfig.get().laserRange);
    }

    /**
     * The diamond is held from the start, but nothing spawns while the trigger is off. Once it is
     * on, a boss appears 96 to 100 blocks out at y 64 with 50 health, and only the near player
     * hears it. After the boss is discarded, the used trigger spawns nothing more.
     */
    @Test
    void firstDiamondSpawnsTheBossOnceWithItsEntrance() {
        class_3222 far = player(1000.5);
        cfg.spawnMaxDistance = 100;
        player.method_31548().items.put(class_1802.field_8477, 1);
        cfg.triggerFirstDiamond = false;
        tick(40);
        assertNull(spawned());
        cfg.triggerFirstDiamond = true;
        tick(40);
        HomelanderEntity b = spawned();
        double d = Math.hypot(b.method_23317() - 0.5, b.method_23321() - 0.5);
        assertTrue(d >= 96 && d <= 100 && b.method_23318() == 64 && b.method_6032() == 50);
        assertEquals(java.util.List.of(Homelander.ENTRANCE_SOUND), player.received);
        assertTrue(far.received.isEmpty());
        b.method_31472();
        tick(40);
        assertNull(spawned());
        // Each new world's fresh player has no diamond, so the spawn there comes from the
        // first-Nether or first-End trigger.
        for (class_5321<class_1937> key : java.util.List.of(class_1937.field_25180, class_1937.field_25181)) {
            world = new class_3218(key);
            player = player(0.5);
            tick(40);
            assertNotNull(spawned());
        }
    }

    @Test
    void laserChargesThenBlastsTheTarget() {
        cfg.laserRange = 64;
        boss(20.5);
        tick(cfg.laserChargeTicks - 2);
        assertEquals(20.0F, player.method_6032());
        tick(3);
        assertTrue(player.method_6032() < 20.0F);
    }

    @Test
    void aerialPhaseOrbitsOverAVisibleTarget() {
        HomelanderEntity b = boss(20.5);
        tick(60);
        assertTrue(b.method_23318() > 64 + cfg.orbitHeight - cfg.orbitVerticalArc - 2);
    }

    /**
     * Setting aerialPhaseTicks to 1 ends the aerial phase at once. One hit takes 18 of the
     * player's 20 health, and no further hit lands in the next attackCooldownTicks - 1 ticks.
     */
    @Test
    void meleeWalksUpAndHitsWithCooldown() {
        cfg.aerialPhaseTicks = 1;
        boss(5.5);
        for (int i = 0; i < 40 && player.method_6032() == 20.0F; i++) tick(1);
        assertEquals(2.0F, player.method_6032());
        tick(cfg.attackCooldownTicks - 1);
        assertEquals(2.0F, player.method_6032());
    }

    @Test
    void undergroundModeLeapsAtTheTarget() {
        HomelanderEntity b = boss(6.5);
        b.setUndergroundMode(true);
        tick(3);
        assertTrue(b.method_23318() > 65 && b.method_23317() < 6.5);
    }

    /**
     * The off case is tried first, by adding field_19388 to the rules' off set. The assertion
     * needs a wall block gone when griefing is on, and both left when it is off.
     */
    @Test
    void breachDigsTowardAHiddenTargetUnlessGriefingIsOff() {
        for (boolean griefing : new boolean[] {false, true}) {
            if (!griefing) world.method_8450().off.add(class_1928.field_19388);
            else world.method_8450().off.clear();
            // a wall between the player and the boss, and a roof over the player
            for (int y = 64; y <= 66; y++) world.method_8501(new class_2338(y < 66 ? 1 : 0, y, 0), class_2680.STONE);
            boss(5.5);
            tick(40);
            assertEquals(griefing, world.method_8320(new class_2338(1, 64, 0)).method_26215() || world.method_8320(new class_2338(1, 65, 0)).method_26215());
        }
    }

    /**
     * Damage of type field_42345 is refused, field_42360 removes half (10 gives 5), and
     * field_42347 removes the full 10. One regen interval adds 1, and underground mode survives an
     * NBT round trip.
     */
    @Test
    void damageRulesRegenPhasesAndNbt() {
        cfg.aerialPhaseTicks = 1;
        HomelanderEntity b = boss(50.5);
        assertFalse(b.method_5643(new class_1282(class_8111.field_42345, null), 10));
        b.method_5643(new class_1282(class_8111.field_42360, null), 10);
        assertEquals(45.0F, b.method_6032());
        b.method_5643(new class_1282(class_8111.field_42347, null), 10);
        assertEquals(35.0F, b.method_6032());
        tick(cfg.regenIntervalTicks);
        assertEquals(36.0F, b.method_6032());
        assertFalse(b.isAerial());
        b.setUndergroundMode(true);
        class_2487 nbt = new class_2487();
        b.method_5652(nbt);
        b.setUndergroundMode(false);
        b.method_5749(nbt);
        assertTrue(b.isUndergroundMode());
    }

    /**
     * With no target and selfDestructTicks 5, one tick forces 9 chunks. Four more ticks kill the
     * boss and release them, and the player 40 blocks away gets one entry while the far player
     * gets none.
     */
    @Test
    void selfDestructBlastsNotifiesReleasesAndRemoves() {
        cfg.selfDestructTicks = 5;
        class_3222 far = player(300.5);
        HomelanderEntity b = boss(40.5);
        b.method_5980(null);
        tick(1);
        assertEquals(9, world.forcedChunks.size());
        tick(4);
        assertFalse(b.method_5805());
        assertTrue(world.forcedChunks.isEmpty());
        assertEquals(1, player.received.size());
        assertTrue(far.received.isEmpty());
    }
}
