/*
 * Runs server-side at the end of each living player's tick and gives effects while the player
 * holds the eye item in the offhand and is fully submerged. Air is held at the highest level seen
 * since the lock began. Every 60 qualifying ticks the player heals 2 health, with a sound and a
 * ring of homing sparks. Once a second, monsters within 32 blocks get a short hidden effect. All
 * state sits in one compound under PLAYER_DATA_KEY in the player's persistent data, and
 * dataChanged decides whether that compound is stored back at the end.
 */
package com.pritevex.mythical_items.event;

import com.pritevex.mythical_items.item.ModItems;
import com.pritevex.mythical_items.particle.ModParticles;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mythical_items")
public class EyeOfAbyssEvents {

    private static final String PLAYER_DATA_KEY = "mythical_items_eye";
    private static final String HEAL_TIMER_KEY = "heal_timer";
    private static final String LOCKED_AIR_KEY = "locked_air";
    private static final String IS_LOCKED_KEY = "is_air_locked";

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Filtering to the END phase makes the handler act once per tick, not once for each phase.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        Level level = player.m_9236_();
        // Air, health and the stored state change only on the server and only for living players;
        // client ticks and dead players are ignored.
        if (level.f_46443_ || !player.m_6084_()) return;

        CompoundTag data = player.getPersistentData();
        // A missing key yields an empty compound, so every read below defaults to false or 0 until
        // something is written.
        CompoundTag eyeData = data.m_128469_(PLAYER_DATA_KEY);

        boolean dataChanged = false;

        boolean hasEyeInOffhand = player.m_21120_(InteractionHand.OFF_HAND).m_150930_(ModItems.EYE_OF_ABYSS.get());
        boolean fullySubmerged = player.m_5842_();

        if (hasEyeInOffhand && fullySubmerged) {
            int currentAir = player.m_20146_();

            // On the first submerged tick the current air becomes the lock level, and from then on
            // the lock can only rise.
            if (!eyeData.m_128471_(IS_LOCKED_KEY)) {
                eyeData.m_128379_(IS_LOCKED_KEY, true);
                eyeData.m_128405_(LOCKED_AIR_KEY, currentAir);
                dataChanged = true;
            } else {
                int lockedAir = eyeData.m_128451_(LOCKED_AIR_KEY);
                // This is a ratchet: with a lock of 200, air that drops to 197 is set back to 200,
                // while air that rises to 250 moves the lock to 250.
                if (currentAir < lockedAir) {
                    player.m_20301_(lockedAir);
                } else if (currentAir > lockedAir) {
                    eyeData.m_128405_(LOCKED_AIR_KEY, currentAir);
                    dataChanged = true;
                }
            }
        } else if (eyeData.m_128471_(IS_LOCKED_KEY)) {
            eyeData.m_128379_(IS_LOCKED_KEY, false);
            dataChanged = true;
        }

        if (hasEyeInOffhand && fullySubmerged) {
            int healTimer = eyeData.m_128451_(HEAL_TIMER_KEY);
            float maxHealth = player.m_21233_();
            float currentHealth = player.m_21223_();

            // The timer advances only for a player who is not creative or spectator and is missing
            // more than 0.05 health; the margin keeps tiny float gaps from counting as damage.
            if (!player.m_7500_() && !player.m_5833_() && currentHealth < maxHealth - 0.05f) {
                healTimer++;
                // At 60 the timer resets whether or not the heal happened, so heals come at most
                // every 60 qualifying ticks, or 3 seconds at 20 ticks per second.
                if (healTimer >= 60) {
                    if (player.m_21223_() < player.m_21233_() - 0.05f) {
                        player.m_5634_(2.0f);
                        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11775_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        if (level instanceof ServerLevel serverLevel) {
                            spawnAttractingParticles(serverLevel, player);
                        }
                    }
                    healTimer = 0;
                }
            } else {
                // Any tick where healing is not possible throws away the partial progress, so the
                // 60 ticks must be consecutive.
                healTimer = 0;
            }
            // The value is written only when it differs, so a timer that stays at 0 does not mark
            // the data as changed.
            if (eyeData.m_128451_(HEAL_TIMER_KEY) != healTimer) {
                eyeData.m_128405_(HEAL_TIMER_KEY, healTimer);
                dataChanged = true;
            }

            // The effect lasts 30 ticks but is reapplied every 20, so it never lapses while the
            // player stays in range, holding the item underwater.
            if(player.f_19797_ % 20 == 0) { // каждую секунду
                AABB box = player.m_20191_().m_82400_(32);
                List<Monster> monsters = level.m_45976_(Monster.class, box);
                for (Monster monster : monsters) {
                    // Накладываем эффект без иконки в инвентаре
                    monster.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 30, 0, false, false, false));
                }
            }
        } else {
            // Outside the submerged-with-item state the heal timer is forced back to 0, so a new
            // dive starts counting from scratch.
            if (eyeData.m_128451_(HEAL_TIMER_KEY) != 0) {
                eyeData.m_128405_(HEAL_TIMER_KEY, 0);
                dataChanged = true;
            }
        }

        if (dataChanged) {
            // The compound is put back under PLAYER_DATA_KEY so that one freshly created by the
            // read above is actually kept in the player's data.
            data.m_128365_(PLAYER_DATA_KEY, eyeData);
        }
    }

    /**
     * Eight sparks are spaced at 45-degree steps on a radius-4 circle around the player, at 60% of
     * the player's height; for example, i = 2 gives angle π/2, which places the spark 4 blocks
     * along +Z with no X offset.
     */
    private static void spawnAttractingParticles(ServerLevel level, Player player) {
        int orbCount = 8;
        double radius = 4.0;
        double centerY = player.m_20186_() + player.m_20206_() * 0.6;

        for (int i = 0; i < orbCount; i++) {
            double angle = i * (2 * Math.PI / orbCount);
            double spawnX = player.m_20185_() + radius * Math.cos(angle);
            double spawnZ = player.m_20189_() + radius * Math.sin(angle);

            // the player's entity id is passed in the x-offset slot so the particle can home in on the player
            level.m_8767_(ModParticles.EYE_OF_ABYSS_SPARK.get(),
                    spawnX, centerY, spawnZ,
                    0,
                    player.m_19879_(), 1.0, 0.0, 1.0);
        }
    }
}
