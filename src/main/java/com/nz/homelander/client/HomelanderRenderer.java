/*
 * Draws every boss with one texture on a class_572 model built from layer class_5602.field_27577.
 * method_4058 keeps the parent's transforms and, while isGliding is true, adds a -90 degree turn
 * about class_7833.field_40714.
 */
package com.nz.homelander.client;

import com.nz.homelander.Homelander;
import com.nz.homelander.entity.HomelanderEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_7833;
import net.minecraft.class_909;

public class HomelanderRenderer extends class_909<HomelanderEntity, class_572<HomelanderEntity>> {
    private static final class_2960 TEXTURE = class_2960.method_60655(Homelander.MOD_ID, "textures/entity/homelander.png");

    public HomelanderRenderer(class_5617.class_5618 context) {
        super(context, new class_572<>(context.method_32167(class_5602.field_27577)), 0.5F);
    }

    @Override
    public class_2960 method_3931(HomelanderEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void method_4058(HomelanderEntity entity, class_4587 matrices, float animationProgress, float bodyYaw, float tickDelta, float scale) {
        // The parent runs first, so the extra turn is applied on top of its transforms, as the
        // client test checks.
        super.method_4058(entity, matrices, animationProgress, bodyYaw, tickDelta, scale);
        // Face down and level, as a player in flight.
        if (entity.isGliding()) matrices.method_22907(class_7833.field_40714.rotationDegrees(-90.0F));
    }
}
