package com.nz.homelander;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/** JSON config stored in config/homelander.json. */
public class ModConfig {

    // ---------------- Stats ----------------
    public double maxHealth = 50.0;          // 25 hearts
    public double attackDamage = 18.0;       // strong melee
    public double movementSpeed = 0.36;
    public double damageResistance = 0.5;    // multiplier on all non-bypass incoming damage
    // Heals 0.5 hearts every 2 seconds while hurt.
    public int regenIntervalTicks = 40;

    // ---------------- Melee details ----------------
    public double attackReach = 3.0;         // melee swing range
    public int attackCooldownTicks = 12;

    // ---------------- Immunities ----------------
    public boolean fireImmune = true;
    public boolean fallImmune = true;
    public boolean knockbackImmune = true;

    // ---------------- Sight ----------------
    public boolean seeThroughWalls = true;
    public double followRange = 256.0;

    // ---------------- Ability: laser ----------------
    public int laserCooldownTicks = 100;     // 5s between shots
    public int laserChargeTicks = 25;        // 1.25s charge animation before beam fires
    /**
     * Also used as the self-destruct blast power.
     */
    public float laserExplosionPower = 6.0f; // TNT = 4.0, creeper = 3.0, wither = 7.0
    public double laserRange = 64.0;
    public boolean laserDigsWalls = true;

    // ---------------- Ability: aerial phase ----------------
    public int aerialLaserCooldownTicks = 40;   // 2s between aerial laser shots
    public int aerialPhaseTicks = 1200;         // 60s aerial phase (the default phase)
    public int meleePhaseTicks = 1200;          // 60s melee pursuit phase
    public double orbitRadius = 13.0;
    public double orbitHeight = 22.0;           // high enough to fire over walls
    public double orbitSpeed = 0.10;
    public double orbitVerticalArc = 4.0;

    // ---------------- Lightning strikes ----------------
    public int spawnLightningCount = 5;

    // ---------------- Underground mode (explorer variant) ----------------
    public int undergroundLaserCooldownTicks = 80;      // 4s between underground shots
    /**
     * Lower is faster: 0.5 halves the break time.
     */
    public double undergroundDigSpeedMultiplier = 0.5;  // ~2x faster block breaking
    // Leap attack: periodic high jump toward the target while underground.
    public double undergroundJumpPower = 1.32;          // vertical velocity of each leap
    public int undergroundJumpCooldownTicks = 50;       // ~2.5s between leaps
    public int undergroundJumpSpeedAmplifier = 2;       // Speed III burst during the leap window

    // ---------------- Flying ----------------
    public boolean canFly = true;            // fly toward airborne targets
    public double flySpeed = 1.85;
    public double flyTriggerHeight = 2.0;    // fly up when target is >= this many blocks above
    public double flyTriggerDistance = 22.0; // ...and within this horizontal distance

    // ---------------- Terrain ----------------
    public boolean breakBlocks = true;
    public double breakTicksPerHardness = 6.0;
    public boolean respectMobGriefing = true;

    // ---------------- Self-destruct (boss fight is time-limited) ----------------
    public int selfDestructTicks = 6000;             // 5 min after spawn: explode
    public boolean explodeOnSpawn = true;

    // ---------------- Spawning ----------------
    public double spawnMinDistance = 96.0;
    public double spawnMaxDistance = 160.0;
    public int spawnCheckIntervalTicks = 40;
    public boolean spawnUndergroundWithPlayer = true;
    /**
     * At 20 ticks per second, 18000 ticks is 900 seconds.
     */
    public int periodicSpawnTicks = 18000;            // ~15 min
    /** Spawn trigger sources. */
    public boolean triggerStructures = true;          // enter one of spawnStructures
    public boolean triggerFirstDiamond = true;        // first diamonds
    public boolean triggerFirstNether = true;         // first Nether visit
    public boolean triggerFirstEnd = true;            // first End visit
    public boolean triggerPeriodic = true;            // the ~15 min timer
    /** Custom entrance/chase sound: volume (0-1) and broadcast radius in blocks. */
    public float soundVolume = 0.55f;
    public double soundRadius = 128.0;
    /** Structures that may trigger a spawn. */
    public List<String> spawnStructures = List.of(
        "minecraft:village_plains", "minecraft:village_desert", "minecraft:village_savanna",
        "minecraft:village_snowy", "minecraft:village_taiga", "minecraft:pillager_outpost",
        "minecraft:mansion", "minecraft:monument", "minecraft:swamp_hut", "minecraft:igloo",
        "minecraft:jungle_pyramid", "minecraft:desert_pyramid", "minecraft:ruined_portal",
        "minecraft:stronghold", "minecraft:ancient_city", "minecraft:bastion_remnant",
        "minecraft:fortress", "minecraft:trial_chambers");

    /**
     * Pretty printing keeps the rewritten file readable for hand editing; the same instance serves
     * both reading and writing.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ModConfig INSTANCE;

    /**
     * Lazily loads on first use and caches for the process lifetime; later edits to the file are
     * not picked up until restart. Not synchronized, so two threads racing the first call could
     * each load.
     */
    public static ModConfig get() {
        if (INSTANCE == null) INSTANCE = load();
        return INSTANCE;
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("homelander.json");
    }

    /**
     * Any read or parse failure, including malformed JSON, falls through to a fresh default
     * config, which then overwrites the file on disk.
     */
    private static ModConfig load() {
        Path p = path();
        try {
            if (Files.exists(p)) {
                // Fields absent from the JSON keep the initializer values of a newly constructed
                // instance, so older files gain new options with their defaults.
                ModConfig cfg = GSON.fromJson(Files.readString(p), ModConfig.class);
                // A file that parses to null, such as an empty file, is treated like a missing one
                // and replaced with defaults.
                if (cfg != null) {
                    cfg.save(); // rewrite so new fields appear with defaults
                    return cfg;
                }
            }
        } catch (Exception e) {
            Homelander.LOGGER.warn("[Homelander] config read failed, using defaults", e);
        }
        ModConfig cfg = new ModConfig();
        cfg.save();
        return cfg;
    }

    /**
     * Write failures are only logged; the in-memory values stay in use even if the file could not
     * be updated.
     */
    public void save() {
        try {
            Files.createDirectories(path().getParent());
            Files.writeString(path(), GSON.toJson(this));
        } catch (IOException e) {
            Homelander.LOGGER.warn("[Homelander] config write failed", e);
        }
    }
}
