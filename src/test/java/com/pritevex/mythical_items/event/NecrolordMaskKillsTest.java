/*
 * Kills mobs with damage credited to a mask wearer and reads KillCount off the mask stack. The
 * first undead kill leaves one area effect cloud tagged necrolord_damage_cloud and plays a
 * fire-extinguish sound; the skeleton kill right after adds no second cloud. A monster inside
 * loses 2 health every 20 ticks, and by then 120 poof particles have been sent. Kills made by the
 * cloud or in water still count but add no cloud, and the count holds at 100.
 */
package com.pritevex.mythical_items.event;

import static com.pritevex.mythical_items.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.pritevex.mythical_items.item.ModItems;
import com.pritevex.mythical_items.particle.ModParticles;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class NecrolordMaskKillsTest {
    @Test
    void undeadKillsCountAndAMonsterKillLeavesAPoisonCloud() throws Exception {
        ServerLevel level = level();
        Player player = spawn(level, new Player(level), 0, 0);
        ItemStack mask = new ItemStack(ModItems.NECROLORD_MASK.get());
        player.setItemSlot(EquipmentSlot.HEAD, mask);
        DamageSource byPlayer = new DamageSource(player, player);

        // 100 damage kills outright, and the player is both the direct and the causing entity.
        spawn(level, new Zombie(level), 5, 0).m_6469_(byPlayer, 100);
        spawn(level, new Skeleton(level), 5, 0).m_6469_(byPlayer, 100);
        assertEquals(2, kills(mask));
        AreaEffectCloud cloud = clouds(level).get(0);
        assertEquals(1, clouds(level).size());
        assertTrue(cloud.m_19880_().contains("necrolord_damage_cloud"));
        assertEquals(List.of(SoundEvents.f_11937_), level.sounds);

        Monster monster = spawn(level, new Monster(level), 5, 1);
        tick(level, 20);
        assertEquals(18, monster.m_21223_());
        tick(level, 20);
        assertEquals(16, monster.m_21223_());
        assertEquals(120, level.sentParticles.stream().filter(p -> p == ModParticles.NECROLORD_POOF.get()).count());

        // killed by the cloud: counted, but no new cloud even off cooldown
        player.getPersistentData().m_128473_("necrolord_cloud_cd");
        Zombie inCloud = spawn(level, new Zombie(level), 5, -1);
        // With 2 health, the next cloud hit 20 ticks later kills it.
        inCloud.health = 2;
        tick(level, 20);
        assertFalse(inCloud.m_6084_());
        assertEquals(3, kills(mask));
        Zombie wet = spawn(level, new Zombie(level), 20, 0);
        wet.inWater = true;
        wet.m_6469_(byPlayer, 100);
        assertEquals(4, kills(mask));
        assertEquals(List.of(cloud), clouds(level));

        // The first kill spawned the cloud, so it survives 20+20+20+99 = 159 ticks and is gone on
        // the 160th.
        tick(level, 99);
        assertTrue(cloud.m_6084_());
        tick(level, 1);
        assertTrue(clouds(level).isEmpty());

        mask.m_41784_().m_128405_("KillCount", 100);
        // Set to the 100 cap: one more undead kill leaves it at 100.
        spawn(level, new Zombie(level), 5, 0).m_6469_(byPlayer, 100);
        assertEquals(100, kills(mask));
    }

    private static int kills(ItemStack mask) { return mask.m_41783_().m_128451_("KillCount"); }

    private static List<AreaEffectCloud> clouds(ServerLevel level) {
        return level.entities.stream().filter(AreaEffectCloud.class::isInstance).map(AreaEffectCloud.class::cast).toList();
    }
}
