// ProtocolLib stand-in.
package com.comphenix.protocol.events;

public interface PacketListener {
    void onPacketSending(PacketEvent event);
}
