/*
 * A pair of integer coordinates, set by the constructor and changeable afterwards through its
 * setters.
 */
package main;

public final class TouchPoint {

    private int x;
    private int y;

    public TouchPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final void setY(int y) {
        this.y = y;
    }
}
