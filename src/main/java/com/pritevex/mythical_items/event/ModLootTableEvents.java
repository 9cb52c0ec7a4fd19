/*
 * Adds an extra pool to four built-in loot tables as they load. Two of them can give the eye item,
 * at chances of 0.05 and 0.1, and two can give the mask, at 0.2 and 0.3. Each added pool rolls
 * exactly once, so it yields at most one extra item per generation.
 */
package com.pritevex.mythical_items.event;

import com.pritevex.mythical_items.item.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mythical_items")
public class ModLootTableEvents {

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        // The new pools sit alongside the table's existing pools, so the item is added to the
        // normal loot instead of replacing any of it.
        ResourceLocation tableId = event.getName();

        if (tableId.equals(BuiltInLootTables.f_78692_)) {
            // One entry behind a random-chance condition of 0.05, with a constant roll count of 1,
            // gives about 5 eyes per 100 generations of this table.
            event.getTable().addPool(LootPool.m_79043_()
                    .m_79076_(LootItem.m_79579_(ModItems.EYE_OF_ABYSS.get()))
                    .m_79080_(LootItemRandomChanceCondition.m_81927_(0.05f))
                    .m_165133_(ConstantValue.m_165692_(1.0f))
                    .m_79082_());
        }

        // Same pool shape, at 0.1: roughly one eye per 10 generations.
        if (tableId.equals(BuiltInLootTables.f_78695_)) {
            event.getTable().addPool(LootPool.m_79043_()
                    .m_79076_(LootItem.m_79579_(ModItems.EYE_OF_ABYSS.get()))
                    .m_79080_(LootItemRandomChanceCondition.m_81927_(0.1f))
                    .m_165133_(ConstantValue.m_165692_(1.0f))
                    .m_79082_());
        }

        // Mask pool at 0.2: about one mask per 5 generations.
        if (tableId.equals(BuiltInLootTables.f_78759_)) {
            event.getTable().addPool(LootPool.m_79043_()
                    .m_79076_(LootItem.m_79579_(ModItems.NECROLORD_MASK.get()))
                    .m_79080_(LootItemRandomChanceCondition.m_81927_(0.2f))
                    .m_165133_(ConstantValue.m_165692_(1.0f))
                    .m_79082_());
        }

        // Mask pool at 0.3: about 3 masks per 10 generations.
        if (tableId.equals(BuiltInLootTables.f_78742_)) {
            event.getTable().addPool(LootPool.m_79043_()
                    .m_79076_(LootItem.m_79579_(ModItems.NECROLORD_MASK.get()))
                    .m_79080_(LootItemRandomChanceCondition.m_81927_(0.3f))
                    .m_165133_(ConstantValue.m_165692_(1.0f))
                    .m_79082_());
        }
    }
}
