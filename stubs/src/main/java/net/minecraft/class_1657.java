// Stand-in for PlayerEntity.
package net.minecraft;

import java.util.*;

public abstract class class_1657 extends class_1309 {
    final class_1661 inventory = new class_1661();
    /**
     * Collects each message and sound the player gets; Minecraft keeps no such list.
     */
    public final List<Object> received = new ArrayList<>();

    protected class_1657(class_1299<? extends class_1657> type, class_1937 world) { super(type, world); }
    public class_1661 method_31548() { return inventory; }
    public void method_7353(class_2561 message, boolean overlay) { received.add(message); System.out.println(this + " is told: " + message); }
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { received.add(sound); System.out.println(this + " hears " + sound.id()); }
}
