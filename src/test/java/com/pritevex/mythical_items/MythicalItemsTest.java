/*
 * Loads the mod and checks its registrations: the eye of abyss stacks to one, the necrolord mask
 * is a helmet for which isDamageable, m_8120_ and isBookEnchantable all return false, each
 * particle type maps to its own provider class, the mask's model layer bakes with head and cube_r1
 * parts, and every listed resource exists.
 */
package com.pritevex.mythical_items;

import static org.junit.jupiter.api.Assertions.*;

import com.pritevex.mythical_items.client.model.NecrolordMaskModel;
import com.pritevex.mythical_items.client.particle.EyeOfAbyssParticle;
import com.pritevex.mythical_items.client.particle.NecrolordPoofParticle;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class MythicalItemsTest {
    @Test
    void theLoaderRegistersItemsParticlesAndClientParts() throws Exception {
        ModLoader.load();
        Item eye = ForgeRegistries.ITEMS.get(id("eye_of_abyss"));
        // The cast throws ClassCastException, failing the test, if the registered mask is not an
        // ArmorItem.
        ArmorItem mask = (ArmorItem) ForgeRegistries.ITEMS.get(id("necrolord_mask"));
        ItemStack stack = new ItemStack(mask);
        assertEquals(1, eye.maxStackSize);
        assertEquals(ArmorItem.Type.HELMET, mask.type);
        // One assertion covers the three checks, so a failure does not say which one returned
        // true.
        assertFalse(mask.isDamageable(stack) || mask.m_8120_(stack) || mask.isBookEnchantable(stack, stack));

        Minecraft minecraft = Minecraft.m_91087_();
        assertInstanceOf(EyeOfAbyssParticle.Provider.class, minecraft.particleProviders.get(ForgeRegistries.PARTICLE_TYPES.get(id("eye_of_abyss_spark"))));
        assertInstanceOf(NecrolordPoofParticle.Provider.class, minecraft.particleProviders.get(ForgeRegistries.PARTICLE_TYPES.get(id("necrolord_poof"))));
        assertNotNull(minecraft.m_167973_().m_171103_(NecrolordMaskModel.LAYER_LOCATION).getChild("head").getChild("cube_r1"));

        for (String file : List.of("/META-INF/mods.toml", "/pack.mcmeta", "lang/en_us.json", "lang/ru_ru.json", "models/item/eye_of_abyss.json",
                "models/item/necrolord_mask.json", "textures/item/eye_of_abyss.png", "textures/item/necrolord_mask.png",
                "textures/particle/eye_of_abyss_spark.png", "textures/particle/necrolord_poof.png")) {
            // Paths with a leading slash are read from the classpath root and the rest under the
            // mod's assets, so lang/en_us.json is looked up as
            // /assets/mythical_items/lang/en_us.json; the file name doubles as the failure
            // message.
            assertNotNull(getClass().getResource(file.startsWith("/") ? file : "/assets/mythical_items/" + file), file);
        }
    }

    private static ResourceLocation id(String path) { return new ResourceLocation("mythical_items", path); }
}
