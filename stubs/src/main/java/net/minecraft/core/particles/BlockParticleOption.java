// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.Block;

/**
 * Holds a Block here, where Minecraft holds a block state.
 */
public record BlockParticleOption(ParticleType<BlockParticleOption> type, Block state) implements ParticleOptions {}
