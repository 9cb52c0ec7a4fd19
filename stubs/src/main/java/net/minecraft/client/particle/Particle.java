// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    public final ClientLevel f_107208_;
    public double f_107209_, f_107210_, f_107211_, f_107212_, f_107213_, f_107214_, f_107215_, f_107216_, f_107217_;
    public boolean f_107219_ = true, removed;
    public final RandomSource f_107223_ = new RandomSource();
    public int f_107224_, f_107225_;
    public float f_107226_, f_107227_ = 1, f_107228_ = 1, f_107229_ = 1, f_107230_ = 1;

    /**
     * Minecraft also gives the particle a bounding box and a random lifetime here.
     */
    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        f_107208_ = level;
        f_107209_ = f_107212_ = x;
        f_107210_ = f_107213_ = y;
        f_107211_ = f_107214_ = z;
        f_107215_ = xd;
        f_107216_ = yd;
        f_107217_ = zd;
    }

    public abstract void m_5989_();
    public abstract void m_5744_(VertexConsumer buffer, Camera camera, float partialTicks);
    public abstract ParticleRenderType m_7556_();

    public void m_107274_() { removed = true; }
    /**
     * Always 0 here; Minecraft reads the light at the particle's position.
     */
    public int m_6355_(float partialTicks) { return 0; }

    // no blocks to collide with
    public void m_6257_(double dx, double dy, double dz) {
        f_107212_ += dx;
        f_107213_ += dy;
        f_107214_ += dz;
    }
}
