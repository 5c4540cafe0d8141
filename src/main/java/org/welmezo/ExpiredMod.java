/*
 * Tracks a spoil deadline for items that have an entry in the config and marks them expired once
 * the time the callers pass reaches it. Server tick handlers, respawn and copy events, chest and
 * barrel clicks, and item-entity loads all feed slots into updateItem. On a slot's first pass,
 * updateItem stamps an ExpireTime long computed from the base, season and cold offsets. On a later
 * pass past that time, it swaps the key for an expired lore line. isExpired reads that lore line
 * to block use of the item or to punish the player after using it. Every helper reads the static
 * config, so onInitialize must load it before any handler runs.
 */
package org.welmezo;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1263;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3719;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExpiredMod implements ModInitializer {
    public static final String MOD_ID = "expired";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    public static final String EXPIRE_TIME_KEY = "ExpireTime";

    /**
     * Set once in onInitialize. Every helper dereferences it without a null check.
     */
    private static ModConfig config;

    // 追踪每个玩家正在使用的物品（用于检测进食/饮用的完成）
    private static final Map<UUID, class_1799> lastActiveItem = new HashMap<>();

    // 季节 API 反射支持
    private static Method getCurrentSeasonMethod = null;
    /**
     * Set after the first lookup whether it succeeds or not, so the reflective class search runs
     * at most once.
     */
    private static boolean seasonsChecked = false;

    /**
     * Only items listed in config.items count. An item with no entry is never stamped, whatever
     * defaultBaseSeconds is.
     */
    private static boolean isExpirableItem(class_1799 stack) {
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        return config.getItemBaseSeconds(id.toString()) != null;
    }

    private static int getItemBaseTicks(class_1799 stack) {
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        Integer seconds = config.getItemBaseSeconds(id.toString());
        if (seconds == null) return config.getDefaultBaseTicks();
        // Seconds become ticks at 20 per second, so the default apple entry of 10 gives 200.
        return seconds * 20;
    }

    private static int getSeasonOffset(class_1937 world) {
        if (!config.enableSeasonalEffect) return 0;
        if (!seasonsChecked) {
            try {
                Class<?> fabricSeasonsClass = Class.forName("io.github.lucaargolo.seasons.FabricSeasons");
                getCurrentSeasonMethod = fabricSeasonsClass.getMethod("getCurrentSeason", class_1937.class);
                LOGGER.info("[Expired] Fabric Seasons detected, seasonal spoilage enabled.");
            } catch (Exception e) {
                LOGGER.info("[Expired] Fabric Seasons not found, seasonal offset disabled.");
            }
            seasonsChecked = true;
        }
        if (getCurrentSeasonMethod == null || world == null) return 0;
        try {
            // Static call with the world as its only argument. The result is matched by its
            // toString text, so any season other than WINTER or SUMMER, or any failure, adds 0.
            Object season = getCurrentSeasonMethod.invoke(null, world);
            String seasonName = season.toString();
            if ("WINTER".equals(seasonName)) return config.getWinterTicks();
            if ("SUMMER".equals(seasonName)) return config.getSummerTicks();
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean hasColdItem(class_1263 inventory) {
        if (!config.enableColdEffect) return false;
        // Stops at the first slot holding one of the six listed items. One match applies the cold
        // offset to every slot in the inventory.
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7960()) continue;
            if (stack.method_7909() == class_1802.field_8543 ||
                stack.method_7909() == class_1802.field_8246 ||
                stack.method_7909() == class_1802.field_8426 ||
                stack.method_7909() == class_1802.field_8081 ||
                stack.method_7909() == class_1802.field_8178 ||
                stack.method_7909() == class_2246.field_10477.method_8389()) {
                return true;
            }
        }
        return false;
    }

    private static void updateItem(class_1799 stack, class_1937 world, long currentTime, boolean hasCold) {
        if (stack.method_7960()) return;
        if (!isExpirableItem(stack)) return;
        // Once an item is expired its deadline is gone, so later passes leave it untouched.
        if (isExpired(stack)) return;

        int baseTicks = getItemBaseTicks(stack);
        int seasonOffset = getSeasonOffset(world);
        int coldOffset = hasCold ? config.getColdTicks() : 0;
        // Example with defaults: apple 200 plus summer -1200 plus cold 200 gives -800. This is
        // clamped to 0 below, so the item expires on its next update.
        int totalDelay = baseTicks + seasonOffset + coldOffset;

        if (!hasExpireNbt(stack)) {
            // The deadline is fixed when the item is first seen. Later changes in season or cold
            // never move it.
            long expireTime = currentTime + Math.max(totalDelay, 0);
            setExpireTime(stack, expireTime);
        } else {
            long expireTime = getExpireTime(stack);
            if (currentTime >= expireTime) {
                setExpiredLore(stack);
                // Dropping the key here keeps hasExpireNbt false afterwards. isExpired
                // short-circuits first, so the stamp is never written again.
                removeExpireTime(stack);
            }
        }
    }

    private static void onEatExpiredItem(class_3222 player, class_1799 stack) {
        // Each effect lasts 200 ticks, which is ten seconds at the rate used above, with amplifier
        // 1.
        player.method_6092(new class_1293(class_1294.field_5903, 200, 1));
        player.method_6092(new class_1293(class_1294.field_5899, 200, 1));
        player.method_7353(class_2561.method_43470("这个" + stack.method_7964().getString() + "已经过期了！你感到不适……"), true);
    }

    // ===== 工具方法 =====

    private static boolean isExpired(class_1799 stack) {
        class_2487 display = stack.method_7941("display");
        if (display != null && display.method_10545("Lore")) {
            class_2499 lore = display.method_10554("Lore", 8);
            if (!lore.isEmpty()) {
                // Only the first lore line is checked. Any item whose first line contains the
                // marker text counts as expired, whoever wrote it.
                return lore.method_10608(0).contains("已过期");
            }
        }
        return false;
    }

    private static void setExpiredLore(class_1799 stack) {
        class_2487 display = stack.method_7911("display");
        class_2499 lore = new class_2499();
        lore.add(class_2519.method_23256(class_2561.class_2562.method_10867(class_2561.method_43470("§c已过期"))));
        display.method_10566("Lore", lore);
    }

    private static void removeExpireTime(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545(EXPIRE_TIME_KEY)) {
            nbt.method_10551(EXPIRE_TIME_KEY);
            // If ExpireTime was the only key, the whole tag is cleared rather than left as an
            // empty compound.
            if (nbt.method_33133()) {
                stack.method_7980(null);
            }
        }
    }

    private static boolean hasExpireNbt(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_10545(EXPIRE_TIME_KEY);
    }

    private static long getExpireTime(class_1799 stack) {
        // Assumes hasExpireNbt was true. updateItem only calls it in that branch.
        return stack.method_7969().method_10537(EXPIRE_TIME_KEY);
    }

    private static void setExpireTime(class_1799 stack, long time) {
        stack.method_7948().method_10544(EXPIRE_TIME_KEY, time);
    }

    // ===== 初始化 =====

    @Override
    public void onInitialize() {
        config = ModConfig.load();
        LOGGER.info("Expired mod initialized with {} item configs.", config.items.size());

        // 右键使用过期物品：阻止并应用负面效果
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            if (isExpired(stack)) {
                // On the client side the stack is still returned through method_22431, but no
                // effect is applied and no item is consumed.
                if (!world.field_9236 && player instanceof class_3222 serverPlayer) {
                    onEatExpiredItem(serverPlayer, stack);
                    stack.method_7934(1);
                }
                return class_1271.method_22431(stack);
            }
            return class_1271.method_22430(stack);
        });

        // 每 tick 检测玩家正在使用物品的消耗（进食/饮用），消耗过期物品则施加负面效果
        // 判定条件：上 tick 正在使用的物品非空，当前 tick 没有正在使用的物品，且上 tick 的物品已过期
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                class_1799 currentActive = player.method_6030();
                UUID playerId = player.method_5667();
                class_1799 previous = lastActiveItem.get(playerId);

                // Fires when an expired item was active last tick and nothing is active now. It
                // relies on the previous tick's stored value, so the order of the check before the
                // map update matters.
                if (previous != null && !previous.method_7960() && currentActive.method_7960() && isExpired(previous)) {
                    onEatExpiredItem(player, previous);
                }

                if (!currentActive.method_7960()) {
                    lastActiveItem.put(playerId, currentActive.method_7972());
                } else {
                    lastActiveItem.remove(playerId);
                }
            }
        });

        // 每秒更新一次所有有效物品的状态（玩家库存）
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                // Gated per player on field_6012 being a multiple of 20. Each player is therefore
                // scanned once every 20 ticks, on their own cycle.
                if (player.field_6012 % 20 == 0) {
                    boolean hasCold = hasColdItem(player.method_31548());
                    for (int i = 0; i < player.method_31548().method_5439(); i++) {
                        updateItem(player.method_31548().method_5438(i), player.method_37908(),
                                   player.method_37908().method_8510(), hasCold);
                    }
                }
            }
        });

        // 玩家重生/复制时更新物品状态
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            boolean hasCold = hasColdItem(newPlayer.method_31548());
            for (int i = 0; i < newPlayer.method_31548().method_5439(); i++) {
                updateItem(newPlayer.method_31548().method_5438(i), newPlayer.method_37908(),
                           newPlayer.method_37908().method_8510(), hasCold);
            }
        });

        // Runs the same scan as AFTER_RESPAWN, on the new player's inventory.
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            boolean hasCold = hasColdItem(newPlayer.method_31548());
            for (int i = 0; i < newPlayer.method_31548().method_5439(); i++) {
                updateItem(newPlayer.method_31548().method_5438(i), newPlayer.method_37908(),
                           newPlayer.method_37908().method_8510(), hasCold);
            }
        });

        // 容器交互时更新方块实体容器内物品，使开箱即更新
        // 支持箱子和木桶
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (!world.field_9236) {
                class_2586 be = world.method_8321(hitResult.method_17777());
                class_1263 inv = null;

                // Only these two block entity types are scanned. Any other container is left alone
                // until its items reach a player.
                if (be instanceof class_2595 chest) {
                    inv = chest;
                } else if (be instanceof class_3719 barrel) {
                    inv = barrel;
                }

                if (inv != null) {
                    boolean hasCold = hasColdItem(inv);
                    for (int i = 0; i < inv.method_5439(); i++) {
                        updateItem(inv.method_5438(i), world, world.method_8510(), hasCold);
                    }
                }
            }
            // Returns field_5811 in every case, so a click on a chest or barrel only triggers the
            // scan before the normal handling continues.
            return class_1269.field_5811;
        });

        // 掉落物实体加载时更新物品状态（区块加载/实体重新生成）
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1542 itemEntity) {
                // Item entities get no cold offset, since there is no inventory around them to
                // scan.
                updateItem(itemEntity.method_6983(), world, world.method_8510(), false);
            }
        });
    }
}
