/*
 * Registers the renderer through HomelanderClient, builds it from the stored factory and renders a
 * boss twice on one matrix stack. The first pass leaves the rotation at identity; after
 * flyTowardsPoint toward a point 9 above, the second pass adds a turn.
 */
package com.nz.homelander.client;

import static org.junit.jupiter.api.Assertions.*;

import com.nz.homelander.Homelander;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.*;
import org.joml.Quaternionf;
import org.junit.jupiter.api.Test;

class HomelanderClientTest {
    @Test
    void registeredRendererLaysAGlidingBossLevel() {
        new HomelanderClient().onInitializeClient();
        var renderer = (HomelanderRenderer) EntityRendererRegistry.FACTORIES.get(Homelander.HOMELANDER).create(new class_5617.class_5618());
        var boss = Homelander.HOMELANDER.method_5883(new class_3218(class_1937.field_25179));
        var matrices = new class_4587();
        renderer.method_4058(boss, matrices, 0, 0, 0, 1);
        assertEquals(new Quaternionf(), matrices.rotation);
        boss.flyTowardsPoint(new class_243(0, 9, 0));
        renderer.method_4058(boss, matrices, 0, 0, 0, 1);
        assertNotEquals(new Quaternionf(), matrices.rotation);
    }
}
