/*
 * Sets up the item registry for the mythical_items namespace with two entries: a plain
 * single-instance item and a helmet built from NecrolordMaskItem using the NECROLORD armor
 * material.
 */
package com.pritevex.mythical_items.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * The suppliers below run only after ITEMS is attached to a mod event bus, so get() on either
     * entry works only after that.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mythical_items");

    // Око Бездны
    public static final RegistryObject<Item> EYE_OF_ABYSS = ITEMS.register("eye_of_abyss",
            () -> new Item(new Item.Properties().m_41487_(1)));

    // Маска Некролорда
    public static final RegistryObject<Item> NECROLORD_MASK = ITEMS.register("necrolord_mask",
            () -> new NecrolordMaskItem(ModArmorMaterials.NECROLORD, ArmorItem.Type.HELMET, new Item.Properties().m_41487_(1)));
}
