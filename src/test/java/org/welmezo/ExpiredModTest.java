/*
 * JUnit tests that boot the stub server with the mod's entrypoints, then check how stacks get an
 * ExpireTime tick stamp, how the config, cold items and seasons change the delay, and what
 * spoiling, using and eating expired food do. All tests share one static server and world. Each
 * test first resets world time to 0 and puts a fresh player at index 0, then moves time on only
 * through server.tick().
 */
package org.welmezo;

import static org.junit.jupiter.api.Assertions.*;

import example.ExampleServer;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

class ExpiredModTest {
    static final Path CONFIG = Path.of("config", "expired.json");
    static MinecraftServer server;
    static class_3218 world;
    static class_3222 player;

    @BeforeAll
    static void start() throws Exception {
        // Deleted before the server starts, so loading finds no file and must write the defaults
        // that the first test reads back.
        Files.deleteIfExists(CONFIG);
        server = ExampleServer.start();
        world = server.world;
    }

    @BeforeEach
    void newPlayer() {
        world.time = 0;
        // A new player object means an empty inventory and no effects or messages left over from
        // earlier tests.
        server.method_3760().method_14571().set(0, player = new class_3222(world, UUID.randomUUID()));
    }

    /**
     * Three items, so the use test can see exactly one consumed (3 to 2).
     */
    static class_1799 stack(String path) { return new class_1799(class_7923.field_41178.method_10223(new class_2960("minecraft:" + path)), 3); }

    static class_1799 give(int slot, String path, int ticks) {
        class_1799 stack = stack(path);
        player.method_31548().main.set(slot, stack);
        for (int i = 0; i < ticks; i++) server.tick();
        // The same instance is returned, so tests read the NBT written onto it in place.
        return stack;
    }

    /**
     * Throws if the stack never got NBT; a missing key reads as 0.
     */
    static long expireTime(class_1799 stack) { return stack.method_7969().method_10537("ExpireTime"); }

    static class_1269 use(int slot, class_1937 w) {
        player.method_31548().field_7545 = slot;
        // Selecting the slot makes that stack the one in hand; the result is the first listener
        // result that is not PASS, else PASS.
        return UseItemCallback.EVENT.invoker().interact(player, w, class_1268.field_5808).method_5467();
    }

    static void assertSick() {
        // Exact list: hunger, then poison, each 200 ticks at amplifier 1, and nothing more.
        assertEquals(List.of(new class_1293(class_1294.field_5903, 200, 1), new class_1293(class_1294.field_5899, 200, 1)), player.effects);
        assertEquals("这个apple已经过期了！你感到不适……", player.messages.get(0).getString());
    }

    @Test
    void startWritesDefaultConfigAndStampsItems() throws Exception {
        assertTrue(Files.readString(CONFIG).contains("\"minecraft:apple\": 10"));
        // 220 = 20 ticks elapsed + 10 configured seconds × 20 ticks.
        assertEquals(220, expireTime(give(0, "apple", 20)));
    }

    @Test
    void configIsReadAndBrokenOneGivesDefaults() throws Exception {
        Files.writeString(CONFIG, "{\"items\": {\"minecraft:bread\": 5}}");
        assertEquals(Map.of("minecraft:bread", 5), ModConfig.load().items);
        Files.writeString(CONFIG, "[");
        // A file that does not parse yields the apple default, and the broken file is left as it
        // was.
        assertEquals(Map.of("minecraft:apple", 10), ModConfig.load().items);
        assertEquals("[", Files.readString(CONFIG));
    }

    @Test
    void inventoryItemsSpoilOnceAndUnnamedOnesStay() {
        // Bread sits through the same 240 ticks yet must keep no NBT at all, while the apple
        // passes its tick-220 expiry.
        class_1799 bread = give(1, "bread", 0), apple = give(0, "apple", 240);
        // A spoiled stack gets a red (§c) "expired" lore line and loses its ExpireTime.
        assertEquals("{\"text\":\"§c已过期\"}", apple.method_7941("display").method_10554("Lore", 8).method_10608(0));
        assertFalse(apple.method_7969().method_10545("ExpireTime"));
        assertNull(bread.method_7969());
    }

    @Test
    void coldItemAddsSeconds() {
        give(1, "snow", 0);
        // Snow in another slot raises the delay from 200 to 400 ticks: 20 + 400 = 420.
        assertEquals(420, expireTime(give(0, "apple", 20)));
    }

    @Test
    void seasonsChangeTheDelayNeverBelowZero() {
        world.time = 72000;
        // 72000 / 24000 % 4 = 3, which is winter in the seasons stub, adding 1200 ticks to the
        // default 200.
        assertEquals(72020 + 200 + 1200, expireTime(give(0, "apple", 20)));
        world.time = 24000;
        // 24000 gives summer; the expected stamp equals the current tick 24020, so the delay is
        // zero, not negative.
        assertEquals(24020, expireTime(give(1, "apple", 20)));
    }

    @Test
    void usingAnExpiredItemFailsAndSickens() {
        class_1799 apple = give(0, "apple", 220);
        give(1, "apple", 0);
        // The fresh apple in slot 1 is not expired, so every listener passes.
        assertEquals(class_1269.field_5811, use(1, world));
        // A client world (isClient true) also fails but must add no effect, since assertSick
        // checks the exact list.
        assertEquals(class_1269.field_5814, use(0, new class_1937(true) {}));
        assertEquals(class_1269.field_5814, use(0, world));
        assertSick();
        // Started at 3, so exactly one apple is removed across the two failing uses.
        assertEquals(2, apple.method_7947());
    }

    @Test
    void finishingAnExpiredItemSickens() {
        // eat ticks with the apple active, removes one, then ticks again with nothing active.
        server.eat(player, give(0, "apple", 220));
        assertSick();
    }

    @Test
    void respawnUpdatesTheItems() {
        class_1799 apple = give(0, "apple", 0);
        // The respawned player holds the same stack objects, so this unstamped apple is stamped
        // during respawn: 0 + 200.
        server.method_3760().respawn(player);
        assertEquals(200, expireTime(apple));
    }

    @Test
    void openingAChestOrBarrelUpdatesIt() {
        class_2586 chest = new class_2595(), barrel = new class_3719();
        chest.stacks.set(0, stack("ice"));
        chest.stacks.set(1, stack("apple"));
        barrel.stacks.set(0, stack("apple"));
        for (class_2586 box : List.of(chest, barrel)) {
            // Same position both times, so the barrel replaces the chest in the map.
            world.blockEntities.put(new class_2338(0, 0, 0), box);
            assertEquals(class_1269.field_5811, UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(new class_2338(0, 0, 0))));
        }
        // Ice in the chest adds 200 ticks: 400 against the barrel's 200.
        assertEquals(400, expireTime(chest.stacks.get(1)));
        assertEquals(200, expireTime(barrel.stacks.get(0)));
    }

    @Test
    void loadedItemEntityIsUpdated() {
        class_1542 entity = new class_1542(world, stack("apple"));
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, world);
        // Loading happens at time 0, so 0 + 200.
        assertEquals(200, expireTime(entity.method_6983()));
    }
}
