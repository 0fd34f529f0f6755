import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import hub.Hub;

/**
 * The game as MicroEmulator's Headless runs it, in this process. Keys and extra frames go to the
 * canvas on the emulator's event thread, in turn with the frames the emulator paints itself.
 */
public class Phone implements Hub {
	public final Role_MIDlet midlet;
	public final Role_Canvas canvas;
	public final Image frame;

	public Phone() {
		Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320",
				"Role_MIDlet" });
		midlet = (Role_MIDlet) MIDletBridge.getCurrentMIDlet();
		canvas = midlet.canvas;
		frame = Image.createImage(240, 320);
	}

	/** Runs r on the event thread and waits for it. */
	public void onUi(final Runnable r) {
		final CountDownLatch done = new CountDownLatch(1);
		final Throwable[] thrown = new Throwable[1];
		Display.getDisplay(midlet).callSerially(new Runnable() {
			public void run() {
				try {
					r.run();
				} catch (Throwable t) {
					thrown[0] = t;
				}
				done.countDown();
			}
		});
		try {
			if (!done.await(20, TimeUnit.SECONDS)) {
				throw new AssertionError("the event thread did not answer");
			}
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		if (thrown[0] != null) {
			throw new AssertionError(thrown[0]);
		}
	}

	/** Presses and releases each key in turn. */
	public void key(final int... keys) {
		onUi(new Runnable() {
			public void run() {
				for (int k : keys) {
					canvas.keyPressed(k);
					canvas.keyReleased(k);
				}
			}
		});
	}

	public void press(final int key) {
		onUi(new Runnable() {
			public void run() {
				canvas.keyPressed(key);
			}
		});
	}

	public void release(final int key) {
		onUi(new Runnable() {
			public void run() {
				canvas.keyReleased(key);
			}
		});
	}

	/** Paints n frames into frame, n steps of the screens that move on when painted. */
	public void paint(final int n) {
		onUi(new Runnable() {
			public void run() {
				for (int i = 0; i < n; i++) {
					canvas.paint(frame.getGraphics());
				}
			}
		});
	}

	/** Paints frames until done holds, at most 200: a loading bar takes 121. */
	public void paintUntil(final Check done) {
		onUi(new Runnable() {
			public void run() {
				for (int i = 0; i < 200 && !done.ok(); i++) {
					canvas.paint(frame.getGraphics());
				}
			}
		});
		if (!done.ok()) {
			throw new AssertionError("200 frames went by");
		}
	}

	public int pixel(int x, int y) {
		int[] rgb = new int[1];
		frame.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	/** Waits up to 15 s for check to hold. */
	public void waitFor(String what, Check check) {
		long end = System.currentTimeMillis() + 15000;
		while (!check.ok()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			sleep(10);
		}
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits for the main menu, cutting the splash screens short. */
	public Phone toMenu() {
		waitFor("the main menu", new Check() {
			public boolean ok() {
				if (canvas.GameState < 2 && canvas.LoadCount < 20) {
					canvas.LoadCount = 20;
				}
				return canvas.GameState == canvas.GAME_MENU;
			}
		});
		return this;
	}

	/** From the main menu: Start, its loading bar, and the intro skipped, to the walking map. */
	public void toMap() {
		toMenu();
		key(-5);
		waitFor("the loading bar", new Check() {
			public boolean ok() {
				return canvas.GameState == canvas.GAME_LOAD;
			}
		});
		paintUntil(new Check() {
			public boolean ok() {
				return canvas.GameState == canvas.GAME_STAR;
			}
		});
		release(-5);
	}

	/** Where the player stands to meet NPC n, 1..4, on the map. */
	static final int[] NPC_X = { 0, 65, 100, 130, 160 };

	/** From the map: walks into NPC n, talks, enters the game and waits out its loading bar. */
	public void enterGame(final int n) {
		final GamePlayer player = canvas.player;
		player.Player_X = NPC_X[n];
		player.Player_Y = 100;
		waitFor("NPC " + n + "'s choice box", new Check() {
			public boolean ok() {
				return player.State == 10 + n;
			}
		});
		key(-5, -5);
		paintUntil(new Check() {
			public boolean ok() {
				return canvas.GameState == canvas.GAME_RUN;
			}
		});
	}

	public Object game() {
		switch (canvas.RunState) {
		case 1:
			return canvas.chong;
		case 2:
			return canvas.shucanvas;
		case 3:
			return canvas.against;
		default:
			return canvas.pig;
		}
	}

	public Player music() {
		return canvas.player.Pplay;
	}

	public boolean onMap() {
		return canvas.GameState == canvas.GAME_STAR && canvas.player.State == 0;
	}

	/** Stops the canvas thread, which the game itself never ends. */
	public void stop() {
		try {
			Field live = Role_Canvas.class.getDeclaredField("gameLive");
			live.setAccessible(true);
			live.setBoolean(canvas, false);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
