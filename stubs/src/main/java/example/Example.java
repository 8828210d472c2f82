// Stand-in host: plays the server for the mod in a flat stand-in world and prints what happens.
package example;

import com.nz.homelander.Homelander;
import net.minecraft.*;

public class Example {
    public static void main(String[] args) {
        new Homelander().onInitialize();
        class_3218 world = new class_3218(class_1937.field_25179);
        world.groundY = 63;
        class_3222 player = new class_3222(world, "player");
        player.method_5814(0.5, 64, 0.5);
        world.method_8649(player);
        player.method_31548().items.put(class_1802.field_8477, 1);
        for (int i = 0; i < Integer.parseInt(args[0]); i++) world.tick();
    }
}
