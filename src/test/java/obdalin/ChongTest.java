/*
 * Tests the bug-splitting game through the hub, which enters game 1, and on a Chong from board(),
 * set with setgameState and advanced by drawSelf (frames) and run (ticks). chessArrayCount holds
 * the 6x6 board, numbered 0 to 35 row by row: chess holds the piece count per cell and chooseFairy
 * its owner, P for the player and B for the computer. Chong.gameState and Chong.whichFairy are
 * static, so each test sets what it needs. A cell splits once it reaches its number of neighbours,
 * giving one piece to each and taking them over.
 */
package obdalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import hub.Hub;

/**
 * 虫虫工厂 as the hub runs it: a round against the computer, its menu, and the rules under them.
 */
public class ChongTest {
	static final int GAME_RUN = 30, GAME_EFFECT = 33, DRAW = 34, GAME_PC = 35, EFFECTB = 36,
			GAME_MENUHOME = 11, GAME_OVER = 60, GAME_LOAD = 20;
	static final int P = 1, B = 2;
	Hub hub;

	@Before
	public void start() {
		hub = Hub.Start.phone();
	}

	@After
	public void stop() {
		hub.stop();
	}

	Chong enter() {
		hub.toMap();
		hub.enterGame(1);
		return (Chong) hub.game();
	}

	/**
	 * Relies on -2 adding 6, '6' adding 1, '2' subtracting 6 and -3 subtracting 1: from 0 to 13 it
	 * goes -2, -2, '6'.
	 */
	void moveTo(Chong chong, int position) {
		while (chong.cursorPosition != position) {
			int d = position - chong.cursorPosition;
			hub.key(d >= 6 ? -2 : d > 0 ? '6' : d <= -6 ? '2' : -3);
		}
	}

	@Test
	public void entersWithMusicAndLeavesToTheMap() {
		Chong chong = enter();
		assertEquals(GAME_RUN, Chong.gameState);
		assertEquals(Player.STARTED, hub.music().getState());
		hub.key(-7, -1, -5);
		hub.paintUntil(() -> hub.onMap());
		assertNull(hub.game());
		assertNull(chong.loadImg);
	}

	@Test
	public void aRoundAgainstTheComputerEndsAndTheNextBegins() {
		final Chong chong = enter();
		OctopusChessAccount board = chong.chessArrayCount;
		hub.key(-4, -2, '4', '2');
		assertEquals(0, chong.cursorPosition);
		// Each side places 30 pieces: setFairyP and setFairyB count down from 30 by one a turn.
		for (int turn = 30; turn > 0; turn--) {
			// The first free or own cell from the bottom right; the computer's cells refuse.
			int cell = 35;
			while (board.chooseFairy[cell / 6][cell % 6] == B) {
				cell--;
			}
			// A press on any cell the computer owns must be refused, leaving the state and
			// setFairyP as they were.
			int computer = 35;
			while (computer >= 0 && board.chooseFairy[computer / 6][computer % 6] != B) {
				computer--;
			}
			if (computer >= 0) {
				moveTo(chong, computer);
				hub.key(-5);
				assertEquals(GAME_RUN, Chong.gameState);
				assertEquals(turn, chong.setFairyP);
			}
			moveTo(chong, cell);
			// The three select keys take turns, and each one places a piece.
			hub.key(turn % 3 == 0 ? -6 : turn % 3 == 1 ? '5' : -5);
			assertEquals(turn - 1, chong.setFairyP);
			// The splits run as frames are painted, the computer's move on the game's tick.
			hub.waitFor("the computer's turn", () -> {
				if (Chong.gameState != GAME_PC) {
					hub.paint(1);
				}
				return Chong.gameState == GAME_RUN || Chong.gameState == GAME_OVER;
			});
			assertEquals(turn - 1, chong.setFairyB);
		}
		assertEquals(GAME_OVER, Chong.gameState);
		// Painting past the result reaches GAME_LOAD, and the next round starts with counts and
		// board cleared.
		hub.paintUntil(() -> Chong.gameState == GAME_LOAD);
		hub.waitFor("the next round", () -> Chong.gameState == GAME_RUN);
		assertEquals(30, chong.setFairyP);
		assertEquals(0, chong.sumFairyP + chong.sumFairyB);
		for (int i = 0; i < 36; i++) {
			assertEquals(0, board.chess[i / 6][i % 6]);
		}
	}

