/*
 * Gives behaviour to a player wearing the mask item on the head. Kills of the MobType checked in
 * onMobDeath raise a KillCount on the helmet stack, up to 100. Killing a monster that is not in
 * water spawns a tagged cloud, at most once per 180 game ticks; onLevelTick draws particles for
 * these clouds and onLivingTick uses them to deal 2 damage per second to monsters inside. With 100
 * kills, looking at a zombie or skeleton for 60 ticks takes control of it for 360 ticks, after
 * which a 360-tick cooldown applies. Cooldowns and look progress live in the player's persistent
 * data, and the owner and remaining time live in the mob's persistent data.
 */
package com.pritevex.mythical_items.event;

import com.pritevex.mythical_items.item.ModItems;
import com.pritevex.mythical_items.particle.ModParticles;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mythical_items")
public class NecrolordMaskEvents {

    private static final String COOLDOWN_CLOUD_TAG = "necrolord_cloud_cd";
    private static final String COOLDOWN_CONTROL_TAG = "necrolord_control_cd";
    private static final String LOOK_TIMER_TAG = "necrolord_look_timer";
    private static final String LAST_LOOK_ID_TAG = "necrolord_last_entity_id";
    private static final String GRACE_TIMER_TAG = "necrolord_grace_timer";
    private static final String CONTROLLED_BY_TAG = "necrolord_controlled_by";
    private static final String CONTROL_TIMER_TAG = "necrolord_control_time_left";
    private static final String CLOUD_TAG = "necrolord_damage_cloud";

    @SubscribeEvent
    public static void onMobDeath(LivingDeathEvent event) {
        // Cloud kills also land here, because the damage dealt in onLivingTick carries the cloud's
        // owner; those kills still count toward KillCount before the check below returns.
        if (event.getSource().m_7639_() instanceof Player player) {
            ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
            if (helmet.m_150930_(ModItems.NECROLORD_MASK.get())) {

                LivingEntity victim = event.getEntity();
                if (victim.m_6336_() == MobType.f_21641_) {
                    CompoundTag tag = helmet.m_41784_();
                    int kills = tag.m_128451_("KillCount");
                    // A missing KillCount reads as 0, so the first counted kill stores 1; the
                    // count stops at 100, the threshold onPlayerTick checks.
                    if (kills < 100) {
                        tag.m_128405_("KillCount", kills + 1);
                    }
                }

                // kills made by the mask's own cloud don't spawn another cloud
                Entity sourceEntity = event.getSource().m_7640_();
                if (sourceEntity instanceof AreaEffectCloud) {
                    return;
                }

                if (victim instanceof Monster) {
                    CompoundTag pTag = player.getPersistentData();
                    long gameTime = player.m_9236_().m_46467_();
                    // An unset cooldown reads as 0, so the first qualifying kill after game time
                    // 180 spawns a cloud.
                    long lastSpawn = pTag.m_128454_(COOLDOWN_CLOUD_TAG);

                    // With the last cloud at tick 1000, a kill at 1150 is 150 ticks later and
                    // spawns nothing, while a kill at 1180 spawns one.
                    if (gameTime - lastSpawn >= 180) {
                        // A victim in water returns before the cooldown is stamped, so the next
                        // dry kill can still spawn a cloud right away.
                        if (victim.m_20069_()) {
                            return;
                        }

                        if (!player.m_9236_().f_46443_) {
                            pTag.m_128356_(COOLDOWN_CLOUD_TAG, gameTime);
                            spawnPoisonCloud(player, victim);
                        }
                    }
                }
            }
        }
    }

