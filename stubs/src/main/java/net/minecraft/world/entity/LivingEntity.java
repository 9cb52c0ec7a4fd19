// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    public float f_20885_, f_20883_, health = 20, maxHealth = 20;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    public final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    public LivingEntity(Level level) { super(level); }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public float m_21223_() { return health; }
    public float m_21233_() { return maxHealth; }
    public void m_5634_(float amount) { health = Math.min(maxHealth, health + amount); }
    /**
     * Always replaces any existing instance and returns true only for a new effect; the game keeps
     * the stronger instance and returns true when it updates.
     */
    public boolean m_7292_(MobEffectInstance effect) { return effects.put(effect.effect(), effect) == null; }
    public MobType m_6336_() { return MobType.f_21640_; }
    public void m_6703_(LivingEntity mob) {}

    // at 0 health the entity dies, once
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        // Subtracts the raw amount, with none of the armor, invulnerability time or Forge hurt
        // events the game applies.
        health = Math.max(0, health - amount);
        if (health == 0) MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        return true;
    }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    @Override
    public boolean m_6087_() { return true; }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        if (m_5842_()) m_20301_(m_20146_() - 1);
    }
}