	@Test
	public void menuGoesBackToTheGameAndShowsTheRules() {
		Chong chong = enter();
		hub.key(-7);
		assertEquals(GAME_MENUHOME, Chong.gameState);
		hub.key(-5);
		assertEquals(GAME_RUN, Chong.gameState);
		hub.key(-7, -2, -5);
		assertEquals(GAME_MENUHOME, Chong.gameState);
		Image page = Image.createImage(176, 208);
		chong.drawSelf(page.getGraphics());
		int[] rgb = new int[1];
		// Reads the single pixel at (5, 5) and masks off alpha before comparing.
		page.getRGB(rgb, 0, 1, 5, 5, 1, 1);
		assertEquals("the rules page", 0xc0c0c0, rgb[0] & 0xffffff);
		hub.key(-7, -1, -1, -1, -5);
		assertEquals(GAME_RUN, Chong.gameState);
	}

	Graphics g;

	Chong board() {
		hub.stop();
		Chong chong = new Chong();
		for (int i = 0; i < 4; i++) {
			// CHInit runs for steps 0 to 3 in order to build a ready board off the hub.
			chong.CHInit(i);
		}
		g = Image.createImage(176, 208).getGraphics();
		return chong;
	}

	void put(Chong chong, int row, int col, int count, int side) {
		// Sets count and owner directly, bypassing the placement rules.
		chong.chessArrayCount.chess[row][col] = count;
		chong.chessArrayCount.chooseFairy[row][col] = side;
	}

	/** The player's split pass, on a board holding only what put() set. */
	void splitPass(Chong chong) {
		Chong.whichFairy = P;
		chong.setgameState(GAME_EFFECT);
		// One drawn frame runs one pass of splitting.
		chong.drawSelf(g);
	}

	@Test
	public void cellsSplitAtTwoThreeOrFourByPlace() {
		// Each entry is {row, col, threshold}: 2 at corners, 3 on edges and 4 inside. One piece
		// short of the threshold passes the turn to GAME_PC. At the threshold the cell empties,
		// one piece goes to each neighbour, and the board totals the threshold; for (0, 0) that is
		// 1 each at (0, 1) and (1, 0).
		int[][] cells = { { 0, 0, 2 }, { 5, 5, 2 }, { 0, 3, 3 }, { 4, 0, 3 }, { 2, 2, 4 } };
		for (int[] cell : cells) {
			Chong chong = board();
			put(chong, cell[0], cell[1], cell[2] - 1, P);
			splitPass(chong);
			assertEquals(GAME_PC, Chong.gameState);
			put(chong, cell[0], cell[1], cell[2], P);
			splitPass(chong);
			assertEquals(DRAW, Chong.gameState);
			assertEquals(0, chong.chessArrayCount.chess[cell[0]][cell[1]]);
			int around = 0;
			for (int i = 0; i < 36; i++) {
				around += chong.chessArrayCount.chess[i / 6][i % 6];
			}
			assertEquals(cell[2], around);
		}
	}

