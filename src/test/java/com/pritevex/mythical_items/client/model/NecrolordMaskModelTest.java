/*
 * Puts the mask on a player's head and asks the item's client extensions for the head armor model.
 * It expects the mask model, the same instance on a repeat call, the original's f_102817_ carried
 * over and the head's f_104204_ set from the player. The model is then rendered, and the requested
 * render types are compared: the glow texture at day time 18000 or light 3, none at day time 6000.
 * The armor texture id must also resolve to a classpath resource.
 */
package com.pritevex.mythical_items.client.model;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.pritevex.mythical_items.item.ModItems;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class NecrolordMaskModelTest {
    @Test
    void theWornMaskFollowsTheHeadAndGlowsAtNightOrInTheDark() throws Exception {
        ModLoader.load();
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        player.f_20885_ = 30;
        player.f_20883_ = 20;
        ItemStack mask = new ItemStack(ModItems.NECROLORD_MASK.get());
        player.setItemSlot(EquipmentSlot.HEAD, mask);
        HumanoidModel<LivingEntity> original = new HumanoidModel<>(Minecraft.m_91087_().m_167973_().m_171103_(NecrolordMaskModel.LAYER_LOCATION));
        original.f_102817_ = true;
        IClientItemExtensions client = IClientItemExtensions.of(mask);
        HumanoidModel<?> model = client.getHumanoidArmorModel(player, mask, EquipmentSlot.HEAD, original);
        assertInstanceOf(NecrolordMaskModel.class, model);
        assertSame(model, client.getHumanoidArmorModel(player, mask, EquipmentSlot.HEAD, original));
        assertTrue(model.f_102817_);
        // The expected 10 degrees is 30 minus 20, the two values set on the player above.
        assertEquals(Math.toRadians(10), model.f_102808_.f_104204_, 1e-6);

        List<RenderType> glow = List.of(RenderType.m_110488_(new ResourceLocation("mythical_items", "textures/models/armor/necrolord_mask_glow.png")));
        level.dayTime = 18000;
        assertEquals(glow, render(client, player, mask, original));
        level.dayTime = 6000;
        // With day time 6000 and the level's default light nothing is requested at all, not even a
        // base layer.
        assertEquals(List.of(), render(client, player, mask, original));
        // Day time is still 6000 here, so low light alone brings the glow back.
        level.light = 3;
        assertEquals(glow, render(client, player, mask, original));

        String texture = ModItems.NECROLORD_MASK.get().getArmorTexture(mask, player, EquipmentSlot.HEAD, null);
        // A texture id such as mythical_items:textures/x.png becomes
        // /assets/mythical_items/textures/x.png by turning the colon into a slash.
        assertNotNull(getClass().getResource("/assets/" + texture.replace(':', '/')));
    }

    /**
     * Clears the shared buffer source, renders one model with light and overlay 0 and full color,
     * and returns a copy of the render types asked for. Without the clear, earlier renders would
     * pile up in the same list.
     */
    private static List<RenderType> render(IClientItemExtensions client, Player player, ItemStack mask, HumanoidModel<?> original) {
        MultiBufferSource.BufferSource buffers = Minecraft.m_91087_().m_91269_().m_110104_();
        buffers.asked.clear();
        client.getHumanoidArmorModel(player, mask, EquipmentSlot.HEAD, original)
                .m_7695_(new PoseStack(), new VertexConsumer() {}, 0, 0, 1, 1, 1, 1);
        return List.copyOf(buffers.asked);
    }
}
