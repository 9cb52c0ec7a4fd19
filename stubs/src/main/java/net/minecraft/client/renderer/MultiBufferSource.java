// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    // keeps which render types were asked for
    class BufferSource implements MultiBufferSource {
        public final List<RenderType> asked = new ArrayList<>();

        public VertexConsumer m_6299_(RenderType type) {
            asked.add(type);
            // Hands back a consumer that draws nothing.
            return new VertexConsumer() {};
        }
    }
}
