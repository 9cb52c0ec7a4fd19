// Stand-in for Minecraft 1.20.1.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11775_ = of("block.bubble_column.upwards_inside");
    public static final SoundEvent f_11937_ = of("block.fire.extinguish");
    public static final SoundEvent f_11867_ = of("entity.evoker.prepare_attack");
    public static final SoundEvent f_271165_ = of("item.armor.equip_generic");

    /**
     * Unregistered here; Minecraft registers each event.
     */
    private static SoundEvent of(String name) { return new SoundEvent(new ResourceLocation("minecraft", name)); }
}
