/*
 * Drives one particle type with three behaviors chosen by the spawn speed arguments: x speed
 * carries an entity id and y speed a mode number. Mode 1 is an invisible carrier that flies toward
 * that entity each tick and spawns mode 2 and mode 3 particles, passing the same id on. Modes 2
 * and 3 drift, fade and animate their sprite, and are hidden from their owner in first-person
 * view. Provider builds each instance with the shared sprite set.
 */
package com.pritevex.mythical_items.client.particle;

import com.pritevex.mythical_items.particle.ModParticles;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Unified Eye of Abyss particle with different behaviors:
 * Mode 1: Homing spark that follows the owner
 * Mode 2: Short-lived explosion particles
 * Mode 3: Effect particles that fade and shrink
 */
public class EyeOfAbyssParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    private final Entity targetEntity;
    private final int mode;

    protected EyeOfAbyssParticle(ClientLevel level, double x, double y, double z,
                                 double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        // Passes zero speeds because the speed arguments here carry data, not motion.
        super(level, x, y, z, 0.0, 0.0, 0.0);
        this.sprites = sprites;

        // Extract owner ID and mode from parameters
        targetEntity = level.m_6815_((int)xSpeed);
        // The cast truncates, so 2.0 gives mode 2; any value other than 1 or 2 falls to the last
        // branch.
        this.mode = (int)ySpeed;

        // No gravity for all modes
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;

        // Set properties based on mode
        if (mode == 1) {
            // Homing spark: invisible, follows entity
            this.f_107225_ = 100;
            this.f_107663_ = 0.0F;
            this.f_107230_ = 0.0F;
        } else if (mode == 2) {
            // Explosion particles
            this.f_107225_ = 4 + this.f_107223_.m_188503_(3);
            this.f_107663_ = 0.15F + this.f_107223_.m_188501_() * 0.04F;
            this.f_107227_ = 0.1F;
            this.f_107228_ = 0.8F + this.f_107223_.m_188501_() * 0.2F;
            this.f_107229_ = 1.0F;
            this.f_107230_ = 1.0F;
        } else {
            // Persistent effect particles: low lifetime to prevent lag
            this.f_107225_ = 15 + this.f_107223_.m_188503_(10);
            this.f_107663_ = 0.1F;
            this.f_107227_ = 0.0F;
            this.f_107228_ = 0.4F + f_107223_.m_188501_() * 0.3F;
            this.f_107229_ = 0.9F;
            this.f_107230_ = 0.6F;
        }

        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        // Saves the previous position before any move so rendering can interpolate between ticks.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // Age is compared before it is incremented, so a lifetime of 4 gives four active ticks,
        // with removal on the fifth.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }

        if (mode == 1) {
            // Homing spark behavior
            if (this.targetEntity == null || !this.targetEntity.m_6084_()) {
                this.m_107274_();
                return;
            }

            // Aims at 55 percent of the target's height, for example 1.1 blocks up on a
            // 2-block-tall entity.
            double targetHeight = targetEntity.m_20186_() + targetEntity.m_20206_() * 0.55;
            Vec3 targetPos = new Vec3(targetEntity.m_20185_(), targetHeight, targetEntity.m_20189_());
            Vec3 currentPos = new Vec3(this.f_107212_, this.f_107213_, this.f_107214_);
            Vec3 toTarget = targetPos.m_82546_(currentPos);

            // A squared distance below 0.25 means within 0.5 blocks, at which point the carrier
            // ends instead of overshooting.
            if (toTarget.m_82556_() < 0.25D) {
                this.m_107274_();
                return;
            }

            Vec3 direction = toTarget.m_82541_();
            // Velocity is recomputed each tick as 0.33 blocks toward the target, so the path bends
            // as the target moves.
            double speed = 0.33D;
            this.f_107215_ = direction.f_82479_ * speed;
            this.f_107216_ = direction.f_82480_ * speed;
            this.f_107217_ = direction.f_82481_ * speed;

            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

            // Spawn trail particles and sparks
            double ownerIdDouble = targetEntity.m_19879_();
            // Each flying tick spawns two mode 2 sparks jittered up to 0.02 per axis, then one
            // mode 3 particle at the exact position, all carrying the owner id.
            for (int i = 0; i < 2; i++) {
                double offset = 0.04;
                double dx = (this.f_107223_.m_188500_() - 0.5) * offset;
                double dy = (this.f_107223_.m_188500_() - 0.5) * offset;
                double dz = (this.f_107223_.m_188500_() - 0.5) * offset;

                this.f_107208_.m_7106_(ModParticles.EYE_OF_ABYSS_SPARK.get(),
                        this.f_107212_ + dx, this.f_107213_ + dy, this.f_107214_ + dz, ownerIdDouble, 2.0, 0.0);
            }
            this.f_107208_.m_7106_(ModParticles.EYE_OF_ABYSS_SPARK.get(),
                    this.f_107212_, this.f_107213_, this.f_107214_, ownerIdDouble, 3.0, 0.0);

        } else {
            // Explosion and Persistence behavior (modes 2 and 3)
            m_6257_(this.f_107215_ * 0.1d, this.f_107216_ * 0.1d, this.f_107217_ * 0.1d);

            // Fade out over time
            float ageRatio = (float)this.f_107224_ / this.f_107225_;
            this.f_107230_ = (1.0F - ageRatio) * (mode == 2 ? 1.0F : 0.6F);

            // Shrink over time for persistent effect particles
            if (mode == 3) {
                // Size drops 8 percent per tick, so a start of 0.1 is about 0.043 after 10 ticks.
                this.f_107663_ *= 0.92F;
            }

            // Picks the sprite frame from age and lifetime, animating the texture over the
            // particle's life.
            this.m_108339_(sprites);
        }
    }

    @Override
    public void m_5744_(VertexConsumer buffer, Camera renderInfo, float partialTicks) {
        if (mode == 1) {
            // Homing spark is invisible
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        // Skips drawing particles owned by the local player while the camera is in first-person
        // view.
        if (this.targetEntity != null && this.targetEntity == mc.f_91074_
                && mc.f_91066_.m_92176_().m_90612_()) {
            return;
        }
        super.m_5744_(buffer, renderInfo, partialTicks);
    }

    @Override
    public ParticleRenderType m_7556_() {
        // Translucent sheet, so the changing alpha takes effect.
        return ParticleRenderType.f_107431_;
    }

    @Override
    public int m_6355_(float partialTicks) {
        // Fixed full-bright light, so the particle ignores the light around it.
        return 0xF000F0;
    }

    /**
     * Factory holding the sprite set given at registration; every particle it creates shares that
     * set.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level,
                                       double x, double y, double z,
                                       double xSpeed, double ySpeed, double zSpeed) {
            return new EyeOfAbyssParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}
