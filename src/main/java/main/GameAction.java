package main;

/**
 * The work a Button runs when it is pressed.
 */
public abstract class GameAction {

    /**
     * Button.press runs this each time the button is pressed.
     */
    public abstract void advanceLevel();
}
