// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

// goals are kept, not run
public class GoalSelector {
    public final List<Goal> goals = new ArrayList<>();

    /**
     * The priority is dropped here; Minecraft keeps it with each goal.
     */
    public void m_25352_(int priority, Goal goal) { goals.add(goal); }
    public void m_262460_(Predicate<Goal> filter) { goals.removeIf(filter); }
}
