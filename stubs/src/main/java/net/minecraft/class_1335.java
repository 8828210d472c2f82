// Stand-in for MoveControl.
package net.minecraft;

public class class_1335 {
    final class_1308 mob;
    class_243 destination;

    public class_1335(class_1308 mob) { this.mob = mob; }
    /**
     * The y argument is ignored, while Minecraft stores it as the target height.
     */
    public void method_6239(double x, double y, double z, double speed) { destination = new class_243(x, mob.y, z).method_1020(mob.method_19538()).method_1029().method_1021(speed); }
    public void method_6240() {
        if (destination != null) mob.walk = destination.method_1021(mob.method_45325(class_5134.field_23719));
        destination = null;
    }
}
