// Stand-in for DamageSource.
package net.minecraft;

public record class_1282(class_5321<?> type, class_1297 attacker) {
    public boolean method_49708(class_5321<?> key) { return type == key; }
    public boolean method_48789(class_6862<?> tag) { return tag.members().contains(type); }
}
