/*
 * Posts tooltip events for both items and reads the lines back as text, first with Shift up and
 * then down. Without Shift each item shows only the hint. With Shift the eye shows five lines and
 * the mask shows its KillCount out of 100, until at 100 a passive line appears and no line ends in
 * /100.
 */
package com.pritevex.mythical_items.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class ModTooltipsTest {
    /**
     * Expected hint line, § color codes included.
     */
    private static final String HINT = "§7Удерживайте §eShift §7для деталей";

    @Test
    void shiftShowsTheDetailsAndTheMaskItsProgress() throws Exception {
        ModLoader.load();
        ItemStack eye = new ItemStack(ModItems.EYE_OF_ABYSS.get());
        ItemStack mask = new ItemStack(ModItems.NECROLORD_MASK.get());
        Screen.shiftDown = false;
        assertEquals(List.of(HINT), tooltip(eye));
        assertEquals(List.of(HINT), tooltip(mask));

        Screen.shiftDown = true;
        List<String> eyeLines = tooltip(eye);
        assertEquals(5, eyeLines.size());
        assertTrue(eyeLines.get(1).startsWith("§cСила бездны"));
        // An unset KillCount shows as 0/100.
        assertTrue(tooltip(mask).contains("§7Убито нежити §e0/100"));
        mask.m_41784_().m_128405_("KillCount", 37);
        assertTrue(tooltip(mask).contains("§7Убито нежити §e37/100"));
        mask.m_41784_().m_128405_("KillCount", 100);
        List<String> perfect = tooltip(mask);
        assertTrue(perfect.contains("§cВзгляд мертвеца §f| Пассивно когда надето на голову"));
        assertTrue(perfect.stream().noneMatch(line -> line.endsWith("/100")));
    }

    /**
     * Starts from an empty list, so every line comes from the event's listeners.
     */
    private static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
        return lines.stream().map(Component::text).toList();
    }
}
