// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public final List<Particle> particles = new ArrayList<>();

    public ClientLevel() { super(true); }

    // the particle comes from the provider registered for its type
    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void m_7106_(ParticleOptions type, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider provider = Minecraft.m_91087_().particleProviders.get(type);
        // Minecraft can skip particles by distance or settings; here each one with a provider is
        // kept.
        if (provider != null) particles.add(provider.m_6966_(type, this, x, y, z, xd, yd, zd));
    }

    // one client tick of the particles
    public void tick() {
        List.copyOf(particles).forEach(Particle::m_5989_);
        particles.removeIf(p -> p.removed);
    }
}
