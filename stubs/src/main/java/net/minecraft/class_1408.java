// Stand-in for EntityNavigation: straight at the target.
package net.minecraft;

public class class_1408 {
    final class_1308 mob;
    class_1297 target;
    double speed;

    public class_1408(class_1308 mob) { this.mob = mob; }
    /**
     * Always succeeds and heads straight at the entity, with no pathfinding that could fail.
     */
    public boolean method_6335(class_1297 entity, double speed) { target = entity; this.speed = speed; return true; }
    public void method_6340() { target = null; }
    public void method_6360() { if (target != null) mob.moveControl.method_6239(target.x, target.y, target.z, speed); }
}
