/*
 * Runs the plug-in end to end on CraftServer: each test boots a server, feeds it console lines
 * such as "particle X", "as <permissions> dpr ..." or "tab dpr ...", and checks the captured
 * output and the saved config.yml. Before each test the config is deleted, update checks are aimed
 * at a failing port, and System.out goes into a buffer that run reads and empties.
 */
package me.velriren.damageparticleremover;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import org.bukkit.craftbukkit.v1_19_R1.CraftServer;
import org.bukkit.event.server.PluginEnableEvent;
import org.junit.*;

public class DamageParticleRemoverTest {
    private static final Path CONFIG = Paths.get("plugins/DamageParticleRemover/config.yml");
    /**
     * Printed when a DAMAGE_INDICATOR packet is not cancelled and reaches the player.
     */
    private static final String ARRIVED = "[to player] [particle] DAMAGE_INDICATOR\n";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void cleanUp() throws Exception {
        Files.deleteIfExists(CONFIG);
        // Nothing answers on port 1, so each boot's update check logs a refused connection, whose
        // "refused" the start and reload tests expect.
        System.setProperty("dpr.updateUrl", "http://127.0.0.1:1/");
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    // Waits for the update check's answer, so that it prints first, then runs the console lines.
    private String run(CraftServer server, String lines) throws Exception {
        // Up to 999 polls of 10 ms; "compatible" ends the wait on the unsupported server, and if
        // nothing matches, the lines run anyway.
        for (int wait = 0; wait < 999 && !out.toString("UTF-8").matches("(?s).*(compatible|to date|available|updates).*"); wait++) {
            Thread.sleep(10);
        }
        server.run(new BufferedReader(new StringReader(lines)));
        String printed = out.toString("UTF-8");
        // Makes the next run wait for its own server's update answer, not this one's.
        out.reset();
        return printed;
    }

    private void check(String lines, String... texts) throws Exception {
        String printed = run(new CraftServer(), lines);
        for (String text : texts) {
            assertTrue(printed, printed.contains(text));
        }
    }

    private static String config() throws IOException {
        return new String(Files.readAllBytes(CONFIG), "UTF-8");
    }

    @Test
    public void start() throws Exception {
        check("particle DAMAGE_INDICATOR\nparticle CRIT", "Plugin is enable!", "refused\n[to player] [particle] CRIT\n");
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), "UTF-8"), config());
    }

    @Test
    public void startOnUnsupportedServer() throws Exception {
        // The plug-in disables itself on v1_12_R1, so the particle arrives, and because its
        // commands are removed on disable, dpr is unknown.
        assertTrue(run(new org.bukkit.craftbukkit.v1_12_R1.CraftServer(), "particle DAMAGE_INDICATOR\ndpr info")
                .contains("non-compatible version!\n\u00a7c[DamageParticleRemover]: Plugin is disabled!\n" + ARRIVED + "Unknown command."));
    }

    @Test
    public void enableAndDisable() throws Exception {
        check("as dpr.info,dpr.use dpr disable\nparticle DAMAGE_INDICATOR", "shown again.\n" + ARRIVED);
        assertTrue(config().contains("false"));
        check("particle DAMAGE_INDICATOR\ndpr enable\nparticle DAMAGE_INDICATOR", ARRIVED + "[DamageParticleRemover] \u00a7aEnable\n\u00a7c");
        assertTrue(config().contains("true"));
    }

    @Test
    public void reload() throws Exception {
        CraftServer server = new CraftServer();
        Files.write(CONFIG, config().replace("true", "false").getBytes("UTF-8"));
        server.callEvent(new PluginEnableEvent(server.getPlugin("ProtocolLib")));
        // The plug-in read its config before the rewrite, so the first particle is still
        // cancelled; after dpr reload it arrives.
        assertTrue(run(server, "particle DAMAGE_INDICATOR\ndpr reload\nparticle DAMAGE_INDICATOR")
                .contains("refused\n\u00a7aDamageParticleRemover reloaded successfully\n" + ARRIVED));
    }

    @Test
    public void info() throws Exception {
        check("dpr info\nas dpr.info dpr info", "Version: \u00a7a1.0\n\u00a76ProtocolLib Version: \u00a7a5.3.0\n\u00a76MC Version: \u00a7a1.19",
                "true\n[to player] \n");
    }

    @Test
    public void playerErrors() throws Exception {
        // The player matches permission names exactly, so "dpr.*" grants neither dpr.use nor
        // dpr.info.
        check("as dpr.use dpr info\nas dpr.info dpr\nas dpr.* dpr a b", "use this command.\n[to player] You did not", "<args>\n[to player] You did not");
    }

    @Test
    public void tabCompletion() throws Exception {
        // Limit -1 keeps the trailing empty word: "dpr " completes an empty argument to all four,
        // while "dpr info " has two arguments and gets [].
        check("tab dpr \ntab dpr RE\ntab dpr info ", "[info, reload, enable, disable]\n[reload]\n[]\n");
    }

    @Test
    public void updateCheck() throws Exception {
        // Answers with the version that the request's path names.
        HttpServer spigot = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        spigot.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            // The reply is the path minus its slash: base /2.0? plus the id gives path /2.0 and
            // reply 2.0.
            exchange.getResponseBody().write(exchange.getRequestURI().getPath().substring(1).getBytes());
            exchange.close();
        });
        spigot.start();
        String address = "http://127.0.0.1:" + spigot.getAddress().getPort();
        System.setProperty("dpr.updateUrl", address + "/2.0?");
        check("", "Version 2.0 is now available (current 1.0)");
        System.setProperty("dpr.updateUrl", address + "/1.0?");
        check("", "\u00a7a[DamageParticleRemover]: is up to date.");
        spigot.stop(0);
        check("", "\u00a7c[DamageParticleRemover]: Unable to check for updates: java.net.ConnectException");
    }
}
