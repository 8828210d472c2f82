// Stand-in for MobEntity.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355(), field_6185 = new class_1355();
    protected int field_6194;
    final class_1333 lookControl = new class_1333();
    final class_1335 moveControl = new class_1335(this);
    final class_1408 navigation = new class_1408(this);
    class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() {}
    protected void method_5958() {}
    public void method_5971() {}
    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
    public class_1333 method_5988() { return lookControl; }
    public class_1335 method_5962() { return moveControl; }
    public class_1408 method_5942() { return navigation; }

    /**
     * This stub only deals attack damage; Minecraft's version also applies knockback.
     */
    public boolean method_6121(class_1297 target) {
        return target.method_5643(new class_1282(class_8111.field_42360, this), (float) method_45325(class_5134.field_23721));
    }

    /**
     * The look control is never ticked in this stub, unlike Minecraft.
     */
    protected void method_6023() {
        field_6185.method_6275();
        field_6201.method_6275();
        navigation.method_6360();
        method_5958();
        moveControl.method_6240();
    }
}
