// Stand-in for Forge's ModConfig, not Forge's code.
package net.minecraftforge.fml.config;

public class ModConfig {
    /**
     * Only COMMON exists here, while Forge also has CLIENT and SERVER.
     */
    public enum Type {
        COMMON
    }
}
