/*
 * Stand-in for the engine the game was written on (not on any registry): the MIDlet base with its
 * user canvas, its settings and its lifecycle calls. Only the members the game calls.
 */
package com.jarbull.efw.manager;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public abstract class EMidlet extends MIDlet {

    private static EMidlet instance;

    private final Settings settings = new Settings();

    private u userCanvas;

    private boolean started;

    protected EMidlet() {
        instance = this;
    }

    public static EMidlet getInstance() {
        return instance;
    }

    public final Settings getSettings() {
        return settings;
    }

    /** Installs the canvas and shows it, unless it is shown already. */
    public final void setUserCanvas(u canvas) {
        userCanvas = canvas;
        if (Display.getDisplay(this).getCurrent() != canvas) {
            Display.getDisplay(this).setCurrent(canvas);
        }
    }

    public final u getUserCanvas() {
        return userCanvas;
    }

    protected final void startApp() {
        if (started) {
            resume();
        } else {
            started = true;
            start();
        }
    }

    protected final void pauseApp() {
        pause();
    }

    protected final void destroyApp(boolean unconditional) {
        destroy();
    }

    public abstract void start();

    public abstract void pause();

    public abstract void resume();

    public abstract void destroy();
}
