/*
 * Stand-in for the engine's game canvas. It turns key presses into the engine's key codes (number
 * keys 200 + digit; up, down, left, right and fire 221 to 225), hands on touches and painting, and
 * while shown runs a frame loop that calls a_2 and repaints about 20 times a second. Input, frames
 * and painting never run at once.
 */
package com.jarbull.efw.manager;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public abstract class u extends Canvas {

    private Timer frames;

    /** Loads a level; 0 is the level selector. */
    public abstract void loadLevel(int level);

    /** One frame of game work. */
    public abstract void a_2();

    /** Paints the screen. */
    public abstract void a(Graphics g);

    /** The engine's own key work. */
    public void d(int keyCode) {
    }

    public void e(int keyCode) {
    }

    public void a(int x, int y) {
    }

    public void b(int x, int y) {
    }

    /** The engine's own frame work. */
    public void a() {
    }

    private int engineCode(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return 200 + keyCode - KEY_NUM0;
        }
        switch (getGameAction(keyCode)) {
        case UP:
            return 221;
        case DOWN:
            return 222;
        case LEFT:
            return 223;
        case RIGHT:
            return 224;
        case FIRE:
            return 225;
        }
        return keyCode;
    }

    protected final synchronized void keyPressed(int keyCode) {
        d(engineCode(keyCode));
    }

    protected final synchronized void keyReleased(int keyCode) {
        e(engineCode(keyCode));
    }

    protected final synchronized void pointerPressed(int x, int y) {
        a(x, y);
    }

    protected final synchronized void pointerReleased(int x, int y) {
        b(x, y);
    }

    protected final synchronized void paint(Graphics g) {
        a(g);
    }

    protected final void showNotify() {
        if (frames != null) {
            return;
        }
        frames = new Timer();
        frames.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                synchronized (u.this) {
                    a_2();
                }
                repaint();
            }
        }, 0, 50);
    }

    /** The host tells of a hide after the next show, so a canvas shown again keeps its loop. */
    protected final void hideNotify() {
        if (!isShown()) {
            frames.cancel();
            frames = null;
        }
    }
}
