/*
 * Runs one screen that serves either as a level selector or as the puzzle board, chosen by whether
 * ScoreTable's current level is 0. loadLevel builds the selector, or for a level builds a random
 * 7-row by 6-column background, loads markers and motor counts through LevelLoader, and sets up
 * the cursor, steam bar, emitter and countdown. Key and pointer handlers move the cursor and place
 * motors, which emit steam. Each tick, a_2 checks steam particles against markers, decides win or
 * loss, and then builds the end-of-level box or opens the game-over menu. The static paused flag
 * stops both painting and updates.
 */
package main;

import com.jarbull.efw.manager.ag;
import com.jarbull.efw.manager.u;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

import unnamed.AnimatedSprite;
import unnamed.ImageCache;
import unnamed.Marker;
import unnamed.SteamEmitter;
import unnamed.ScoreTable;
import unnamed.FontRenderer;
import unnamed.Button;
import org.xmlpull.v1.XmlPullParserException;
import unnamed.TileMap;
import unnamed.SteamParticle;
import unnamed.MarkerBoard;
import unnamed.SoundPlayer;
import unnamed.MotorSupply;
import unnamed.Layout;
import unnamed.ScreenSize;
import unnamed.ImageItem;
import unnamed.TextItem;
import unnamed.Localization;

public final class LevelScreen extends u {

	private LevelLoader levelData;

	/**
	 * levelSet groups levels five at a time and picks the image folder; boardWidth and boardHeight
	 * are the pixel size of the background grid.
	 */
	private int screenWidth, screenHeight, tileWidth, tileHeight, boardWidth, boardHeight, levelNumber, levelSet;

	private long startTime;

	private TileMap board, steamBar;

	private MarkerBoard markerBoard;

	private MotorSupply motorSupply;

	private SteamEmitter steamEmitter;

	private CountdownDisplay timerDigits;

	private Layer backLayer, hudLayer, boardLayer, sceneLayer, topLayer;

	/**
	 * showingMessage is cleared one second after the level starts; dragging is set on pointer
	 * press and cleared on release.
	 */
	private boolean  stalled, levelComplete, gameOver, showingMessage, dragging, started;

	private TouchPoint touchPoint;

	private TriStateSwitch cursor;

	/**
	 * Both start at 20: bannerTimer counts painted frames that show the level banner, and
	 * bannerFrames counts update ticks after a win or loss before the board is left.
	 */
	private byte bannerTimer, bannerFrames;

	private LevelView levelSelector;

	private MessageText overlay;

	/**
	 * Static, so every instance shares them; loaded is true while the board is played and painted,
	 * and turns false when play ends.
	 */
	private static boolean loaded, paused;

	/**
	 * Highest level number reached, raised after each completed level.
	 */
	private static int highestLevel= 0;

	/**
	 * One row of four steam-bar cells starting on frames 1 to 4; cells 0 and 2 change with the
	 * cursor state in refreshSteamBar.
	 */
	private final int[][] barTiles = { { 1, 2, 3, 4 } };

	/** for level selector */
	private int levelIndex;

	/**
	 * Nothing is set up here; loadLevel must run before any handler or paint touches level state.
	 */
	public LevelScreen(Main main) {
	}

	public final void setLevelIndex(int levelIndex) {
		this.levelIndex = levelIndex;
	}

