package main;

import com.jarbull.efw.manager.EMidlet;

import unnamed.ImageCache;

public class Main extends EMidlet {

    int currentLevel = 1;

    public void start() {

        // The selector offers the levels up to the saved one, all 25 while none is saved.
        try {
            currentLevel = Integer.parseInt(getSettings().get("lastlevel"));
        } catch (Exception e) {
            currentLevel = 25;
        }
        
        // The screens read these images from the cache without loading them.
        String[] images = { "level0/lvlCenter", "level0/lvlUp", "level0/lvlDown", "level0/Left", "level0/Right",
                "level0/medalGold", "level0/medalSilver", "level0/medalCopper", "level1/bg", "level2/bg", "level3/bg",
                "level4/bg", "level5/bg", "cursor", "steam", "steamBar", "digits", "buttonOff", "buttonOn", "lvlEndUp",
                "lvlEndCenter", "lvlEndDown" };
        for (int i = 0; i < images.length; i++) {
            ImageCache.getInstance().load("/image/" + images[i] + ".png");
        }

        // Level 0 is the level selector.
        LevelScreen screen = new LevelScreen(this);
        screen.setLevelIndex(0);
        screen.loadLevel(0);

        // The screen is built and loaded before it is installed, so pause and resume always find a
        // LevelScreen.
        setUserCanvas(screen);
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
