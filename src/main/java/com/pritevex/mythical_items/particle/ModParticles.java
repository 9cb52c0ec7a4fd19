/*
 * Registers two particle types in the mythical_items namespace through a deferred register. They
 * exist only once PARTICLE_TYPES has been attached to the mod event bus.
 */
package com.pritevex.mythical_items.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "mythical_items");

    /**
     * Both types pass false to SimpleParticleType and carry no data other than the type itself.
     */
    public static final RegistryObject<SimpleParticleType> EYE_OF_ABYSS_SPARK =
            PARTICLE_TYPES.register("eye_of_abyss_spark", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> NECROLORD_POOF =
            PARTICLE_TYPES.register("necrolord_poof",
                    () -> new SimpleParticleType(false));
}
