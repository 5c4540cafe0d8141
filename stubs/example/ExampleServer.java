// 示例服务器：代 Fabric Loader 加载本模组，再代游戏执行标准输入里的命令
package example;

import static java.lang.System.out;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class ExampleServer {
    // 如 Fabric Loader：调用各 main 入口的 onInitialize()，再建世界、服务器和一名玩家
    public static MinecraftServer start() throws Exception {
        var mod = JsonParser.parseReader(new InputStreamReader(ExampleServer.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        // Only string entries are read; Fabric Loader also accepts object entries with an adapter
        // and a value, which getAsString rejects here.
        for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        MinecraftServer server = new MinecraftServer(new class_3218());
        server.method_3760().method_14571().add(new class_3222(server.world, UUID.randomUUID()));
        return server;
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = start();
        class_3218 world = server.world;
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] a = in.nextLine().trim().split("\\s+");
            class_3222 player = server.method_3760().method_14571().get(0);
            class_1661 inv = player.method_31548();
            try {
                switch (a[0]) {
                    case "give" -> inv.main.set(inv.main.indexOf(inv.main.stream().filter(class_1799::method_7960).findFirst().get()), stack(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 1));
                    case "tick" -> { for (int i = Integer.parseInt(a[1]); i > 0; i--) server.tick(); }
                    case "use" -> {
                        inv.field_7545 = Integer.parseInt(a[1]);
                        out.println(UseItemCallback.EVENT.invoker().interact(player, world, class_1268.field_5808).method_5467());
                    }
                    case "eat" -> server.eat(player, inv.method_5438(Integer.parseInt(a[1])));
                    case "open" -> {
                        class_2586 box = switch (a[1]) { case "chest" -> new class_2595(); case "barrel" -> new class_3719(); default -> throw new IllegalArgumentException(); };
                        for (int i = 2; i < a.length; i++) box.stacks.set(i - 2, stack(a[i], 1));
                        class_2338 pos = new class_2338(0, 64, 0);
                        world.blockEntities.put(pos, box);
                        out.println(UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, new class_3965(pos)));
                        show((class_1263) box);
                    }
                    case "drop" -> {
                        class_1542 entity = new class_1542(world, stack(a[1], 1));
                        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, world);
                        out.println(entity.method_6983());
                    }
                    case "respawn" -> player = server.method_3760().respawn(player);
                    case "show" -> show(inv);
                    default -> throw new IllegalArgumentException();
                }
            } catch (RuntimeException e) {
                out.println("usage: give <id> [count] | tick <n> | use <slot> | eat <slot> | open chest|barrel <id>... | drop <id> | respawn | show");
            }
            player.effects.forEach(e -> out.println("effect " + e.method_5579().name() + " " + e.method_5584() + " " + e.method_5578()));
            player.messages.forEach(m -> out.println("action bar: " + m.getString()));
            // Effects and messages are cleared after each command, unlike the game, where effects
            // stay active until they run out.
            player.effects.clear();
            player.messages.clear();
        }
    }

    static class_1799 stack(String id, int count) { return new class_1799(class_7923.field_41178.method_10223(new class_2960(id)), count); }

    static void show(class_1263 inv) {
        for (int i = 0; i < inv.method_5439(); i++) if (!inv.method_5438(i).method_7960()) out.println(i + ": " + inv.method_5438(i));
    }
}
