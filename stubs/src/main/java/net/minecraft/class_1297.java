// Stand-in for Entity: moves in short steps through the block map.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    public enum class_5529 { field_26998, field_26999 }

    protected final class_2945 field_6011;
    public float field_6017;
    public boolean field_6037;
    public int field_6012;
    final class_1299<?> type;
    final class_1937 world;
    final UUID uuid = UUID.randomUUID();
    double x, y, z;
    float yaw;
    class_243 velocity = class_243.field_1353;
    boolean onGround, noGravity, removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        field_6011 = builder.tracker;
    }

    protected void method_5693(class_2945.class_9222 builder) {}
    protected void method_5652(class_2487 nbt) {}
    protected void method_5749(class_2487 nbt) {}
    /**
     * Only counts age, unlike Minecraft's entity tick, which runs the base entity update.
     */
    public void method_5773() { field_6012++; }
    public class_1937 method_37908() { return world; }
    public UUID method_5667() { return uuid; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    /**
     * Eye height is fixed at 1.62 for every entity, unlike Minecraft, which uses each entity's own
     * height.
     */
    public class_243 method_33571() { return new class_243(x, y + 1.62, z); }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
    public class_1923 method_31476() { return new class_1923((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean method_24828() { return onGround; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    /**
     * Ignores pitch and tickDelta, unlike Minecraft.
     */
    public class_243 method_5828(float tickDelta) { return new class_243(-Math.sin(Math.toRadians(yaw)), 0, Math.cos(Math.toRadians(yaw))); }
    public double method_5649(double x, double y, double z) { return new class_243(x, y, z).method_1020(method_19538()).method_1027(); }
    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }
    public boolean method_5805() { return !removed; }
    public boolean method_5753() { return false; }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public boolean method_5874(class_3218 world, class_1309 other) { return true; }
    public void method_31472() { method_5650(class_5529.field_26999); }
    public void method_5650(class_5529 reason) { removed = true; if (world.entities.remove(this)) System.out.println("removed " + this); }

    /**
     * Moves a point two blocks tall in steps of at most a quarter block and ignores the movement
     * type, unlike Minecraft's box collision.
     */
    public void method_5784(class_1313 type, class_243 movement) {
        int n = (int) Math.ceil(Math.sqrt(movement.method_1027()) * 4) + 1;
        class_243 d = movement.method_1021(1.0 / n);
        onGround = false;
        for (int i = 0; i < n; i++) {
            if (free(x + d.field_1352, y, z + d.field_1350)) { x += d.field_1352; z += d.field_1350; }
            if (free(x, y + d.field_1351, z)) y += d.field_1351;
            else if (onGround = d.field_1351 < 0) y = Math.floor(y + d.field_1351) + 1;
        }
        if (onGround) velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
    }

    boolean free(double x, double y, double z) {
        return world.method_8320(class_2338.method_49637(x, y, z)).method_26215() && world.method_8320(class_2338.method_49637(x, y + 1, z)).method_26215();
    }

    public String toString() { return type.toString(); }
}
