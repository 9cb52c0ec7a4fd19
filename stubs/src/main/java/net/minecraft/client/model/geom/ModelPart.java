// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Map;
import java.util.Optional;
import org.joml.Quaternionf;

// drawing does nothing but move the pose stack
public class ModelPart {
    public float x, y, z, f_104203_, f_104204_, f_104205_;
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children, PartPose pose) {
        this.children = children;
        x = pose.x(); y = pose.y(); z = pose.z();
        f_104203_ = pose.xRot(); f_104204_ = pose.yRot(); f_104205_ = pose.zRot();
    }

    public ModelPart getChild(String name) { return Optional.ofNullable(children.get(name)).orElseThrow(); }

    public void m_104299_(PoseStack poseStack) {
        poseStack.m_85837_(x / 16, y / 16, z / 16);
        poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
    }

    /**
     * A part has no visibility flag here, unlike Minecraft, so it and its children are always
     * walked.
     */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        poseStack.m_85836_();
        m_104299_(poseStack);
        children.values().forEach(c -> c.m_104306_(poseStack, buffer, light, overlay, r, g, b, a));
        poseStack.m_85849_();
    }
}
