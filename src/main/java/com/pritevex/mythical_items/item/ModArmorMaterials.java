/*
 * Defines one armor material, NECROLORD, whose methods return fixed values: every numeric value is
 * zero except the helmet's 2, and the sound event, the ingredient and the name necrolord never
 * change.
 */
package com.pritevex.mythical_items.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial {
    // Маска неразрушима и не зачаровывается (см. NecrolordMaskItem)
    NECROLORD;

    @Override
    public int m_266425_(ArmorItem.Type type) {
        return 0;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // Only the helmet type gets 2; this material used in any other slot gives 0.
        return type == ArmorItem.Type.HELMET ? 2 : 0;
    }

    @Override
    public int m_6646_() {
        return 0;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_271165_;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.f_43901_;
    }

    @Override
    public String m_6082_() {
        return "necrolord";
    }

    @Override
    public float m_6651_() {
        return 0.0F;
    }

    @Override
    public float m_6649_() {
        return 0.0F;
    }
}
