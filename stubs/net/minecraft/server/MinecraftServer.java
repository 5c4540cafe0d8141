// 替身：Minecraft MinecraftServer
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    public final class_3218 world;
    private final class_3324 playerManager = new class_3324();

    public MinecraftServer(class_3218 world) { this.world = world; }
    public class_3324 method_3760() { return playerManager; }

    public void tick() {
        world.time++;
        playerManager.method_14571().forEach(player -> player.field_6012++);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /**
     * Eating here lasts one tick; Minecraft food takes 32 ticks to finish.
     */
    public void eat(class_3222 player, class_1799 stack) {
        player.activeItem = stack;
        tick();
        stack.method_7934(1);
        player.activeItem = class_1799.field_8037;
        tick();
    }
}
