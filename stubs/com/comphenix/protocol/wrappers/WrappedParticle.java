// ProtocolLib stand-in.
package com.comphenix.protocol.wrappers;

import org.bukkit.Particle;

public class WrappedParticle {
    private final Particle particle;

    public WrappedParticle(Particle particle) { this.particle = particle; }

    public Particle getParticle() { return particle; }
}
