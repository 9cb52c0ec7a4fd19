// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class BuiltInLootTables {
    public static final ResourceLocation f_78692_ = chest("buried_treasure");
    public static final ResourceLocation f_78695_ = chest("shipwreck_treasure");
    public static final ResourceLocation f_78759_ = chest("abandoned_mineshaft");
    public static final ResourceLocation f_78742_ = chest("simple_dungeon");

    private static ResourceLocation chest(String name) { return new ResourceLocation("minecraft", "chests/" + name); }
}
