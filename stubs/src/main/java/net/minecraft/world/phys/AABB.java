// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.phys;

import java.util.Optional;

public class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public AABB m_82400_(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }

    public AABB m_82369_(Vec3 v) {
        return new AABB(minX + Math.min(0, v.f_82479_), minY + Math.min(0, v.f_82480_), minZ + Math.min(0, v.f_82481_),
                maxX + Math.max(0, v.f_82479_), maxY + Math.max(0, v.f_82480_), maxZ + Math.max(0, v.f_82481_));
    }

    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    // where the segment from-to first enters the box (slab method)
    public Optional<Vec3> clip(Vec3 from, Vec3 to) {
        double[] min = { minX, minY, minZ }, max = { maxX, maxY, maxZ };
        double[] start = { from.f_82479_, from.f_82480_, from.f_82481_ }, d = { to.f_82479_ - start[0], to.f_82480_ - start[1], to.f_82481_ - start[2] };
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (start[i] < min[i] || start[i] > max[i]) return Optional.empty();
            } else {
                double a = (min[i] - start[i]) / d[i], b = (max[i] - start[i]) / d[i];
                enter = Math.max(enter, Math.min(a, b));
                exit = Math.min(exit, Math.max(a, b));
            }
        }
        // A start inside the box gives the start itself here; Minecraft's clip gives empty.
        return enter <= exit ? Optional.of(from.m_82549_(new Vec3(d[0], d[1], d[2]).m_82490_(enter))) : Optional.empty();
    }
}
