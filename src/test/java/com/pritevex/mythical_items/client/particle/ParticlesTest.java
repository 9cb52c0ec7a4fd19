/*
 * Spawns the mod's two particles through a client level and ticks them by hand. The spark moves
 * toward its owner, adds three particles on its first tick and is removed on its twelfth, and all
 * of them are gone 25 ticks later. The poof lives 20 to 29 ticks and fades over its last five.
 */
package com.pritevex.mythical_items.client.particle;

import static org.junit.jupiter.api.Assertions.*;

import com.pritevex.mythical_items.particle.ModParticles;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class ParticlesTest {
    @Test
    void theSparkHomesInOnItsOwnerLeavingBurstsThatFade() throws Exception {
        ModLoader.load();
        ClientLevel level = new ClientLevel();
        Player player = new Player(level);
        player.setPos(0, 64, 0);
        level.m_7967_(player);
        // as the server sends it: the owner's id and mode 1 in the velocity
        level.m_7106_(ModParticles.EYE_OF_ABYSS_SPARK.get(), 4, 64 + 1.8 * 0.55, 0, player.m_19879_(), 1.0, 0.0);
        Particle spark = level.particles.get(0);
        tick(level, 1);
        // From x 4, one tick moves it 0.33 toward the player at x 0, to 3.67.
        assertEquals(4 - 0.33, spark.f_107212_, 1e-9);
        assertEquals(4, level.particles.size());
        Particle burst = level.particles.get(1), trail = level.particles.get(3);
        tick(level, 1);
        assertTrue(burst.f_107230_ < 1.0F && trail.f_107230_ < 0.6F);
        tick(level, 9);
        assertFalse(spark.removed);
        tick(level, 1);
        assertTrue(spark.removed);
        tick(level, 25);
        assertTrue(level.particles.isEmpty());
    }

    @Test
    void thePoofFadesOverItsLastFiveTicks() throws Exception {
        ModLoader.load();
        ClientLevel level = new ClientLevel();
        level.m_7106_(ModParticles.NECROLORD_POOF.get(), 0, 64, 0, 0, 0, 0);
        Particle poof = level.particles.get(0);
        int lifetime = poof.f_107225_;
        // The lifetime is random in 20..29, so the ticks below are counted from it.
        assertTrue(lifetime >= 20 && lifetime < 30);
        assertTrue(poof.f_107228_ > poof.f_107227_);
        tick(level, lifetime - 5);
        assertEquals(1.0F, poof.f_107230_);
        tick(level, 2);
        // Two ticks into the last five, f_107230_ is 0.6, which fits a drop of 0.2 per tick.
        assertEquals(0.6F, poof.f_107230_, 1e-6);
        tick(level, 4);
        assertTrue(level.particles.isEmpty());
    }

    private static void tick(ClientLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
