// 替身：Minecraft Text 与 Text.Serializer
package net.minecraft;

import com.google.gson.Gson;
import java.util.Map;

public interface class_2561 {
    static class_5250 method_43470(String text) { return new class_5250(text); }
    String getString();

    class class_2562 {
        /**
         * Only the plain string is written, so styles and siblings are lost, unlike Minecraft's
         * serializer.
         */
        public static String method_10867(class_2561 text) { return new Gson().toJson(Map.of("text", text.getString())); }
    }
}
