// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

public class WalkAnimationState {
    /**
     * Always 0 here, unlike Minecraft, which tracks walking.
     */
    public float m_267756_() { return 0; }
    public float m_267731_() { return 0; }
}
