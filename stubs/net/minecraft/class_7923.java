// 替身：Minecraft Registries
package net.minecraft;

import java.util.*;

public class class_7923 {
    private static final Map<class_2960, class_1792> ITEMS = new HashMap<>();
    public static final class_7922<class_1792> field_41178 = new class_7922<>() {
        public class_2960 method_10221(class_1792 item) { return item.id(); }
        // Unknown ids create new items here; Minecraft's item registry returns air instead.
        public class_1792 method_10223(class_2960 id) { return ITEMS.computeIfAbsent(id, class_1792::new); }
    };
}
