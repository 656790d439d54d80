/*
 * On a finished level, dispatches an OPENMENU message for the win screen after the last level, or
 * else saves the current level index as lastlevel and dispatches SETCURRENTLEVEL for the next.
 */
package main;

import com.jarbull.efw.manager.ActionMessage;
import com.jarbull.efw.manager.EMidlet;

import unnamed.ScoreTable;
import unnamed.Setting;

final class NextLevelAction extends GameAction {

    public final void advanceLevel() {
        // The last level is index levelCount - 1.
        if (ScoreTable.getInstance().getCurrentLevel() == ScoreTable.getInstance().getLevelCount()-1) {
            ActionMessage message = new ActionMessage(this, "OPENMENU", "youwinscreen");
            message.dispatch();
        } else {
            EMidlet.getInstance().getSettings().put(new Setting("lastlevel", Integer.toString(ScoreTable.getInstance().getCurrentLevel())));

            ActionMessage message = new ActionMessage(this, "SETCURRENTLEVEL", "next");
            message.dispatch();
        }
    }
}
