// 替身：Minecraft PlayerEntity
package net.minecraft;

import java.util.*;

public abstract class class_1657 extends class_1297 {
    private final class_1661 inventory = new class_1661();
    public final List<class_1293> effects = new ArrayList<>();
    public final List<class_2561> messages = new ArrayList<>();
    public class_1799 activeItem = class_1799.field_8037;

    protected class_1657(class_1937 world, UUID uuid) { super(world, uuid); }
    public boolean method_6092(class_1293 effect) { return effects.add(effect); }
    public class_1799 method_6030() { return activeItem; }
    /**
     * The hand argument is ignored and the selected main slot is always returned, whereas
     * Minecraft returns the off-hand stack for the off hand.
     */
    public class_1799 method_5998(class_1268 hand) { return inventory.method_5438(inventory.field_7545); }
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
    public class_1661 method_31548() { return inventory; }
}
