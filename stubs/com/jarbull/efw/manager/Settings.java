/*
 * Stand-in for the engine's settings store: named values, kept in memory.
 */
package com.jarbull.efw.manager;

import java.util.Hashtable;

import unnamed.Setting;

public final class Settings {

    private final Hashtable values = new Hashtable();

    /** The value put under name, or null. */
    public final String get(String name) {
        return (String) values.get(name);
    }

    public final void put(Setting setting) {
        values.put(setting.getName(), setting.getValue());
    }
}
