/*
 * Creates a green puff particle that drifts randomly, slows down, animates its sprite and fades
 * out over its last five ticks. Provider builds each instance with the sprite set from
 * registration, and the spawn speeds passed in are replaced by random motion.
 */
package com.pritevex.mythical_items.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class NecrolordPoofParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected NecrolordPoofParticle(ClientLevel level, double x, double y, double z,
                                    double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, 0.0, 0.0, 0.0);
        this.sprites = sprites;

        // Randomize velocity slightly
        this.f_107215_ = Math.random() * 0.04 - 0.02;
        this.f_107216_ = Math.random() * 0.01;
        this.f_107217_ = Math.random() * 0.04 - 0.02;

        // Pick a bright or a dark green tint
        if (this.f_107223_.m_188499_()) {
            this.f_107227_ = 0.1F;
            this.f_107228_ = 1.0F;
            this.f_107229_ = 0.1F;
        } else {
            this.f_107227_ = 0.05F;
            this.f_107228_ = 0.5F;
            this.f_107229_ = 0.05F;
        }

        // Enlarges by half whatever size the parent constructor chose.
        this.f_107663_ *= 1.5F;
        // Lifetime is 20 to 29 ticks.
        this.f_107225_ = 20 + this.f_107223_.m_188503_(10);
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            this.m_108339_(sprites);
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
            // Drag of 2 percent per tick; after 20 ticks the speed is about two thirds of its
            // start.
            this.f_107215_ *= 0.98;
            this.f_107216_ *= 0.98;
            this.f_107217_ *= 0.98;

            // Fade out quickly at end
            if (this.f_107224_ > this.f_107225_ - 5) {
                this.f_107230_ = 1.0F - ((this.f_107224_ - (this.f_107225_ - 5)) / 5.0F);
            }
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public int m_6355_(float partialTicks) {
        // Full-bright light regardless of surroundings.
        return 0xF000F0;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level,
                                       double x, double y, double z,
                                       double xSpeed, double ySpeed, double zSpeed) {
            return new NecrolordPoofParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprites);
        }
    }
}
