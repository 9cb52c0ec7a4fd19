// Stand-in for Forge 47.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

public class RegisterParticleProvidersEvent extends Event {
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    // as in the game, a sprite set needs the type's particles/<name>.json
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.entrySet().stream()
                .filter(e -> e.getValue() == type).findFirst().orElseThrow().getKey();
        String json = "assets/" + id.namespace() + "/particles/" + id.path() + ".json";
        if (getClass().getClassLoader().getResource(json) == null) throw new IllegalStateException("Missing " + json);
        Minecraft.m_91087_().particleProviders.put(type, registration.create(new SpriteSet(json)));
    }
}
