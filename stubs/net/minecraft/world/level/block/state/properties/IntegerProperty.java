// Stand-in for the game's IntegerProperty, not the game's code.
package net.minecraft.world.level.block.state.properties;

public record IntegerProperty(String name, int min, int max) {
}
