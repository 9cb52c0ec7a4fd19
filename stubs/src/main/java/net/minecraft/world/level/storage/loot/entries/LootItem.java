// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;

public record LootItem(Item item) {
    public static LootItem m_79579_(Item item) { return new LootItem(item); }
}
