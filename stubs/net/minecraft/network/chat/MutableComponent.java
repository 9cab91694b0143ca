// Stand-in for the game's MutableComponent (a translatable text), not the game's code.
package net.minecraft.network.chat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([s%])");

    private final String key;
    private final Object[] args;
    private ChatFormatting color;

    MutableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        this.color = format;
        return this;
    }

    /**
     * The game's MutableComponent has no such getter; its colour lives in a Style, as a TextColor.
     */
    public ChatFormatting getColor() {
        return color;
    }

    /** 言語ファイルの文を引き、%s・%1$s を引数で埋める（%% は %）。キーが無ければキーのまま。 */
    @Override
    public String getString() {
        Matcher m = FORMAT.matcher(Language.getOrDefault(key));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String text = "%";
            if (m.group(2).equals("s")) {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                Object arg = i < args.length ? args[i] : "";
                text = arg instanceof Component c ? c.getString() : String.valueOf(arg);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(text));
        }
        return m.appendTail(out).toString();
    }
}
