// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    /**
     * Built eagerly here; Minecraft's instance exists only once the client is constructed.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_;
    public final Options f_91066_ = new Options();
    public final Map<ParticleType<?>, ParticleProvider<?>> particleProviders = new HashMap<>();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public static Minecraft m_91087_() { return INSTANCE; }
    public EntityModelSet m_167973_() { return entityModels; }
    public RenderBuffers m_91269_() { return renderBuffers; }
}
