// Stand-in server, plug-in manager, console and ProtocolLib manager: see the README.
package org.bukkit.craftbukkit.v1_19_R1;

import com.comphenix.protocol.*;
import com.comphenix.protocol.events.*;
import com.comphenix.protocol.wrappers.WrappedParticle;
import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager, ConsoleCommandSender, ProtocolManager {
    private final Map<String, Plugin> enabled = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private final List<PacketListener> packetListeners = new ArrayList<>();

    // Enables ProtocolLib, then the plug-in that plugin.yml describes.
    public CraftServer() throws Exception {
        Bukkit.setServer(this);
        enable(new JavaPlugin() {}, new Yaml().load("{name: ProtocolLib, version: 5.3.0}"));
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        ((Map<String, Object>) yml.get("commands")).keySet().forEach(name -> commands.put(name, new PluginCommand(plugin)));
        enable(plugin, yml);
    }

    public static void main(String[] args) throws Exception {
        new CraftServer().run(new BufferedReader(new InputStreamReader(System.in)));
    }

    // Runs console lines until stop or their end, then disables the plug-ins.
    public void run(BufferedReader console) throws IOException {
        for (String line; (line = console.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.split(" ", -1);
            if (words[0].equals("particle")) {
                PacketContainer packet = new PacketContainer(PacketType.Play.Server.WORLD_PARTICLES);
                packet.getNewParticles().write(0, new WrappedParticle(Particle.valueOf(words[1])));
                // The player gets it unless a packet listener cancels it.
                PacketEvent event = new PacketEvent(packet);
                packetListeners.forEach(listener -> listener.onPacketSending(event));
                if (!event.isCancelled()) {
                    player("-").sendMessage("[particle] " + words[1]);
                }
                continue;
            }
            // "as <permissions>" or "tab" may come first.
            int at = words[0].equals("as") ? 2 : words[0].equals("tab") ? 1 : 0;
            CommandSender sender = at == 2 ? player(words[1]) : this;
            PluginCommand command = commands.get(words[at]);
            String[] args = Arrays.copyOfRange(words, at + 1, words.length);
            if (command == null) {
                sender.sendMessage("Unknown command.");
            } else if (at == 1) {
                System.out.println(command.tabComplete(sender, words[at], args));
            } else {
                command.execute(sender, words[at], args);
            }
        }
        new ArrayList<>(enabled.values()).forEach(this::disablePlugin);
    }

    private void enable(JavaPlugin plugin, Map<String, Object> yml) {
        plugin.init(new PluginDescriptionFile(yml));
        enabled.put(plugin.getDescription().getName(), plugin);
        plugin.onEnable();
        callEvent(new PluginEnableEvent(plugin));
    }

    // A player holding exactly these permissions; it prints what it gets.
    private Player player(String permissions) {
        return new Player() {
            public void sendMessage(String message) { System.out.println("[to player] " + message); }

            public boolean hasPermission(String name) { return Arrays.asList(permissions.split(",")).contains(name); }
        };
    }

    public PluginManager getPluginManager() { return this; }

    public ConsoleCommandSender getConsoleSender() { return this; }

    /**
     * A fixed value; Bukkit reports the running server's version.
     */
    public String getBukkitVersion() { return "1.19-R0.1-SNAPSHOT"; }

    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    public void sendMessage(String message) { System.out.println(message); }

    public boolean hasPermission(String name) { return true; }

    public Plugin getPlugin(String name) { return enabled.get(name); }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            // Public methods only, with parameters unchecked; Bukkit also finds non-public
            // handlers and skips ones not taking one Event.
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.put(method, listener);
            }
        }
    }

    public void callEvent(Event event) {
        for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
            // Runs every matching handler in registration order; Bukkit orders them by
            // EventPriority and logs a handler's exception instead of throwing.
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public void disablePlugin(Plugin plugin) {
        // Handlers stay registered here; Bukkit unregisters the plugin's listeners on disable.
        if (enabled.values().remove(plugin)) {
            ((JavaPlugin) plugin).onDisable();
            commands.values().removeIf(command -> command.getPlugin() == plugin);
        }
    }

    public void addPacketListener(PacketListener listener) { packetListeners.add(listener); }
}
