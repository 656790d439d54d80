/*
 * Stand-in for the engine's activation state. Nothing here activates the game: a_4 always
 * answers 0, not activated, so the trial stays in force.
 */
package com.jarbull.efw.manager;

public final class ag {

    private static final ag INSTANCE = new ag();

    public static ag a() {
        return INSTANCE;
    }

    /** The activation state: 0, not activated. */
    public final int a_4() {
        return 0;
    }
}
