package com.nz.homelander;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class HudMessages {
    /** Tells the player the boss is gone and they are safe. */
    public static void safe(class_3222 player) {
        // With true the text goes to the action bar instead of chat.
        player.method_7353(class_2561.method_30163("Homelander is gone. You are safe."), true);
    }
}
