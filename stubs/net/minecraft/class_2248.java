// 替身：Minecraft Block
package net.minecraft;

public record class_2248(class_1792 method_8389) {}
