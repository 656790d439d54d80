package main;

import unnamed.Paintable;
import unnamed.World;

/**
 * A world that LevelScreen stacks its drawing in.
 */
public final class Layer extends World {

    /**
     * Passes the item straight to the world's own add.
     */
    public final void append(Paintable item) {
        add(item);
    }
}
