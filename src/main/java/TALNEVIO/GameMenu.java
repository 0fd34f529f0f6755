/*
 * Runs the menus, story screens and help pages of a 176x208 game screen as one state machine keyed
 * on menuMain. Each frame menuPaint clears the screen, draws what the current state needs, then
 * calls menuRun, which steps the frame counters and moves timed states along. menuKey reacts to
 * key codes by changing menuMain, keyNum or helpInt, and returns 1 to its caller for one menu
 * choice. Many states hand off through teXiao, a striped wipe whose progress lives in two shared
 * fields; when it reports the wipe is done, the caller sets the next menuMain. The drawing code
 * indexes the images loaded once in the constructor.
 */
package TALNEVIO;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameMenu {

	/**
	 * Slots 0 to 20 come from "/shu/022.png" to "/shu/042.png". Index 0 is the backdrop shared by
	 * most screens, 19 and 20 are full-screen story backgrounds, and 1 to 6 are the centre menu
	 * item picked by keyNum.
	 */
	Image menuImg[];
	/**
	 * Filled from "/shu/048.png" (i=0) to "/shu/061.png" (i=13).
	 */
	Image shuImg[];
	/**
	 * Current screen state. It starts at 1, a splash that menuRun moves to the main menu, state 3,
	 * after 31 frames.
	 */
	int menuMain = 1;
	/**
	 * Frame counter behind the timers of states 1, 2 and 110. Each timer resets it to 0 when it
	 * fires.
	 */
	int gameCount = 0;
	/**
	 * Index into menuImg of the highlighted centre item. In state 6, menuKey cycles it among 2, 5
	 * and 6.
	 */
	int keyNum = 1;
	Image back;
	gameCanvas can;
	/**
	 * Frame counter that holds story screens 90 and 100 on screen before their wipe is allowed to
	 * start.
	 */
	int holdCount = 0;

	public GameMenu(gameCanvas can) {
		this.can = can;
		Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		menuImg = new Image[21];
		shuImg = new Image[14];
		for (int i = 0; i < 21; i++) {
			try {
				// Names are "/shu/0" plus i+22, so i=0 loads "/shu/022.png" and i=20 loads
				// "/shu/042.png". If a load fails, that slot stays null and loading goes on.
				menuImg[i] = Image.createImage("/shu/0" + (i + 22) + ".png");
			} catch (Exception e) {
				System.out.println("menu = " + i);
			}
		}
		// Same naming scheme, offset by 48.
		for (int i = 0; i < 14; i++) {
			try {
				shuImg[i] = Image.createImage("/shu/0" + (i + 48) + ".png");
			} catch (Exception e) {
				System.out.println("shuImg = " + i);
			}
		}
		try {
			// If this load fails, back stays null and no message is printed.
			back = Image.createImage("/shu/046.png");
		} catch (Exception ex) {
		}
	}

	/**
	 * Every state first gets a white 176x208 fill. menuRun is called last, so each timer steps
	 * exactly once per painted frame.
	 */
	public void menuPaint(Graphics g) {
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, 176, 208);
		// States in the large group defer to drawMenu, which only draws 3, 4, 5, 6, 20, 21 and 22.
		// The others in that group show just the white fill.
		switch (menuMain) {
		case 1:
			break;
		case 2:
		case 5:
		case 3:
		case 4:
		case 6:
		case 20:
		case 30:
		case 7:
		case 8:
		case 21:
		case 22:
		case 40:
			drawMenu(g);
			break;
		// Wipe states: each one runs teXiao with a type until it returns true, then switches to
		// its target. 51 leads to 50, 61 to 60, 63 to 64, and 65 back to menu state 6.
		case 51:
			if (teXiao(g, 6))
				menuMain = 50;
			break;
		case 52:
			if (teXiao(g, 7))
				menuMain = 3;
			break;
		case 61:
			if (teXiao(g, 6))
				menuMain = 60;
			break;
		case 62:
			if (teXiao(g, 7))
				menuMain = 3;
			break;
		case 63:
			if (teXiao(g, 8))
				menuMain = 64;
			break;
		case 65:
			if (teXiao(g, 9))
				menuMain = 6;
			break;

		// Shared page for 50, 60 and 64. The title image is index 4 for state 50 and 5 otherwise.
		// The text comes from drawZi, using type 1 for 50 and type 2 for 60 and 64.
		case 50:
		case 60:
		case 64:
			MenuAbout(g);
			// Centred as 88 minus half the width. A 100-pixel-wide title lands at x = 38.
			g
					.drawImage(
							menuImg[(menuMain == 50 ? 4 : 5)],
							176 / 2
									- menuImg[(menuMain == 50 ? 4 : 5)]
											.getWidth() / 2, 10, 0);
			drawZi(g, (menuMain == 50 ? 1 : 2));
			break;
		case 90:
			g.setColor(0, 0, 0);
			g.drawImage(menuImg[19], 0, 0, 0);
			g.drawString("接下来你的对手是兔子杰菲。", 176 / 2 - g.getFont().stringWidth("接下来他的对手是兔子杰菲。") / 2, 100, 0);
			// One increment per frame, so with the check below the text holds for 51 frames.
			holdCount++;
			// The && means teXiao is not called until holdCount passes 50. The stripes stay
			// parked for those 51 frames and the text stays on screen. stringY is reset so the
			// dialogue starts on its first page.
			if ((holdCount > 50) && (teXiao(g, 21))) {
				menuMain = 92;
				holdCount = 0;
				stringY = 1;
			}
			break;
		case 91:
			if (teXiao(g, 20))
				menuMain = 90;
			break;
		// Shows dialogue page stringY from five. The portrait image 11 appears on every page
		// except the first.
		case 92:
			g.drawImage(menuImg[20], 0, 0, 0);
			if (stringY != 1)
				g.drawImage(menuImg[11], 10, 88, 0);
			g.drawImage(menuImg[9], 0, 149, 0);
			drawStr5(g, five, 166, stringY);
			break;
		// Same timed pattern as state 90, with three centred lines, leading to page 1 of state
		// 102.
		case 100:
			g.setColor(0, 0, 0);
			g.drawImage(menuImg[19], 0, 0, 0);
			g.drawString("丹尼又通过了兔子杰菲的考验。", 176 / 2
					- g.getFont().stringWidth("丹尼又通过了兔子杰菲的考验。") / 2, 80, 0);
			g.drawString("而最后等待他的是村子里年龄", 176 / 2
					- g.getFont().stringWidth("而最后等待他的是村子里年龄") / 2, 100, 0);
			g.drawString("最大也是最有智慧的熊猫巴托。", 176 / 2
					- g.getFont().stringWidth("最大也是最有智慧的熊猫巴托。") / 2, 120, 0);
			holdCount++;
			if ((holdCount > 50) && (teXiao(g, 21))) {
				menuMain = 102;
				holdCount = 0;
				stringY = 1;
			}
			break;
		case 101:
			if (teXiao(g, 20))
				menuMain = 100;
			break;
		// Shows page stringY of ten. Portrait image 10 appears from page 3 on.
		case 102:
			g.drawImage(menuImg[20], 0, 0, 0);
			if (stringY >= 3)
				g.drawImage(menuImg[10], 10, 88, 0);
			g.drawImage(menuImg[9], 0, 149, 0);
			drawStr10(g, ten, 166, stringY);
			break;
		// Timed without a wipe: on the 31st frame gameCount exceeds 30, and the state becomes 112.
		case 110:
			g.drawImage(menuImg[19], 0, 0, 0);
			g.setColor(0, 0, 0);
			g.drawString("恭喜你，年轻的孩子", 176 / 2 - g.getFont().stringWidth("恭喜你，年轻的孩子") / 2, 80, 0);
			g.drawString("现在让我送你离开这里吧。", 176 / 2 - g.getFont().stringWidth("现在让我送你离开这里吧。") / 2, 100, 0);
			gameCount++;
			if (gameCount > 30) {
				menuMain = 112;
				gameCount = 0;
			}
			break;
		case 111:
			if (teXiao(g, 20))
				menuMain = 110;
			break;
		// Static end screen. This state does not change menuMain on its own.
		case 112:
			g.drawImage(menuImg[19], 0, 0, 0);
			g.setColor(0, 0, 0);
			g.drawString("游戏结束", 176 / 2 - g.getFont().stringWidth("游戏结束") / 2, 80, 0);
			g.drawString("按任意键返回主菜单", 176 / 2 - g.getFont().stringWidth("按任意键返回主菜单") / 2, 100, 0);
			break;
		case 113:
			// keyNum is reset to 1 so the main menu comes back showing item image 1.
			if (teXiao(g, 30)) {
				menuMain = 3;
				keyNum = 1;
			}
			break;
		}
		menuRun();
	}

	/**
	 * Per-frame timers, called from the end of menuPaint.
	 */
	public void menuRun() {
		switch (menuMain) {
		case 1:
			gameCount++;
			if (gameCount > 30) {
				menuMain = 3;
				gameCount = 0;
				// Sets the first slot of BillBoard.scoreTop3 when the splash ends.
				BillBoard.scoreTop3[0] = 1;
			}
			break;
		case 2:
			// Counts 1 to 11 and wraps to 0, so it never grows beyond 10 after a reset.
			gameCount++;
			if (gameCount > 10) {
				gameCount = 0;
			}
			break;
		case 4:
			// drawStringLoading adds 2 to y on every frame of state 4. Starting from 0, y reaches
			// 202 on the 101st frame, which ends the reveal and starts wipe state 20.
			if (y > 200) {
				y = 0;
				menuMain = 20;
			}
			break;
		case 6:
			// Falls by one on each frame spent in state 6.
			jieShaoY--;
			break;
		}
	}

	/**
	 * Returns 1 only when select is pressed in state 6 with keyNum 6, and 0 otherwise. Codes 50,
	 * 53 and 56 are the Canvas constants KEY_NUM2, KEY_NUM5 and KEY_NUM8.
	 */
	public int menuKey(int keyCode) {
		int i = 0;
		switch (menuMain) {
		case 1:
			break;
		case 3:
			break;
		case 5:
			break;
		case 6:
			// Up moves 2 to 6, 6 to 5 and 5 to 2. Down runs the same ring the other way, 2 to 5, 5
			// to 6 and 6 to 2. Any other keyNum is left unchanged.
			if (keyCode == -1 || keyCode == 50) {
				if (keyNum == 2)
					keyNum = 6;
				else if (keyNum == 5)
					keyNum = 2;
				else if (keyNum == 6)
					keyNum = 5;
			}
			if (keyCode == -2 || keyCode == 56) {
				if (keyNum == 2)
					keyNum = 5;
				else if (keyNum == 5)
					keyNum = 6;
				else if (keyNum == 6)
					keyNum = 2;
			}

			// Select acts on the highlighted item: 2 switches the canvas to the game state, 3
			// flips playSound, 5 opens help page state 64, and 6 sets the return value.
			if (keyCode == -5 || keyCode == 53
					|| keyCode == -6) {
				if (keyNum == 2) {
					gameCanvas.currentTotalState = static_state.CTS_GAME;
				} else if (keyNum == 3) {
					if (gameCanvas.playSound) {
						gameCanvas.playSound = false;
					} else {
						gameCanvas.playSound = true;
					}
				} else if (keyNum == 5) {
					menuMain = 64;
				} else if (keyNum == 6) {
					i = 1;
				}
			}
			break;
		// In help state 64, -7 goes back to menu state 6 and resets the page. Up shows help page 1
		// and down shows page 2.
		case 64:
			if (keyCode == -7) {
				menuMain = 6;
				helpInt = 1;
			}
			if (keyCode == -1 || keyCode == 50) {
				helpInt = 1;
			}
			if (keyCode == -2 || keyCode == 56) {
				helpInt = 2;
			}
			break;
		}
		return i;
	}

	/**
	 * Draws the static screens 3, 4, 5 and 6, and runs the wipes for states 20, 21 and 22.
	 */
	public void drawMenu(Graphics g) {
		switch (menuMain) {
		case 1:
			break;
		case 2:
			break;
		case 3:
			g.drawImage(menuImg[0], 0, 0, 0);
			g.drawImage(menuImg[15], 88 - menuImg[15].getWidth() / 2, 10, 0);
			g.drawImage(menuImg[16], 126, 135, 0);
			g.drawImage(menuImg[17], 23, 135, 0);
			g
					.drawImage(
							menuImg[keyNum],
							176 / 2 - menuImg[keyNum].getWidth() / 2,
							135, 0);
			break;
		// 加载动画
		case 4:
			g.drawImage(menuImg[19], 0, 0, 0);
			drawStringLoading(g);
			break;
		// Dialogue from dani. Portrait 12 is drawn only on pages 2, 3, 6, 7, 9 and 10.
		case 5:
			g.drawImage(menuImg[20], 0, 0, 0);
			if (stringY == 2 || stringY == 3 || stringY == 6 || stringY == 7
					|| stringY == 9 || stringY == 10)
				g.drawImage(menuImg[12], 10, 68, 0);
			g.drawImage(menuImg[9], 0, 149, 0);
			g.drawImage(menuImg[17], 176 - menuImg[17].getWidth() - 5,
					208 - menuImg[17].getHeight() - 5, 0);
			drawstr(g, dani, 166, stringY);
			break;
		case 6:
			g.drawImage(menuImg[0], 0, 0, 0);
			g.drawImage(menuImg[8], 88 - menuImg[8].getWidth() / 2, 30, 0);
			g.drawImage(menuImg[12], 126, 135, 0);
			g.drawImage(menuImg[11], 23, 135, 0);
			g
					.drawImage(
							menuImg[keyNum],
							176 / 2 - menuImg[keyNum].getWidth() / 2,
							135, 0);

			break;
		// Wipe 1 leads from the loading text into dialogue state 5. Wipe 4 leads into menu state
		// 6, and wipe 5 hands control to the game.
		case 20:
			if (teXiao(g, 1))
				menuMain = 5;
			break;
		case 21:
			if (teXiao(g, 4))
				menuMain = 6;
			break;
		case 22:
			if (teXiao(g, 5))
				gameCanvas.currentTotalState = static_state.CTS_GAME;
			break;
		}
	}

	/**
	 * Current dialogue page, counted from 1. The page routines and the portrait choices above read
	 * it, and entering states 92 and 102 sets it back to 1.
	 */
	int stringY = 1;

	/**
	 * Page a draws s[2a-2] and s[2a-1] at y and y+18, so a=3 shows s[4] and s[5]. Pages 1 to 5
	 * cover ten entries. Any other a draws only the corner image.
	 */
	public void drawStr10(Graphics g, String[] s, int y, int a) {
		g.setColor(0, 0, 0);
		switch (a) {
		case 1:
			g.drawString(s[0], 5, y, 0);
			g.drawString(s[1], 5, y + 18, 0);
			break;
		case 2:
			g.drawString(s[2], 5, y, 0);
			g.drawString(s[3], 5, y + 18, 0);
			break;
		case 3:
			g.drawString(s[4], 5, y, 0);
			g.drawString(s[5], 5, y + 18, 0);
			break;
		case 4:
			g.drawString(s[6], 5, y, 0);
			g.drawString(s[7], 5, y + 18, 0);
			break;
		case 5:
			g.drawString(s[8], 5, y, 0);
			g.drawString(s[9], 5, y + 18, 0);
			break;
		}
		g.drawImage(menuImg[17], 176 - menuImg[17].getWidth() - 5, 208
				- menuImg[17].getHeight() - 5, 0);
	}

	/**
	 * Same layout as drawStr10, but page 7 has a single line, s[12], so pages 1 to 7 cover the 13
	 * entries of five.
	 */
	public void drawStr5(Graphics g, String[] s, int y, int a) {
		g.setColor(0, 0, 0);
		switch (a) {
		case 1:
			g.drawString(s[0], 5, y, 0);
			g.drawString(s[1], 5, y + 18, 0);
			break;
		case 2:
			g.drawString(s[2], 5, y, 0);
			g.drawString(s[3], 5, y + 18, 0);
			break;
		case 3:
			g.drawString(s[4], 5, y, 0);
			g.drawString(s[5], 5, y + 18, 0);
			break;
		case 4:
			g.drawString(s[6], 5, y, 0);
			g.drawString(s[7], 5, y + 18, 0);
			break;
		case 5:
			g.drawString(s[8], 5, y, 0);
			g.drawString(s[9], 5, y + 18, 0);
			break;
		case 6:
			g.drawString(s[10], 5, y, 0);
			g.drawString(s[11], 5, y + 18, 0);
			break;
		case 7:
			g.drawString(s[12], 5, y, 0);
			break;
		}
		g.drawImage(menuImg[17], 176 - menuImg[17].getWidth() - 5, 208
				- menuImg[17].getHeight() - 5, 0);
	}

	/**
	 * Uneven page map over dani: pages 5, 7 and 8 hold one line, the rest two. For example, a=6
	 * shows dani[9] and dani[10]. Pages 1 to 10 cover indices 0 to 16.
	 */
	public void drawstr(Graphics g, String[] s, int y, int a) {
		g.setColor(0, 0, 0);
		switch (a) {
		case 1:
			g.drawString(dani[0], 5, y, 0);
			g.drawString(dani[1], 5, y + 18, 0);
			break;
		case 2:
			g.drawString(dani[2], 5, y, 0);
			g.drawString(dani[3], 5, y + 18, 0);
			break;
		case 3:
			g.drawString(dani[4], 5, y, 0);
			g.drawString(dani[5], 5, y + 18, 0);
			break;
		case 4:
			g.drawString(dani[6], 5, y, 0);
			g.drawString(dani[7], 5, y + 18, 0);
			break;
		case 5:
			g.drawString(dani[8], 5, y, 0);
			break;
		case 6:
			g.drawString(dani[9], 5, y, 0);
			g.drawString(dani[10], 5, y + 18, 0);
			break;
		case 7:
			g.drawString(dani[11], 5, y, 0);
			break;
		case 8:
			g.drawString(dani[12], 5, y, 0);
			break;
		case 9:
			g.drawString(dani[13], 5, y, 0);
			g.drawString(dani[14], 5, y + 18, 0);
			break;
		case 10:
			g.drawString(dani[15], 5, y, 0);
			g.drawString(dani[16], 5, y + 18, 0);
			break;
		}
	}

	/**
	 * Wipe progress, shared by every teXiao type, so only one wipe can run at a time. teXiaoX2
	 * always equals minus teXiaoX1.
	 */
	int teXiaoX1 = -176;
	int teXiaoX2 = 176;

	// 条纹转场：白色条纹横向扫过后切换到新画面，扫完一次返回true
	public boolean teXiao(Graphics g, int type) {
		boolean r = false;
		// Each type draws the outgoing screen while teXiaoX1 is below 0 and the incoming one
		// afterwards. The stripes and stepping code that follow are the same for every type.
		if (type == 1) {
			if (teXiaoX1 < 0) {
				g.drawImage(menuImg[19], 0, 0, 0);
				g.setColor(0, 0, 0);
				for (int i = 0; i < yingzi.length; i++) {
					g.drawString(yingzi[i], 176 / 2
							- g.getFont().stringWidth(yingzi[i]) / 2,
							15 + i * 20, 0);
				}
			} else {
				g.drawImage(menuImg[20], 0, 0, 0);
				g.drawImage(menuImg[9], 0, 149, 0);
			}
			g.setColor(255, 255, 255);
			// Eleven pairs of 10-pixel bands cover 220 rows. Even bands slide in from the left at
			// teXiaoX1 and odd bands from the right at teXiaoX2. On the 45th call both offsets are
			// 0, so the screen is fully white at the very frame the background swaps.
			for (int i = 0; i < 11; i++) {
				g.fillRect(teXiaoX1, i * 20, 176, 10);
				g.fillRect(teXiaoX2, 10 + i * 20, 176, 10);
			}
			teXiaoX1 += 4;
			teXiaoX2 -= 4;
			// teXiaoX1 goes from -176 by 4 per call and passes 176 (at 180) after the 89th call.
			// It then resets, so the next wipe starts from the beginning.
			if (teXiaoX1 > 176) {
				r = true;
				teXiaoX1 = -176;
				teXiaoX2 = 176;
			}
		}
		else if (type == 2) {
			if (teXiaoX1 < 0) {
				g.drawImage(menuImg[0], 0, 0, 0);
				if (stringY == 2 || stringY == 3 || stringY == 6
						|| stringY == 7 || stringY == 9 || stringY == 10)
					g.drawImage(menuImg[12], 10, 68, 0);
				g.drawImage(menuImg[9], 0, 149, 0);
				g.drawImage(menuImg[17], 176 - menuImg[17].getWidth() - 5, 208
						- menuImg[17].getHeight() - 5, 0);
				drawstr(g, dani, 166, stringY);
			} else {
				g.drawImage(menuImg[19], 0, 0, 0);
				g.drawImage(back, 0, 2, 0);
			}
			g.setColor(255, 255, 255);
			for (int i = 0; i < 11; i++) {
				g.fillRect(teXiaoX1, i * 20, 176, 10);
				g.fillRect(teXiaoX2, 10 + i * 20, 176, 10);
			}
			teXiaoX1 += 4;
			teXiaoX2 -= 4;
			if (teXiaoX1 > 176) {
				r = true;
				teXiaoX1 = -176;
				teXiaoX2 = 176;
			}
		}
		// 返回主菜单
		else if (type == 3) {
			// Before the swap it shows image 13 or 14 depending on gameCanvas.Pass. Afterwards a
			// passed game gets the story background, otherwise the main menu with item 1.
			if (teXiaoX1 < 0) {
				g.drawImage(menuImg[0], 0, 0, 0);
				if (gameCanvas.Pass)
					g.drawImage(menuImg[13], 88 - menuImg[13].getWidth() / 2,
							50, 0);
				else
					g.drawImage(menuImg[14], 88 - menuImg[14].getWidth() / 2,
							50, 0);
			} else {
				if (gameCanvas.Pass) {
					g.drawImage(menuImg[19], 0, 0, 0);
					g.drawImage(back, 0, 2, 0);
				} else {
					g.drawImage(menuImg[0], 0, 0, 0);
					g.drawImage(menuImg[15], 88 - menuImg[15].getWidth() / 2,
							10, 0);
					g.drawImage(menuImg[16], 126, 135, 0);
					g.drawImage(menuImg[17], 23, 135, 0);
					g.drawImage(menuImg[1], 88 - menuImg[1].getWidth() / 2,
							135, 0);
				}
			}
			g.setColor(255, 255, 255);
			for (int i = 0; i < 11; i++) {
				g.fillRect(teXiaoX1, i * 20, 176, 10);
				g.fillRect(teXiaoX2, 10 + i * 20, 176, 10);
			}
			teXiaoX1 += 4;
			teXiaoX2 -= 4;
			if (teXiaoX1 > 176) {
				r = true;
				teXiaoX1 = -176;
				teXiaoX2 = 176;
			}
		}
		else if (type == 4) {
			if (teXiaoX1 < 0) {
				g.drawImage(menuImg[0], 0, 0, 0);
				g.drawImage(back, 0, 2, 0);
			} else {
				g.drawImage(menuImg[0], 0, 0, 0);
				g.drawImage(menuImg[8], 88 - menuImg[8].getWidth() / 2, 30, 0);
				g.drawImage(menuImg[16], 126, 135, 0);
				g.drawImage(menuImg[17], 23, 135, 0);
				g
						.drawImage(
								menuImg[keyNum],
								176 / 2 - menuImg[keyNum].getWidth() / 2,
								135,
								0);
			}
			g.setColor(255, 255, 255);
			for (int i = 0; i < 11; i++) {
				g.fillRect(teXiaoX1, i * 20, 176, 10);
				g.fillRect(teXiaoX2, 10 + i * 20, 176, 10);
			}
			teXiaoX1 += 4;
			teXiaoX2 -= 4;
			if (teXiaoX1 > 176) {
				r = true;
				teXiaoX1 = -176;
				teXiaoX2 = 176;
			}
		}
		else if (type == 5) {
			if (teXiaoX1 < 0) {
				g.drawImage(menuImg[0], 0, 0, 0);
				g.drawImage(menuImg[8], 88 - menuImg[8].getWidth() / 2, 30, 0);
				g.drawImage(menuImg[16], 126, 135, 0);
				g.drawImage(menuImg[17], 23, 135, 0);
				g
						.drawImage(
								menuImg[keyNum],
								176 / 2 - menuImg[keyNum].getWidth() / 2,
								135,
								0);
			} else {
				g.drawImage(menuImg[19], 0, 0, 0);
				g.drawImage(back, 0, 2, 0);
			}
			g.setColor(255, 255, 255);
			for (int i = 0; i < 11; i++) {
				g.fillRect(teXiaoX1, i * 20, 176, 10);
				g.fillRect(teXiaoX2, 10 + i * 20, 176, 10);
			}
			teXiaoX1 += 4;
			teXiaoX2 -= 4;
			if (teXiaoX1 > 176) {
				r = true;
				teXiaoX1 = -176;
				teXiaoX2 = 176;
			}
		}
		else if (type == 6) {
			if (teXiaoX1 < 0) {
				g.drawImage(menuImg[0], 0, 0, 0);
				g.drawImage(menuImg[15], 88 - menuImg[15].getWidth() / 2, 10,
						0);
				g.drawImage(menuImg[16], 126, 135, 0);
				g.drawImage(menuImg[17], 23, 135, 0);
				g
						.drawImage(
								menuImg[keyNum],
								176 / 2 - menuImg[keyNum].getWidth() / 2,
								135,
								0);
			} else {
				MenuAbout(g);
			}
			g.setColor(255, 255, 255);
			for (int i = 0; i < 11; i++) {
				g.fillRect(teXiaoX1, i * 20, 176, 10);
				g.fillRect(teXiaoX2, 10 + i * 20, 176, 10);
			}
			teXiaoX1 += 4;
			teXiaoX2 -= 4;
			if (teXiaoX1 > 176) {
				r = true;
				teXiaoX1 = -176;
				teXiaoX2 = 176;
			}
		}
		else if (type == 7) {
			if (teXiaoX1 < 0) {
				MenuAbout(g);
			} else {
				g.drawImage(menuImg[0], 0, 0, 0);
				g.drawImage(menuImg[15], 88 - menuImg[15].getWidth() / 2, 10, 0);
				g.drawImage(menuImg[16], 126, 135, 0);
				g.drawImage(menuImg[17], 23, 135, 0);
				g.drawImage(menuImg[keyNum], 176 / 2 - menuImg[keyNum].getWidth() / 2, 135, 0);				
			}
			g.setColor(255, 255, 255);
			for (int i = 0; i < 11; i++) {
				g.fillRect(teXiaoX1, i * 20, 176, 10);
				g.fillRect(teXiaoX2, 10 + i * 20, 176, 10);
			}
			teXiaoX1 += 4;
			teXiaoX2 -= 4;
			if (teXiaoX1 > 176) {
				r = true;
				teXiaoX1 = -176;
				teXiaoX2 = 176;
			}
		}
		else if (type == 8) {
			if (teXiaoX1 < 0) {
				g.drawImage(menuImg[0], 0, 0, 0);
				g.drawImage(menuImg[8],	88 - menuImg[8].getWidth() / 2, 30, 0);
				g.drawImage(menuImg[16], 126, 135, 0);
				g.drawImage(menuImg[17], 23, 135, 0);
				g.drawImage(menuImg[keyNum], 176 / 2 - menuImg[keyNum].getWidth() / 2, 135, 0);
			} else {
				MenuAbout(g);
			} 
			g.setColor(255, 255, 255);
			for (int i = 0; i < 11; i++) {
				g.fillRect(teXiaoX1, i * 20, 176, 10);
				g.fillRect(teXiaoX2, 10 + i * 20, 176, 10);
			}
			teXiaoX1 += 4;
			teXiaoX2 -= 4;
			if (teXiaoX1 > 176) {
				r = true;
				teXiaoX1 = -176;
				teXiaoX2 = 176;
			}
		}
		else if (type == 9) {
			if (teXiaoX1 < 0) {
				MenuAbout(g);
			} else {
				g.drawImage(menuImg[0], 0, 0, 0);
				g.drawImage(menuImg[8],
						88 - menuImg[8].getWidth() / 2, 30, 0);
				g.drawImage(menuImg[16], 126, 135, 0);
				g.drawImage(menuImg[17], 23, 135, 0);
				g.drawImage(menuImg[keyNum], 176 / 2 - menuImg[keyNum].getWidth() / 2, 135, 0);
			}
			g.setColor(255, 255, 255);
			for (int i = 0; i < 11; i++) {
				g.fillRect(teXiaoX1, i * 20, 176, 10);
				g.fillRect(teXiaoX2, 10 + i * 20, 176, 10);
			}
			teXiaoX1 += 4;
			teXiaoX2 -= 4;
			if (teXiaoX1 > 176) {
				r = true;
				teXiaoX1 = -176;
				teXiaoX2 = 176;
			}
		}
		else if (type == 10) {
			if (teXiaoX1 < 0) {
				g.drawImage(menuImg[0], 0, 0, 0);
				g.drawImage(menuImg[15],
						88 - menuImg[15].getWidth() / 2, 10, 0);
				g.drawImage(menuImg[16], 126, 135, 0);
				g.drawImage(menuImg[17], 23, 135, 0);
				g.drawImage(menuImg[keyNum], 176 / 2 - menuImg[keyNum].getWidth() / 2, 135, 0);
			} else {
				g.drawImage(menuImg[19], 0, 0, 0);
				g.drawImage(back, 0, 2, 0);
			}
			g.setColor(255, 255, 255);
			for (int i = 0; i < 11; i++) {
				g.fillRect(teXiaoX1, i * 20, 176, 10);
				g.fillRect(teXiaoX2, 10 + i * 20, 176, 10);
			}
			teXiaoX1 += 4;
			teXiaoX2 -= 4;
			if (teXiaoX1 > 176) {
				r = true;
				teXiaoX1 = -176;
				teXiaoX2 = 176;
			}
		}
		else if (type == 20) {
			if (teXiaoX1 < 0) {
				g.drawImage(menuImg[0], 0, 0, 0);
				g.drawImage(back, 0, 2, 0);
			} else {
				g.drawImage(menuImg[19], 0, 0, 0);
			}
			g.setColor(255, 255, 255);
			for (int i = 0; i < 11; i++) {
				g.fillRect(teXiaoX1, i * 20, 176, 10);
				g.fillRect(teXiaoX2, 10 + i * 20, 176, 10);
			}
			teXiaoX1 += 4;
			teXiaoX2 -= 4;
			if (teXiaoX1 > 176) {
				r = true;
				teXiaoX1 = -176;
				teXiaoX2 = 176;
			}
		}
		else if (type == 21) {
			// The outgoing screen is only the plain backdrop. The incoming one is the dialogue
			// frame used by states 92 and 102.
			if (teXiaoX1 < 0) {
				g.drawImage(menuImg[0], 0, 0, 0);
				g.setColor(0, 0, 0);
			} else {
				g.drawImage(menuImg[20], 0, 0, 0);
				g.drawImage(menuImg[9], 0, 149, 0);
			}
			g.setColor(255, 255, 255);
			for (int i = 0; i < 11; i++) {
				g.fillRect(teXiaoX1, i * 20, 176, 10);
				g.fillRect(teXiaoX2, 10 + i * 20, 176, 10);
			}
			teXiaoX1 += 4;
			teXiaoX2 -= 4;
			if (teXiaoX1 > 176) {
				r = true;
				teXiaoX1 = -176;
				teXiaoX2 = 176;
			}
		}
		// 游戏结束
		else if (type == 30) {
			// Wipes from the plain backdrop into the main menu with item 1 highlighted, matching
			// the keyNum reset in state 113.
			if (teXiaoX1 < 0) {
				g.drawImage(menuImg[0], 0, 0, 0);
				g.setColor(0, 0, 0);
			} else {
				g.drawImage(menuImg[0], 0, 0, 0);
				g.drawImage(menuImg[15], 88 - menuImg[15].getWidth() / 2,10, 0);
				g.drawImage(menuImg[16], 126, 135, 0);
				g.drawImage(menuImg[17], 23, 135, 0);				
				g.drawImage(menuImg[1], 88 - menuImg[1].getWidth() / 2, 135,0);
			}
			g.setColor(255, 255, 255);
			for (int i = 0; i < 11; i++) {
				g.fillRect(teXiaoX1, i * 20, 176, 10);
				g.fillRect(teXiaoX2, 10 + i * 20, 176, 10);
			}
			teXiaoX1 += 4;
			teXiaoX2 -= 4;
			if (teXiaoX1 > 176) {
				r = true;
				teXiaoX1 = -176;
				teXiaoX2 = 176;
			}
		}
		return r;
	}

	// 介绍
	String yingzi[] = { "丹尼是个普通的小孩子，", "某一天早上他醒来的时", "候，发现自己身处在一", "个奇怪的地方，这里是", "一片绿色的世界，住着", "几个奇怪的家伙。他们", "告诉丹尼这里叫读数村。", "而你能帮助丹尼回到他", "自己的世界去吗？" };
	String dani[] = {	" 丹尼：你能告诉我这里","是什么地方吗？", " 圣奇奥：嘎，这里叫做",	"读数村，你这奇怪的家伙。", "你叫什么名字?我从来没", "有见过你。", "丹尼：我叫丹尼。我也不", "知道我为什么会在这里。", "你能告诉我出去的路吗？", " 圣奇奥：嘎，这个问题", "我可帮不了你，不过或许", "那只兔子能告诉你出去的路。", "丹尼：那你能带我去见他吗？", "圣奇奥：嘎，在我带你去见", "他之前，你必须完成这个村", "子人人都爱玩的数独游戏。", "到时候或许会带你去见他。" };

	String five[] = { "丹尼：兔子杰菲先生，","你能告诉我回家的路吗？", "杰菲：嗨，年轻的小朋友，", "圣奇奥那家伙告诉了我","你的事情，我只能明确","的跟你讲我也不知道。", "但是有一点我可以告诉你，", "在这个村子里。如果你","想找最有智慧的人，", "那一定是巴托那只", "老熊猫了。当然了，", "在这之前，让我们来", "几盘数独游戏吧。" };

	String ten[] = { " 丹尼：尊敬的巴托先生，","有人告诉我您是这里最有", "智慧的老人家。您能告诉","我回家的路吗？", "巴托：咳咳。。。来自异", "乡的年轻人。我确实知道","离开这里的路，但是根据", "古老的习俗，你必须完成","最后的数独游戏，否则你","就要永远居住在这里了。" };

	/**
	 * Besides drawing the backdrop, it restores a full-screen clip, because drawStringLoading
	 * narrows the clip.
	 */
	public void MenuAbout(Graphics g) {
		g.drawImage(menuImg[0], 0, 0, 0);
		g.setClip(0, 0, 176, 208);
	}

	// 关于游戏
	int helpInt = 1;
	String help[] = { "规则：", "在九个九宫格里，", "填入1到9的数字，", "让每个数字在每个行，", "每个列以及九宫格", "里都只出现一次，", "这样就可以过关了。" };
	String help2[] = { "按键帮助：", "[左软键]确定 ，", "[右软键]返回 ，", "[UP]上,[DOWN]下，", "[LEFT]左,[RIGHT]右，", "[数字键]在游戏中", "的空白处填入数字" };
	
	/**
	 * Type 1 is a two-page contact screen, type 2 the two-page rules and key help. List lines sit
	 * 18 pixels apart from y 70, so help[6] lands at 178. The yellow label is right-aligned at y
	 * 180 whatever the type.
	 */
	public void drawZi(Graphics g, int type) {
		g.setClip(0, 0, 176, 220);
		g.setColor(0, 0, 0);
		if (type == 1) {
			if (helpInt == 1) {
				g.drawString("开发商:", 5, 70, 0);
				g.drawString("示例开发者 ", 10, 88, 0);
				g.drawString("网址:", 5, 106, 0);
				g.drawString("www.studio.example", 10, 124, 0);
				g.drawString("电话:", 5, 142, 0);
				g.drawString("000-00000000", 10, 160, 0);
				g.drawImage(menuImg[17], 176 - 31, 208 - 50, 0);
			} else if (helpInt == 2) {
				g.drawString("邮箱:", 5, 70, 0);
				g.drawString("support@studio.", 10, 88, 0);
				g.drawString("example", 10, 106, 0);
				g.drawImage(menuImg[12], 176 - 31, 208 - 50, 0);
			}
		}
		// 列表显示型无滚动
		else if (type == 2) {
			g.setClip(0, 0, 176, 220);
			if (helpInt == 1) {
				g.drawString(help[0], 5, 70, 0);
				for (int i = 1; i < help.length; i++) {
					g.drawString(help[i], 10, 70 + i * 18, 0);
				}
				g.drawImage(menuImg[12], 176 - 31, 208 - 50, 0);
			} else if (helpInt == 2) {

				g.drawString(help2[0], 5, 70, 0);
				for (int i = 1; i < help2.length; i++) {
					g.drawString(help2[i], 10, 70 + i * 18, 0);
				}
				g.drawImage(menuImg[11], 176 - 31, 208 - 50, 0);
			}

		}
		g.setColor(255, 255, 0);
		g.drawString("返回", 176 - g.getFont().stringWidth("返回") - 5, 180, 0);
	}

	/**
	 * Decremented by menuRun on each frame of state 6.
	 */
	int jieShaoY = 180;

	/**
	 * Height in pixels of the loading-text reveal. menuRun sets it back to 0 when it passes 200.
	 */
	int y = 0;

	public boolean drawStringLoading(Graphics g) {
		boolean r = false;
		g.setColor(0, 0, 0);
		// The clip spans rows 10 to 10+y. The line at index 4, whose top is 15+4*20 = 95, starts
		// to show once y exceeds 85.
		g.setClip(0, 10, 176, y);
		for (int i = 0; i < yingzi.length; i++) {
			g.drawString(yingzi[i], 176 / 2
					- g.getFont().stringWidth(yingzi[i]) / 2,
					15 + i * 20, 0);
		}
		y += 2;
		return r;
	}
}
