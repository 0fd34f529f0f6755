/*
 * Tests the sudoku game in two ways: through the hub, which walks from the map into game 2, sends
 * keys and paints frames, and on a gameCanvas from board(), whose fields are set by hand and whose
 * keyPressed, Render and run are called directly. The static fields of gameCanvas (kongNumInt,
 * misson, currentTotalState, Pass) carry over between tests, so start() resets them before the hub
 * is made. The tests treat state 12 as the board, 14 as a finished round and 15 as the menu. In
 * cellState, 2 marks an open blank, 0 a correctly filled cell, and 1 a wrong digit not yet
 * rendered.
 */
package TALNEVIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import hub.Hub;
import hub.ShortReads;

/**
 * 数读村 as the hub runs it: a round, its menu, and the rules under them.
 */
public class SudokuTest {
	Hub hub;

	@Before
	public void start() {
		// These statics outlive each test, so the blank count and mission are reset before the hub
		// builds a game from them.
		gameCanvas.kongNumInt = 10;
		gameCanvas.misson = 1;
		hub = Hub.Start.phone();
	}

	@After
	public void stop() {
		hub.stop();
	}

	gameCanvas enter() {
		hub.toMap();
		hub.enterGame(2);
		hub.waitFor("the board", () -> gameCanvas.currentTotalState == 12);
		return (gameCanvas) hub.game();
	}

	/** Moves the cursor with the arrow keys to row r, column c. */
	void moveTo(gameCanvas game, int r, int c) {
		// The column is reached by pressing key -4 alone until arrowX matches. The row is then
		// reached with -2 while arrowY is below r, or -1 while it is above.
		while (game.arrowX != c) {
			hub.key(-4);
		}
		while (game.arrowY < r) {
			hub.key(-2);
		}
		while (game.arrowY > r) {
			hub.key(-1);
		}
	}

	/**
	 * Scans row by row and returns the first cell still in state 2, or null once none is left; the
	 * fill loop in the round test stops on that null.
	 */
	int[] blank(gameCanvas game) {
		for (int r = 0; r < 9; r++) {
			for (int c = 0; c < 9; c++) {
				if (game.cellState[r][c] == 2) {
					return new int[] { r, c };
				}
			}
		}
		return null;
	}

