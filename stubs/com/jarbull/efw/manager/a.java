/*
 * Stand-in for the engine's message under its short name: the same as ActionMessage.
 */
package com.jarbull.efw.manager;

public final class a extends ActionMessage {

    public a(Object source, String command, String value) {
        super(source, command, value);
    }

    /** Dispatches the message. */
    public final void a() {
        dispatch();
    }
}