    /**
     * The cloud starts 1 block above the victim's feet, is owned by the player, has radius 2.5 and
     * a 160-tick duration, with zero wait and no radius change; it carries no effect of its own,
     * so its damage comes only from onLivingTick via CLOUD_TAG.
     */
    private static void spawnPoisonCloud(Player player, LivingEntity target) {
        player.m_9236_().m_5594_(null, target.m_20183_(),
                SoundEvents.f_11937_, SoundSource.HOSTILE, 1.0F, 1.0F);

        AreaEffectCloud cloud = new AreaEffectCloud(player.m_9236_(), target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_());
        cloud.m_19718_(player);

        cloud.m_19724_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50016_.m_49966_()));
        cloud.m_19712_(2.5F);
        cloud.m_19732_(0.0F);
        cloud.m_19740_(0);
        cloud.m_19734_(160);
        cloud.m_19738_(0F);

        // This entity tag is how onLevelTick and onLivingTick tell the mask's clouds apart from
        // other clouds.
        cloud.m_20049_(CLOUD_TAG);

        player.m_9236_().m_7967_(cloud);
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.level.f_46443_) {
            ServerLevel level = (ServerLevel) event.level;
            // Every entity in the server level is scanned on each tick; each tagged cloud gets 3
            // random particles with X and Z offsets in [-2, 2) and a Y offset in [-1, 1), so a
            // random value of 0.75 gives an X offset of (0.25) × 4 = 1.0.
            for (Entity entity : level.m_8583_()) {
                if (entity instanceof AreaEffectCloud cloud) {
                    if (cloud.m_19880_().contains(CLOUD_TAG)) {
                        int particleCount = 3;
                        double radius = 2.0;
                        for (int i = 0; i < particleCount; i++) {
                            double offsetX = (level.f_46441_.m_188500_() - 0.5) * radius * 2;
                            double offsetZ = (level.f_46441_.m_188500_() - 0.5) * radius * 2;
                            double offsetY = (level.f_46441_.m_188500_() - 0.5) * 2;

                            level.m_8767_(
                                    ModParticles.NECROLORD_POOF.get(),
                                    cloud.m_20185_() + offsetX,
                                    cloud.m_20186_() + offsetY,
                                    cloud.m_20189_() + offsetZ,
                                    0, 0.0, 0.0, 0.0, 1.0
                            );
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
            Player player = event.player;
            ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);

            if (helmet.m_150930_(ModItems.NECROLORD_MASK.get())) {
                // The stack may have no tag, hence the null check; control is available only once
                // the count has reached 100.
                CompoundTag tag = helmet.m_41783_();
                if (tag != null && tag.m_128451_("KillCount") >= 100) {
                    handleControlMechanic(player);
                }
            }
        }
    }

    /**
     * Runs every server tick for a qualifying player: it stays idle during the 360-tick cooldown
     * and otherwise tracks how long the player has kept looking at the same eligible mob.
     */
    private static void handleControlMechanic(Player player) {
        CompoundTag pTag = player.getPersistentData();
        long gameTime = player.m_9236_().m_46467_();
        long lastControl = pTag.m_128454_(COOLDOWN_CONTROL_TAG);

        if (gameTime - lastControl < 360) {
            // During the cooldown, any look progress is discarded, so staring cannot build up
            // ahead of time.
            pTag.m_128405_(LOOK_TIMER_TAG, 0);
            return;
        }

        Entity target = getEntityLookedAt(player, 32.0);
        boolean lookingAtValidMob = false;

        if (target instanceof LivingEntity livingTarget) {
            // Only zombies and skeletons, subclasses included, that are not already controlled
            // count; both are Mob subclasses, as the cast in the applyControl call needs.
            if ((target instanceof Zombie || target instanceof Skeleton) && !livingTarget.getPersistentData().m_128403_(CONTROLLED_BY_TAG)) {

                lookingAtValidMob = true;

                int lastId = pTag.m_128451_(LAST_LOOK_ID_TAG);
                int timer = pTag.m_128451_(LOOK_TIMER_TAG);

                // The count goes on only while the entity id matches the last tick's; switching to
                // another eligible mob restarts it at 1, so 60 unbroken ticks on one mob are
                // needed.
                if (target.m_19879_() == lastId) {
                    timer++;
                } else {
                    timer = 1;
                    pTag.m_128405_(LAST_LOOK_ID_TAG, target.m_19879_());
                }

                // Each valid tick refills the grace period to 20 ticks.
                pTag.m_128405_(GRACE_TIMER_TAG, 20);
                pTag.m_128405_(LOOK_TIMER_TAG, timer);

                // On success the cooldown is stamped and both timers are cleared, so the next
                // attempt starts fresh after 360 ticks.
                if (timer >= 60) {
                    applyControl(player, (Mob) livingTarget);
                    pTag.m_128356_(COOLDOWN_CONTROL_TAG, gameTime);
                    pTag.m_128405_(LOOK_TIMER_TAG, 0);
                    pTag.m_128405_(GRACE_TIMER_TAG, 0);
                }
            }
        }

        // briefly looking away doesn't reset progress until the grace period runs out
        if (!lookingAtValidMob) {
            int grace = pTag.m_128451_(GRACE_TIMER_TAG);
            // A timer refilled to 20 counts down over 20 ticks of looking away, and only on the
            // next tick is the look progress wiped.
            if (grace > 0) {
                pTag.m_128405_(GRACE_TIMER_TAG, grace - 1);
            } else {
                pTag.m_128405_(LOOK_TIMER_TAG, 0);
            }
        }
    }

    /**
     * Marks the mob with its owner's UUID and a 360-tick timer, clears its current target and its
     * record of whoever hurt it, and gives it the monster-hunting goal.
     */
    private static void applyControl(Player player, Mob mob) {
        mob.m_9236_().m_5594_(null, mob.m_20183_(), SoundEvents.f_11867_, SoundSource.HOSTILE, 1.0F, 1.0F);

        CompoundTag mobTag = mob.getPersistentData();
        mobTag.m_128362_(CONTROLLED_BY_TAG, player.m_20148_());
        mobTag.m_128405_(CONTROL_TIMER_TAG, 360);

        mob.m_6710_(null);
        mob.m_6703_(null);

        mob.f_21346_.m_25352_(1, new ControlGoal(mob));
    }

    // the controlled mob's monster hunt, dropped when control ends
    private static class ControlGoal extends NearestAttackableTargetGoal<Monster> {
        /**
         * The true flag makes the goal require line of sight to a monster before targeting it.
         */
        ControlGoal(Mob mob) { super(mob, Monster.class, true); }
    }

    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        LivingEntity attacker = event.getEntity();
        if (attacker.m_9236_().f_46443_) return;

        if (attacker.getPersistentData().m_128403_(CONTROLLED_BY_TAG)) {
            UUID ownerId = attacker.getPersistentData().m_128342_(CONTROLLED_BY_TAG);
            if (event.getNewTarget() != null && event.getNewTarget().m_20148_().equals(ownerId)) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * A block raycast runs first so that entities behind walls are not picked: a wall 10 blocks
     * away shortens the range to 10 and the squared limit to 100.
     */
    private static Entity getEntityLookedAt(Player player, double range) {
        Vec3 eyePos = player.m_146892_();
        Vec3 viewVec = player.m_20252_(1.0f);
        Vec3 endPos = eyePos.m_82549_(viewVec.m_82490_(range));

        HitResult blockHit = player.m_9236_().m_45547_(new ClipContext(eyePos, endPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));

        double effectiveRange = range;
        if (blockHit.m_6662_() != HitResult.Type.MISS) {
            effectiveRange = blockHit.m_82450_().m_82554_(eyePos);
            endPos = blockHit.m_82450_();
        }

        // The search box is the player's box swept along the view direction to the effective range
        // and grown by 1, and only non-spectator, pickable living entities match.
        AABB searchBox = player.m_20191_().m_82369_(viewVec.m_82490_(effectiveRange)).m_82400_(1.0);
        EntityHitResult entityHit = ProjectileUtil.m_37287_(player, eyePos, endPos, searchBox,
                e -> !e.m_5833_() && e.m_6087_() && e instanceof LivingEntity, effectiveRange * effectiveRange);

        return entityHit != null ? entityHit.m_82443_() : null;
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;

        if (entity instanceof Monster monster) {
            // Once every 20 of the monster's own ticks, each tagged cloud overlapping its box
            // deals 2 damage, so standing in two clouds at once costs 4.
            if (entity.f_19797_ % 20 == 0) {
                List<AreaEffectCloud> clouds = entity.m_9236_().m_45976_(AreaEffectCloud.class, entity.m_20191_());
                for (AreaEffectCloud cloud : clouds) {
                    if (cloud.m_19880_().contains(CLOUD_TAG)) {
                        LivingEntity owner = cloud.m_19749_() instanceof LivingEntity ? (LivingEntity) cloud.m_19749_() : null;
                        monster.m_6469_(monster.m_269291_().m_269104_(cloud, owner), 2.0f);
                    }
                }
            }
        }

        CompoundTag tag = entity.getPersistentData();
        if (tag.m_128403_(CONTROLLED_BY_TAG)) {
            int time = tag.m_128451_(CONTROL_TIMER_TAG);

            // The timer counts down from 360, so the particles appear at 360, 340, and so on down
            // to 20.
            if (time % 20 == 0 && entity.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ModParticles.NECROLORD_POOF.get(),
                        entity.m_20185_(), entity.m_20186_() + 1.5, entity.m_20189_(),
                        3, 0.3, 0.3, 0.3, 0.05);
            }

            if (entity instanceof Mob mob) {
                UUID ownerId = tag.m_128342_(CONTROLLED_BY_TAG);

                LivingEntity currentTarget = mob.m_5448_();

                if (currentTarget != null && currentTarget.m_20148_().equals(ownerId)) {
                    mob.m_6710_(null);
                }

                // The owner is looked up by UUID in the mob's level; if the owner is not there,
                // the mob does not follow but its timer still runs.
                Player owner = entity.m_9236_().m_46003_(ownerId);
                if (owner != null) {
                    // An idle mob more than 5 blocks from its owner walks back toward the owner at
                    // speed 1.2.
                    if (mob.m_5448_() == null && mob.m_20270_(owner) > 5.0) {
                        mob.m_21573_().m_5624_(owner, 1.2);
                    }
                }

                // 360 ticks is 18 seconds at 20 ticks per second; at expiry both tags and the
                // ControlGoal are removed and the mob targets the nearest player within 16 blocks,
                // who can be the former owner.
                time--;
                if (time <= 0) {
                    tag.m_128473_(CONTROLLED_BY_TAG);
                    tag.m_128473_(CONTROL_TIMER_TAG);

                    mob.m_6710_(null);
                    mob.m_6703_(null);
                    mob.f_21346_.m_262460_(goal -> goal instanceof ControlGoal);

                    Player nearestPlayer = entity.m_9236_().m_45930_(entity, 16.0);
                    if (nearestPlayer != null) {
                        mob.m_6710_(nearestPlayer);
                    }
                } else {
                    // Only while time remains is the decremented value written back.
                    tag.m_128405_(CONTROL_TIMER_TAG, time);
                }
            }
        }
    }
}
