// 替身：Minecraft ServerPlayerEntity
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, UUID uuid) { super(world, uuid); }
}
