/*
 * Fetches the latest version for a resource id over HTTP and passes the reply's first line to the
 * consumer, which therefore runs on the worker thread; an IOException is logged as an error
 * instead.
 */
package me.velriren.damageparticleremover.utils;

import me.velriren.damageparticleremover.Logger;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;

public class UpdateChecker {
    private final int resourceId;

    public UpdateChecker(Plugin plugin, int resourceId) {
        this.resourceId = resourceId;
    }

    public void getLatestVersion(Consumer<String> consumer) {
        // Off the server thread. The JVM property dpr.updateUrl replaces the address before the id.
        new Thread(() -> {
            String url = System.getProperty("dpr.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId;
            try (Scanner scanner = new Scanner(new URL(url).openStream())) {
                consumer.accept(scanner.nextLine());
            } catch (IOException e) {
                Logger.log(Logger.LogLevel.ERROR, "Unable to check for updates: " + e);
            }
        }).start();
    }
}
