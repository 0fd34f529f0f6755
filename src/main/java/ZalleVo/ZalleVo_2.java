package ZalleVo;

import TALNEVIO.GameTools;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The rabbit game's controller: it makes Menu and NPC and runs their screens. gameState picks the
 * screen: GAME_MENU (Menu.menuStatic picks the page), GAME_LOAD (the curtain closes before each
 * level), GAME_RUN (a level), GAME_PAUSE (the pause menu), GAME_PAUSEHELP (help opened from the
 * pause menu) and GAME_GRADE (the grade after the fifth level of a set).
 */
public class ZalleVo_2 {
	/** img[2] is the level's background, which NPC draws. */
	public static Image[] img = new Image[3];
	/** [0] the corner plate, [1] the grade label, [2] the label on the plate. */
	Image[] word = new Image[3];
	/** The pointer hand: [0] up, [1] pressed. */
	Image[] hand = new Image[2];
	/** The pots and rabbits NPC draws: 0 and 8 pots, 1 to 7 the rabbit's states. */
	Image[] npcImg = new Image[9];
	/** Digits 0 to 9, then the sign drawn before the press count. */
	Image[] number = new Image[11];
	GameTools gametool = new GameTools();
	Menu menu;
	NPC npc;

	final int GAME_MENU = 0;
	final int GAME_LOAD = 10;
	final int GAME_RUN = 20;
	final int GAME_PAUSE = 30;
	final int GAME_PAUSEHELP = 31;
	final int GAME_GRADE = 40;
	int gameState = GAME_MENU;

	/** Menu.menuStatic pages. */
	final int MENU_FIRST = 0;
	final int MENU_SET = 1;
	final int MENU_SOUND = 2;
	final int MENU_HELP = 3;
	final int MENU_ABOUT = 4;

	/** The level set being played, 0 to 2. NPC.MISSION is 3 while the grade is shown. */
	int set;
	/** Ticks of cheering after a level is won before the next one is laid out. */
	final int CHEER = 20;
	/** The curtain closes this far each tick, up to Menu's 112. */
	final int CURTAIN_STEP = 8;

	final int UP_KEY = -1;
	final int DOWN_KEY = -2;
	final int LEFT_KEY = -3;
	final int RIGHT_KEY = -4;
	final int FIRE_KEY = -5;
	final int LEFT_SOFT_KEY = -6;
	final int RIGHT_SOFT_KEY = -7;

	/**
	 * Loads in two steps during the hub's loading bar: 0 the menus, 1 the level.
	 */
	public void Init(int step) {
		switch (step) {
		case 0:
			gametool.createImage(hand, "Against/hand.c", 0, 2, this);
			gametool.createImage(word, "Against/word.c", 0, 3, this);
			menu = new Menu(word, hand);
			menu.menuStatic = MENU_FIRST;
			break;
		case 1:
			gametool.createImage(img, "Against/back.c", 0, 3, this);
			gametool.createImage(npcImg, "Against/npc.c", 0, 9, this);
			gametool.createImage(number, "Against/number.c", 0, 11, this);
			npc = new NPC(npcImg, hand, number, word[1], word);
			break;
		}
	}

	public void run() {
		switch (gameState) {
		case GAME_MENU:
		case GAME_PAUSE:
		case GAME_PAUSEHELP:
			menu.MenuPhotoChange();
			break;
		case GAME_LOAD:
			menu.loadbackY += CURTAIN_STEP;
			if (menu.loadbackY >= 112) {
				menu.loadbackY = 0;
				startLevel();
			}
			break;
		case GAME_RUN:
			npc.NPCHandXY();
			npc.NpcPhotoChoose();
			npc.GameMission();
			npc.gametime++;
			if (npc.missiontime > CHEER) {
				// After the fifth level of a set comes the grade screen.
				if (npc.mission < 4) {
					npc.mission++;
				} else {
					npc.MISSION = 3;
				}
				gameState = GAME_LOAD;
			}
			break;
		case GAME_GRADE:
			npc.NpcMissionState();
			npc.gametime++;
			break;
		}
	}

	/**
	 * Lays out the level NPC.MISSION and NPC.mission name, with the hand on its first rabbit.
	 */
	void startLevel() {
		npc.missiontime = 0;
		npc.GameMissionNam();
		npc.NPCHandNum();
		npc.NpcStaticTimeZero();
		gameState = npc.MISSION == 3 ? GAME_GRADE : GAME_RUN;
	}

	/**
	 * Starts level set s from its first level, with the press count at 0.
	 */
	void startSet(int s) {
		set = s;
		npc.MISSION = s;
		npc.mission = 0;
		npc.number = 0;
		npc.num = 0;
		gameState = GAME_LOAD;
	}

	void firstMenu(int index) {
		gameState = GAME_MENU;
		menu.menuStatic = MENU_FIRST;
		menu.menuindex = index;
	}

	public void drawSelf(Graphics g) {
		switch (gameState) {
		case GAME_MENU:
		case GAME_PAUSEHELP:
			menu.drawMenu(g);
			break;
		case GAME_PAUSE:
			menu.drawPause(g);
			break;
		case GAME_LOAD:
			npc.NPCFangFa(g);
			menu.drawLoad(g);
			break;
		case GAME_RUN:
			npc.NPCFangFa(g);
			if (npc.HandZhen) {
				npc.drawNPCHand(g);
			}
			npc.drawNumber(g);
			break;
		case GAME_GRADE:
			npc.NPCFangFa(g);
			npc.MissionDingji(g);
			npc.drawNumber(g);
			break;
		}
	}

