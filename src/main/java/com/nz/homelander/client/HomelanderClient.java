/*
 * Registers HomelanderRenderer's constructor as the renderer factory for the boss entity type.
 */
package com.nz.homelander.client;

import com.nz.homelander.Homelander;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class HomelanderClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(Homelander.HOMELANDER, HomelanderRenderer::new);
    }
}
