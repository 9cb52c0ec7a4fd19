// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public long gameTime, dayTime;
    public int light = 15;

    protected Level(boolean clientSide) { f_46443_ = clientSide; }

    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }
    /**
     * Every position gets one fixed light value here, unlike Minecraft.
     */
    public int m_46803_(BlockPos pos) { return light; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public void m_7106_(ParticleOptions type, double x, double y, double z, double xd, double yd, double zd) {}

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        // Spectators are kept here; Minecraft leaves them out of this query.
        return entities.stream().filter(e -> type.isInstance(e) && e.m_20191_().intersects(box)).map(type::cast).toList();
    }

    /**
     * A negative distance finds no player here, while Minecraft reads it as no limit.
     */
    public Player m_45930_(Entity from, double maxDistance) {
        return m_45976_(Player.class, from.m_20191_().m_82400_(maxDistance)).stream()
                .filter(p -> from.m_20270_(p) <= maxDistance).min(Comparator.comparingDouble(from::m_20270_)).orElse(null);
    }

    public Player m_46003_(UUID uuid) {
        return entities.stream().filter(e -> e instanceof Player && e.m_20148_().equals(uuid)).map(Player.class::cast).findFirst().orElse(null);
    }

    public Entity m_6815_(int id) {
        return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
    }

    // no blocks: a clip always misses, at its end point
    public HitResult m_45547_(ClipContext context) { return new HitResult(context.to(), HitResult.Type.MISS); }
}
