/*
 * Drives the hub through MicroEmulator with a Phone, pressing keys and painting frames on the
 * event thread, then reads the canvas's fields to check start-up, the main menu and each of its
 * panels, exit, and walking on the map. Tests with "walker" or GameRecord build objects directly
 * instead, to check walls, hit places, the loading bar and text placement without going through
 * the menus. Each test gets a new Phone, which is stopped afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import hub.Hub;

/**
 * The hub: start-up, the main menu and its panels, exit, and the walking map.
 */
public class HubTest {
	Phone phone;
	Role_Canvas canvas;

	@Before
	public void start() {
		phone = new Phone();
		canvas = phone.canvas;
	}

	@After
	public void stop() {
		phone.stop();
		// volume and playSound are static, so the music test's changes would carry into later
		// tests without this reset to the values the other tests expect.
		Role_Canvas.volume = 60;
		Role_Canvas.playSound = true;
	}

	/**
	 * Opens main-menu item "item" by stepping down and then pressing select.
	 */
	void openItem(final int item) {
		// Each step starts a slide, so the loop waits for GAME_MENU before it reads Menukey or
		// presses again.
		while (canvas.Menukey != item) {
			phone.key(-2);
			phone.waitFor("the menu", new Hub.Check() {
				public boolean ok() {
					return canvas.GameState == canvas.GAME_MENU;
				}
			});
		}
		phone.key(-5);
		// Select opens the panel asynchronously, so this polls until the panel is up and it is the
		// one asked for.
		phone.waitFor("item " + item, new Hub.Check() {
			public boolean ok() {
				return canvas.Menu_TF && canvas.MENU_MAIN == item;
			}
		});
	}

	@Test
	public void startUpShowsSplashesTitleAndMenu() {
		List<Integer> states = new ArrayList<Integer>();
		boolean titleDropped = false;
		long end = System.currentTimeMillis() + 15000;
		// Records each new GameState in order until the menu is reached or 15 s have passed, and
		// notes whether the title was ever seen below its resting place at 0.
		while (canvas.GameState != canvas.GAME_MENU && System.currentTimeMillis() < end) {
			if (states.isEmpty() || states.get(states.size() - 1) != canvas.GameState) {
				states.add(canvas.GameState);
			}
			titleDropped |= canvas.TitleY > 0;
			Phone.sleep(5);
		}
		// The menu state itself is never added, so this list holds only the states shown before
		// the menu.
		assertEquals("[0, 1, 2, 3]", states.toString());
		assertTrue(titleDropped);
		assertEquals(0, canvas.TitleY);
		assertEquals(18, canvas.Menu.length);
		for (Image image : canvas.Menu) {
			assertNotNull(image);
		}
		assertFalse(canvas.Menu_TF);
	}

	@Test
	public void menuMovesAndWrapsAndOpensItems() {
		phone.toMenu();
		// All three keys go in one event-thread turn with no frame painted between them: down,
		// down and up from item 0 leave item 1, so moves are taken even while a slide is running.
		phone.key(-2, Role_Canvas.KEY_NUM8, -1);
		assertEquals(1, canvas.Menukey);
		phone.key(Role_Canvas.KEY_NUM2);
		assertEquals(0, canvas.Menukey);
		// Up from item 0 wraps to the last item, 4, and starts a slide.
		phone.key(-1);
		assertEquals(4, canvas.Menukey);
		assertEquals(canvas.GAME_MOVEMENU, canvas.GameState);
		phone.paintUntil(new Hub.Check() {
			public boolean ok() {
				return canvas.GameState == canvas.GAME_MENU;
			}
		});
		// Down from item 4 wraps back to 0.
		phone.key(-2);
		assertEquals(0, canvas.Menukey);
		assertEquals(canvas.GAME_MOVEMENU, canvas.GameState);
		phone.paintUntil(new Hub.Check() {
			public boolean ok() {
				return canvas.GameState == canvas.GAME_MENU;
			}
		});
		// From item 0, two downs and select open item 2.
		phone.key(-2, -2, Role_Canvas.KEY_NUM5);
		phone.paintUntil(new Hub.Check() {
			public boolean ok() {
				return canvas.Menu_TF;
			}
		});
		assertEquals(2, canvas.MENU_MAIN);
	}

	@Test
	public void musicPanelChangesVolumeAndPlays() {
		phone.toMenu();
		openItem(1);
		// Right, 6 and right raise the volume to its top of 100 and start the music player.
		phone.key(-4, Role_Canvas.KEY_NUM6, -4);
		assertEquals(100, Role_Canvas.volume);
		assertEquals(Player.STARTED, canvas.Cplay.getState());
		assertNotNull(canvas.record.vc);
		phone.paint(1);
		// Five bars: the fifth, at x 145, is drawn in RGB[5].
		assertEquals(0x265a72, phone.pixel(147, 145));
		// Six lowering keys take the volume down to 0, which also turns playSound off; the fifth
		// bar then no longer shows its colour.
		phone.key(-3, -3, -3, -3, Role_Canvas.KEY_NUM4, -3);
		assertEquals(0, Role_Canvas.volume);
		assertFalse(Role_Canvas.playSound);
		phone.paint(1);
		assertFalse(0x265a72 == phone.pixel(147, 145));
		phone.key(Role_Canvas.KEY_NUM5);
		assertFalse(canvas.Menu_TF);
	}

