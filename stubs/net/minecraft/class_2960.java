// 替身：Minecraft Identifier
package net.minecraft;

/**
 * The string is kept as given, with no check and no default namespace, whereas Minecraft turns
 * apple into minecraft:apple.
 */
public record class_2960(String id) {
    public String toString() { return id; }
}