	/**
	 * Returns 1 when the first menu's last item leaves the game, else 0.
	 */
	public int GamekeyP(int key) {
		menu.HandDown = 1;
		switch (gameState) {
		case GAME_MENU:
			return menuKey(key);
		case GAME_RUN:
			if (key == UP_KEY || key == '2' || key == '3') {
				npc.UpHand();
			} else if (key == DOWN_KEY || key == '8' || key == '7') {
				npc.DownHand();
			} else if (key == LEFT_KEY || key == '1' || key == '4') {
				npc.LeftHand();
			} else if (key == RIGHT_KEY || key == '6' || key == '9') {
				npc.Righthand();
			} else if ((key == FIRE_KEY || key == '5') && npc.missiontime == 0) {
				// A press flips the rabbit under the hand and its four neighbours, and counts.
				npc.HandPhoto = 1;
				npc.NpcStaticTime();
				npc.FiveNPCState();
				npc.number++;
			} else if (key == RIGHT_SOFT_KEY) {
				gameState = GAME_PAUSE;
				menu.menuindex = 0;
			}
			break;
		case GAME_PAUSE:
			// The pause menu's rows are 0, 1, 3 and 4: continue, restart the level, help and
			// back to the first menu.
			if (key == UP_KEY || key == '2') {
				do {
					menu.menuindex = (menu.menuindex + 4) % 5;
				} while (menu.menuindex == 2);
			} else if (key == DOWN_KEY || key == '8') {
				do {
					menu.menuindex = (menu.menuindex + 1) % 5;
				} while (menu.menuindex == 2);
			} else if (key == RIGHT_SOFT_KEY) {
				gameState = GAME_RUN;
			} else if (key == FIRE_KEY || key == '5' || key == LEFT_SOFT_KEY) {
				switch (menu.menuindex) {
				case 0:
					gameState = GAME_RUN;
					break;
				case 1:
					gameState = GAME_LOAD;
					break;
				case 3:
					gameState = GAME_PAUSEHELP;
					menu.menuStatic = MENU_HELP;
					menu.help = 1;
					break;
				case 4:
					firstMenu(0);
					break;
				}
			}
			break;
		case GAME_PAUSEHELP:
			if (key == RIGHT_SOFT_KEY) {
				gameState = GAME_PAUSE;
			} else {
				helpKey(key);
			}
			break;
		case GAME_GRADE:
			if (key == FIRE_KEY || key == '5' || key == LEFT_SOFT_KEY) {
				// The next set follows; after the last one, the first menu.
				if (set < 2) {
					startSet(set + 1);
				} else {
					firstMenu(0);
				}
			} else if (key == RIGHT_SOFT_KEY) {
				firstMenu(0);
			}
			break;
		}
		return 0;
	}

	public void GamekeyR(int key) {
		menu.HandDown = 0;
		if (npc != null) {
			npc.HandPhoto = 0;
		}
	}

	/**
	 * Keys on the menu pages. Returns 1 when the first menu's "leave" is chosen.
	 */
	int menuKey(int key) {
		boolean up = key == UP_KEY || key == '2';
		boolean down = key == DOWN_KEY || key == '8';
		boolean fire = key == FIRE_KEY || key == '5' || key == LEFT_SOFT_KEY;
		switch (menu.menuStatic) {
		case MENU_FIRST:
			if (up) {
				menu.menuindex = (menu.menuindex + 4) % 5;
			} else if (down) {
				menu.menuindex = (menu.menuindex + 1) % 5;
			} else if (fire) {
				switch (menu.menuindex) {
				case 0:
					menu.menuStatic = MENU_SET;
					menu.menuindex = 0;
					break;
				case 1:
					menu.menuStatic = MENU_HELP;
					menu.help = 1;
					break;
				case 2:
					menu.menuStatic = MENU_SOUND;
					break;
				case 3:
					menu.menuStatic = MENU_ABOUT;
					break;
				case 4:
					return 1;
				}
			}
			break;
		case MENU_SET:
			if (up) {
				menu.menuindex = (menu.menuindex + 2) % 3;
			} else if (down) {
				menu.menuindex = (menu.menuindex + 1) % 3;
			} else if (fire) {
				startSet(menu.menuindex);
			} else if (key == RIGHT_SOFT_KEY) {
				firstMenu(0);
			}
			break;
		case MENU_SOUND:
			// Up turns the sound on and down turns it off, as the lit triangle shows.
			if (up) {
				menu.playSound = true;
			} else if (down) {
				menu.playSound = false;
			} else if (key == RIGHT_SOFT_KEY) {
				firstMenu(2);
			}
			break;
		case MENU_HELP:
			if (key == RIGHT_SOFT_KEY) {
				firstMenu(1);
			} else {
				helpKey(key);
			}
			break;
		case MENU_ABOUT:
			if (key == RIGHT_SOFT_KEY) {
				firstMenu(3);
			}
			break;
		}
		return 0;
	}

	/**
	 * Up shows the first help page and down the second.
	 */
	void helpKey(int key) {
		if (key == UP_KEY || key == '2') {
			menu.help = 1;
		} else if (key == DOWN_KEY || key == '8') {
			menu.help = 2;
		}
	}
}
