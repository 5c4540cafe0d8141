// 替身：Minecraft BarrelBlockEntity
package net.minecraft;

public class class_3719 extends class_2586 implements class_1263 {}
