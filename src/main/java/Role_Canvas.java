/*
 * Drives a full-screen MIDP canvas through a numeric state machine held in GameState: splash
 * states 0 to 2, a title bounce in state 3, the main menu with its music, about, help and exit
 * panels, a loading screen, a player screen, and a run state hosting one of four games chosen by
 * RunState. A thread started by the constructor advances timers or calls the active game's run
 * method, repaints, and sleeps 80 ms per pass. paint draws for the current state and may change
 * it. Key events are routed by GameState and RunState, and a game's key handler returning 1 sends
 * control to GAME_PASS, whose loading timer tears that game down.
 */
import ZalleVo.ZalleVo_2;

import Pig.Pig_2;

import TALNEVIO.ResourceLoader;
import TALNEVIO.gameCanvas;

import obdalin.Chong;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

public class Role_Canvas extends Canvas implements Runnable {
	/****游戏界面状态**/
	final int GAME_LOAD = 20;//启动界面
	final int GAME_MENU = 10;//主菜单界面
	final int GAME_RUN = 30;//具体游戏界面
	final int GAME_STAR = 40;
	final int GAME_PASS = 50;

	final int GAME_MOVEMENU = 60;

	/*****游戏记录类****/
	GameRecord record;//显示资源加载类
	GamePlayer player;
	/****游戏界面StringImage****/
	Image[] Loadimg;
	Image[] Menuimg;//菜单界面资源
	
	//음악
	public Player Cplay;
	/**
	 * Handed to the first GamePlayer in drawLoad and then reset to 0, so only the first player
	 * created gets 100.
	 */
	int PlayerState=100;
	/**
	 * Percent in steps of 20 between 0 and 100, shared statically; paint draws volume/20 bars, so
	 * the default 60 shows 3.
	 */
	public static int volume = 60;		//디폴트 벨류(%)값
	public static boolean playSound = true;
	
	/****加载游戏资源StringImage****/
	Image Menu[];
	Image Shi;
	Image GameBack;
	Image backM;
	/**
	 * 0, 1 and 2 are splash screens, 3 is the title bounce, and the GAME_ constants follow.
	 */
	int GameState = 0;
	
	/*****游戏主菜单变量*****/
	boolean Menu_TF = false;
	int MENU_MAIN = 0;
	final int M_STAR = 0, M_MUSIC = 1, M_ABOUT = 2, M_HELP = 3,M_EXIT = 4;//菜单变量定义
	int MenuState = 0;
	/**
	 * Row 0 loads into Loadimg, row 1 into Menuimg, row 2 into Menu and row 3 into
	 * player.Menu_Role. In Menu, indices 0 to 4 are the plain items, 5 to 9 the highlighted items
	 * and panel titles, 10 the cursor, 11 the panel corner image, 12 the page arrow, 13 to 16 the
	 * sound icons and 17 the volume icon.
	 */
	String[][] s = { { "logo0", "logo1", "logo2", "logo3" },//加载界面资源文件名
			{ "menu0", "menu1",   },
			{ "m0","m3",     //主菜单开始游戏	
					"m4","m5",           //设置游戏音量	
					"m6","m7",         //关于游戏-公司信息	
					"m10","m11",        //游戏帮助-操作信息	
					"m12","m13",         // 退出游戏	
					"a0",
					"a1",
					"a2",
					"me0","me1","me2","me3",
					"jj1"							},//游戏主菜单资源文件名
					{"g0","g1","a0","a1"},
									};
	ZalleVo_2 against;
	Chong chong;
	Pig_2 pig;
	gameCanvas shucanvas;
	/****平台RGB****/
	int[][] RGB = { { 0, 0, 0 }, { 255, 255, 255 }, { 107, 248, 0 },
			{ 238, 248, 194 }, { 10, 95, 4 }, { 38, 90, 114 } };
	/**
	 * Row 0 is the about text and row 1 the help text, each shown six entries per page.
	 */
	String[][] MenuStr = {
			{"发行：","示例传媒","网址:  ","www.","samplemedia",".example ",
			 "开发商:","范例软件 ","网址: ","www.examplesoft"
			 ,".example","电话: ","0000-00000000","邮箱: ","support@examplesoft"
			 ,".example","","",},
			 {"点点部落-休闲总动员",
			  "为4合1的休闲游戏，",
			  "开始游戏：",
			  "进入游戏休闲社区，",
			  "移动主角选择游戏",
			  "进行挑战！",
			  "音乐：",
			  "控制音乐的 开 关！",
			  "可控制音量大小！",
			  "关于：",
			  "游戏的关于信息！",
			  "帮助：",
			  "游戏的帮助信息！",
			  "退出：",
			  "退出游戏！",
			  "","","",
			  }
                            };
	/** 关于游戏数据 **/
	 int about = 0;
	
