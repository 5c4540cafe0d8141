// 替身：Minecraft DefaultedRegistry
package net.minecraft;

public interface class_7922<T> {
    class_2960 method_10221(T value);
    T method_10223(class_2960 id);
}
