// 替身：Minecraft BlockEntity
package net.minecraft;

import java.util.*;

public abstract class class_2586 {
    /**
     * Every block entity gets 27 item slots here; Minecraft's base block entity holds no items.
     */
    public final List<class_1799> stacks = new ArrayList<>(Collections.nCopies(27, class_1799.field_8037));

    public int method_5439() { return stacks.size(); }
    public class_1799 method_5438(int slot) { return stacks.get(slot); }
}
