/*
 * Registers the boss. The entity type is created and registered when this class is first loaded.
 * onInitialize reads the config first, then adds the type's default attributes and registers the
 * entrance sound under homelander:entrance. Last, it hooks HomelanderSpawner.tick to run at the
 * end of each world tick.
 */
package com.nz.homelander;

import com.nz.homelander.entity.HomelanderEntity;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Homelander implements ModInitializer {
    public static final String MOD_ID = "homelander";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * This runs in a static initializer, so any use of HOMELANDER, such as the renderer or a test,
     * registers the type even before onInitialize runs.
     */
    public static final class_1299<HomelanderEntity> HOMELANDER = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_60655(MOD_ID, "homelander"),
            class_1299.class_1300.method_5903(HomelanderEntity::new, class_1311.field_6302).method_5905("homelander"));

    public static final class_3414 ENTRANCE_SOUND = class_3414.method_47908(class_2960.method_60655(MOD_ID, "entrance"));

    @Override
    public void onInitialize() {
        ModConfig.get();
        FabricDefaultAttributeRegistry.register(HOMELANDER, HomelanderEntity.createHomelanderAttributes());
        class_2378.method_10230(class_7923.field_41172, class_2960.method_60655(MOD_ID, "entrance"), ENTRANCE_SOUND);
        ServerTickEvents.END_WORLD_TICK.register(HomelanderSpawner::tick);
    }
}
