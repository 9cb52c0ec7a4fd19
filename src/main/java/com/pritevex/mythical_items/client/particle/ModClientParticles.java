/*
 * Registers, on the client and on the mod event bus, the factories that build both particle types
 * from their sprite sets.
 */
package com.pritevex.mythical_items.client.particle;

import com.pritevex.mythical_items.particle.ModParticles;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mythical_items", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientParticles {
    @SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
        // Unified Eye of Abyss particle (handles all modes)
        event.registerSpriteSet(ModParticles.EYE_OF_ABYSS_SPARK.get(), EyeOfAbyssParticle.Provider::new);

        // Necrolord effects
        event.registerSpriteSet(ModParticles.NECROLORD_POOF.get(), NecrolordPoofParticle.Provider::new);
    }
}