	@Test
	public void aSplitTakesOverTheComputersCells() {
		Chong chong = board();
		// The centre cell at 4 splits four ways. The computer's 2 at (1, 2) becomes the player's
		// 3, and its 1 at (2, 3) becomes the player's 2.
		put(chong, 2, 2, 4, P);
		put(chong, 1, 2, 2, B);
		put(chong, 2, 3, 1, B);
		splitPass(chong);
		OctopusChessAccount board = chong.chessArrayCount;
		assertEquals(3, board.chess[1][2]);
		assertEquals(P, board.chooseFairy[1][2]);
		assertEquals(2, board.chess[2][3]);
		assertEquals(P, board.chooseFairy[2][3]);
		assertEquals(P, board.chooseFairy[3][2]);
		assertEquals(P, board.chooseFairy[2][1]);
		// The computer's split takes the player's cells the same way.
		chong = board();
		put(chong, 0, 0, 2, B);
		put(chong, 0, 1, 1, P);
		Chong.whichFairy = B;
		chong.setgameState(EFFECTB);
		chong.drawSelf(g);
		assertEquals(B, chong.chessArrayCount.chooseFairy[0][1]);
		assertEquals(2, chong.chessArrayCount.chess[0][1]);
	}

	@Test
	public void theComputerPlacesOnePieceAndNeverOnThePlayers() {
		Chong chong = board();
		OctopusChessAccount board = chong.chessArrayCount;
		Chong.whichFairy = B;
		put(chong, 1, 1, 1, P);
		// Cell 7 is (1, 1), the player's, so the call places nothing there.
		assertEquals(false, board.setFairyB(7));
		assertEquals(P, board.chooseFairy[1][1]);
		assertEquals(1, board.chess[1][1]);
		// Cell 0 always goes to a random retry; the call reports the piece the retry placed.
		for (int i = 0; i < 100; i++) {
			// addAarray empties the board each time, which the piece count below relies on.
			board.addAarray();
			boolean placed = board.setFairyB(0);
			int pieces = 0;
			for (int c = 0; c < 36; c++) {
				pieces += board.chess[c / 6][c % 6];
			}
			assertEquals(placed ? 1 : 0, pieces);
		}
		// With every other cell the player's, the computer's turn ends on the last one.
		board.addAarray();
		// Cells 0 to 34 are the player's, so 35 is the only place the computer can use.
		for (int i = 0; i < 35; i++) {
			put(chong, i / 6, i % 6, 1, P);
		}
		chong.setgameState(GAME_PC);
		for (int tick = 0; tick < 2000 && Chong.gameState == GAME_PC; tick++) {
			chong.run();
		}
		assertEquals(EFFECTB, Chong.gameState);
		assertEquals(B, board.chooseFairy[5][5]);
		Chong.whichFairy = P;
	}

	@Test
	public void theRoundEndsWhenBothHavePlacedThirtyAndShowsItsResult() {
		Chong chong = board();
		put(chong, 2, 2, 1, P);
		put(chong, 3, 3, 1, P);
		put(chong, 4, 4, 2, B);
		chong.setFairyP = 0;
		chong.setFairyB = 0;
		Chong.whichFairy = B;
		// With no pieces left for either side, the computer's pass ends the round.
		chong.setgameState(EFFECTB);
		chong.drawSelf(g);
		assertEquals(GAME_OVER, Chong.gameState);
		chong.run();
		// The sums count cells owned, not pieces: the computer's single cell holds 2 but counts 1.
		assertEquals(2, chong.sumFairyP);
		assertEquals(1, chong.sumFairyB);
		// The result holds for 65 frames while the win picture moves. The next frame goes to
		// GAME_LOAD, resets the picture and refills the computer's 30, and one tick starts play.
		for (int frame = 0; frame < 65; frame++) {
			chong.drawSelf(g);
			assertEquals(GAME_OVER, Chong.gameState);
		}
		// The win picture has come to rest.
		assertEquals(2, chong.OverImg.state);
		assertEquals(30, chong.OverImg.MoveBY);
		chong.drawSelf(g);
		assertEquals(GAME_LOAD, Chong.gameState);
		assertEquals(0, chong.OverImg.state);
		assertEquals(30, chong.setFairyB);
		chong.run();
		assertEquals(GAME_RUN, Chong.gameState);
	}
}
