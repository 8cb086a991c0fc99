// ProtocolLib stand-in.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.WrappedParticle;

public class PacketContainer {
    private final PacketType type;
    /**
     * A plain map here, unlike ProtocolLib's view of the packet's fields.
     */
    private final StructureModifier<WrappedParticle> newParticles = new StructureModifier<>();

    public PacketContainer(PacketType type) { this.type = type; }

    public PacketType getType() { return type; }

    public StructureModifier<WrappedParticle> getNewParticles() { return newParticles; }
}
