// Stand-in for the game's Attributes, not the game's code: bases as a player has them.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Attributes {
    public static final Attribute f_22276_ = register("generic.max_health", 20.0);
    /**
     * The game's default is 2.0; a player's base is 1.0.
     */
    public static final Attribute f_22281_ = register("generic.attack_damage", 1.0);
    public static final Attribute f_22284_ = register("generic.armor", 0.0);

    private Attributes() {}

    private static Attribute register(String name, double base) {
        Attribute attribute = new Attribute(base);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("minecraft", name), attribute);
        return attribute;
    }
}
