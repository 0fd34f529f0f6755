/*
 * Tests the rabbit game through the hub, which enters game 3 and sends keys, and on a ZalleVo_2
 * from loaded(), advanced with run() and GamekeyP. The board is npc.drawnpc: 25 cells of a 5-wide
 * grid in row-major order, with HandNum as the cursor cell. The tests treat 0 as empty, 1 as a
 * rabbit down, 3 as one up, and 5 or more as the cheer. MISSION picks the set and mission the
 * level within it, number counts presses, and MISSION 3 holds the grade screen.
 */
package ZalleVo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.media.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import hub.Hub;

/**
 * 淘气兔子 as the hub runs it: its menus, a level, the pause menu, and the rules under them.
 */
public class RabbitTest {
	Hub hub;

	@Before
	public void start() {
		hub = Hub.Start.phone();
	}

	@After
	public void stop() {
		hub.stop();
	}

	ZalleVo_2 enter() {
		hub.toMap();
		hub.enterGame(3);
		return (ZalleVo_2) hub.game();
	}

	/** Every rabbit of the level up but the one at hand and its neighbours: one press wins. */
	static void oneFromWinning(NPC npc, int hand) {
		// Only cells holding a rabbit (above 0) are touched; empty cells stay empty.
		for (int i = 0; i < 25; i++) {
			if (npc.drawnpc[i] > 0) {
				npc.drawnpc[i] = 3;
			}
		}
		npc.HandNum = hand;
		for (int i : new int[] { hand, hand - 5, hand + 5 }) {
			if (i >= 0 && i < 25 && npc.drawnpc[i] > 0) {
				npc.drawnpc[i] = 1;
			}
		}
		// A cell in the first column has no left neighbour: for hand 5, cell 4 ends the row above.
		// The column-4 check below works the same way.
		if (hand % 5 != 0 && npc.drawnpc[hand - 1] > 0) {
			npc.drawnpc[hand - 1] = 1;
		}
		if (hand % 5 != 4 && npc.drawnpc[hand + 1] > 0) {
			npc.drawnpc[hand + 1] = 1;
		}
		// No idle animation pops a rabbit back up.
		Arrays.fill(npc.npcstateDong, false);
		Arrays.fill(npc.npcstateDong1, false);
	}

	@Test
	public void entersWithMusicAtTheFirstMenuAndLeaves() {
		ZalleVo_2 game = enter();
		assertEquals(Player.STARTED, hub.music().getState());
		assertEquals(game.GAME_MENU, game.gameState);
		assertEquals(0, game.menu.menuStatic);
		// From the first menu, up then select is the path that leads back to the map.
		hub.key(-1, -5);
		hub.paintUntil(() -> hub.onMap());
		assertNull(hub.game());
	}

	@Test
	public void menusReachEveryPageAndBack() {
		ZalleVo_2 game = enter();
		Menu menu = game.menu;
		hub.key(-2, -5);
		assertEquals("help", 3, menu.menuStatic);
		hub.key('8');
		assertEquals(2, menu.help);
		hub.key(-1);
		assertEquals(1, menu.help);
		// '5' selects like -5, and the sound page then toggles playSound with -2 (off) and -1
		// (on).
		hub.key(-7, -2, '5');
		assertEquals("sound", 2, menu.menuStatic);
		hub.key(-2);
		assertFalse(menu.playSound);
		hub.key(-1);
		assertTrue(menu.playSound);
		hub.key(-7, -2, -5);
		assertEquals("about", 4, menu.menuStatic);
		hub.key(-7);
		assertEquals(0, menu.menuStatic);
		assertEquals(3, menu.menuindex);
		// From row 3, three presses of '2' bring the cursor to the level-sets row, and -5 opens
		// it.
		hub.key('2', '2', '2', -5);
		assertEquals("level sets", 1, menu.menuStatic);
		hub.key(-2, -2, -2);
		assertEquals(0, menu.menuindex);
		// From row 0, -1 goes to row 2.
		hub.key(-1);
		assertEquals(2, menu.menuindex);
		hub.key(-7);
		assertEquals(0, menu.menuStatic);
		assertEquals(game.GAME_MENU, game.gameState);
	}