	/**
	 * A level of 0 only builds the selector; any positive value builds a board whose number comes
	 * from levelIndex + 1, not from level, so setLevelIndex must be called first. Negative values
	 * only reset the screen size, paused flag and overlay.
	 */
	public final void loadLevel(int level) {
		screenWidth = ScreenSize.getInstance().getWidth();
		screenHeight = ScreenSize.getInstance().getHeight();
		paused = false;
		overlay = null;
		if (level == 0) {
			this.levelSelector = new LevelView(screenWidth, screenHeight);
		} else if (level > 0) {
			started = true;
			levelNumber = levelIndex + 1;
			try {
				levelComplete = false;
				gameOver = false;
				stalled = false;
				bannerTimer = bannerFrames = 20;
				// Levels 1 to 5 use set 1, levels 6 to 10 use set 2, and so on; for level 7, (7 +
				// 4) / 5 = 2 selects /image/level2/.
				levelSet = (levelNumber + 4) / 5;
				startTime = System.currentTimeMillis();
				backLayer = new Layer();
				hudLayer = new Layer();
				boardLayer = new Layer();
				sceneLayer = new Layer();
				topLayer = new Layer();

				try {
					levelData = new LevelLoader();
					levelData.loadLevel(levelNumber);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}

				// The background image is a strip of six equal tiles, so one tile is a sixth of
				// its width and its full height.
				tileWidth = ImageCache.getInstance().get("/image/level" + levelSet + "/bg.png").getWidth() / 6;
				tileHeight = ImageCache.getInstance().get("/image/level" + levelSet + "/bg.png").getHeight();

				final int[][] tiles = new int[7][6];

				for (int row = tiles.length - 1; row >= 0; --row) {
					for (int col = tiles[row].length - 1; col >= 0; --col) {
						// About three cells in four use tile 1, and the rest get a tile from
						// randomInt(2, 6), so the background differs on each load.
						if (RandomUtil.getInstance().rollChance(75)) {
							tiles[row][col] = 1;
						} else {
							tiles[row][col] = RandomUtil.getInstance().randomInt(2, 6);
						}
					}
				}

				// TileMap takes columns first, so the grid is 6 tiles wide and 7 tall, matching
				// the tiles[row][col] values copied below.
				board = new TileMap(tiles[0].length, tiles.length, "/image/level" + levelSet + "/bg.png", tileWidth, tileHeight);

				for (int row = tiles.length - 1; row >= 0; --row) {
					for (int col = tiles[row].length - 1; col >= 0; --col) {
						board.setCell(col, row, tiles[row][col]);
					}
				}

				boardWidth = tileWidth * tiles[0].length;
				boardHeight = tileHeight * tiles.length;

				backLayer.append(board);

				// The cursor image holds three frames side by side; the cursor also gets the board
				// and tile sizes.
				cursor = new TriStateSwitch("/image/cursor.png", ImageCache.getInstance().get("/image/cursor.png").getWidth() / 3, ImageCache.getInstance().get("/image/cursor.png").getHeight(), boardWidth, boardHeight,
					tileWidth, tileHeight);

				cursor.setPosition(0, 0);

				touchPoint = new TouchPoint(cursor.getX(), cursor.getY());

				markerBoard = new MarkerBoard(boardLayer, levelData.getElements(), tileWidth, tileHeight, levelSet);

				motorSupply = new MotorSupply(sceneLayer, levelData.getMotors(), tileWidth, tileHeight);

				steamEmitter = new SteamEmitter(topLayer, boardWidth, boardHeight, tileWidth, tileHeight);

				buildSteamBar();

				// A countdown left from an earlier load is removed before a new one is made.
				if (timerDigits != null) {
					hudLayer.remove(timerDigits.getDisplay());
				}

				timerDigits = new CountdownDisplay("/image/digits.png", 0, 1, steamBar.getWidth(), boardHeight, 0, true);

				hudLayer.append(timerDigits.getDisplay());

				timerDigits.requestStart(true);

				timerDigits.startTimer();

				// Setting loaded last means a_2 and painting touch the board only after every part
				// exists; an IOException leaves loaded unchanged.
				loaded = true;
				showingMessage = true;

			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Places a motor of the cursor's state at the cursor's cell only when the marker board allows
	 * that cell and the supply accepts it, then emits steam from that cell. When the diagonal
	 * count reaches 0 the cursor is locked with 2; otherwise, when the straight count reaches 0,
	 * it is locked with 1.
	 */
	private void placeMotor() {
		if (markerBoard.canPlace(cursor.getColumn(), cursor.getRow()) && motorSupply.place(cursor.getState(), cursor.getColumn(), cursor.getRow())) {
			if (motorSupply.getDiagonalCount() == 0) {
				cursor.lockState(2);
			} else if (motorSupply.getStraightCount() == 0) {
				cursor.lockState(1);
			}
			steamEmitter.emit(cursor.getState(), cursor.getColumn(), cursor.getRow());
		}
	}

	/**
	 * Bar tiles come from a six-frame strip like the background, and the bar sits directly under
	 * the board at y = boardHeight.
	 */
	private void buildSteamBar() {
		final int tileWidth = ImageCache.getInstance().get("/image/steamBar.png").getWidth() / 6;
		final int tileHeight = ImageCache.getInstance().get("/image/steamBar.png").getHeight();
		steamBar = new TileMap(barTiles[0].length, barTiles.length, "/image/steamBar.png", tileWidth, tileHeight);

		for (int row = barTiles.length - 1; row >= 0; --row) {
			for (int col = barTiles[row].length - 1; col >= 0; --col) {
				steamBar.setCell(col, row, barTiles[row][col]);
			}
		}

		steamBar.setPosition(0, boardHeight);
		hudLayer.append(steamBar);
	}

	/**
	 * Cell 0 shows frame 5 when straight motors are chosen, and cell 2 shows frame 6 when
	 * diagonals are chosen and some remain; the zero state restores frames 1 and 3. Any other case
	 * leaves the bar unchanged.
	 */
	private void refreshSteamBar() {
		if (cursor.getState() == 1) {
			steamBar.setCell(0, 0, 5);
			steamBar.setCell(2, 0, 3);
		} else if (cursor.getState() == 2 && motorSupply.getDiagonalCount() != 0) {
			steamBar.setCell(0, 0, 1);
			steamBar.setCell(2, 0, 6);
		} else if (cursor.isZeroState()) {
			steamBar.setCell(0, 0, 1);
			steamBar.setCell(2, 0, 3);
		}
	}

	/**
	 * In selector mode, arrow keys step levelIndex through the unlocked range and wrap at both
	 * ends. Select keys fire SETCURRENTLEVEL with levelIndex + 1, or open the activation screen
	 * for an index above 2 while ag.a().a_4() returns 0. In play the overlay gets the key first,
	 * and the same key then also moves the cursor, places a motor or cycles the cursor state.
	 */
	public final void d(int keyCode) {
		super.d(keyCode);

		if (ScoreTable.getInstance().getCurrentLevel() == 0) {

			switch (keyCode) {
			case 202:
			case 221:
				// Example: with Main's currentLevel 4, levelIndex 0 steps down to -1 and wraps to
				// 3.
				levelIndex--;
				if (levelIndex < 0)
					levelIndex = ((Main) Main.getInstance()).currentLevel - 1;
				levelSelector.setLeftArrow(true);
				levelSelector.startBounce(25);
				break;
			case 208:
			case 222:
				levelIndex++;
				if (levelIndex > ((Main) Main.getInstance()).currentLevel - 1)
					levelIndex = 0;
				levelSelector.setRightArrow(true);
				levelSelector.startBounce(25);
				break;
			case -203:
			case 205:
			case 225:
				if (levelIndex > 2 && ag.a().a_4() == 0) {
					com.jarbull.efw.manager.a eventManager = new com.jarbull.efw.manager.a(this, "OPENMENU", "activationscreen");
					eventManager.a();
				} else {
					final String level = Integer.toString(levelIndex + 1);
					final com.jarbull.efw.manager.a eventManager = new com.jarbull.efw.manager.a(this, "SETCURRENTLEVEL", level);
					eventManager.a();
				}
				break;
			}

			return;
		} else if (ScoreTable.getInstance().getCurrentLevel() != 0) {

			if (overlay != null) {
				overlay.keyPressed(keyCode);
			}
		}

		if (keyCode == 202 || keyCode == 221) {
			// Up and left moves stop at the top row and left column; down and right are left to
			// the cursor's own move methods.
			if (cursor.getY() != 0) {
				cursor.move(0, -cursor.getStep());
			}
		}

		if (keyCode == 208 || keyCode == 222) {
			cursor.moveVertical();
		}

		if (keyCode == 206 || keyCode == 224) {
			cursor.moveHorizontal();
		}

		if (keyCode == 204 || keyCode == 223) {
			if (cursor.getX() != 0) {
				cursor.move(-cursor.getStep(), 0);
			}
		}

		if (keyCode == 205 || keyCode == 225) {
			// Placing needs a chosen motor kind; afterwards the cursor returns to its zero state
			// and the bar is redrawn to match.
			if (!cursor.isZeroState()) {
				placeMotor();
				cursor.reset();
				refreshSteamBar();
			}
		}

		if (keyCode == 201 || keyCode == 9) {
			// Cycles the cursor state; refreshing the bar keeps its highlighted cell in step.
			cursor.update();
			refreshSteamBar();
		}
	}

	/**
	 * Key releases matter only in selector mode, where they clear the arrow highlight that d set.
	 */
	public final void e(int keyCode) {
		super.e(keyCode);
		if (ScoreTable.getInstance().getCurrentLevel() == 0) {
			switch (keyCode) {
			case 202:
			case 221:
				levelSelector.setLeftArrow(false);
				break;

			case 208:
			case 222:
				levelSelector.setRightArrow(false);
				break;
			}

		}

	}

	/**
	 * In selector mode, taps on the bottom-left or bottom-right arrow areas, sized by Left.png,
	 * step levelIndex with the same wrap as the keys. A tap on the centre sprite's band picks the
	 * level. In play, taps are ignored once the level is complete.
	 */
	public final void a(int x, int y) {
		super.a(x, y);

		if (ScoreTable.getInstance().getCurrentLevel() == 0) {

			final int arrowWidth = ImageCache.getInstance().get("/image/level0/Left.png").getWidth();
			final int arrowHeight = ImageCache.getInstance().get("/image/level0/Left.png").getHeight();

			if (x > 0 && x < arrowWidth && y > screenHeight - arrowHeight && y < screenHeight) {
				levelIndex--;
				if (levelIndex < 0)
					levelIndex = ((Main) Main.getInstance()).currentLevel - 1;
				levelSelector.setLeftArrow(true);
				levelSelector.startBounce(25);
			}

			if (x > screenWidth - arrowWidth && x < screenWidth && y > screenHeight - arrowHeight && y < screenHeight) {
				levelIndex++;
				if (levelIndex > ((Main) Main.getInstance()).currentLevel - 1)
					levelIndex = 0;
				levelSelector.setRightArrow(true);
				levelSelector.startBounce(25);
			}

			// Only the x range from 0 to the sprite's width is tested, not the sprite's own x
			// position.
			if (x > 0 && x < levelSelector.getCenterSprite().getWidth() && y > levelSelector.getCenterSprite().getY()
					&& y < levelSelector.getCenterSprite().getY() + levelSelector.getCenterSprite().getHeight()) {
				final String level = Integer.toString(levelIndex + 1);
				final com.jarbull.efw.manager.a eventManager = new com.jarbull.efw.manager.a(this, "SETCURRENTLEVEL", level);
				eventManager.a();
			}

			return;
		} else {

			if (levelComplete) {
				return;
			}

			touchPoint.setX(x);
			touchPoint.setY(y);

			dragging = true;

			if (overlay != null) {
				overlay.pointerPressed(x, y);
			}

			// A tap in the first tile-wide cell at the screen bottom selects straight motors, and
			// one in the third cell selects diagonals, each only while some of that kind remain.
			if (touchPoint.getX() > 0 && touchPoint.getX() < tileWidth && touchPoint.getY() > screenHeight - tileHeight && touchPoint.getY() < screenHeight) {
				if (motorSupply.getStraightCount() != 0) {
					cursor.setState(1);
					refreshSteamBar();
				}
			}

			if (touchPoint.getX() > tileWidth << 1 && touchPoint.getX() < tileWidth * 3 && touchPoint.getY() > screenHeight - tileHeight && touchPoint.getY() < screenHeight) {
				if (motorSupply.getDiagonalCount() != 0) {
					cursor.setState(2);
					refreshSteamBar();
				}
			}

			// Placement is tested before the cursor moves, so a first tap on a cell moves the
			// cursor there and a second tap on the same cell places the chosen motor.
			boolean inBounds = false;

			if (touchPoint.getX() > cursor.getX() && touchPoint.getX() < cursor.getX() + cursor.getWidth()) {
				if (touchPoint.getY() > cursor.getY() && touchPoint.getY() < cursor.getY() + cursor.getHeight()) {
					inBounds = true;
				}
			}

			if (inBounds && !cursor.isZeroState()) {
				placeMotor();
				cursor.reset();
				refreshSteamBar();
			}

			// Taps inside the board snap the cursor to the touched tile: with 40-pixel tiles, x =
			// 95 gives column 2 and cursor x 80.
			if (touchPoint.getX() < boardWidth && touchPoint.getY() < boardHeight) {

				final int column = touchPoint.getX() / tileWidth;
				final int row = touchPoint.getY() / tileHeight;

				cursor.setPosition(column * tileWidth, row * tileHeight);
			}
		}
	}

	/**
	 * Pointer release is passed to the overlay and ends dragging; in selector mode it does
	 * nothing.
	 */
	public final void b(int x, int y) {
		super.b(x, y);

		if (ScoreTable.getInstance().getCurrentLevel() == 0) {
			return;
		} else {

			if (overlay != null) {
				overlay.pointerReleased(x, y);
			}

			dragging = false;
		}
	}

	/**
	 * paused is static, so pausing affects every LevelScreen; the countdown is paused too when one
	 * exists.
	 */
	public final void pause() {
		paused = true;
		if (timerDigits != null) {
			timerDigits.setPaused(paused);
		}
	}

	public final void resume() {
		paused = false;
		if (timerDigits != null) {
			timerDigits.setPaused(paused);
		}
	}

	/**
	 * Selector mode clears the screen to black and draws the selector for levelIndex + 1. In play,
	 * the board is drawn only while loaded, layers back to front with the cursor between the scene
	 * and the steam. Once play ends, only the end-of-level box is painted.
	 */
	public final void a(Graphics g) {

		if (paused)
			return;

		if (ScoreTable.getInstance().getCurrentLevel() == 0) {
			g.setColor(0);
			g.fillRect(0, 0, screenWidth, screenHeight);
			levelSelector.setLevel(levelIndex + 1);
			levelSelector.draw(g);
			g.setColor(0x00FFFFFF);
		} else {

			if (loaded) {

				backLayer.paint(g, 0, 0);
				boardLayer.paint(g, 0, 0);
				sceneLayer.paint(g, 0, 0);
				cursor.paint(g);
				topLayer.paint(g, 0, 0);
				hudLayer.paint(g, 0, 0);

				FontRenderer.getInstance().setFont(FontRenderer.getInstance().getFont("account"));
				// The straight count is drawn one and a half cells in and the diagonal count half
				// a cell before the bar's end; with 30-pixel cells on a 120-pixel bar these are x
				// = 45 and x = 105.
				FontRenderer.getInstance().drawString(g, Integer.toString(motorSupply.getStraightCount()), steamBar.getCellWidth() + (steamBar.getCellWidth() >> 1), boardHeight + (steamBar.getCellHeight() >> 1) - (FontRenderer.getInstance().stringHeight("1") >> 1));
				FontRenderer.getInstance().drawString(g, Integer.toString(motorSupply.getDiagonalCount()), steamBar.getWidth() - (steamBar.getCellWidth() >> 1), boardHeight + (steamBar.getCellHeight() >> 1) - (FontRenderer.getInstance().stringHeight("1") >> 1));

				FontRenderer.getInstance().setFont(FontRenderer.getInstance().getFont("lao"));
				// bannerTimer drops once per paint, so the centred level banner shows for 20
				// painted frames.
				if (bannerTimer > 0) {
					bannerTimer--;
					FontRenderer.getInstance().drawString(g, Localization.getText("level") + "  " + levelNumber, (screenWidth - FontRenderer.getInstance().stringWidth(Localization.getText("level") + "  " + levelNumber)) >> 1,
							(screenHeight - FontRenderer.getInstance().stringHeight(Localization.getText("level") + "  " + levelNumber)) >> 1);
				}
			} else if (levelComplete && overlay != null) {
				overlay.paint(g);
			}
		}
	}

	/**
	 * Does nothing while paused, in selector mode or before any level has started. While loaded it
	 * advances the game and tests collisions; after play ends it builds the result box once or
	 * opens the game-over menu.
	 */
	public final void a_2() {

		if (paused)
			return;

		if (ScoreTable.getInstance().getCurrentLevel() == 0)
			return;

		if (!started)
			return;

		if (loaded) {
			super.a();
			if (showingMessage && System.currentTimeMillis() - startTime >= 1000) {
				showingMessage = false;
			}

			markerBoard.update();
			motorSupply.update();
			steamEmitter.update();
			steamEmitter.cull();

			// Each particle keeps the markers it has hit, so a marker is advanced at most once per
			// particle even if they overlap over several ticks. A marker that becomes active from
			// that advance ends the game.
			for (int i = steamEmitter.getParticles().size() - 1; i >= 0; --i) {
				boolean alreadyHit = false;
				final SteamParticle particle = (SteamParticle) steamEmitter.getParticles().elementAt(i);
				boolean complete = true;

				for (int j = markerBoard.getMarkers().size() - 1; j >= 0; --j) {
					final Marker marker = (Marker) markerBoard.getMarkers().elementAt(j);

					if (!marker.isActive()) {
						if (particle.collides(marker, false)) {

							for (int k = particle.getHitMarkers().size() - 1; k >= 0; --k) {
								final Marker hitMarker = (Marker) particle.getHitMarkers().elementAt(k);

								if (hitMarker.equals(marker)) {
									alreadyHit = true;
									break;
								}
							}

							if (!alreadyHit) {
								particle.getHitMarkers().addElement(marker);
								markerBoard.advance(marker);
							}

							if (marker.isActive()) {
								gameOver = true;
							}
						}
					}

					// complete stays true only if every marker sits one hit short of its limit. It
					// is worked out again for each particle, so with no particles there is no win
					// this tick, and with no markers any particle means an immediate win.
					if (!(marker.getHits() == marker.getHitLimit() - 1)) {
						complete = false;
					}
				}

				if (complete) {
					levelComplete = true;
				}

			}

			// bannerFrames counts 20 ticks after a win or loss so the last board state stays
			// visible; at 0 the board stops being updated and painted.
			if (levelComplete || gameOver) {
				bannerFrames--;

				if (bannerFrames == 0) {
					loaded = false;
				}
			}
		} else {

			if (levelComplete) {
				timerDigits.setPaused(true);
				// overlay being null guards the scoring and box building, so they run once per
				// completed level.
				if (overlay == null) {

					SoundPlayer.getInstance().play();
					// The score is 10000 minus the countdown's count, floored at 0; a count of
					// 2500 gives 7500.
					int score = 10000 - timerDigits.getCount();

					if (score < 0)
						score = 0;

					ScoreTable.getInstance().getRecord(levelNumber).setScore(score);
					ScoreTable.getInstance().getRecord(levelNumber).save();
					// levelNumber and levelIndex both move on to the following level, while the
					// score shown is read back from ScoreTable's current level.
					levelNumber++;
					if (highestLevel < levelNumber)
						highestLevel = levelNumber;

					levelIndex++;

					MessageText messageBox = new MessageText("level_end");
					messageBox.setStyle(0);
					messageBox.setFont("lao");
					int currentLevel = ScoreTable.getInstance().getCurrentLevel();
					String finalScore = String.valueOf(ScoreTable.getInstance().getRecord(currentLevel).getScore());
					String comment = null;
					String prize = null;

					// 0 = gold, 1 = silver, 2 = copper, anything else = no medal
					int rank = (10000 - Integer.parseInt(finalScore)) / (LevelView.SCORE_THRESHOLDS[currentLevel - 1] >> 2);

					// rank counts how many quarters of the level's threshold the lost points span:
					// with threshold 4000 the step is 1000, so 7500 points lose 2500 and give rank
					// 2, copper. Ranks 0 to 2 also get the good comment.
					switch (rank) {
					case 2:
					case 1:
					case 0:
						comment = Localization.getText("commentGood");
						break;
					default:
						comment = Localization.getText("commentBad");
						break;
					}

					switch (rank) {
					case 0:
						prize = Localization.getText("goldMedal");
						break;
					case 1:
						prize = Localization.getText("silverMedal");
						break;
					case 2:
						prize = Localization.getText("copperMedal");
						break;
					default:
						prize = Localization.getText("noMedal");
						break;
					}

					Layout form = new Layout();
					form.setOrientation(1);
					messageBox.setLayout(form);

					AnimatedSprite buttonOff = new AnimatedSprite("/image/buttonOff.png");
					AnimatedSprite buttonOn = new AnimatedSprite("/image/buttonOn.png");

					Button button = new Button("press_any_key");
					button.setText(Localization.getText("pressanykey"));
					button.setAnchor(0);
					button.setSize(buttonOff.getWidth(), buttonOff.getHeight());
					button.setFocused(true);
					button.setImage(buttonOff);
					button.setFocusedImage(buttonOn);
					button.setPosition(0, ScreenSize.getInstance().getHeight() - button.getHeight());
					button.setAction(new NextLevelAction());
					messageBox.add(button);

					TextItem text = new TextItem("score", "score");
					text.setText(Localization.getText("level") + "  " + currentLevel + " \n  " + Localization.getText("yourScore") + "  " + finalScore + " \n  " + comment + " \n  " + prize);
					text.setTextColor(-1);
					text.setAnchor(0);
					text.setAlignment(1);
					text.setBorderVisible(false);

					// The text box is as wide as the wider of the no-medal and bad-comment strings
					// and five font lines tall, and it sits just above the button.
					int maxWidth = FontRenderer.getInstance().stringWidth(Localization.getText("noMedal"));

					int width = FontRenderer.getInstance().stringWidth(Localization.getText("commentBad"));

					if (maxWidth < width)
						maxWidth = width;

					text.setSize(maxWidth, FontRenderer.getInstance().stringHeight("1") * 5);

					// posX takes a quarter of the free width, clamped at 0: a 240-pixel screen and
					// a 120-pixel box give 30.
					int posX = (ScreenSize.getInstance().getWidth() - text.getWidth()) >> 2;
					text.setPosition(posX < 0 ? 0 : posX, button.getY() - FontRenderer.getInstance().stringHeight("1") * 5);

					messageBox.add(text);

					// The up, center and down images stack from the top, each placed at the bottom
					// of the one before; a medal, if any, goes in the bottom-right corner.
					ImageItem up = new ImageItem("up", "/image/lvlEndUp.png");
					up.setPosition(0, 0);
					up.setAnchor(0);
					messageBox.add(up);

					ImageItem center = new ImageItem("center", "/image/lvlEndCenter.png");
					center.setPosition(0, up.getHeight());
					center.setAnchor(0);
					messageBox.add(center);
					ImageItem down = new ImageItem("down", "/image/lvlEndDown.png");

					int y = center.getY() + center.getHeight();
					down.setPosition(0, y);
					down.setAnchor(0);

					switch (rank) {
					case 0:
						ImageItem medal = new ImageItem("gold", "/image/level0/medalGold.png");
						medal.setAnchor(0);
						medal.setPosition(ScreenSize.getInstance().getWidth() - medal.getWidth(), ScreenSize.getInstance().getHeight() - medal.getHeight());
						messageBox.add(medal);
						break;
					case 1:
						medal = new ImageItem("silver", "/image/level0/medalSilver.png");
						medal.setAnchor(0);
						medal.setPosition(ScreenSize.getInstance().getWidth() - medal.getWidth(), ScreenSize.getInstance().getHeight() - medal.getHeight());
						messageBox.add(medal);
						break;
					case 2:
						medal = new ImageItem("copper", "/image/level0/medalCopper.png");
						medal.setAnchor(0);
						medal.setPosition(ScreenSize.getInstance().getWidth() - medal.getWidth(), ScreenSize.getInstance().getHeight() - medal.getHeight());
						messageBox.add(medal);
						break;
					default:
						break;
					}

					messageBox.add(down);
					overlay = messageBox;
				}
			}

			// The game-over menu event fires on every tick that reaches here while gameOver is
			// set.
			if (gameOver) {
				final com.jarbull.efw.manager.a eventManager = new com.jarbull.efw.manager.a(this, "OPENMENU", "gameoverscreen");
				eventManager.a();
			}
		}
	}
}
