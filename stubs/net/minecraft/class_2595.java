// 替身：Minecraft ChestBlockEntity
package net.minecraft;

public class class_2595 extends class_2586 implements class_1263 {}