	@Test
	public void aLevelIsPlayedToTheNextAndPaused() {
		final ZalleVo_2 game = enter();
		final NPC npc = game.npc;
		hub.key(-5, -5);
		hub.waitFor("the first level", () -> game.gameState == game.GAME_RUN);
		assertEquals(0, npc.MISSION);
		assertEquals(0, npc.mission);
		assertEquals(6, npc.HandNum);
		// Each key moves HandNum one step on the 5-wide grid: '6' adds 1, -2 adds 5, '1' subtracts
		// 1 and '3' subtracts 5, as the assertions show.
		hub.key('6');
		assertEquals(7, npc.HandNum);
		hub.key(-2);
		assertEquals(12, npc.HandNum);
		hub.key('1');
		assertEquals(11, npc.HandNum);
		hub.key('3');
		assertEquals(6, npc.HandNum);
		// Pressing at 6 flips 6, 7 and 11 up; cell 12 is not a neighbour and stays down.
		hub.key('5');
		assertEquals(1, npc.number);
		assertEquals(3, npc.drawnpc[6]);
		assertEquals(3, npc.drawnpc[7]);
		assertEquals(3, npc.drawnpc[11]);
		assertEquals(1, npc.drawnpc[12]);
		// Pause: its rows are 0, 1, 3 and 4.
		hub.key(-7);
		assertEquals(game.GAME_PAUSE, game.gameState);
		hub.key(-2, -2);
		assertEquals(3, game.menu.menuindex);
		hub.key(-5, -2);
		assertEquals(game.GAME_PAUSEHELP, game.gameState);
		assertEquals(2, game.menu.help);
		// With rows 0, 1, 3 and 4, three ups from row 3 go 1, 0, then wrap to 4. -2 from 4 wraps
		// to 0, which resumes.
		hub.key(-7, -1, -1, -1);
		assertEquals(4, game.menu.menuindex);
		hub.key(-2, -5);
		assertEquals(game.GAME_RUN, game.gameState);
		// One press from winning: the rabbits cheer, then the next level.
		hub.waitFor("the fade", () -> npc.drawnpc[12] == 1 && !npc.NpcStateZhenDown[12]);
		oneFromWinning(npc, 12);
		hub.key(-5);
		assertEquals(2, npc.number);
		hub.waitFor("the cheer", () -> npc.drawnpc[12] >= 5);
		hub.waitFor("the next level", () -> game.gameState == game.GAME_RUN && npc.mission == 1);
		// The new level matches a fresh load of set 0 level 1, and the press count carries over.
		assertEquals(Arrays.toString(level(0, 1)), Arrays.toString(npc.drawnpc));
		assertEquals(2, npc.number);
		// Pause rows 1 and 4: the level again, and the first menu.
		npc.drawnpc[npc.HandNum] = 3;
		// Pause opens on row 0, so -2 reaches row 1, which reloads the level and drops the rigged
		// cell back to 1; -1 wraps to row 4, the first menu.
		hub.key(-7, -2, -5);
		assertEquals(game.GAME_LOAD, game.gameState);
		hub.waitFor("the level again", () -> game.gameState == game.GAME_RUN);
		assertEquals(1, npc.mission);
		assertEquals(1, npc.drawnpc[npc.HandNum]);
		hub.key(-7, -1, -5);
		assertEquals(game.GAME_MENU, game.gameState);
		assertEquals(0, game.menu.menuStatic);
	}

	/** A game of its own, run tick by tick without the hub. */
	ZalleVo_2 game() {
		hub.stop();
		return loaded();
	}

	ZalleVo_2 loaded() {
		ZalleVo_2 game = new ZalleVo_2();
		// Init(0) and then Init(1) bring a new game to a playable state without the hub.
		game.Init(0);
		game.Init(1);
		return game;
	}

	int[] level(int set, int level) {
		NPC npc = loaded().npc;
		npc.MISSION = set;
		npc.mission = level;
		npc.GameMissionNam();
		return npc.drawnpc;
	}

