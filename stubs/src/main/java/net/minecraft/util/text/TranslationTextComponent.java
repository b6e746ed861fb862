// Stand-in for the host (see README): text looked up by key in assets/<namespace>/lang/en_us.json.
package net.minecraft.util.text;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslationTextComponent implements ITextComponent {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String key;

    public TranslationTextComponent(String key) {
        this.key = key;
    }

    /** The key's second part names the namespace, as in item.simplenull.simplenull; a missing entry shows the key. */
    @Override
    public String getString() {
        String[] parts = key.split("\\.");
        return parts.length < 2 ? key : LANGUAGES.computeIfAbsent(parts[1], TranslationTextComponent::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        Map<String, String> lang = new HashMap<>();
        InputStream in = TranslationTextComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in != null) {
            Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"").matcher(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            while (m.find()) {
                lang.put(m.group(1), m.group(2));
            }
        }
        return lang;
    }
}
