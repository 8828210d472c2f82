/*
 * Decides when and where the boss appears. tick runs once per world. It asks triggered about each
 * player only on check ticks and only while that world has no live boss, and it spawns beside the
 * first player that fires. triggered keeps its state in static maps keyed by player UUID, and
 * every world shares them. spawn places the boss on a ring around the player, then adds lightning,
 * an optional blast and the entrance sound.
 */
package com.nz.homelander;

import com.nz.homelander.entity.HomelanderEntity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_7924;

/** Spawns the boss near a player when a trigger fires; what has fired is kept per player in memory. */
public final class HomelanderSpawner {
    private static final Random RANDOM = new Random();
    // first-time triggers used; structures stood in at the last check; ticks toward the periodic spawn
    private static final Map<UUID, Set<String>> FIRED = new HashMap<>(), INSIDE = new HashMap<>();
    private static final Map<UUID, Integer> PERIODIC = new HashMap<>();

    public static void tick(class_3218 world) {
        ModConfig cfg = ModConfig.get();
        // spawnCheckIntervalTicks must be positive because it is the divisor. With 20, the checks
        // fall on 0, 20, 40 and so on.
        if (world.method_8510() % cfg.spawnCheckIntervalTicks != 0) return;
        // While a boss lives, no trigger is evaluated, so periodic counts and structure snapshots
        // pause as well.
        for (class_1297 e : world.method_27909()) if (e instanceof HomelanderEntity && e.method_5805()) return;
        for (class_3222 player : world.method_18456()) if (triggered(world, player, cfg)) {
            spawn(world, player, cfg);
            return;
        }
    }

    /**
     * The enabled triggers are tried in a fixed order, and the first that fires returns, so the
     * later ones are skipped that round. Set.add is true only for a new name, so each first-time
     * trigger fires at most once per player.
     */
    private static boolean triggered(class_3218 world, class_3222 player, ModConfig cfg) {
        UUID id = player.method_5667();
        Set<String> fired = FIRED.computeIfAbsent(id, k -> new HashSet<>());
        if (cfg.triggerFirstDiamond && player.method_31548().method_18861(class_1802.field_8477) > 0 && fired.add("diamond")) return true;
        if (cfg.triggerFirstNether && world.method_27983() == class_1937.field_25180 && fired.add("nether")) return true;
        if (cfg.triggerFirstEnd && world.method_27983() == class_1937.field_25181 && fired.add("end")) return true;
        if (cfg.triggerStructures) {
            class_2378<class_3195> registry = world.method_30349().method_30530(class_7924.field_41246);
            Set<String> inside = new HashSet<>();
            for (String s : cfg.spawnStructures) {
                class_3195 structure = registry.method_10223(class_2960.method_60654(s));
                if (structure != null && world.method_27056().method_38854(player.method_24515(), structure).method_16657()) inside.add(s);
            }
            // put stores the new snapshot and returns the old one. The first check only records a
            // baseline. After that, a structure that was not in the last snapshot fires: before
            // {a} and now {a, b} fires, but now {} does not.
            Set<String> before = INSIDE.put(id, inside);
            if (before != null && !before.containsAll(inside)) return true;
        }
        // The count grows by the interval on each check, so it is measured in ticks. With an
        // interval of 20 and periodicSpawnTicks of 100, it reaches 100 on the fifth check, fires
        // and resets to 0.
        if (cfg.triggerPeriodic && PERIODIC.merge(id, cfg.spawnCheckIntervalTicks, Integer::sum) >= cfg.periodicSpawnTicks) {
            PERIODIC.put(id, 0);
            return true;
        }
        return false;
    }

    private static void spawn(class_3218 world, class_3222 player, ModConfig cfg) {
        // underground when the player can't see the sky, as targetHidden asks
        boolean underground = cfg.spawnUndergroundWithPlayer && !world.method_8311(player.method_24515().method_10084());
        // Both the angle and the distance are uniform. For example, min 24, max 32 and a draw of
        // 0.5 give 28, which at angle 0 lands 28 blocks along +x.
        double angle = RANDOM.nextDouble() * Math.PI * 2.0D, distance = cfg.spawnMinDistance + RANDOM.nextDouble() * (cfg.spawnMaxDistance - cfg.spawnMinDistance);
        double x = player.method_23317() + Math.cos(angle) * distance, z = player.method_23321() + Math.sin(angle) * distance;
        double y = underground ? player.method_23318()
                : world.method_8624(class_2902.class_2903.field_13197, (int) Math.floor(x), (int) Math.floor(z));
        HomelanderEntity boss = Homelander.HOMELANDER.method_5883(world);
        if (boss == null) return;
        boss.method_5814(x, y, z);
        boss.setUndergroundMode(underground);
        boss.markSpawnGrace(20); // covers the entrance blast
        boss.method_5980(player);
        world.method_8649(boss);
        boss.ensureChunksLoaded();
        for (int i = 0; i < cfg.spawnLightningCount; i++) {
            class_1297 bolt = class_1299.field_6112.method_5883(world);
            bolt.method_5814(x, y, z);
            world.method_8649(bolt);
        }
        // With respectMobGriefing off, the blast always uses field_40890; otherwise the world rule
        // field_19388 chooses between the two modes.
        boolean grief = !cfg.respectMobGriefing || world.method_8450().method_8355(class_1928.field_19388);
        if (cfg.explodeOnSpawn) world.method_8537(null, x, y, z, cfg.laserExplosionPower, false,
                grief ? class_1937.class_7867.field_40890 : class_1937.class_7867.field_40888);
        // Comparing squared distances avoids a square root: a soundRadius of 64 reaches players
        // within 4096. Only players in this world are checked.
        for (class_3222 p : world.method_18456())
            if (p.method_5649(x, y, z) <= cfg.soundRadius * cfg.soundRadius)
                p.method_17356(Homelander.ENTRANCE_SOUND, class_3419.field_15251, cfg.soundVolume, 1.0F);
    }
}