	@Test
	public void aboutPanelTurnsThreePages() {
		phone.toMenu();
		openItem(2);
		// Three downs stop at page 2, so the panel has three pages, 0 to 2.
		phone.key(-2, -2, -2);
		assertEquals(2, canvas.about);
		phone.key(-1);
		assertEquals(1, canvas.about);
		// Right soft closes the panel and sets the page back to 0.
		phone.key(-7);
		assertFalse(canvas.Menu_TF);
		assertEquals(0, canvas.about);
	}

	@Test
	public void helpPanelTurnsThreePages() {
		phone.toMenu();
		openItem(3);
		// 8 and down both turn the page; three ups from page 2 stop at page 0.
		phone.key(Role_Canvas.KEY_NUM8, -2, -2);
		assertEquals(2, canvas.help);
		phone.key(-1, -1, -1);
		assertEquals(0, canvas.help);
		phone.key(-7);
		assertFalse(canvas.Menu_TF);
	}

	@Test
	public void exitWipesAndEndsTheMidlet() {
		phone.toMenu();
		openItem(4);
		// Right soft here closes the exit box and stays in the game.
		phone.key(-7);
		assertFalse(canvas.Menu_TF);
		phone.key(-5);
		phone.waitFor("the exit box", new Hub.Check() {
			public boolean ok() {
				return canvas.Menu_TF;
			}
		});
		// Confirming starts the wipe: Exit_TF is already false, and the frames painted after it
		// end the MIDlet, so another MIDlet becomes current.
		phone.key(Role_Canvas.KEY_NUM5);
		assertFalse(canvas.Exit_TF);
		phone.paintUntil(new Hub.Check() {
			public boolean ok() {
				return MIDletBridge.getCurrentMIDlet() != phone.midlet;
			}
		});
		assertNotSame(phone.midlet, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void startWalksToNpcsAndBackToTheMenu() {
		phone.toMenu();
		// Select on the first item starts the loading bar, and its 121 frames are painted to reach
		// the map.
		phone.key(-5);
		phone.waitFor("the loading bar", new Hub.Check() {
			public boolean ok() {
				return canvas.GameState == canvas.GAME_LOAD;
			}
		});
		phone.paintUntil(new Hub.Check() {
			public boolean ok() {
				return canvas.GameState == canvas.GAME_STAR;
			}
		});
		final GamePlayer player = canvas.player;
		assertEquals(100, player.State);
		// The player arrives in state 100; 7 takes it to 0, walking on the map.
		phone.key('7');
		assertEquals(0, player.State);
		// Left, then up into the first NPC.
		phone.press(-3);
		phone.waitFor("walking left", new Hub.Check() {
			public boolean ok() {
				return player.Player_X <= 70;
			}
		});
		phone.release(-3);
		phone.press('2');
		phone.waitFor("the first NPC's box", new Hub.Check() {
			public boolean ok() {
				return player.State == 11;
			}
		});
		phone.release('2');
		phone.key(-2, -5);
		assertEquals(21, player.State);
		phone.key(-7, -1, -5);
		assertEquals(1, player.State);
		phone.key(-7, -7);
		assertEquals(0, player.State);
		// The bottom exit: right soft walks on, select goes back to the main menu.
		player.Player_X = 120;
		player.Player_Y = 255;
		phone.waitFor("the exit box", new Hub.Check() {
			public boolean ok() {
				return player.State == 5;
			}
		});
		phone.key(-7);
		assertEquals(0, player.State);
		phone.press(-2);
		phone.waitFor("the exit box again", new Hub.Check() {
			public boolean ok() {
				return player.State == 5;
			}
		});
		phone.release(-2);
		// Select in the exit box gives state 40, and painting then returns to the main menu with
		// its 18 images loaded again.
		phone.key(-5);
		assertEquals(40, player.State);
		phone.paintUntil(new Hub.Check() {
			public boolean ok() {
				return canvas.GameState == canvas.GAME_MENU;
			}
		});
		assertFalse(canvas.Menu_TF);
		assertEquals(18, canvas.Menu.length);
	}

	@Test
	public void loadingBarCountsEveryStepThenZeroOnce() {
		GameRecord record = new GameRecord();
		Graphics g = phone.frame.getGraphics();
		// Two rounds check that after the 0 the count starts again at 1: 120 calls return 1 to
		// 120, and the 121st returns 0.
		for (int round = 0; round < 2; round++) {
			for (int i = 1; i <= 120; i++) {
				assertEquals(i, record.Record_Timer(g, 240, 320, 200, 4, 280, canvas.RGB, 1));
			}
			assertEquals(0, record.Record_Timer(g, 240, 320, 200, 4, 280, canvas.RGB, 1));
		}
	}

	@Test
	public void menuWrapSlideEndsOnTheWrappedItem() {
		Graphics g = phone.frame.getGraphics();
		phone.toMenu();
		// From move_Y 180, a slide to item 0 ends on the third call; from move_Y 100, a slide to
		// item 4 ends on the fifth. Each call returns false while the slide is still moving.
		canvas.move_Y = 180;
		assertFalse(canvas.moveMenu(g, 0));
		assertFalse(canvas.moveMenu(g, 0));
		assertTrue(canvas.moveMenu(g, 0));
		canvas.move_Y = 100;
		for (int i = 0; i < 4; i++) {
			assertFalse(canvas.moveMenu(g, 4));
		}
		assertTrue(canvas.moveMenu(g, 4));
	}

	/**
	 * A player made outside the hub, at x, y with facing as PlayerState; the cases below show 0
	 * moves up, 1 down, 2 left and 3 right.
	 */
	GamePlayer walker(int x, int y, int facing) {
		GamePlayer p = new GamePlayer(canvas);
		p.Player_X = x;
		p.Player_Y = y;
		p.PlayerState = facing;
		return p;
	}

	@Test
	public void walkingStaysInsideTheWalls() {
		// Each case starts a few pixels from a wall and checks where one step ends; facing 5 is
		// not a walking direction, so the player does not move.
		GamePlayer p = walker(47, 200, 2);
		p.PlayerMove();
		assertEquals(45, p.Player_X);
		p = walker(100, 97, 0);
		p.PlayerMove();
		assertEquals(95, p.Player_Y);
		p = walker(205, 130, 0);
		p.PlayerMove();
		assertEquals(125, p.Player_Y);
		p = walker(100, 278, 1);
		p.PlayerMove();
		assertEquals(280, p.Player_Y);
		p = walker(153, 230, 3);
		p.PlayerMove();
		assertEquals(155, p.Player_X);
		p = walker(188, 160, 3);
		p.PlayerMove();
		assertEquals(190, p.Player_X);
		p = walker(218, 130, 3);
		p.PlayerMove();
		assertEquals(220, p.Player_X);
		p = walker(100, 200, 5);
		p.PlayerMove();
		assertEquals(100, p.Player_X);
		assertEquals(200, p.Player_Y);
	}

	@Test
	public void npcsAndTheExitAreHitByPlace() {
		// Pairs of x and the NPC expected there, the ends of each NPC's span: 50 to 80 hits NPC 1,
		// 86 to 110 NPC 2, 115 to 140 NPC 3 and 145 to 170 NPC 4.
		int[][] hits = { { 50, 1 }, { 80, 1 }, { 86, 2 }, { 110, 2 }, { 115, 3 }, { 140, 3 }, { 145, 4 },
				{ 170, 4 } };
		for (int[] hit : hits) {
			// Walking up at y 100 into an NPC sets y to 115 and PlayerState to 4.
			GamePlayer p = walker(hit[0], 100, 0);
			assertEquals("x " + hit[0], hit[1], p.Ppeng());
			assertEquals(115, p.Player_Y);
			assertEquals(4, p.PlayerState);
		}
		// x 83 lies in the gap between NPC 1 and NPC 2, and y 101 is too low to reach any NPC.
		assertEquals(0, walker(83, 100, 0).Ppeng());
		assertEquals(0, walker(100, 101, 0).Ppeng());
		// Walking down at 120, 250 hits the exit (5) and sets y to 235; x 135 is beside it.
		GamePlayer p = walker(120, 250, 1);
		assertEquals(5, p.Ppeng());
		assertEquals(235, p.Player_Y);
		assertEquals(0, walker(135, 250, 1).Ppeng());
	}

	@Test
	public void drawStringCentresOnTheScreenWidth() {
		GameRecord record = new GameRecord();
		Image image = Image.createImage(240, 40);
		Graphics g = image.getGraphics();
		String[] line = { "点点部落" };
		int width = g.getFont().stringWidth(line[0]);
		// x 240 is the clip's right edge, so the line is centred: its left edge lands at (240 -
		// width) / 2, within 3 pixels.
		record.Record_DrawString(g, line, null, 240, 10, canvas.RGB[0], 20, 0, 1, 0);
		assertEquals((240 - width) / 2, leftmostInk(image), 3);
		// Repaints the image white before the second call so that only the left-aligned line's ink
		// is measured.
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, 240, 40);
		record.Record_DrawString(g, line, null, 10, 10, canvas.RGB[0], 20, 0, 1, 0);
		assertEquals(10, leftmostInk(image), 3);
	}

	/**
	 * Returns the leftmost column holding a pixel that is not white, or 240 when every pixel is
	 * white; it relies on a new mutable image starting white, as MIDP fills it.
	 */
	int leftmostInk(Image image) {
		int[] rgb = new int[240 * 40];
		image.getRGB(rgb, 0, 240, 0, 0, 240, 40);
		int left = 240;
		for (int i = 0; i < rgb.length; i++) {
			if ((rgb[i] & 0xffffff) != 0xffffff) {
				left = Math.min(left, i % 240);
			}
		}
		return left;
	}
}
