// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item {
    public final int maxStackSize;
    public IClientItemExtensions renderProperties = IClientItemExtensions.DEFAULT;

    // as Forge does, the item hands out its client extensions when it is made
    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        initializeClient(extensions -> renderProperties = extensions);
    }

    public boolean m_8120_(ItemStack stack) { return true; }
    /**
     * Always true here; Forge's default is true only for items with durability.
     */
    public boolean isDamageable(ItemStack stack) { return true; }
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return null; }

    public static class Properties {
        int maxStackSize = 64;

        public Properties m_41487_(int max) {
            maxStackSize = max;
            return this;
        }
    }
}
