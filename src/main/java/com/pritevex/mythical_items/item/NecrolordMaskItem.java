/*
 * Helmet item that returns a fixed false from isDamageable, m_8120_ and isBookEnchantable, and
 * supplies its own client model and texture. initializeClient registers one extension object. That
 * object builds a NecrolordMaskModel the first time a wearer is rendered and then reuses that
 * single instance for every wearer. On each call it poses the model from the current entity and
 * copies three fields from the vanilla model before returning it.
 */
package com.pritevex.mythical_items.item;

import com.pritevex.mythical_items.client.model.NecrolordMaskModel;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

public class NecrolordMaskItem extends ArmorItem {

    public NecrolordMaskItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    /**
     * This override and the next two ignore their arguments and always return false.
     */
    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }

    // Инициализация модели на клиенте
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Only this one anonymous instance is passed to the consumer, so its model field is shared
        // by every entity and every frame.
        consumer.accept(new IClientItemExtensions() {
            private NecrolordMaskModel model;

            @Override
            @NotNull
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // The model is built lazily on the first call; later calls skip this block and
                // reuse the same instance.
                if (this.model == null) {
                    // Получаем набор моделей сущностей Minecraft
                    net.minecraft.client.model.geom.EntityModelSet entityModels = Minecraft.m_91087_().m_167973_();
                    // Извлекаем именно нашу слоеную модель (используем наш LAYER_LOCATION из класса модели)
                    ModelPart layer = entityModels.m_171103_(NecrolordMaskModel.LAYER_LOCATION);
                    // Создаем модель
                    this.model = new NecrolordMaskModel(layer);
                }

                // Заставляем модель двигаться вместе с мобом
                this.model.m_6973_(
                        livingEntity,
                        livingEntity.f_267362_.m_267756_(),
                        livingEntity.f_267362_.m_267731_(),
                        livingEntity.f_19797_,
                        livingEntity.f_20885_ - livingEntity.f_20883_,
                        livingEntity.m_146909_()
                );

                // Копируем состояние оригинальной модели (присед, езда верхом, детская модель)
                this.model.f_102817_ = original.f_102817_;
                this.model.f_102609_ = original.f_102609_;
                this.model.f_102610_ = original.f_102610_;

                // Because this instance is shared, it only holds the pose of the last entity it
                // was set up for. That is why the pose and copied fields are set again on every
                // call before it is returned.
                return this.model;
            }
        });
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // Stack, entity, slot and type are all ignored, so every wearer and every layer gets this
        // same texture path.
        return "mythical_items:textures/models/armor/necrolord_mask_layer_1.png";
    }
}
