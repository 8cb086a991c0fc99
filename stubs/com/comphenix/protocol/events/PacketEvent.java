// ProtocolLib stand-in.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

public class PacketEvent {
    private final PacketContainer packet;
    private boolean cancelled;

    public PacketEvent(PacketContainer packet) { this.packet = packet; }

    public PacketContainer getPacket() { return packet; }

    public PacketType getPacketType() { return packet.getType(); }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
