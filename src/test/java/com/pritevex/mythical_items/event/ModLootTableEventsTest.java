/*
 * Posts a load event carrying an empty table for four vanilla chest tables, then samples what the
 * mod's listeners added, 10000 rolls each from one seeded random. Each table must end with one
 * pool that drops only its item: the eye at 5% and 10%, the mask at 20% and 30%, within 1.5
 * points. Another chest table stays empty.
 */
package com.pritevex.mythical_items.event;

import static org.junit.jupiter.api.Assertions.*;

import com.pritevex.mythical_items.item.ModItems;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class ModLootTableEventsTest {
    @Test
    void fourChestTablesGetTheirItemAtTheirChance() throws Exception {
        ModLoader.load();
        Item eye = ModItems.EYE_OF_ABYSS.get(), mask = ModItems.NECROLORD_MASK.get();
        List<ResourceLocation> chests = List.of(BuiltInLootTables.f_78692_, BuiltInLootTables.f_78695_, BuiltInLootTables.f_78759_, BuiltInLootTables.f_78742_);
        List<Item> items = List.of(eye, eye, mask, mask);
        double[] chances = { 0.05, 0.10, 0.20, 0.30 };
        // A fixed seed gives the same rolls on every run.
        RandomSource random = new RandomSource(42);
        for (int c = 0; c < 4; c++) {
            LootTable table = load(chests.get(c));
            assertEquals(1, table.pools.size());
            List<ItemStack> found = new ArrayList<>();
            for (int i = 0; i < 10000; i++) found.addAll(table.getRandomItems(random));
            Item item = items.get(c);
            assertTrue(found.stream().allMatch(stack -> stack.m_150930_(item)));
            // The rate counts stacks, not rolls: 512 stacks from 10000 rolls gives 0.0512, within
            // 0.015 of 0.05.
            assertEquals(chances[c], found.size() / 10000.0, 0.015);
        }
        assertTrue(load(new ResourceLocation("minecraft", "chests/village/village_weaponsmith")).pools.isEmpty());
    }

    private static LootTable load(ResourceLocation id) {
        LootTable table = new LootTable();
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(id, table));
        return table;
    }
}
