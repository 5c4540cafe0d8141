// 替身：Minecraft NbtList
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public String method_10608(int index) { return get(index) instanceof class_2519 s ? s.value() : ""; }
    public class_2499 method_10707() { class_2499 copy = new class_2499(); forEach(e -> copy.add(e.method_10707())); return copy; }
}
