/*
 * Stand-in for the engine's messages. SETCURRENTLEVEL n (or next) makes n the current level and
 * loads it on the user canvas; a level past the third opens activationscreen instead while the
 * game is not activated. OPENMENU name opens a plain screen with that title, whose Back goes to
 * the level selector.
 */
package com.jarbull.efw.manager;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import unnamed.ScoreTable;

public class ActionMessage {

    private final Object source;

    private final String command;

    private final String value;

    public ActionMessage(Object source, String command, String value) {
        this.source = source;
        this.command = command;
        this.value = value;
    }

    public final void dispatch() {
        EMidlet midlet = EMidlet.getInstance();
        if ("SETCURRENTLEVEL".equals(command)) {
            int level = "next".equals(value) ? ScoreTable.getInstance().getCurrentLevel() + 1 : Integer.parseInt(value);
            if (level > 3 && ag.a().a_4() == 0) {
                new ActionMessage(source, "OPENMENU", "activationscreen").dispatch();
                return;
            }
            ScoreTable.getInstance().setCurrentLevel(level);
            midlet.getUserCanvas().loadLevel(level);
            midlet.setUserCanvas(midlet.getUserCanvas());
        } else if ("OPENMENU".equals(command)) {
            Form menu = new Form(value);
            menu.addCommand(new Command("Back", Command.BACK, 1));
            menu.setCommandListener(new CommandListener() {
                public void commandAction(Command c, Displayable d) {
                    new ActionMessage(source, "SETCURRENTLEVEL", "0").dispatch();
                }
            });
            Display.getDisplay(midlet).setCurrent(menu);
        }
    }
}
