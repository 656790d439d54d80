package main;

import unnamed.AnimatedSprite;

public class StatefulSprite extends AnimatedSprite {

    /**
     * A plain value; TriStateSwitch uses it as the step size of each move.
     */
    private int index;

    public StatefulSprite(String imagePath, int state, int id) {
        super(imagePath, state, id);
    }
    
    public final void setIndex(int value) {
        index = value;
    }
    
    public final int getIndex() {
        return index;
    }
}
