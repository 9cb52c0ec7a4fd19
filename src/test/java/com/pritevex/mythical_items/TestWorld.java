package com.pritevex.mythical_items;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.ModLoader;

// A server level with the mod loaded, its game time past the mod's cooldowns
public class TestWorld {
    public static ServerLevel level() throws Exception {
        ModLoader.load();
        ServerLevel level = new ServerLevel();
        // Tests that spawn through here measure distances on x and z only, since every entity is
        // placed at y 64.
        level.gameTime = 1000;
        return level;
    }

    public static <T extends Entity> T spawn(ServerLevel level, T entity, double x, double z) {
        entity.setPos(x, 64, z);
        // Entities must be added to the level to be ticked and found by the mod's handlers.
        level.m_7967_(entity);
        return entity;
    }

    public static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
