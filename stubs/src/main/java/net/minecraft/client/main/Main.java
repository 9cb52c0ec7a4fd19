// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

// The example: loads the mod, plays a few seconds of a short world and prints what the mod did.
public class Main {
    /**
     * Unlike Minecraft's client entry point, this starts no game and ignores its arguments: it
     * loads the mod, ticks a server level 100 and then 60 times, and prints the results.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        ServerLevel level = new ServerLevel();
        level.gameTime = 1000;
        Player player = spawn(level, new Player(level), 0);
        player.inWater = player.underWater = true;
        player.health = 12;
        ItemStack mask = new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation("mythical_items", "necrolord_mask")));
        player.setItemSlot(EquipmentSlot.HEAD, mask);
        player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation("mythical_items", "eye_of_abyss"))));
        Zombie zombie = spawn(level, new Zombie(level), 3);
        Skeleton skeleton = spawn(level, new Skeleton(level), 4);
        Monster far = spawn(level, new Monster(level), 40);

        for (int i = 0; i < 100; i++) level.tick();
        System.out.printf("5 s under water with the eye: air %d/300, health %.0f/20%n", player.m_20146_(), player.m_21223_());
        System.out.printf("Glowing: zombie %b, skeleton %b, monster 40 blocks away %b%n", glows(zombie), glows(skeleton), glows(far));

        zombie.m_6469_(new DamageSource(player, player), 100);
        skeleton.health = 4;
        for (int i = 0; i < 60; i++) level.tick();
        System.out.printf("The wearer killed the zombie: poison clouds %d, skeleton in the cloud alive %b, kill count %d%n",
                level.entities.stream().filter(e -> e instanceof AreaEffectCloud).count(), skeleton.m_6084_(), mask.m_41783_().m_128451_("KillCount"));

        Screen.shiftDown = true;
        List<Component> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(mask, lines));
        System.out.println("Mask tooltip with Shift:");
        lines.forEach(line -> System.out.println("  " + line.text()));
    }

    private static <T extends LivingEntity> T spawn(ServerLevel level, T entity, double z) {
        entity.setPos(0, 64, z);
        level.m_7967_(entity);
        return entity;
    }

    private static boolean glows(LivingEntity entity) { return entity.effects.containsKey(MobEffects.f_19619_); }
}
