// 替身：Fabric Seasons FabricSeasons（每季 24000 刻）
package io.github.lucaargolo.seasons;

import net.minecraft.class_1937;

public class FabricSeasons {
    public enum Season { SPRING, SUMMER, FALL, WINTER }

    public static Season getCurrentSeason(class_1937 world) { return Season.values()[(int) (world.method_8510() / 24000 % 4)]; }
}
