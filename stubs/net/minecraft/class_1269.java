// 替身：Minecraft ActionResult
package net.minecraft;

public enum class_1269 {
    /**
     * Only PASS and FAIL exist here; Minecraft's ActionResult also has SUCCESS and CONSUME.
     */
    field_5811, field_5814;
    public String toString() { return this == field_5811 ? "PASS" : "FAIL"; }
}
