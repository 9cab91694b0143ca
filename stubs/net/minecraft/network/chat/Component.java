// Stand-in for the game's Component, not the game's code.
package net.minecraft.network.chat;

public interface Component {
    /** 翻訳済みの文字列。 */
    String getString();

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