	 /**
	  * about and help are page indexes clamped to 0 to 2 by keyPressed; page n shows entries n*6
	  * to n*6+5.
	  */
	 int help = 0;

	/**游戏资源加载变量**/
	int RunState = 0;
	/**
	 * Stays true until exit is confirmed; then paint runs drawexit instead of the confirm marks.
	 */
	boolean Exit_TF = true;
	Image logo = null;
	/**
	 * States 0 and 1 each advance when LoadCount++ > 20, which first holds when the old value is
	 * 21, so each lasts 22 passes of run.
	 */
	int LoadCount = 0;
	private Thread thread;
	private final int TIME_PER_FRAME = 150;
	/**
	 * Layout uses these fixed sizes throughout, not the canvas's reported size.
	 */
	int WIDTH = 240;
	int HEIGHT = 320;
	private boolean gameLive = true;
	static final Font lowFont = Font.getFont(Font.FACE_PROPORTIONAL,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);
	// 游戏MIDlet的引用，目的是调用其中的退出方法
	private Role_MIDlet midlet;

	/*****游戏主菜单变量*****/
	int TitleY = 0, TitleRecord = 0;
	int Menukey = 0;
	int MenuY = 100;
	/**
	 * Row 0 holds four cursor x positions and, at [0][4], the frame index. In row 1, [1][0] is the
	 * slide-out x, [1][1] is 1 while a selection slides out, [1][2] is the 30 px slide step and
	 * [1][3] the 40 px item spacing.
	 */
	int[][] menuint = { { 30, 32, 33, 32, 0 }, { 30, 0, 30, 40 }, };
	int move_Y;
	/**
	 * y positions cycled by JCount to make the page arrow bob.
	 */
	int[] jian = { 288, 289, 290, 289 };
	int JCount = 0;
	public ResourceLoader loader;
	/****构造方法**/
	public Role_Canvas(Role_MIDlet midlet) {
		// Fields that run and paint read are all set before gameStrat starts the thread at the
		// end.
		this.setFullScreenMode(true);
		this.midlet = midlet;

		record = new GameRecord();
		Loadimg = record.Record_Init(s[0], "logo/");
		try {
			GameBack = Image.createImage("/menu/home.png");
			backM = Image.createImage("/menu/backm.png");
		} catch (Exception e) {
			System.out.println("false");
		}

		// The exit wipe starts as a zero-height band at mid-screen.
		EY = HEIGHT / 2;
		EH = 0;
		Cplay=record.Record_InitMusic(Cplay, "menu", "abc", 1);
		record.Record_SatrMusic(Cplay, true, volume);
		thread = new Thread(this);


		gameStrat();
	}
	
	
	
	protected void gameStrat() {
		thread.start();
	}

	 /**
	  * The exit panel is a shorter box starting at y 160; every other panel fills most of the
	  * screen. Both draw the panel's title image Menu[state + 5].
	  */
	 public void draw_Rect(Graphics g,int state) {
	 switch(state){
	 case M_EXIT:
	 g.setColor(RGB[3][0], RGB[3][1], RGB[3][2]);
	 g.fillRoundRect(5, 160, 230, 140, 10, 10);
	 g.drawImage(Menu[MENU_MAIN + 5], WIDTH / 2 - Menu[MENU_MAIN + 5].getWidth()
	 / 2, 180, 0);
	 break;
	 default:
	 g.setColor(RGB[3][0], RGB[3][1], RGB[3][2]);
	 g.fillRoundRect(5, 15, 230, 290, 10, 10);
	 g.drawImage(Menu[11], WIDTH-60, HEIGHT - 40, 0);
	 	g.drawImage(Menu[MENU_MAIN + 5], WIDTH / 2 - Menu[MENU_MAIN + 5].getWidth()
	 / 2, 20, 0);
	 
	 }

	 }

