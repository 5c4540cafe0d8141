// 替身：Minecraft StatusEffects
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5903 = new class_1291("minecraft:hunger"), field_5899 = new class_1291("minecraft:poison");
}
