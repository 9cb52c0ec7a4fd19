// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    // the nearest entity in the box whose own box the segment from-to crosses
    public static EntityHitResult m_37287_(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistSqr) {
        double nearest = maxDistSqr;
        EntityHitResult hit = null;
        for (Entity entity : shooter.m_9236_().m_45976_(Entity.class, box)) {
            if (entity == shooter || !filter.test(entity)) continue;
            // Boxes are not inflated by pick radius as in the game.
            Optional<Vec3> at = entity.m_20191_().clip(from, to);
            double distSqr = at.isPresent() ? at.get().m_82546_(from).m_82556_() : nearest;
            if (distSqr < nearest) {
                nearest = distSqr;
                hit = new EntityHitResult(entity, at.get());
            }
        }
        return hit;
    }
}
