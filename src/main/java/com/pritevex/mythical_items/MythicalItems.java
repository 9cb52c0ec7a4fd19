/*
 * Sets the mod up. Its constructor attaches the item register and the particle register to the mod
 * event bus. A nested class, subscribed on that bus only on the client, adds the necrolord mask
 * model's layer definition when layer definitions are registered.
 */
package com.pritevex.mythical_items;

import com.pritevex.mythical_items.client.model.NecrolordMaskModel;
import com.pritevex.mythical_items.item.ModItems;
import com.pritevex.mythical_items.particle.ModParticles;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("mythical_items")
public class MythicalItems {

    public MythicalItems() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Регистрация предметов и частиц
        ModItems.ITEMS.register(modEventBus);
        ModParticles.PARTICLE_TYPES.register(modEventBus);
    }

    // Регистрация слоя модели маски на клиенте
    @Mod.EventBusSubscriber(modid = "mythical_items", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // The builder is passed as a method reference, so the game builds the layer itself
            // when it needs it.
            event.registerLayerDefinition(NecrolordMaskModel.LAYER_LOCATION, NecrolordMaskModel::createBodyLayer);
        }
    }
}
