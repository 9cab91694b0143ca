// Stand-in for the game's Language, not the game's code: it reads only en_us.json, the game's fallback.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();

    private Language() {}

    /** MOD の assets/&lt;modid&gt;/lang/en_us.json を読み込む。 */
    public static void load(String modid) {
        InputStream in = Language.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.json");
        if (in == null) {
            return;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            TEXTS.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String getOrDefault(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
