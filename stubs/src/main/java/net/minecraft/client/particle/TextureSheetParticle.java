// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
    public float f_107663_ = 0.1F;
    public SpriteSet sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    public void m_108339_(SpriteSet sprites) { sprite = sprites; }

    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTicks) {}
}