	@Test
	public void aPressFlipsTheRabbitAndItsFourNeighboursInsideTheGrid() {
		NPC npc = game().npc;
		// The first entry is the pressed cell and the rest are the cells that must flip. Edge
		// cells 5 and 9 lose their wrap-around neighbours 4 and 10, and corners 0 and 24 flip only
		// three cells.
		int[][] presses = { { 5, 0, 6, 10 }, { 9, 4, 8, 14 }, { 12, 7, 11, 13, 17 }, { 0, 1, 5 },
				{ 24, 19, 23 } };
		for (int[] press : presses) {
			Arrays.fill(npc.drawnpc, 1);
			npc.HandNum = press[0];
			npc.FiveNPCState();
			for (int i = 0; i < 25; i++) {
				boolean flipped = false;
				for (int p : press) {
					flipped |= p == i;
				}
				assertEquals("press " + press[0] + " cell " + i, flipped ? 3 : 1, npc.drawnpc[i]);
			}
			// A second press flips the pressed cell back down.
			npc.FiveNPCState();
			assertEquals(1, npc.drawnpc[press[0]]);
		}
		// Empty cells stay empty.
		Arrays.fill(npc.drawnpc, 0);
		npc.drawnpc[12] = 1;
		npc.HandNum = 12;
		npc.FiveNPCState();
		assertEquals(3, npc.drawnpc[12]);
		assertEquals(0, npc.drawnpc[13]);
	}

	void runUntil(ZalleVo_2 game, int state) {
		// Fails after 100 ticks rather than spin forever on a state never reached.
		for (int tick = 0; game.gameState != state; tick++) {
			assertTrue("too many ticks", tick < 100);
			game.run();
		}
	}

	@Test
	public void theFifthWonLevelShowsTheGradeThenTheNextSet() {
		ZalleVo_2 game = game();
		NPC npc = game.npc;
		// The level with mission index 4, the set's fifth, is loaded with 30 presses already made.
		game.startSet(1);
		runUntil(game, game.GAME_RUN);
		npc.mission = 4;
		npc.number = 30;
		npc.GameMissionNam();
		oneFromWinning(npc, 7);
		// No win while a rabbit is down.
		for (int tick = 0; tick < 10; tick++) {
			game.run();
		}
		assertEquals(0, npc.missiontime);
		// The winning press makes 31, and the grade screen (MISSION 3) is shown before the next
		// set.
		game.GamekeyP('5');
		assertEquals(31, npc.number);
		game.run();
		runUntil(game, game.GAME_LOAD);
		assertEquals(3, npc.MISSION);
		runUntil(game, game.GAME_GRADE);
		assertFalse(npc.HandZhen);
		// Select on the grade moves on to set 2 and resets the level and press count.
		game.GamekeyP(-5);
		assertEquals(2, npc.MISSION);
		assertEquals(0, npc.mission);
		assertEquals(0, npc.number);
		runUntil(game, game.GAME_RUN);
		assertArrayEquals(level(2, 0), npc.drawnpc);
		// After the last set's grade, the first menu.
		game.gameState = game.GAME_GRADE;
		game.GamekeyP('5');
		assertEquals(game.GAME_MENU, game.gameState);
		assertEquals(0, game.menu.menuStatic);
	}

	String grade(int presses) {
		NPC npc = game().npc;
		npc.MISSION = 3;
		// GameMissionNam draws the grade for MISSION 3 from the press count alone.
		npc.number = presses;
		npc.GameMissionNam();
		return Arrays.toString(npc.drawnpc);
	}

	@Test
	public void theGradeFollowsThePressCount() {
		// Both ends of each band must give the same grade, and each band must differ from the one
		// before it, so 19 and 20 fall on different grades.
		int[][] bands = { { 0, 19 }, { 20, 25 }, { 26, 35 }, { 36, 45 }, { 46, 60 }, { 61, 200 } };
		String last = null;
		for (int[] band : bands) {
			assertEquals(grade(band[0]), grade(band[1]));
			assertFalse(grade(band[0]).equals(last));
			last = grade(band[0]);
		}
	}
}
