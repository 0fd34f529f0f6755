/*
 * Checks the pig climbing game in two ways: entered through the hub's map for music, keys and its
 * menus, and as a bare Pig_2 run tick by tick for landing, scrolling, charges, falls and the saved
 * ranking. The static charge flags are cleared before each test because tests set them and Pig_2
 * keeps them across instances. BillBoard and GameTools are checked on their own as well.
 */
package Pig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import hub.Hub;
import hub.ShortReads;

/**
 * 跳跳猪 as the hub runs it: the climb, its menu, and the rules under them.
 */
public class PigTest {
	/**
	 * The GAMESTATE values of Pig_2 that the tests compare against.
	 */
	static final int GAME_MENU = 20, GAME_MENU2 = 25, GAME_LOAD = 30, GAME_RUN = 40, GAME_OVER = 60;
	Hub hub;

	@Before
	public void start() {
		hub = Hub.Start.phone();
		Pig_2.tooles[0] = false;
		Pig_2.tooles[1] = false;
	}

	@After
	public void stop() {
		hub.stop();
	}

	/**
	 * Walks to NPC 4, enters the game and waits for its climb to start.
	 */
	Pig_2 enter() {
		hub.toMap();
		hub.enterGame(4);
		final Pig_2 pig = (Pig_2) hub.game();
		hub.waitFor("the climb", () -> pig.GAMESTATE == GAME_RUN);
		return pig;
	}

	@Test
	public void entersWithMusicAndLeavesToTheMap() {
		Pig_2 pig = enter();
		assertEquals(Player.STARTED, hub.music().getState());
		hub.key(-7, '4', -5);
		hub.paintUntil(() -> hub.onMap());
		// Once back on the map, Phone.game falls to its default case, and the pig game is gone.
		assertNull(hub.game());
	}

	@Test
	public void theClimbJumpsSteersAndSpendsCharges() {
		final Pig_2 pig = enter();
		hub.waitFor("the pig on its ladder", () -> pig.Hero.herostate == 0);
		hub.key('5');
		assertEquals(20, pig.Hero.herostate);
		// Holding right steers the jump by 8, letting go stops it, and holding 4 steers by -8.
		hub.press(-4);
		assertEquals(8, pig.Hero.herojumpX);
		hub.release(-4);
		assertEquals(0, pig.Hero.herojumpX);
		hub.press('4');
		assertEquals(-8, pig.Hero.herojumpX);
		// Pressing 1 and 2 twice each leaves both charges at 4 with both flags set.
		hub.key('1', '1', '2', '2');
		assertEquals(4, pig.tools[0]);
		assertEquals(4, pig.tools[1]);
		assertTrue(Pig_2.tooles[0]);
		assertTrue(Pig_2.tooles[1]);
	}

	@Test
	public void menuResumesRanksSetsMusicHelpsAndLeaves() {
		final Pig_2 pig = enter();
		// Right soft then select gives a new climb; the layer set to 6 is then kept through a
		// second visit to the menu, which resumes instead.
		hub.key(-7, -5);
		hub.waitFor("a new climb", () -> pig.GAMESTATE == GAME_RUN);
		pig.Ladder.layer = 6;
		hub.key(-7);
		assertEquals(GAME_MENU, pig.GAMESTATE);
		hub.key(-5);
		assertEquals("resumed", GAME_RUN, pig.GAMESTATE);
		assertEquals(6, pig.Ladder.layer);
		// The ranking shows the best saved count.
		pig.billBoard.addToBoard("a", 12);
		hub.key(-7, -4, -5);
		assertEquals(GAME_MENU2, pig.GAMESTATE);
		hub.paint(2);
		assertEquals("12", pig.Str[0][1]);
		// The music setting, kept once its page is left.
		hub.key(-7, '6', '6', -5, -5);
		assertEquals(6, pig.gamemenuID);
		assertTrue(pig.music_no_off);
		hub.key(-3);
		assertFalse(pig.music_no_off);
		hub.key(-7);
		assertEquals(GAME_MENU, pig.GAMESTATE);
		hub.key(-4, -4, -5);
		assertEquals(3, pig.gamemenuID);
		assertEquals(GAME_MENU2, pig.GAMESTATE);
		// Leaving and entering the game again keeps the music off.
		hub.key(-7, '4', -5);
		hub.paintUntil(() -> hub.onMap());
		hub.enterGame(4);
		assertFalse(((Pig_2) hub.game()).music_no_off);
	}

	Graphics g;

	/** A climb run tick by tick, without the hub. */
	Pig_2 climb() {
		// Stops the hub so that its thread does not run the game alongside the ticks made here.
		hub.stop();
		Pig_2 pig = new Pig_2();
		pig.Initimg();
		pig.run();
		g = Image.createImage(176, 208).getGraphics();
		return pig;
	}

