// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

// keeps where it was sent
public class PathNavigation {
    public Entity movingTo;

    public boolean m_5624_(Entity entity, double speed) {
        movingTo = entity;
        return true;
    }
}
