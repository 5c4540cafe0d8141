// 替身：Minecraft PlayerInventory
package net.minecraft;

import java.util.*;

public class class_1661 implements class_1263 {
    public final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public int field_7545;

    /**
     * Size counts only the 36 main slots; Minecraft's also counts armor and off-hand, giving 41.
     */
    public int method_5439() { return main.size(); }
    public class_1799 method_5438(int slot) { return main.get(slot); }
}
