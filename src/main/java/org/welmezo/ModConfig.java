/*
 * Holds the spoilage settings, which are read from or written to config/expired.json as
 * pretty-printed JSON through Gson. load returns the parsed file when it can. Otherwise it returns
 * defaults with a single apple entry, and it writes them to disk only when no file exists yet. The
 * getters turn the second-based fields into ticks at 20 per second.
 */
package org.welmezo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger(ModConfig.class);
    private static final Path CONFIG_PATH = Paths.get("config", "expired.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public int defaultBaseSeconds = 10;
    public int winterExtraSeconds = 60;
    public int summerExtraSeconds = -60;
    public int coldExtraSeconds = 10;
    public boolean enableSeasonalEffect = true;
    public boolean enableColdEffect = true;
    /**
     * Maps item id strings to base seconds. An item absent from this map never spoils.
     */
    public Map<String, Integer> items = new HashMap<>();

    public static ModConfig load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = new FileReader(CONFIG_PATH.toFile())) {
                // Keys missing from the file keep the field defaults. An empty file gives null
                // from Gson, so the next line throws and the catch falls back to defaults.
                ModConfig config = GSON.fromJson(reader, ModConfig.class);
                // A JSON null for items would otherwise break every later lookup.
                if (config.items == null) {
                    config.items = new HashMap<>();
                }
                LOGGER.info("[Expired] Loaded config from {}", CONFIG_PATH);
                return config;
            } catch (Exception e) {
                LOGGER.error("[Expired] Failed to load config, using defaults.", e);
            }
        }

        ModConfig defaultConfig = new ModConfig();
        defaultConfig.items.put("minecraft:apple", 10);
        // A file that exists but failed to parse is kept untouched rather than overwritten with
        // defaults.
        if (Files.exists(CONFIG_PATH)) return defaultConfig;
        defaultConfig.save();
        LOGGER.info("[Expired] Created default config at {}", CONFIG_PATH);
        return defaultConfig;
    }

    public void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = new FileWriter(CONFIG_PATH.toFile())) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            // Write errors are only logged, so load still returns the in-memory defaults.
            LOGGER.error("[Expired] Failed to save config.", e);
        }
    }

    public Integer getItemBaseSeconds(String itemId) {
        return items.get(itemId);
    }

    public int getWinterTicks() {
        return winterExtraSeconds * 20;
    }

    public int getSummerTicks() {
        // Negative by default: -60 seconds gives -1200 ticks, which shortens the deadline in
        // summer.
        return summerExtraSeconds * 20;
    }

    public int getColdTicks() {
        return coldExtraSeconds * 20;
    }

    public int getDefaultBaseTicks() {
        return defaultBaseSeconds * 20;
    }
}
