// 替身：Minecraft World
package net.minecraft;

import java.util.*;

public abstract class class_1937 {
    public final boolean field_9236;
    public long time;
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    protected class_1937(boolean isClient) { field_9236 = isClient; }
    public long method_8510() { return time; }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
}
