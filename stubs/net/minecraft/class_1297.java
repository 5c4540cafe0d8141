// 替身：Minecraft Entity
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    public int field_6012;
    private final class_1937 world;
    private final UUID uuid;

    protected class_1297(class_1937 world, UUID uuid) { this.world = world; this.uuid = uuid; }
    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }
}
