/*
 * An AnimatedSprite that also stores a step size, the distance its subclasses move per call, read
 * back through getStep.
 */
package main;

import unnamed.AnimatedSprite;

public class StatefulSprite extends AnimatedSprite {

    /**
     * The step size of each move.
     */
    private int step;

    public StatefulSprite(String imagePath, int frameWidth, int frameHeight) {
        super(imagePath, frameWidth, frameHeight);
    }
    
    public final void setStep(int value) {
        step = value;
    }
    
    public final int getStep() {
        return step;
    }
}
