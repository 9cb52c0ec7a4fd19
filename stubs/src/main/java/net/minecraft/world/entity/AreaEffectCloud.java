// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class AreaEffectCloud extends Entity {
    private LivingEntity owner;
    public float radius;
    public int waitTime, duration;

    public AreaEffectCloud(Level level, double x, double y, double z) {
        super(level);
        setPos(x, y, z);
    }

    public void m_19718_(LivingEntity owner) { this.owner = owner; }
    public LivingEntity m_19749_() { return owner; }
    public void m_19724_(ParticleOptions particle) {}
    public void m_19712_(float radius) { this.radius = radius; }
    public void m_19732_(float radius) {}
    public void m_19738_(float radius) {}
    public void m_19740_(int ticks) { waitTime = ticks; }
    public void m_19734_(int ticks) { duration = ticks; }

    @Override
    public AABB m_20191_() { return new AABB(x - radius, y, z - radius, x + radius, y + 0.5, z + radius); }

    @Override
    public void tick() {
        // Only expires here; Minecraft's cloud also changes its radius and applies its effects to
        // entities inside.
        if (f_19797_ >= waitTime + duration) removed = true;
    }
}
