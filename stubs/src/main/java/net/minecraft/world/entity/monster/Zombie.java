// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.MobType;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(Level level) {
        super(level);
        height = 1.95F;
    }

    @Override
    public MobType m_6336_() { return MobType.f_21641_; }
}
