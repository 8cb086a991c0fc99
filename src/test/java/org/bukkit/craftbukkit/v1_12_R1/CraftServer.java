// Test-only stand-in server of a version the plug-in does not support.
package org.bukkit.craftbukkit.v1_12_R1;

public class CraftServer extends org.bukkit.craftbukkit.v1_19_R1.CraftServer {
    /**
     * Inherits everything; only the package name differs from the 1.19 server.
     */
    public CraftServer() throws Exception {}
}
