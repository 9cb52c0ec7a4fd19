// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class LootPool {
    private final List<LootItem> entries = new ArrayList<>();
    private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
    private ConstantValue rolls = ConstantValue.m_165692_(1);

    public static Builder m_79043_() { return new Builder(); }

    // each roll that passes the conditions adds the entries' items
    public void addRandomItems(RandomSource random, List<ItemStack> items) {
        // Minecraft tests the conditions once per pool and picks one weighted entry per roll; here
        // each roll tests them and adds every entry.
        for (int i = 0; i < rolls.value(); i++) {
            if (conditions.stream().allMatch(c -> random.m_188501_() < c.probability())) {
                entries.forEach(e -> items.add(new ItemStack(e.item())));
            }
        }
    }

    public static class Builder {
        private final LootPool pool = new LootPool();

        public Builder m_79076_(LootItem entry) {
            pool.entries.add(entry);
            return this;
        }

        public Builder m_79080_(LootItemRandomChanceCondition condition) {
            pool.conditions.add(condition);
            return this;
        }

        public Builder m_165133_(ConstantValue rolls) {
            pool.rolls = rolls;
            return this;
        }

        public LootPool m_79082_() { return pool; }
    }
}
