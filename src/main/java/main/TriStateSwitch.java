/*
 * A switch sprite with states 0, 1 and 2, each shown by a one-frame order, that can also slide
 * toward a target point in fixed steps. Each state has a sequence array holding its number and an
 * enterable flag. update moves the state forward, passing over 1 or 2 once lockState has cleared
 * its flag, and applySequence then sets the matching frame.
 */
package main;

public final class TriStateSwitch extends StatefulSprite {

    private final int[] zeroState = {0};
    private final int[] oneState = {1};
    private final int[] twoState = {2};

    /**
     * State, and whether it can be entered (1) or is locked (0)
     */
    private int[] zeroSequence = {0, 1};
    private int[] oneSequence = {1, 1};
    private int[] twoSequence = {2, 1};

    /**
     * Always one of the three sequence arrays itself, so a flag cleared by lockState shows through
     * it at once.
     */
    private int[] currentSequence;
    
    private int targetX;
    private int targetY;
    
    private int spriteWidth;
    private int spriteHeight;
    
    private int cellWidth;
    private int cellHeight;    

    public TriStateSwitch(String imagePath, int frameWidth, int frameHeight, int destX, int destY, int blockWidth, int blockHeight) {
        super(imagePath, frameWidth, frameHeight);

        targetX = destX;
        targetY = destY;

        // Each move stops at its target minus the sprite's size.
        spriteWidth = getWidth();
        spriteHeight = getHeight();

        this.cellWidth = blockWidth;
        this.cellHeight = blockHeight;

        currentSequence = zeroSequence;
        
        setStep(frameWidth);
        setFrameOrder(zeroState);
    }

    public final void moveHorizontal() {
        // For targetX 100 and a sprite 20 wide, the sprite stops at x 80.
        int delta = targetX - spriteWidth;
        if (getX() != delta) {
            // Moves one step each call until x equals the target minus the width.
            move(getStep(), 0);
        }
    }

    public final void moveVertical() {
        int delta = targetY - spriteHeight;
        if (getY() != delta) {
            move(0, getStep());
        }
    }       
    
    /**
     * From 0 it goes to 1, or to 2 when 1 is locked, or stays 0 when both are; from 1 it goes to
     * 2, or to 0 when 2 is locked; from 2 it always returns to 0.
     */
    public final void update() {        
        if (currentSequence[0] == 0) {
            if (oneSequence[1] == 1) {
                currentSequence = oneSequence;                
            } else {
                advanceSequence();
            }
        } else if (currentSequence[0] == 1) {
            advanceSequence();
        } else if (currentSequence[0] == 2) {
            currentSequence = zeroSequence;
        }
        applySequence();        
    }

    private void advanceSequence() {
        if (twoSequence[1] == 1) {
            currentSequence = twoSequence;            
        } else {
            currentSequence = zeroSequence;            
        }
    }

    private void applySequence() {
        switch (currentSequence[0]) {
        case 0:
            setFrameOrder(zeroState);
            break;
        case 1:
            setFrameOrder(oneState);
            break;
        case 2:
            setFrameOrder(twoState);
            break;
        }
    }
    
    public final int getState() {
        return currentSequence[0];
    }    

    public final boolean isZeroState() {
        return currentSequence[0] == 0;
    }
    
    public final int getColumn() {
        // Converts pixels to a grid cell: x 48 with cellWidth 16 is column 3.
        return getX() / cellWidth;
    }
    
    public final int getRow() {
        return getY() / cellHeight;
    }

    /**
     * Sets the state without checking the enterable flags; a value outside 0 to 2 keeps the
     * current state.
     */
    public final void setState(int sequence) {
        switch (sequence) {
        case 0:
            currentSequence = zeroSequence;
            break;
        case 1:
            currentSequence = oneSequence;
            break;
        case 2:
            currentSequence = twoSequence;
            break;
        }
        applySequence();
    }

    /**
     * Locks belong to this instance only, since the arrays are instance fields, and nothing in
     * this class sets a flag back to 1.
     */
    public final void lockState(int state) {
        if (state == 0) {
            zeroSequence[1] = 0;
        } else if (state == 1) {
            oneSequence[1] = 0;
        } else if (state == 2) {
            twoSequence[1] = 0;
        }
    }

    public final void reset() {
        setState(0);
    }
}