	int blanks(gameCanvas game) {
		int n = 0;
		for (int r = 0; r < 9; r++) {
			for (int c = 0; c < 9; c++) {
				n += game.cellState[r][c] == 2 ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void entersWithMusicAndLeavesToTheMap() {
		gameCanvas game = enter();
		assertEquals(Player.STARTED, hub.music().getState());
		assertEquals(9, game.num.length);
		hub.key(-7, -1, -5);
		hub.paintUntil(() -> hub.onMap());
		assertNull(hub.game());
		assertEquals(Player.STARTED, hub.music().getState());
	}

	@Test
	public void aRoundTakesRightDigitsCostsLivesAndPasses() {
		gameCanvas game = enter();
		assertEquals(10, blanks(game));
		hub.key(-4, -2, -3, -1);
		assertEquals(0, game.arrowX);
		assertEquals(0, game.arrowY);
		int[] cell = blank(game);
		moveTo(game, cell[0], cell[1]);
		int right = game.answer[cell[0]][cell[1]];
		// right % 9 + 1 is always a different digit from 1 to 9: an answer of 9 gives 1, and 4
		// gives 5.
		hub.key('0' + right % 9 + 1);
		hub.paint(1);
		// The board starts with 4 lives, as the given-cell case below shows, so one wrong digit
		// leaves 3 and the cell open again.
		assertEquals(3, game.life);
		assertEquals(2, game.cellState[cell[0]][cell[1]]);
		while ((cell = blank(game)) != null) {
			moveTo(game, cell[0], cell[1]);
			hub.key('0' + game.answer[cell[0]][cell[1]]);
			// A right digit takes effect at the key press, before any paint.
			assertEquals(0, game.cellState[cell[0]][cell[1]]);
		}
		// It takes a painted frame for the finished board to set Pass and state 14; the hub then
		// deals the next puzzle by itself.
		hub.paint(1);
		assertTrue(gameCanvas.Pass);
		assertEquals(14, gameCanvas.currentTotalState);
		hub.waitFor("the next puzzle", () -> gameCanvas.currentTotalState == 12);
		assertEquals(2, gameCanvas.misson);
		assertEquals(10, blanks(game));
	}

	@Test
	public void menuContinuesAndShowsTwoHelpPages() {
		gameCanvas game = enter();
		hub.key(-7);
		assertEquals(15, gameCanvas.currentTotalState);
		assertEquals(6, game.gamemenu.menuMain);
		// In the help page (menuMain 64), -2 and -1 switch between its pages 1 and 2.
		hub.key(-2, -5);
		assertEquals(64, game.gamemenu.menuMain);
		hub.key(-2);
		assertEquals(2, game.gamemenu.helpInt);
		hub.key(-1);
		assertEquals(1, game.gamemenu.helpInt);
		hub.key(-7);
		assertEquals(6, game.gamemenu.menuMain);
		// Back from help returns to row 5, and one step up from there is the row that resumes the
		// board.
		assertEquals(5, game.gamemenu.keyNum);
		hub.key(-1, -5);
		assertEquals(12, gameCanvas.currentTotalState);
	}

	gameCanvas board() {
		// Stopping the hub first means only this test's calls drive the game.
		hub.stop();
		gameCanvas game = new gameCanvas();
		game.loader.LoadGame();
		game.Init();
		gameCanvas.currentTotalState = 12;
		return game;
	}

	void render(gameCanvas game) {
		game.Render(Image.createImage(176, 208).getGraphics());
	}

	@Test
	public void wrongDigitsTakeLivesUntilTheRoundIsLost() {
		gameCanvas game = board();
		int[] cell = blank(game);
		game.arrowY = cell[0];
		game.arrowX = cell[1];
		int wrong = game.answer[cell[0]][cell[1]] % 9 + 1;
		// Each wrong key marks the cell 1 until the next render, which takes a life and reopens
		// the cell as 2. Lives go 3, 2, 1, 0, and the render that reaches 0 ends the round as
		// lost.
		for (int life = 3; life >= 0; life--) {
			game.keyPressed('0' + wrong);
			assertEquals(1, game.cellState[cell[0]][cell[1]]);
			render(game);
			assertEquals(life, game.life);
			assertEquals(2, game.cellState[cell[0]][cell[1]]);
		}
		assertFalse(gameCanvas.Pass);
		assertEquals(14, gameCanvas.currentTotalState);
		// A given cell takes no digit.
		game = board();
		// Steps right from the cursor's start to the first cell whose result entry is nonzero; a
		// wrong digit there leaves life at 4.
		while (game.result[game.arrowY][game.arrowX] == 0) {
			game.arrowX++;
		}
		game.keyPressed('0' + game.answer[game.arrowY][game.arrowX] % 9 + 1);
		render(game);
		assertEquals(4, game.life);
	}

	@Test
	public void fiveMinutesLoseTheRoundBeforeMissionTen() {
		gameCanvas game = board();
		// The clock digits read s4 s3 : s2 s1, so s3 = 5 is 05:00. Setting last to now keeps the
		// render from adding a second.
		game.mTimer.s3 = 5;
		game.mTimer.last = System.currentTimeMillis();
		render(game);
		assertFalse(gameCanvas.Pass);
		assertEquals(14, gameCanvas.currentTotalState);
		game = board();
		gameCanvas.misson = 10;
		game.mTimer.s3 = 5;
		game.mTimer.last = System.currentTimeMillis();
		render(game);
		assertEquals(12, gameCanvas.currentTotalState);
	}

	@Test
	public void aWonRoundKeepsItsTime() {
		gameCanvas game = board();
		// 02:15 with last at 0 gains one second on render, giving 2 * 60 + 16 = 136 in Totaltime.
		// KongNum 0 means no blanks remain, so that render wins the round.
		game.mTimer.s4 = 0;
		game.mTimer.s3 = 2;
		game.mTimer.s2 = 1;
		game.mTimer.s1 = 5;
		game.mTimer.last = 0;
		game.KongNum = 0;
		render(game);
		assertTrue(gameCanvas.Pass);
		assertEquals(14, gameCanvas.currentTotalState);
		assertEquals(2 * 60 + 16, game.Totaltime);
	}

	@Test
	public void everyFifthClearedPuzzleAddsTwoBlanks() {
		gameCanvas game = board();
		for (int misson = 1; misson <= 10; misson++) {
			gameCanvas.Pass = true;
			game.SetState(14);
			// 42 ticks of run carry a finished round to state -10 with the next mission set.
			// kongNumInt is 10 up to mission 4, 12 after the fifth clear and 14 after the tenth.
			for (int tick = 0; tick < 42; tick++) {
				game.run();
			}
			assertEquals(-10, gameCanvas.currentTotalState);
			assertEquals(misson + 1, gameCanvas.misson);
			assertEquals(misson < 5 ? 10 : misson < 10 ? 12 : 14, gameCanvas.kongNumInt);
		}
		// One more tick deals the puzzle, with the 14 blanks of the new count.
		game.run();
		assertEquals(14, game.KongNum);
		assertEquals(14, blanks(game));
		// A lost round adds nothing.
		gameCanvas.Pass = false;
		game.SetState(14);
		for (int tick = 0; tick < 42; tick++) {
			game.run();
		}
		assertEquals(11, gameCanvas.misson);
	}

	@Test
	public void clockCarriesSecondsIntoMinutes() {
		TimerTimer clock = TimerTimer.getInstance();
		clock.s4 = 0;
		clock.s3 = 9;
		clock.s2 = 5;
		clock.s1 = 9;
		clock.last = 0;
		// Going from 09:59 with last at 0 adds one second and carries it through both digit pairs
		// to 10:00. The second call adds nothing until last is moved back 1000 ms.
		clock.drawTimer(null);
		assertEquals("1 0 : 0 0", clock.s4 + " " + clock.s3 + " : " + clock.s2 + " " + clock.s1);
		assertEquals(10, clock.minutes);
		assertEquals(0, clock.seconds);
		clock.drawTimer(null);
		assertEquals(0, clock.s1);
		clock.last -= 1000;
		clock.drawTimer(null);
		assertEquals(1, clock.s1);
		assertEquals(1, clock.seconds);
	}

	@Test
	public void everyPuzzleIsASolvedSudoku() {
		byte[][] m = new Sodoku().getNewMatrix();
		for (int i = 0; i < 9; i++) {
			int row = 0, col = 0, box = 0;
			for (int j = 0; j < 9; j++) {
				// Each digit sets its own bit, so 0x3fe (bits 1 to 9) means nine distinct digits
				// from 1 to 9. For the box, i picks the box and j the cell within it: i = 4 and j
				// = 5 give row 4, column 5.
				row |= 1 << m[i][j];
				col |= 1 << m[j][i];
				box |= 1 << m[i / 3 * 3 + j / 3][i % 3 * 3 + j % 3];
			}
			assertEquals(0x3fe, row);
			assertEquals(0x3fe, col);
			assertEquals(0x3fe, box);
		}
	}

	@Test
	public void theScreensBeyondTheGameMenuDraw() {
		hub.stop();
		gameCanvas game = new gameCanvas();
		gameCanvas.currentTotalState = 15;
		Image screen = Image.createImage(176, 208);
		// 32 painted frames carry the screen from state 15 past the splash to the first menu.
		for (int frame = 0; frame < 32; frame++) {
			game.paint(screen.getGraphics());
		}
		assertEquals("the first menu, after the splash", 3, game.gamemenu.menuMain);
	}

	@Test
	public void filesReadWhole() throws Exception {
		hub.stop();
		assertEquals("数读", Tools.readFileToString("/text.txt"));
		Image[] images = new Image[3];
		// The owner's loader serves reads of at most 7 bytes, so the three images come out whole
		// only if createImage keeps reading until done.
		new GameTools().createImage(images, "Against/npc.c", 5, 3, ShortReads.owner());
		assertEquals(16, images[0].getHeight());
		assertEquals(16, images[1].getHeight());
		assertEquals(12, images[2].getHeight());
	}

	@Test
	public void theBoardIsReadWhenMade() {
		hub.stop();
		// The score is saved first, and the statics are then blanked; the second BillBoard can
		// show it only by reading the saved board when it is made.
		new BillBoard().addToBoard("x", 999);
		// As on a fresh start with the score already saved.
		BillBoard.userTop3 = new String[3];
		BillBoard.scoreTop3 = new int[] { 1, 1, 1 };
		String[][] top = new BillBoard().showListTop3();
		assertEquals("x 999", top[0][0] + " " + top[0][1]);
	}
}
