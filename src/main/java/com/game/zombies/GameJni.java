package com.game.zombies;

/**
 * The game's JNI bridge. Its native methods live in the engine's library.
 */
public final class GameJni {
}
