// Stand-in for EntityType.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1297> field_6112 = new class_1299<>((type, world) -> new class_1297(type, world) {}, "lightning_bolt");
    final class_4049<T> factory;
    final String id;

    class_1299(class_4049<T> factory, String id) { this.factory = factory; this.id = id; }
    public T method_5883(class_1937 world) { return factory.create(this, world); }
    public String toString() { return id; }

    public interface class_4049<T extends class_1297> { T create(class_1299<T> type, class_1937 world); }

    public record class_1300<T extends class_1297>(class_4049<T> factory) {
        /**
         * The spawn group is ignored in this stub, while Minecraft's builder keeps it.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) { return new class_1300<>(factory); }
        public class_1299<T> method_5905(String id) { return new class_1299<>(factory, id); }
    }
}
