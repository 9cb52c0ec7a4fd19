/*
 * Ticks a server level holding underwater players with 12 health, some with the eye in the off
 * hand, plus zombies. In the first case only the holder heals, by 2 on the 60th tick, and it keeps
 * 299 air against 240. The level records one bubble sound and eight spark particles, and only the
 * zombie 10 blocks away gets the effect, not the one at 40. The second case expects no heal for a
 * creative holder or for one who left the water for a tick.
 */
package com.pritevex.mythical_items.event;

import static com.pritevex.mythical_items.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.pritevex.mythical_items.item.ModItems;
import com.pritevex.mythical_items.particle.ModParticles;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class EyeOfAbyssEventsTest {
    @Test
    void underWaterTheEyeKeepsAirHealsAndLightsUpMonsters() throws Exception {
        ServerLevel level = level();
        Player holder = diver(level, true), other = diver(level, false);
        Zombie near = spawn(level, new Zombie(level), 10, 0), far = spawn(level, new Zombie(level), 40, 0);
        tick(level, 59);
        assertEquals(12, holder.m_21223_());
        tick(level, 1);
        assertEquals(14, holder.m_21223_());
        assertEquals(12, other.m_21223_());
        assertEquals(299, holder.m_20146_());
        assertEquals(240, other.m_20146_());
        assertEquals(List.of(SoundEvents.f_11775_), level.sounds);
        assertEquals(8, level.sentParticles.stream().filter(p -> p == ModParticles.EYE_OF_ABYSS_SPARK.get()).count());
        assertTrue(near.effects.containsKey(MobEffects.f_19619_));
        assertFalse(far.effects.containsKey(MobEffects.f_19619_));
    }

    @Test
    void noHealingInCreativeAndTheTimerRestartsOutOfTheWater() throws Exception {
        ServerLevel level = level();
        Player creative = diver(level, true), surfacing = diver(level, true);
        creative.creative = true;
        tick(level, 40);
        surfacing.underWater = false;
        tick(level, 1);
        surfacing.underWater = true;
        // The creative player spent 81 ticks underwater without a heal. The other had 80 wet
        // ticks, split 40 and 40 by one dry tick, so neither of its runs reached 60.
        tick(level, 40);
        assertEquals(12, creative.m_21223_());
        assertEquals(12, surfacing.m_21223_());
    }

    private static Player diver(ServerLevel level, boolean withEye) {
        Player player = spawn(level, new Player(level), 0, 0);
        player.inWater = player.underWater = true;
        player.health = 12;
        if (withEye) player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(ModItems.EYE_OF_ABYSS.get()));
        return player;
    }
}
