/*
 * Renders a mask on a humanoid head, with an extra glowing pass at night or in low light.
 * createBodyLayer builds a custom head mesh on a 64 by 64 texture. m_6973_ runs before drawing,
 * decides whether to glow and stores the answer in shouldGlow. m_7695_ reads that flag while
 * drawing the head alone with its own scale and offset, so it always uses the latest setup
 * decision.
 */
package com.pritevex.mythical_items.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class NecrolordMaskModel extends HumanoidModel<LivingEntity> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("mythical_items", "necrolord_mask"),
            "main"
    );

    /**
     * Texture bound only for the glow pass; the base pass draws with whatever vertex consumer the
     * caller supplies.
     */
    private static final ResourceLocation GLOW_TEXTURE = new ResourceLocation(
            "mythical_items",
            "textures/models/armor/necrolord_mask_glow.png"
    );

    /**
     * Written by m_6973_ and read by m_7695_; it starts false, so a draw before any setup call
     * shows no glow.
     */
    private boolean shouldGlow = false;

    public NecrolordMaskModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // Starts from the full humanoid mesh with no inflation, so every standard part exists
        // before the head entry is redefined below.
        MeshDefinition meshdefinition = HumanoidModel.m_170681_(new CubeDeformation(0.0F), 0.0F);
        PartDefinition root = meshdefinition.m_171576_();

        // Tiny inflation given to the flat, zero-thickness strips, while the two solid boxes keep
        // 0.
        float d = 0.001F;

        // Redefining head replaces the plain humanoid head with a 14 by 10 by 14 box plus several
        // zero-thickness strips, placed at the default pose.
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-7.0F, -13.0F, -7.0F, 14.0F, 10.0F, 14.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 24).m_171488_(-7.0F, -19.0F, -7.0F, 14.0F, 6.0F, 0.0F, new CubeDeformation(d))
                .m_171514_(40, 24).m_171488_(4.0F, -5.5F, -7.25F, 2.0F, 2.0F, 0.0F, new CubeDeformation(d))
                .m_171514_(0, 44).m_171488_(-7.0F, -3.0F, 7.0F, 14.0F, 2.0F, 0.0F, new CubeDeformation(d))
                .m_171514_(28, 18).m_171480_().m_171488_(7.0F, -19.0F, -7.0F, 0.0F, 6.0F, 6.0F, new CubeDeformation(d)).m_171555_(false)
                .m_171514_(0, 27).m_171488_(7.0F, -3.0F, 0.0F, 0.0F, 2.0F, 7.0F, new CubeDeformation(d))
                .m_171514_(0, 27).m_171488_(-7.0F, -3.0F, 0.0F, 0.0F, 2.0F, 7.0F, new CubeDeformation(d))
                .m_171514_(28, 18).m_171480_().m_171488_(-7.0F, -19.0F, -7.0F, 0.0F, 6.0F, 6.0F, new CubeDeformation(d)).m_171555_(false),
                PartPose.f_171404_);

        // Child of head, offset by (0, -3.5, -1) and tilted 0.3927 radians (about 22.5 degrees)
        // around X, so its box and strips follow the head with an extra pitch.
        head.m_171599_("cube_r1", CubeListBuilder.m_171558_()
                        .m_171514_(0, 30).m_171488_(-5.0F, 1.5F, -5.0F, 10.0F, 2.0F, 0.0F, new CubeDeformation(d))
                        .m_171514_(0, 24).m_171488_(-5.0F, 1.5F, -5.0F, 0.0F, 2.0F, 8.0F, new CubeDeformation(d))
                        .m_171514_(0, 24).m_171488_(5.0F, 1.5F, -5.0F, 0.0F, 2.0F, 8.0F, new CubeDeformation(d))
                        .m_171514_(0, 30).m_171488_(-5.0F, -2.5F, -5.0F, 10.0F, 4.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -3.5F, -1.0F, 0.3927F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // The remainder gives the tick within the current day; for example, a world time of 37000
        // gives 13000, which counts as night.
        long dayTime = entity.m_9236_().m_46468_() % 24000L;
        boolean isNightTime = dayTime >= 13000L && dayTime <= 23000L;

        // Raw light at the entity's block; values 0 to 6 count as dark, so the mask can glow in
        // daytime too.
        int lightLevel = entity.m_9236_().m_46803_(entity.m_20183_());
        boolean isDarkArea = lightLevel < 7;

        this.shouldGlow = isNightTime || isDarkArea;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // This push is matched by the final pop, so the scale and shifts below don't leak into
        // other drawing on this stack.
        poseStack.m_85836_();

        this.f_102808_.m_104299_(poseStack);

        // When this inherited flag is set, the mask shifts by -0.09 on Y before scaling.
        if (this.f_102817_) {
            poseStack.m_85837_(0.0, -0.09, 0.0);
        }
        // Scales about the head pivot, so the -0.07 z shift after it is in scaled units.
        float scale = 0.78F;
        poseStack.m_85841_(scale, scale, scale);

        poseStack.m_252781_(Axis.f_252403_.m_252977_(0.0F));

        poseStack.m_85837_(0.0, 0.0, -0.07);

        // The head's pose is already on the stack and rendering the part applies its rotation
        // again, so the angles are zeroed to keep the tilt from doubling.
        float originalXRot = this.f_102808_.f_104203_;
        float originalYRot = this.f_102808_.f_104204_;
        float originalZRot = this.f_102808_.f_104205_;

        this.f_102808_.f_104203_ = 0.0F;
        this.f_102808_.f_104204_ = 0.0F;
        this.f_102808_.f_104205_ = 0.0F;

        this.f_102808_.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);

        // Redraws the same cubes in white at full opacity with the glow texture and fixed light,
        // on top of the base pass.
        if (shouldGlow) {
            poseStack.m_85836_();

            float slightlyLargerScale = 1.01F;
            // A 1.01 scale keeps the glow shell just outside the base surfaces so the two layers
            // don't overlap at the same depth.
            poseStack.m_85841_(slightlyLargerScale, slightlyLargerScale, slightlyLargerScale);

            // Takes a consumer from the client's shared buffer source, separate from the one
            // passed in.
            VertexConsumer glowVertexConsumer = Minecraft.m_91087_().m_91269_().m_110104_()
                    .m_6299_(RenderType.m_110488_(GLOW_TEXTURE));

            // Packed light 15728880 replaces the caller's light, so the glow looks the same
            // regardless of surroundings.
            this.f_102808_.m_104306_(poseStack, glowVertexConsumer, 15728880, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);

            poseStack.m_85849_();
        }

        // Restores the angles so later readers of the head part see the pose from setup rather
        // than zeros.
        this.f_102808_.f_104203_ = originalXRot;
        this.f_102808_.f_104204_ = originalYRot;
        this.f_102808_.f_104205_ = originalZRot;

        poseStack.m_85849_();
    }
}
