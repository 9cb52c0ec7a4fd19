/*
 * Places mask wearers at z 0 with set kill counts and mobs 8 blocks ahead at z 8, then ticks the
 * server level. A zombie watched for 60 ticks gets the wearer's UUID under
 * necrolord_controlled_by, a goal aimed at Monster, a sound and a path to the wearer, and it
 * cannot target the wearer. 360 ticks later all of that is undone. The second case expects no turn
 * below 100 kills or for a mob that is not undead.
 */
package com.pritevex.mythical_items.event;

import static com.pritevex.mythical_items.TestWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import com.pritevex.mythical_items.item.ModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class NecrolordMaskGazeTest {
    @Test
    void threeSecondsOfGazeTurnTheZombieForEighteen() throws Exception {
        ServerLevel level = level();
        Player player = wearer(level, 100, 0);
        Zombie zombie = spawn(level, new Zombie(level), 0, 8);
        tick(level, 59);
        assertFalse(turned(zombie));
        // Three seconds at 20 ticks each: 59 ticks are not enough, and the 60th turns it.
        tick(level, 1);
        assertEquals(player.m_20148_(), zombie.getPersistentData().m_128342_("necrolord_controlled_by"));
        assertEquals(Monster.class, ((NearestAttackableTargetGoal<?>) zombie.f_21346_.goals.get(0)).targetType);
        assertTrue(level.sounds.contains(SoundEvents.f_11867_));
        assertSame(player, zombie.m_21573_().movingTo);
        zombie.m_6710_(player);
        assertNull(zombie.m_5448_());

        // 360 ticks are the 18 seconds; afterwards the zombie targets the wearer again.
        tick(level, 360);
        assertFalse(turned(zombie));
        assertSame(player, zombie.m_5448_());
        assertTrue(zombie.f_21346_.goals.isEmpty());
    }

    @Test
    void theGazeNeedsAHundredKillsAndUndeadAndForgivesAShortGlanceAway() throws Exception {
        ServerLevel level = level();
        wearer(level, 99, 0);
        Zombie unseen = spawn(level, new Zombie(level), 0, 8);
        wearer(level, 100, 10);
        Monster monster = spawn(level, new Monster(level), 10, 8);
        Player glancer = wearer(level, 100, 20);
        Zombie zombie = spawn(level, new Zombie(level), 20, 8);
        tick(level, 30);
        glancer.yRot = 180;
        tick(level, 19);
        glancer.yRot = 0;
        // Only 60 of these 79 ticks are spent looking, with a 19-tick gap in between, yet the
        // zombie still turns.
        tick(level, 30);
        assertTrue(turned(zombie));
        assertFalse(turned(unseen) || turned(monster));
        assertTrue(monster.f_21346_.goals.isEmpty());
    }

    private static Player wearer(ServerLevel level, int kills, double x) {
        Player player = spawn(level, new Player(level), x, 0);
        ItemStack mask = new ItemStack(ModItems.NECROLORD_MASK.get());
        mask.m_41784_().m_128405_("KillCount", kills);
        player.setItemSlot(EquipmentSlot.HEAD, mask);
        return player;
    }

    /**
     * A mob counts as turned while its persistent data holds necrolord_controlled_by.
     */
    private static boolean turned(Mob mob) { return mob.getPersistentData().m_128403_("necrolord_controlled_by"); }
}
