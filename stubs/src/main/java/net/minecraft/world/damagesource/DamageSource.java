// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity direct, Entity causing) {
    public Entity m_7639_() { return causing; }
    public Entity m_7640_() { return direct; }
}
