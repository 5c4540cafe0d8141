// 替身：Minecraft ItemStack
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }
    public boolean method_7960() { return item == null || count <= 0; }
    /**
     * The name is the bare id path, such as apple, where Minecraft gives the translated item name.
     */
    public class_2561 method_7964() { return class_2561.method_43470(item.id().toString().replaceFirst(".*:", "")); }
    public class_2487 method_7969() { return nbt; }
    public class_2487 method_7948() { return nbt == null ? nbt = new class_2487() : nbt; }
    public void method_7980(class_2487 nbt) { this.nbt = nbt; }
    public class_2487 method_7911(String key) { if (!method_7948().method_10545(key)) nbt.method_10566(key, new class_2487()); return nbt.method_10562(key); }
    public class_2487 method_7941(String key) { return nbt != null && nbt.method_10545(key) ? nbt.method_10562(key) : null; }
    public void method_7934(int amount) { count -= amount; }
    public class_1799 method_7972() { class_1799 copy = new class_1799(item, count); copy.nbt = nbt == null ? null : nbt.method_10707(); return copy; }
    public String toString() { return count + " " + item.id() + (nbt == null ? "" : " " + nbt); }
}
