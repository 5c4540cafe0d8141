// 替身：Minecraft Items
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8543 = get("snowball"), field_8246 = get("snow_block"), field_8426 = get("ice"),
            field_8081 = get("packed_ice"), field_8178 = get("blue_ice");

    static class_1792 get(String path) { return class_7923.field_41178.method_10223(new class_2960("minecraft:" + path)); }
}
