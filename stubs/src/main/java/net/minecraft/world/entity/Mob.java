// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

public class Mob extends LivingEntity {
    public final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation();
    private LivingEntity target;

    public Mob(Level level) { super(level); }

    // a cancelled LivingChangeTargetEvent keeps the old target
    public void m_6710_(LivingEntity target) {
        // Sets the argument, where Forge sets the event's new target.
        if (!MinecraftForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, target))) this.target = target;
    }

    public LivingEntity m_5448_() { return target; }
    public PathNavigation m_21573_() { return navigation; }
}
