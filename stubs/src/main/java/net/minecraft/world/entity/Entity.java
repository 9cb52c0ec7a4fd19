// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int nextId = 1;
    private final int id = nextId++;
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private final Set<String> tags = new HashSet<>();
    private final CompoundTag persistentData = new CompoundTag();
    private int air = 300;
    public int f_19797_;
    public double x, y, z;
    public float xRot, yRot, width = 0.6F, height = 1.8F;
    public boolean inWater, underWater, removed;

    public Entity(Level level) { this.level = level; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Does nothing here; Minecraft's entity tick also updates fire, water state and portal time.
     */
    public void tick() {}

    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_20206_() { return height; }
    public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public boolean m_6084_() { return !removed; }
    public boolean m_5833_() { return false; }
    public boolean m_6087_() { return false; }
    public boolean m_20069_() { return inWater; }
    public boolean m_5842_() { return underWater; }
    public int m_20146_() { return air; }
    public void m_20301_(int air) { this.air = air; }
    public float m_146909_() { return xRot; }
    public Vec3 m_146892_() { return new Vec3(x, y + height * 0.85, z); }
    public float m_20270_(Entity other) { return (float) new Vec3(x, y, z).m_82554_(new Vec3(other.x, other.y, other.z)); }
    public Set<String> m_19880_() { return tags; }
    /**
     * Minecraft refuses a new tag once 1024 are held; here there is no limit.
     */
    public boolean m_20049_(String tag) { return tags.add(tag); }
    public CompoundTag getPersistentData() { return persistentData; }
    public DamageSources m_269291_() { return new DamageSources(); }

    public Vec3 m_20252_(float partialTicks) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}
