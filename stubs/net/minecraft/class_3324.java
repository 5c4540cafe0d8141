// 替身：Minecraft PlayerManager
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; }

    public class_3222 respawn(class_3222 old) {
        class_3222 player = new class_3222((class_3218) old.method_37908(), old.method_5667());
        // Copies the main slots even though alive is false; Minecraft keeps the inventory on death
        // only under keepInventory.
        Collections.copy(player.method_31548().main, old.method_31548().main);
        players.set(players.indexOf(old), player);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, player, false);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, false);
        return player;
    }
}
