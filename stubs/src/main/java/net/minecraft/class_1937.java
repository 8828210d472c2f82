// Stand-in for World: a block map (unset is air, or stone up to groundY) and entities.
package net.minecraft;

import java.util.*;

public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>("overworld"),
            field_25180 = new class_5321<>("the_nether"), field_25181 = new class_5321<>("the_end");
    public final boolean field_9236 = false;
    public int groundY = Integer.MIN_VALUE;
    final Map<class_2338, class_2680> blocks = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();
    final class_1928 rules = new class_1928();
    final class_5321<class_1937> key;
    long time;

    protected class_1937(class_5321<class_1937> key) { this.key = key; }

    public enum class_7867 { field_40888, field_40890 }

    public class_5321<class_1937> method_27983() { return key; }
    public class_1928 method_8450() { return rules; }
    public long method_8510() { return time; }
    public class_5455 method_30349() { return k -> registries.computeIfAbsent(k, r -> new class_2378<>() {}); }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, pos.method_10264() <= groundY ? class_2680.STONE : class_2680.AIR); }
    public boolean method_8501(class_2338 pos, class_2680 state) { return blocks.put(pos, state) != state; }
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {}

    public boolean method_8649(class_1297 entity) {
        System.out.printf("spawned %s at %.0f %.0f %.0f%n", entity, entity.x, entity.y, entity.z);
        return entities.add(entity);
    }

    /**
     * Drops nothing, whatever drop says; Minecraft spawns the block's items when drop is true.
     */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = method_8320(pos);
        if (!state.method_26215()) System.out.println("broke " + state + " at " + pos);
        return !state.method_26215() && method_8501(pos, class_2680.AIR);
    }

    public boolean method_8311(class_2338 pos) { return pos.method_10264() >= 320 || method_8320(pos).method_26215() && method_8311(pos.method_10084()); }

    /**
     * The heightmap type is ignored, so every type scans the same column.
     */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        int y = 320;
        while (y > -64 && method_8320(new class_2338(x, y - 1, z)).method_26215()) y--;
        return y;
    }

    /**
     * Ignores shape, fluid mode and entity, and samples the ray in small steps.
     */
    public class_3965 method_17742(class_3959 context) {
        class_243 d = context.end().method_1020(context.start());
        for (double t = 0; t < 1; t += 0.05 / Math.sqrt(d.method_1027())) {
            class_243 p = context.start().method_1019(d.method_1021(t));
            if (!method_8320(class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350)).method_26215()) return new class_3965(p, class_239.class_240.field_1332);
        }
        return new class_3965(context.end(), class_239.class_240.field_1333);
    }

    /**
     * Fire is ignored, and blocks are cleared as a plain sphere rather than by Minecraft's rays
     * and blast resistance.
     */
    public class_1927 method_8537(class_1297 source, double x, double y, double z, float power, boolean fire, class_7867 type) {
        System.out.printf("blast of power %.1f at %.0f %.0f %.0f%n", power, x, y, z);
        int r = (int) (power / 2);
        for (int dx = -r; dx <= r; dx++) for (int dy = -r; dy <= r; dy++) for (int dz = -r; dz <= r; dz++) {
            class_2338 p = class_2338.method_49637(x + dx, y + dy, z + dz);
            if (type != class_7867.field_40888 && dx * dx + dy * dy + dz * dz <= r * r && method_8320(p).method_26214(this, p) >= 0) method_8501(p, class_2680.AIR);
        }
        for (class_1297 e : List.copyOf(entities)) {
            double impact = 1 - Math.sqrt(e.method_5649(x, y, z)) / (power * 2);
            if (e != source && impact > 0) e.method_5643(new class_1282(class_8111.field_42331, source), (float) ((impact * impact + impact) * 7 * power + 1));
        }
        return new class_1927();
    }
}