	@Test
	public void aLandingCountsEachLadderOnce() {
		Pig_2 pig = climb();
		JumpPig_Hero hero = pig.Hero;
		int[] ladder = pig.Ladder.Ladder[0];
		// Places ladder 0 centred under the hero, its middle at the hero's feet; [3] and [4] are
		// the ladder's width and height, [5] and [6] its x and y.
		ladder[5] = hero.heroX + hero.getWidth() / 2 - ladder[3] / 2;
		ladder[6] = hero.heroY + hero.getHeight() - ladder[4] / 2;
		// A rising hero (20) does not land; a falling one (30) lands once, counting a layer and
		// setting [7]; a hero already standing (10) does not count again.
		hero.herostate = 20;
		pig.collision();
		assertEquals("rising", 0, pig.Ladder.layer);
		hero.herostate = 30;
		pig.collision();
		assertEquals(1, pig.Ladder.layer);
		assertEquals(1, ladder[7]);
		hero.herostate = 10;
		pig.collision();
		assertEquals(1, pig.Ladder.layer);
		// Moving the ladder one width aside puts it beside the hero, so nothing is counted.
		ladder[5] += ladder[3];
		pig.Ladder.layer = 0;
		ladder[9] = 0;
		pig.collision();
		assertEquals("beside the ladder", 0, pig.Ladder.layer);
	}

	@Test
	public void laddersScrollDownUnlessTimeIsStopped() {
		Pig_2 pig = climb();
		int[] before = pig.Ladder.Ladder[3].clone();
		// Each tick moves the ladders down by 2; after 2 stops time, a tick moves them neither
		// down nor across.
		pig.run();
		assertEquals(before[6] + 2, pig.Ladder.Ladder[3][6]);
		pig.PigkeyP('2');
		before = pig.Ladder.Ladder[3].clone();
		pig.run();
		assertEquals(before[6], pig.Ladder.Ladder[3][6]);
		assertEquals(before[5], pig.Ladder.Ladder[3][5]);
	}

	@Test
	public void chargesStopAtZero() {
		Pig_2 pig = climb();
		// Spending the last charge leaves 0; pressing at 0 keeps it at 0 and sets no flag.
		pig.tools[0] = 1;
		pig.tools[1] = 0;
		pig.PigkeyP('1');
		assertEquals(0, pig.tools[0]);
		Pig_2.tooles[0] = false;
		pig.PigkeyP('1');
		pig.PigkeyP('2');
		assertEquals(0, pig.tools[0]);
		assertEquals(0, pig.tools[1]);
		assertFalse(Pig_2.tooles[0]);
		assertFalse(Pig_2.tooles[1]);
	}

	/**
	 * Clears each ladder's [7] in both tables and puts the hero at y 215, then runs one tick to
	 * make it fall.
	 */
	void fall(Pig_2 pig) {
		for (int i = 0; i < pig.Ladder.Ladder.length; i++) {
			pig.Ladder.Ladder[i][7] = 0;
			pig.Ladder.LadderB[i][7] = 0;
		}
		pig.Hero.heroY = 215;
		pig.run();
	}

	@Test
	public void fallsSpendRestartsThenTheGameEndsAndIsSaved() {
		Pig_2 pig = climb();
		// Three falls spend the spare tries, 2 to 0, each going through GAME_LOAD back to the
		// climb at the same layer; the fourth ends the game and resets the tries to 3.
		pig.Ladder.layer = 7;
		for (int left = 2; left >= 0; left--) {
			fall(pig);
			assertEquals(left, pig.tools[2]);
			assertEquals(GAME_LOAD, pig.GAMESTATE);
			pig.run();
			assertEquals(GAME_RUN, pig.GAMESTATE);
			assertEquals("the climb goes on at its layer", 7, pig.Ladder.layer);
		}
		fall(pig);
		assertEquals(GAME_OVER, pig.GAMESTATE);
		assertEquals(3, pig.tools[2]);
		// Drawing the game-over screen saves the layer reached, and update reloads the static top
		// three.
		pig.drawSelf(g);
		pig.billBoard.update();
		assertEquals(7, BillBoard.scoreTop3[0]);
		// A second game in the same visit is saved too.
		pig.PigkeyP(-7);
		pig.PigkeyP(-5);
		pig.run();
		assertEquals(0, pig.Ladder.layer);
		pig.Ladder.layer = 9;
		pig.tools[2] = 0;
		fall(pig);
		pig.drawSelf(g);
		pig.billBoard.update();
		assertEquals(9, BillBoard.scoreTop3[0]);
		assertEquals(7, BillBoard.scoreTop3[1]);
	}

	@Test
	public void theRankingPutsHigherScoresFirst() {
		hub.stop();
		BillBoard board = new BillBoard();
		board.addToBoard("a", 3);
		board.addToBoard("b", 12);
		board.addToBoard("c", 5);
		String[][] top = board.showListTop3();
		// Entries come back highest first, whatever order they were added in.
		assertEquals("b 12", top[0][0] + " " + top[0][1]);
		assertEquals("c 5", top[1][0] + " " + top[1][1]);
		assertEquals("a 3", top[2][0] + " " + top[2][1]);
		// With the board's lowest entry at 3, a 3 does not get in and a 4 does.
		assertFalse(board.canIn(3));
		assertTrue(board.canIn(4));
	}

	@Test
	public void theDataAndImageFilesReadWhole() throws Exception {
		hub.stop();
		GameTools tools = new GameTools();
		assertArrayEquals(new int[] { 5, 6, 7 }, tools.GetArray_1(1));
		assertArrayEquals(new int[][] { { 9, 9 }, { 9, 9 } }, tools.GetArray_2(2));
		Image[] ladders = new Image[3];
		// Each of the three ladder images read from the packed file is 40 by 14.
		tools.createImage(ladders, "Pigimg/LadderImage.c", 3, 3, ShortReads.owner());
		for (Image ladder : ladders) {
			assertEquals(40, ladder.getWidth());
			assertEquals(14, ladder.getHeight());
		}
	}
}
