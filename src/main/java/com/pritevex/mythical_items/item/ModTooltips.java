/*
 * Adds extra tooltip lines to stacks of the two mod items, on the client only. Each item has its
 * own independent check, so a stack that matches neither item gets no lines. Each branch first
 * tests m_96638_. When that test is true the branch adds a full description; otherwise it adds one
 * hint line. For the mask, the detailed text depends on a kill count read from the stack's tag.
 * Once that count reaches 100, the progress line is replaced by the description of a second
 * ability.
 */
package com.pritevex.mythical_items.item;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Обработчик всплывающих подсказок
@Mod.EventBusSubscriber(modid = "mythical_items", value = Dist.CLIENT)
public class ModTooltips {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // The event's own list is changed in place, so these lines appear after any lines already
        // in it, in the order they are added.
        List<Component> tooltip = event.getToolTip();

        // --- ПОДСКАЗКА ДЛЯ ОКА БЕЗДНЫ ---
        if (stack.m_150930_(ModItems.EYE_OF_ABYSS.get())) {
            if (Screen.m_96638_()) { // Проверка на зажатый Shift
                // Empty text makes a blank separator line before the description.
                tooltip.add(Component.m_237113_(""));
                // The § sequences are Minecraft formatting codes, which change the colour of the
                // text that follows them on the same line.
                tooltip.add(Component.m_237113_("§cСила бездны §f| Пассивно в левой руке и при нахождении под водой"));
                tooltip.add(Component.m_237113_("§7Воздух под водой не тратится"));
                tooltip.add(Component.m_237113_("§7Каждые несколько секунд вы исцеляетесь на §a1 ❤"));
                tooltip.add(Component.m_237113_("§7Враждебные мобы в радиусе §e32 §7блоков подсвечиваются"));
            } else {
                tooltip.add(Component.m_237113_("§7Удерживайте §eShift §7для деталей"));
            }
        }

        // --- ПОДСКАЗКА ДЛЯ МАСКИ НЕКРОЛОРДА ---
        if (stack.m_150930_(ModItems.NECROLORD_MASK.get())) {
            if (Screen.m_96638_()) { // Проверка на зажатый Shift

                // Безопасно читаем прогресс
                CompoundTag tag = stack.m_41783_();
                // Stays 0 when the stack has no tag or no KillCount entry. A fresh mask therefore
                // shows 0/100 instead of failing on a null tag.
                int kills = 0;
                // The null test must come first, because the && operator skips the key lookup when
                // tag is null.
                if (tag != null && tag.m_128441_("KillCount")) {
                    kills = tag.m_128451_("KillCount");
                }

                // Если маска уже прокачана (100 убийств)
                boolean isPerfect = kills >= 100;

                tooltip.add(Component.m_237113_(""));
                tooltip.add(Component.m_237113_("§cОтравляющий газ §f| Пассивно когда надето на голову"));

                // Описание газа не меняется, так как это базовая способность
                tooltip.add(Component.m_237113_("§7При убийстве любого монстра, появляется облако"));
                tooltip.add(Component.m_237113_("§7ядовитого газа, которое наносит урон"));

                // Example: a kill count of 99 takes this branch and shows "99/100". A count of 100
                // or more takes the else branch, so the progress line stops showing.
                if (!isPerfect) {
                    tooltip.add(Component.m_237113_(""));
                    tooltip.add(Component.m_237113_("§7Для открытия способности §cВзгляд мертвеца§7, необходимо убить §e100 §7нежити"));

                    // The count is printed exactly as stored, with no clamping.
                    tooltip.add(Component.m_237113_("§7Убито нежити §e" + kills + "/100"));
                } else {
                    // Выводим информацию о способности, если убито 100 мобов
                    tooltip.add(Component.m_237113_(""));
                    tooltip.add(Component.m_237113_("§cВзгляд мертвеца §f| Пассивно когда надето на голову"));
                    tooltip.add(Component.m_237113_("§7При взгляде на зомби или скелета в течении §e3 §7секунд, он"));
                    tooltip.add(Component.m_237113_("§7переходит на вашу сторону и сражается за вас с монстрами"));
                    tooltip.add(Component.m_237113_("§7в течении §e18 §7секунд"));
                }
            } else {
                // This hint text is the same as the one for the eye.
                tooltip.add(Component.m_237113_("§7Удерживайте §eShift §7для деталей"));
            }
        }
    }
}