	protected void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		switch (GameState) {
		case 0:
			g.drawImage(Loadimg[0],WIDTH / 2 - Loadimg[0].getWidth() / 2,HEIGHT / 2 - Loadimg[0].getHeight() / 2, 0);
			break;
		case 1:
			g.drawImage(Loadimg[1], 10, 10, 0);
			g.drawImage(Loadimg[2],WIDTH / 2 - Loadimg[2].getWidth() / 2, HEIGHT / 2 - Loadimg[2].getHeight() / 2,0);
			break;
		case 2:
			g.drawImage(Loadimg[3], WIDTH / 2 - Loadimg[3].getWidth() / 2,HEIGHT / 2 - Loadimg[3].getHeight() / 2, 0);
			break;
		case 3:
			g.drawImage(Menuimg[1], 0, 0, 0);
			// MenuCo returns true once the title has bounced down and back to 0, which opens the
			// menu.
			if (MenuCo(g)) {
				GameState = GAME_MENU;
			}
			break;
		case GAME_MENU:
			g.drawImage(Menuimg[1], 0, 0, 0);
			if (Menu_TF) {
				draw_Rect(g, MENU_MAIN);
				switch (MENU_MAIN) {
				// Start blacks the screen and switches to GAME_LOAD, where drawLoad runs the
				// loading timer.
				case M_STAR:
					g.setColor(0, 0, 0);
					g.fillRect(0, 0, WIDTH, HEIGHT);
					GameState = GAME_LOAD;

					break;
				case M_MUSIC:
					// Each clip is half of Menu[17]'s width: the left spot at x 70 shows the
					// image's right half and the right spot at x 160 its left half.
					g.setClip(70, 140,Menu[17].getWidth()/2 ,Menu[17].getHeight());
					g.drawImage(Menu[17],70-Menu[17].getWidth()/2,140,0);
					g.setClip(160,140,Menu[17].getWidth()/2 , Menu[17].getHeight());
					g.drawImage(Menu[17],160, 140, 0);
					g.setClip(0, 0, WIDTH, HEIGHT);
					g.setColor(RGB[5][0], RGB[5][1], RGB[5][2]);
					// Bar i sits at x 105 + 10i with height 10 + 5i and top 140 - 5i, so all
					// bottoms line up at 150; at volume 100 there are 5 bars.
					for (int i = 0; i < volume/20; i++) {
						g.fillRect(110 - 5+(i*10) , 140 - (5 * i), 5, 10 + (i * 5));
					}
					if (playSound) {
						g.drawImage(Menu[15], 80,80, 0);//사운드 on
						g.drawImage(Menu[14], 146, 80, 0);//사운드바
					} else {
						g.drawImage(Menu[13], 80,80, 0);//사운드Off
						g.drawImage(Menu[16], 146, 80, 0);//사운드x
					}
					break;
				case M_ABOUT:
					draw_Jiantou(g,about);
					record.Record_DrawString(g, MenuStr[0], null, 10, 60,RGB[4], 30, about * 6, (about * 6) + 6, 0);
					break;
				case M_HELP:
					draw_Jiantou(g,help);
					record.Record_DrawString(g, MenuStr[1], null, 10, 60,RGB[4], 30, help * 6, (help * 6) + 6, 0);
					break;
				case M_EXIT:
					// Before confirmation, two 12x12 regions of Shi mark the corners. The second
					// is drawn at x 203 but clipped from 216, so it shows the image from offset
					// 13.
					if (Exit_TF) {
						g.setClip(10, 280,12,12);
						g.drawImage(Shi, 10, 280, 0);
						g.setClip(216, 280, 12, 12);
						g.drawImage(Shi,203,280, 0);						
					} else {						
						drawexit(g);
					}					
					break;

				}
			} else {
				//메인메뉴
				g.drawImage(Menuimg[0], WIDTH / 2 - Menuimg[0].getWidth() / 2,TitleY, 0);
				// drawmenu returns true only when the slide-out ends, so the panel opens a few
				// frames after the key press.
				if (drawmenu(g, menuint[1][1])) {
					menuint[1][1] = 0;
					Menu_TF = true;
					MENU_MAIN = Menukey;
					// M_MUSIC is the music panel, so the current track is released and a different
					// one is loaded. The returned Player replaces Cplay.
					if (MENU_MAIN == M_MUSIC) {
						Cplay=record.Record_ReleaseMusic(Cplay);
						Cplay=record.Record_InitMusic(Cplay, "menu", "s", 1);
					}
				}
			}
			break;
		case GAME_LOAD:
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, WIDTH, HEIGHT);
			drawLoad(g);
			break;
		case GAME_RUN:
			g.drawImage(GameBack,0,0,0);
			drawBackM(g);
			// Moves the origin to (32, 56), which centres a 176x208 play area. It and the clip are
			// undone below so later drawing uses the whole screen.
			g.translate(WIDTH/2-88, HEIGHT/2-104);
			// The game sees only its own 176x208 screen.
			g.setClip(0, 0, 176, 208);
			// RunState 1 to 4 selects the hosted game; any other value draws only the backdrop.
			switch (RunState) {
			case 1:
				chong.drawSelf(g);
				break;
			case 2:
				shucanvas.paint(g);
				break;
			case 3:
				against.drawSelf(g);
				break;
			case 4:
				pig.drawSelf(g);
				break;

			}
			// Restoring the origin and clip here keeps the next frame's full-screen drawing
			// aligned.
			g.translate((WIDTH/2-88)*-1,(HEIGHT/2-104)*-1);
			g.setClip(0, 0, WIDTH, HEIGHT);
			break;
		case GAME_STAR:
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, WIDTH, HEIGHT);
			player.paint(g);

			break;
		case GAME_PASS:
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, WIDTH, HEIGHT);
			drawMenuLoading(g);

			break;
		case GAME_MOVEMENU:
			g.drawImage(Menuimg[1], 0, 0, 0);
			g.drawImage(Menuimg[0], WIDTH / 2 - Menuimg[0].getWidth() / 2,
					TitleY, 0);
			if (moveMenu(g, Menukey)) {
				GameState = GAME_MENU;
			}
			break;
		default:
			break;

		}
	}

	
	
	public void drawBackM(Graphics g){
		for(int i=0;i<16;i++){
			for(int j=0;j<20;j++){
				g.drawImage(backM,i*16,j*16,0);
			}
		}
	}

	/**
	 * Animates the cursor wrapping around the list. For type 4 it moves down from 100 by 20 and
	 * finishes at 200 after 5 frames; for type 0 it moves up from 180 and finishes at 120 after 3
	 * frames.
	 */
	public boolean moveMenu(Graphics g, int type) {
		boolean tf = false;
		for (int i = 0; i < 5; i++) {
			g.drawImage(Menu[i], WIDTH / 2 - Menu[i].getWidth() / 2, MenuY
					+ i * menuint[1][3], 0);
		}
		g.drawImage(Menu[10], menuint[0][menuint[0][4]],move_Y, 0);
		// The index cycles 0 to 3: once it reaches 3, the post-increment test resets it to 0.
		if (menuint[0][4]++ >= menuint[0].length - 2) {
			menuint[0][4] = 0;
		}
		switch (type) {
		case 0:
			move_Y -= 20;
			if (move_Y <= 120) {
				tf = true;
			}
			break;
		case 4:
			move_Y += 20;
			if (move_Y >= 200) {
				tf = true;
			}
			break;
		}
		return tf;
	}

	int EY, EH;

	/**
	 * Each call widens a white band by 5 px up and down from mid-screen. After call 32 EH is 320
	 * and the logo appears, and after call 35 the MIDlet exits. The result is always false.
	 */
	public boolean drawexit(Graphics g) {
		boolean tf = false;
		g.setColor(255, 255, 255);
		g.fillRect(0, EY, WIDTH, EH);
		EY -= 5;
		EH += 10;
		if (EH >= HEIGHT) {
			g.drawImage(logo, WIDTH / 2 - logo.getWidth() / 2, HEIGHT / 2- logo.getHeight() / 2, 0);
			if (EH >= HEIGHT+30) {
				midlet.exit();
			}
		}
		return tf;
	}

	/**
	 * Runs until gameLive is false; each pass updates logic for the current state, then calls
	 * repaint.
	 */
	public void run() {
		while (gameLive) {
			switch (GameState) {
			case 0:
			case 1:
				if (LoadCount++ > 20) {
					GameState++;
					LoadCount = 0;
				}

				break;
			case 2:// 加载游戏主界面
				// The menu images are loaded here on the game thread during splash state 2, before
				// paint reaches state 3, which needs Menuimg.
				Menu = record.Record_Init(s[2], "menu/");
				Menuimg = record.Record_Init(s[1], "menu/");
				try {
					Shi=Image.createImage("/menu/a3.png");
				} catch (Exception e) {
				}
				GameState = 3;
				LoadCount = 0;
				break;
			case GAME_RUN:
				switch (RunState) {
				case 1:
					chong.run();
					break;

				case 2:
					shucanvas.run();
					break;
				case 3:
					against.run();
					break;
				case 4:
					pig.run();
					break;

				}
				break;
			case GAME_STAR:
				player.Playerrun();
				break;
			}
			repaint();// 刷新页面
			try {

				Thread.sleep(80);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}

	}

	protected void keyPressed(int keyCode) {
		switch (GameState) {
		case GAME_MENU:
			if (Menu_TF) {
				switch (MENU_MAIN) {
				case M_STAR:
					break;
				case M_MUSIC:{
					if (keyCode == -7 || keyCode == -6
						|| keyCode == -5
						|| keyCode == KEY_NUM5) {
					Menu_TF = false;
					}
					
					// Starting at 60 and moving in steps of 20, the guards keep volume between 0
					// and 100.
					if ((keyCode == -3
							|| keyCode == KEY_NUM4) && volume >    0)
					{
						volume-=20;		//VOLUME DOWN
					}
					if ((keyCode == -4
							|| keyCode == KEY_NUM6) && volume < 100)
					{
						volume+=20;		//VOLUME UP
					}
					// The volume is reapplied on every key in this panel, including keys that
					// change nothing.
					record.Record_SatrMusic(Cplay, true, volume);	
					record.vc.setLevel(volume);
				
					// The speaker icon follows the volume, so volume 0 shows sound off.
					if(volume>0){playSound=true;} else {playSound=false;} //  스피커 아이콘 
					break;}
				case M_ABOUT:
					if (keyCode == -1 || keyCode == KEY_NUM2) {
						if (about <= 0) {
							about = 0;
						} else {
							about--;
							
						}
					}
					if (keyCode == -2 || keyCode == KEY_NUM8) {
						
						if (about >= 2) {
							about = 2;
						} else {
							about++;
						}
					}
					if (keyCode == -7) {
						about = 0;
						Menu_TF = false;
					}
					
					break;
					
				case M_HELP:
					if (keyCode == -1 || keyCode == KEY_NUM2) {
						if (help <= 0) {
							help = 0;
						} else {
							help--;
							
						}
					}
					if (keyCode == -2 || keyCode == KEY_NUM8) {
						
						if (help >=2) {
							help = 2;
						} else {
							help++;
						}
					}
					if (keyCode == -7) {
						help = 0;
						Menu_TF = false;
					}
					break;
				case M_EXIT:
					if (keyCode == -7) {
						Menu_TF = false;
					}
					if (keyCode == -6
							|| keyCode == -5
							|| keyCode == KEY_NUM5) {
						Exit_TF = false;
						try {
							logo = Image.createImage("/logo/logo3.png");
						} catch (Exception ex) {
						}
					}
					break;
				}
			} else {
				switch (keyCode) {
				case -6:
				case -5:
				case KEY_NUM5:
					// Only starts the slide-out animation. Until drawmenu finishes it, Menu_TF
					// stays false and keys still act on the list.
					menuint[1][1] = 1;
					break;
				case -1:
				case KEY_NUM2:
					// Moving up from the first item jumps to the last through the GAME_MOVEMENU
					// animation rather than directly.
					if (Menukey > 0) {
						Menukey--;
					} else {
						Menukey = 4;
						move_Y = 100;
						GameState = GAME_MOVEMENU;
					}
					break;
				case -2:
				case KEY_NUM8:
					if (Menukey < 4) {
						Menukey++;
					} else {
						Menukey = 0;
						move_Y = 200-20;
						GameState = GAME_MOVEMENU;
					}
					break;
				}
			}
			break;
		case GAME_RUN:
			if (RunState == 1) {
				// Each game's key handler returns 1 to leave the game; GAME_PASS then tears it
				// down.
				if (chong.CHKey(keyCode) == 1) {
					GameState = GAME_PASS;
				}
			} else if(RunState == 2){
				if (shucanvas.keyPressed(keyCode)==1) {
					GameState = GAME_PASS;
				}
			} else if(RunState == 3){
				if (against.GamekeyP(keyCode)==1) {
					GameState = GAME_PASS;
				}
			} else if(RunState == 4){
				if (pig.PigkeyP(keyCode)==1) {
					GameState = GAME_PASS;
				}
			}

			break;
		case GAME_STAR:
			player.PlayerKeyP(keyCode);
			break;
		}
	}

	protected void keyReleased(int keyCode) {

		switch (GameState) {
		case GAME_RUN:
			switch (RunState) {
			case 2:
				shucanvas.keyReleased(keyCode);
				break;
			case 3:
				against.GamekeyR(keyCode);
				break;
			case 4:
				pig.PigkeyR(keyCode);
				break;

			}
			break;
		case GAME_STAR:
			player.PlayerKeyR(keyCode);
			break;

		}
	}

	/**
	 * Draws the five items with the one at Menukey highlighted. With type 0 the cursor wiggles
	 * through menuint[0]. With type 1 it slides right 30 px per frame and returns true once it
	 * reaches WIDTH, resetting x to 30 for the next time.
	 */
	public boolean drawmenu(Graphics g, int type) {
		boolean tf = false;
		for (int i = 0; i < 5; i++) {

			if(i==Menukey){
				g.drawImage(Menu[5+i], WIDTH / 2 - Menu[5+i].getWidth() / 2, MenuY
						+ i * menuint[1][3], 0);
			}else{
				g.drawImage(Menu[i], WIDTH / 2 - Menu[i].getWidth() / 2, MenuY
						+ i * menuint[1][3], 0);
			}
		}

		switch (type) {
		case 0:
			g.drawImage(Menu[10], menuint[0][menuint[0][4]], MenuY
					+ (Menukey * menuint[1][3]) - 3, 0);
			if (menuint[0][4]++ >= menuint[0].length - 2) {
				menuint[0][4] = 0;
			}
			break;
		case 1:
			g.drawImage(Menu[10], menuint[1][0], MenuY + (Menukey * menuint[1][3])
					- 3, 0);
			menuint[1][0] += menuint[1][2];
			if (menuint[1][0] >= WIDTH) {
				menuint[1][0] = menuint[1][2];
				tf = true;
			}
			break;
		}
		return tf;
	}

	/**
	 * Menu[12] holds two arrows side by side. Page 0 clips to its left 13 px, page 1 shows both,
	 * and page 2 shifts the image left by 13 so the clip shows the right arrow.
	 */
	public void draw_Jiantou(Graphics g, int count) {
		int w = 13, h = 15;
		switch (count) {
		case 0:
			g.setClip(WIDTH / 2 - 6, jian[JCount], w,h);
			g.drawImage(Menu[12], WIDTH / 2 - 6, jian[JCount], 0);
			break;
		case 1:
			g.setClip(WIDTH / 2 - 13, jian[JCount], w * 2, h);
			g.drawImage(Menu[12], WIDTH / 2 - 13, jian[JCount], 0);
			break;
		case 2:
			g.setClip(WIDTH / 2 - 6, jian[JCount], w, h);
			g.drawImage(Menu[12], WIDTH / 2 - 6 - w, jian[JCount], 0);
			break;
		}
		if (JCount++ >= jian.length - 1) {
			JCount = 0;
		}
		g.setClip(0,0,WIDTH,HEIGHT);
	}

	public void drawMenuLoading(Graphics g) {
		// Each case acts at one value returned by Record_Timer; which values arrive and in what
		// order is up to that method.
		int i = record.Record_Timer(g, WIDTH, HEIGHT, 200, 4, 280,RGB, 1);
		switch (i) {
		case 0:
			player.Menu_Role = record.Record_Init(s[3], "menu/");
			player.Pplay=record.Record_InitMusic(player.Pplay, "menu", "roud", -1);
			record.Record_SatrMusic(player.Pplay, true, volume);
			GameState = GAME_STAR;
			Menu_TF = false;
			break;
		case 10:			
			
			switch (RunState) {
			case 1:
				record.Record_StopMusic(player.Pplay);
				player.Pplay=record.Record_ReleaseMusic(player.Pplay);
				// Only the game for RunState 1 gets an explicit Release call; the others are only
				// dropped by clearing their field.
				chong.Release();
				if (chong != null) {
					chong = null;
				}
				break;
			case 2:
				record.Record_StopMusic(player.Pplay);
				player.Pplay=record.Record_ReleaseMusic(player.Pplay);
				if (shucanvas != null) {
					shucanvas = null;
				}
				break;
			case 3:
				record.Record_StopMusic(player.Pplay);
				player.Pplay=record.Record_ReleaseMusic(player.Pplay);
				if (against != null) {
					against = null;
				}
				break;
			case 4:
				record.Record_StopMusic(player.Pplay);
				player.Pplay=record.Record_ReleaseMusic(player.Pplay);
				if (pig != null) {
					pig = null;
				}
				break;
			}
			System.gc();
			break;
		case 30:
		case 40:
		case 50:
		case 60:
		case 70:
		case 80:
		case 90:
		case 100:
		case 110:
			player.PlayerInit();

			break;
		}
	}

	public void drawLoad(Graphics g) {
		// Same timer as drawMenuLoading. On this first load, its steps also drop the splash and
		// menu images, stop the menu music and create the GamePlayer before PlayerInit runs.
		int i = record.Record_Timer(g, WIDTH, HEIGHT, 200, 4, 280,RGB, 1);
		switch (i) {
		case 0:
			player.Menu_Role = record.Record_Init(s[3], "menu/");
			player.Pplay=record.Record_InitMusic(player.Pplay, "menu", "roud", -1);
			record.Record_SatrMusic(player.Pplay, true, volume);
			GameState = GAME_STAR;
			break;
		case 10:
			Loadimg = Relaeseimg(Loadimg);// release
			break;
		case 20:
			Menuimg = Relaeseimg(Menuimg);// release
			break;
		case 30:
			
			record.Record_StopMusic(Cplay);
			record.Record_ReleaseMusic(Cplay);
			player=new GamePlayer(this);
			player.State=PlayerState;
			PlayerState=0;
			break;

		case 40:
		case 50:
		case 60:
		case 70:
		case 80:
		case 90:
		case 100:
		case 110:
		case 120:
			player.PlayerInit();

			break;
		}
	}

	/**
	 * Always returns null; callers assign the result so their own field drops the array before
	 * System.gc.
	 */
	public Image[] Relaeseimg(Image[] img) {
		if (img != null) {
			img = null;
		}
		System.gc();
		return img;
	}

	/**
	 * TitleY rises from 0 to 18 in steps of 3 over 6 frames, then falls back to 0 over 6 more, and
	 * the method returns true on that last frame.
	 */
	public boolean MenuCo(Graphics g) {
		boolean tf = false;
		g.drawImage(Menuimg[0], WIDTH / 2 - Menuimg[0].getWidth() / 2, TitleY, 0);
		if (TitleRecord == 0) {
			TitleY += 3;
			if (TitleY >= 18) {
				TitleRecord++;
			}
		} else {
			TitleY -= 3;
			if (TitleY <= 0) {
				TitleRecord = 0;
				TitleY = 0;
				tf = true;
			}
		}
		return tf;
	}
}
