// Stand-in for BlockState: a name and a hardness (below 0: unbreakable).
package net.minecraft;

public record class_2680(String name, float hardness) {
    public static final class_2680 AIR = new class_2680("air", 0), STONE = new class_2680("stone", 1.5f);
    public boolean method_26215() { return this == AIR; }
    public float method_26214(class_1922 world, class_2338 pos) { return hardness; }
    public String toString() { return name; }
}
