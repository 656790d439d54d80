package main;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Assert;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.util.MemoryRecordStoreManager;

import com.jarbull.efw.manager.a;

import unnamed.Paintable;

/**
 * The phone for the tests: MicroEmulator's device without a window, records kept in memory, and
 * the game's MIDlet started as the host starts it.
 */
public final class Host {

    private static Main midlet;

    private static boolean started;

    /** The game started as the host starts it. */
    public static synchronized Main midlet() throws Exception {
        // startApp runs only once per JVM. The level, scores and settings carry over from one test
        // to the next.
        if (!started) {
            started = true;
            MIDletBridge.getMIDletAccess(phone()).startApp();
        }
        return midlet;
    }

    /** The phone, with the game's MIDlet current but not started. */
    public static synchronized Main phone() {
        // The phone is built once and shared. Tests that need only images call this without
        // starting the game.
        if (midlet == null) {
            EmulatorContext context = new EmulatorContext() {
                private final DisplayComponent component = new NoUiDisplayComponent();
                private final InputMethod inputMethod = new J2SEInputMethod();
                private final DeviceDisplay display = new J2SEDeviceDisplay(this);
                private final FontManager fonts = new J2SEFontManager();

                public DisplayComponent getDisplayComponent() {
                    return component;
                }

                public InputMethod getDeviceInputMethod() {
                    return inputMethod;
                }

                public DeviceDisplay getDeviceDisplay() {
                    return display;
                }

                public FontManager getDeviceFontManager() {
                    return fonts;
                }

                public InputStream getResourceAsStream(String name) {
                    // Resources come from the test classpath.
                    return getClass().getResourceAsStream(name);
                }

                public boolean platformRequest(String url) {
                    // Every platform request is refused.
                    return false;
                }
            };
            J2SEDevice device = new J2SEDevice();
            device.init(context);
            DeviceFactory.setDevice(device);
            Common common = new Common(context);
            // Records are kept in memory, so nothing outlives the JVM.
            common.setRecordStoreManager(new MemoryRecordStoreManager());
            MIDletBridge.setMicroEmulator(common);
            midlet = new Main();
            // Current but not started; midlet() starts it.
            MIDletBridge.setCurrentMIDlet(midlet);
        }
        return midlet;
    }

    static LevelScreen screen() throws Exception {
        return (LevelScreen) midlet().getUserCanvas();
    }

    /** Presses and releases a key, by its engine code. */
    static void key(int code) throws Exception {
        LevelScreen screen = screen();
        // Takes the same lock as frames and paint, so a key never lands in the middle of a frame.
        synchronized (screen) {
            // Press, then release, with the same code.
            screen.d(code);
            screen.e(code);
        }
    }

    static void touch(int x, int y) throws Exception {
        LevelScreen screen = screen();
        synchronized (screen) {
            screen.a(x, y);
            screen.b(x, y);
        }
    }

    /** Runs frames until the condition holds, at most about 20 seconds of them. */
    static void frames(Callable<Boolean> until) throws Exception {
        LevelScreen screen = screen();
        // The condition is checked before each frame, so no frame runs if it already holds. After
        // 400 frames this returns without failing, and the caller's own assert reports the
        // failure.
        for (int i = 0; i < 400 && !until.call(); i++) {
            synchronized (screen) {
                screen.a_2();
            }
        }
    }

    static void selector() throws Exception {
        midlet();
        // Level 0 is the level selector.
        new a(Host.class, "SETCURRENTLEVEL", "0").a();
    }

    /** Goes back to the level selector and picks the level there. */
    static void play(int level) throws Exception {
        selector();
        // Callers count levels from 1, and the selector index counts from 0.
        screen().setLevelIndex(level - 1);
        key(205);
    }

    /** Moves the cursor from the top left cell, picks the motor type with key 1 and fires. */
    static void place(int type, int column, int row) throws Exception {
        // The board is 6 columns by 7 rows, so 7 presses each of up (202) and left (204) reach the
        // top left cell from anywhere.
        for (int i = 0; i < 7; i++) {
            key(202);
            key(204);
        }
        // 206 moves right, and 208 below moves down.
        for (int i = 0; i < column; i++) {
            key(206);
        }
        for (int i = 0; i < row; i++) {
            key(208);
        }
        TriStateSwitch cursor = (TriStateSwitch) field(screen(), "cursor");
        // Key 1 steps through the three cursor states. If none matches after three presses, the
        // motor fires in whatever state is left.
        for (int i = 0; i < 3 && cursor.getState() != type; i++) {
            key(201);
        }
        key(205);
    }

    /** Checks the screen the game opened over its canvas; the phone shows it a moment later. */
    static void assertShown(String title) throws Exception {
        Display display = Display.getDisplay(midlet());
        // Waits at most 40 times 50 ms, 2 seconds, for the display to switch.
        for (int i = 0; i < 40 && (display.getCurrent() == null || !title.equals(display.getCurrent().getTitle())); i++) {
            Thread.sleep(50);
        }
        Assert.assertEquals(title, display.getCurrent().getTitle());
    }

    /** A private field, for what the game keeps to itself. */
    public static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The screen as the game paints it now. */
    public static Image paint(Paintable painter) {
        // The tests read pixels as if on a 176 by 176 screen.
        Image image = Image.createImage(176, 176);
        painter.paint(image.getGraphics());
        return image;
    }

    static Image paint(final LevelScreen screen) {
        return paint(new Paintable() {
            public void paint(Graphics g) {
                synchronized (screen) {
                    screen.a(g);
                }
            }
        });
    }

    public static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops alpha, so colours compare as 0xRRGGBB.
        return rgb[0] & 0xFFFFFF;
    }
}
