// 替身：Minecraft NbtCompound
package net.minecraft;

import java.util.*;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new TreeMap<>();

    public boolean method_10545(String key) { return entries.containsKey(key); }
    public class_2520 method_10566(String key, class_2520 value) { return entries.put(key, value) instanceof class_2520 old ? old : null; }
    public void method_10551(String key) { entries.remove(key); }
    public boolean method_33133() { return entries.isEmpty(); }
    public long method_10537(String key) { return entries.get(key) instanceof Long value ? value : 0; }
    public void method_10544(String key, long value) { entries.put(key, value); }
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }
    /**
     * The element type argument is ignored; Minecraft returns an empty list when the stored list
     * holds another type.
     */
    public class_2499 method_10554(String key, int type) { return entries.get(key) instanceof class_2499 list ? list : new class_2499(); }
    public String toString() { return entries.toString(); }
    public class_2487 method_10707() { class_2487 copy = new class_2487(); entries.forEach((k, v) -> copy.entries.put(k, v instanceof class_2520 e ? e.method_10707() : v)); return copy; }
}
