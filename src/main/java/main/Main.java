package main;

import com.jarbull.efw.manager.EMidlet;

public class Main extends EMidlet {

    int currentLevel = 1;

    public void start() {

        getSettings().get("lastlevel");
        try {
            currentLevel = 25;
        } catch (Exception e) {
        }
        
        LevelScreen j1 = new LevelScreen(this);
        j1.setLevelIndex(33);
        j1.loadLevel(33);

        // The screen is built and loaded before it is installed, so pause and resume always find a
        // LevelScreen.
        setUserCanvas(j1);
    }

    /**
     * The cast relies on start having installed a LevelScreen as the user canvas.
     */
    public void pause() {
        ((LevelScreen) getUserCanvas()).pause();
    }

    public void resume() {
        ((LevelScreen) getUserCanvas()).resume();
    }

    public void destroy() {
    }
}
