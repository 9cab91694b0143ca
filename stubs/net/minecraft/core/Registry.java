// Stand-in for the game's Registry, not the game's code: here only a type for registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
