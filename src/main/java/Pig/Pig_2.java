/*
 * Drives a small ladder-jumping game on a 176x220 screen as a state machine keyed by GAMESTATE.
 * run() advances one tick, drawSelf() paints the current state, and PigkeyP and PigkeyR turn key
 * presses and releases into state changes and hero moves. The hero and ladders live in
 * JumpPig_Hero and JumpPig_Ladder objects that loading() rebuilds. Each GAME_RUN tick moves them,
 * tests landings with collision(), pins the hero to the ladder it landed on and scrolls the
 * ladders down. Power-up and restart counts sit in tools and tooles, while scores and the music
 * setting go through BillBoard.
 */
package Pig;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

public class Pig_2{
    /**
     * Pixels added to bgY on each GAME_RUN tick, so it sets the background scroll speed.
     */
    public byte gamespeed = 1;
    public int alltime = 0;
    public int gamemenuID = 0;
    public int menuNUM = 0;
    /**
     * Screen size in pixels. With this width WIDTH/2-88 is 0, so the WIDTH/2-88+n offsets in
     * drawSelf are plain x positions.
     */
    public final int WIDTH = 176;
    public final int HEIGHT = 220;
    public boolean draw = true;
    private int bgY;
    /**
     * run() cycles count through 0..101 on menu screens, and select() tests it with count%4.
     * Herocount cycles 0, 1, 2 and picks the hero frame shown on menu screens.
     */
    public int count,Herocount;
    private short loadwidth;
    /**
     * True while a game is in progress. FIRE on the new-game item then resumes GAME_RUN instead of
     * reloading, and run() sets it false when the game ends.
     */
    boolean game_no_off = false;
    public Player player = null;
    boolean playSound = true;
    boolean music_no_off = false;
    /**
     * Rows returned by billBoard.showListTop3(); the rank page shows only Str[0][1].
     */
    String [][] Str;
    static final Font lowFont = Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL);
    JumpPig_Ladder Ladder;
    JumpPig_Hero Hero;
    BillBoard billBoard = new BillBoard();
    GameTools GT = new GameTools();
    
    /**
     * Starts in GAME_LOAD, so the first run() call builds Ladder and Hero and goes straight to
     * GAME_RUN. The menu screens draw Hero and Ladder images, so they rely on that load having
     * happened.
     */
    public byte GAMESTATE = 30 ;
    public byte MENUSTATE = 0;
    public byte BUTTONSTATE = 0;

    public final byte GAME_LOGO = 0;
    public final byte GAME_FIRST = 10;
    public final byte GAME_MENU = 20;
    public final byte GAME_MENU2 = 25;
    public final byte GAME_LOAD = 30;
    public final byte GAME_RUN = 40;
    public final byte GAME_WIN = 50;
    public final byte GAME_OVER = 60;
    public final byte GAME_RANK = 70;


    public final byte MENU_NEWGAME = 0;
    public final byte MENU_RANK = 1;
    public final byte MENU_SETTING = 2;
    public final byte MENU_HELP = 3;
    public final byte MENU_ABOUT = 5;
    public final byte MENU_EXIT = 4;
    public final byte MENU_SETTING_2 = 6;
    
    public Image bg;
    public Image [] menu = new Image[18];
    public Image [] number = new Image [10];
    
    /**
     * Digit keys are matched by the character codes of '0' to '9'.
     */
    final byte ZERO_KEY = '0';
    final byte ONE_KEY = '1';
    final byte TWO_KEY = '2';
    final byte THREE_KEY = '3';
    final byte FOUR_KEY = '4';
    final byte FIVE_KEY = '5';
    final byte SIX_KEY = '6';
    final byte SEVEN_KEY = '7';
    final byte EIGHT_KEY = '8';
    final byte NINE_KEY = '9';

    /**
     * The negative codes that the arrow, fire and soft keys arrive as; the handlers below match on
     * these values.
     */
    final byte UP_KEY = -1;
    final byte DOWN_KEY = -2;
    final byte LEFT_KEY = -3;
    final byte RIGHT_KEY = -4;
    final byte FIRE_KEY = -5;
    final byte LEFT_SOFT_KEY = -6;
    final byte RIGHT_SOFT_KEY = -7;

    Image [] tool = new Image [6];
    Image [] num = new Image [10];
    Random random = new Random();
    
    /**
     * Layer count given to a freshly loaded Ladder. It keeps the reached layer across a restart
     * and is zeroed when the game ends.
     */
    int Ladder_layer = 0;
    /**
     * False until the GAME_OVER screen has saved the score once.
     */
    boolean overF = false;
    
    /**
     * Charges of the two power-ups (keys 1 and 2) and of restarts. Each value indexes num[] in
     * drawTool, so it must stay within 0..9.
     */
    public int tools[] = {5,5,3};
    /**
     * Static, so it is shared by every Pig_2 instance. tooles[k] is true while power-up k is on,
     * and tooles[1] stops the ladder scroll in run().
     */
    public static boolean tooles[] = {false,false};
    int r[] = {0,0,0};
    boolean bool[] = {false,false,false};
    
    /**
     * Whether the rank page has already fetched Str. The right soft key clears it when leaving the
     * second-level pages, so the board is read again on the next visit.
     */
    boolean pai =false;

    /**
     * Pinit loads the menu, digit and background images; the HUD images come from Initimg.
     */
    public Pig_2() {
        Pinit();
        // The music setting saved when its page was last left.
        music_no_off = billBoard.loadMusic();
    }
    /**
     * Loads the tool and num images that drawTool reads. The constructor does not call it, so it
     * has to run before the first GAME_RUN frame is painted.
     */
    public void Initimg(){
        GT.createImage(tool,"Pigimg/tool.c",0,6,this);
        GT.createImage(num,"Pigimg/number.c",0,10,this);
    }
    /**
     * Loads the menu and digit image sets through GameTools and the background PNG from the
     * resources. If the PNG fails to load, the trace is printed and bg stays null.
     */
    public void Pinit() {
        GT.createImage(menu,"Pigimg/MenuImage.c",0,18,this);
        GT.createImage(number,"Pigimg/NumImage.c",0,10,this);
        try{
            bg = Image.createImage("/Pigimg/bg.png");
        }catch(IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Clearing both references before System.gc() lets the old objects be collected before the new
     * ones are built. The new Ladder takes its layer from Ladder_layer, which is 0 on a new game
     * and the reached layer after a restart.
     */
    private void loading(){
    	Ladder = null;
    	Hero = null;
    	System.gc();
    	Ladder = new JumpPig_Ladder(this);
    	Hero = new JumpPig_Hero(this);
    	Ladder.layer = Ladder_layer;
    }
    /**
     * With clear true the whole screen is filled black. With clear false the clip is set to the
     * screen and then filled white.
     */
    private void cls(Graphics g,boolean clear) {
        if (clear) {
            g.setColor(0x00);
            g.fillRect(0, 0, WIDTH, HEIGHT);
        } else {
        	g.setColor(0xffffff);
        	g.clipRect(0, 0, WIDTH, HEIGHT);
        	g.fillRect(0, 0, WIDTH, HEIGHT);
        }
    }
    /**
     * Draws the two arrow images menu[11] and menu[12] on either side of the selected item at y
     * 148, only when count%4 is 0, so they blink as run() counts. Their spacing uses the width of
     * menu[gamemenuID].
     */
    public void select(int menuNum,int gamemenuID,Graphics g){
		if(count%4==0){
			g.drawImage(menu[11], WIDTH/2-20-menu[gamemenuID].getWidth()/2, 148, 0);
			g.drawImage(menu[12], WIDTH/2+15+menu[gamemenuID].getWidth()/2-2, 148, 0);
		}
    }
    public void collision(){
    	// The hero's hit box is 2x2 px at the bottom centre of its sprite, so only its feet can
    	// touch a ladder.
    	int hitx = 2,hity = 2;
    	int heroX = Hero.heroX + (Hero.getWidth()>>1) - (hitx>>1);
    	int heroY = Hero.heroY + Hero.getHeight() - hity;
    	// Each ladder row is read as follows: columns 5 and 6 are its x and y, 3 and 4 its width
    	// and height, 7 its landing flag and 9 its counted-once flag.
    	for(int i=0;i<Ladder.Ladder.length;++i){
    		int laX = Ladder.Ladder[i][5];
    		int laY = Ladder.Ladder[i][6];
    		int laW = Ladder.Ladder[i][3];
    		int laH = Ladder.Ladder[i][4];
    		// Overlap is tested on centre distances: the boxes overlap when the distance is under
    		// half the summed sizes on both axes. For example, a 40 px wide ladder overlaps the 2
    		// px box when the centres are less than 21 px apart horizontally.
    		int xx = (heroX + (hitx>>1) - (laX + laW/2));
            int yy = (heroY + (hity>>1) - (laY + laH/2));
            if ((Math.abs(xx) < (Math.abs(hitx + laW)>>1)) & (Math.abs(yy) < (Math.abs(hity + laH)>>1))){
        		// only a falling hero (JUMPDOWN or DOWN) can land on a ladder
        		if(Hero.herostate == Hero.JUMPDOWN || Hero.herostate == Hero.DOWN){
        			Ladder.Ladder[i][7] = Ladder.collisionYES;
        			Hero.herocollision = true;
        			// Column 9 lets each ladder add to layer only the first time it is landed on.
        			// The break stops at the first landing found in this array.
        			if(Ladder.Ladder[i][9]!=1){
        				Ladder.Ladder[i][9] = 1;
        				Ladder.layer++;
        			}
        			break;
        		}
        	}
    	}
    	// Runs the same test on the second ladder array. It is indexed with Ladder.Ladder.length,
    	// so LadderB needs at least as many rows.
    	for(int i=0;i<Ladder.Ladder.length;++i){
    		int laX = Ladder.LadderB[i][5];
    		int laY = Ladder.LadderB[i][6];
    		int laW = Ladder.LadderB[i][3];
    		int laH = Ladder.LadderB[i][4];
    		int xx = (heroX + (hitx>>1) - (laX + laW/2));
            int yy = (heroY + (hity>>1) - (laY + laH/2));
            if ((Math.abs(xx) < (Math.abs(hitx + laW)>>1)) & (Math.abs(yy) < (Math.abs(hity + laH)>>1))){
        		if(Hero.herostate == Hero.JUMPDOWN || Hero.herostate == Hero.DOWN){
        			Ladder.LadderB[i][7] = Ladder.collisionYES;
        			Hero.herocollision = true;
        			if(Ladder.LadderB[i][9]!=1){
        				Ladder.LadderB[i][9] = 1;
        				Ladder.layer++;
        			}
        			break;
        		}
        	}
    	}
    	// Flags are cleared only while herocollision is false. The jump keys reset herocollision,
    	// so a ladder stays flagged while the hero stands on it.
    	if(!Hero.herocollision){
    		for(int i=0;i<Ladder.Ladder.length;++i){
    			Ladder.Ladder[i][7] = Ladder.collisionNO;
    			Ladder.LadderB[i][7] = Ladder.collisionNO;
    		}
    	}
    }
    /**
     * Shows the layer as two digits in the top-right corner, with the two power-up icons and their
     * charges in the top-left corner.
     */
    public void drawTool(Graphics gg){
    	int layer = 0;
    	for(int k=0;k<2;++k){
    		switch(k){
    		case 0:
    			// Tens digit, then units digit. For example, layer 37 draws 3 and 7; layer 137
    			// also draws 3 and 7, because only the last two digits fit.
    			layer = (Ladder.layer/10)%10;
    			break;
    		case 1:
    			layer = (Ladder.layer)%10;
    			break;
    		}
    		// The digits sit at x 150 and 161. Power-up icon k sits at x 5+20k with its count 15
    		// px below.
    		gg.drawImage(number[layer], 150+k*11, 5, 0);
			gg.drawImage(tool[k], 5+ k*20, 5, 0);
			gg.drawImage(num[tools[k]], 10+k*20, 20, 0); 
		}
    	// The restart count is drawn at the right edge, x 135, using the third icon.
    	gg.drawImage(tool[2], WIDTH-41, 5, 0);
		gg.drawImage(num[tools[2]], WIDTH-34, 20, 0); 
    }
    public void drawTTool(Graphics tt){
    	// Java's remainder keeps the sign of nextInt(), so nextInt()%10 lies in -9..9 and each r
    	// value lies in -4..14.
    	r[0] = random.nextInt()%10+5;
    	r[1] = random.nextInt()%10+5;
    	r[2] = random.nextInt()%10+5;
    }
    /**
     * Every frame is first filled black and then repainted by the branch for the current state.
     * GAME_LOGO, GAME_FIRST, GAME_RANK and GAME_WIN keep the black fill.
     */
    public void drawSelf(Graphics g) {
        g.setFont(lowFont);
        cls(g,true);
        switch (GAMESTATE) {
	    case GAME_LOGO:
	        break;
	    case GAME_FIRST:
	        break;
	    case GAME_MENU:
	        cls(g,false);
	        g.drawImage(bg, 0, 0, 0);
	        g.drawImage(menu[13], WIDTH/2-88+16, 30, 0);
	        g.drawImage(menu[14], WIDTH/2-88+60, 85, 0);
	        // Herocount cycles 0, 1, 2 in run(), so the hero shows frame 0 for two ticks and frame
	        // 3 for one.
	        switch(Herocount){
	        case 0:
	    		g.drawImage(Hero.heroimg[0], WIDTH/2-88+73, 59, 0);
	    		break;
	    	case 1:
	    		g.drawImage(Hero.heroimg[0], WIDTH/2-88+73, 59, 0);
	    		break;
	    	case 2:
	    		g.drawImage(Hero.heroimg[3], WIDTH/2-88+73, 59, 0);
	    		break;
	    	case 3:
	    		g.drawImage(Hero.heroimg[3], WIDTH/2-88+73, 59, 0);
	    		break;
	        }
	        g.drawImage(Ladder.ladderimg[2],WIDTH/2-88+63,88, 0);
	        // The selected item's label is centred at y 145. New game uses menu[6], exit uses
	        // menu[5], and the other items use menu[gamemenuID].
	        switch(gamemenuID){
	        case MENU_NEWGAME:
	        	g.drawImage(menu[6], WIDTH/2-88+88-menu[6].getWidth()/2, 145, 0);
	        	break;
	        case MENU_RANK:
	        	g.drawImage(menu[gamemenuID], WIDTH/2-88+88-menu[gamemenuID].getWidth()/2, 145, 0);
	        	break;
	        case MENU_SETTING:
	        	g.drawImage(menu[gamemenuID], WIDTH/2-88+88-menu[gamemenuID].getWidth()/2, 145, 0);
	        	break;
	        case MENU_HELP:
	        	g.drawImage(menu[gamemenuID], WIDTH/2-88+88-menu[gamemenuID].getWidth()/2, 145, 0);
	        	break;
	        case MENU_EXIT:
	        	g.drawImage(menu[gamemenuID+1], WIDTH/2-88+88-menu[gamemenuID+1].getWidth()/2, 145, 0);
	        	break;
	        }
	        select(menuNUM,gamemenuID,g);
	        break;
	    case GAME_MENU2:
	        cls(g,false);
	        g.drawImage(bg, 0, 0, 0);
	        g.drawImage(menu[8], WIDTH/2-88+140, 192, 0);
	        switch(gamemenuID){
	        case MENU_RANK:
	        	g.drawImage(menu[1],WIDTH/2-88+88-menu[1].getWidth()/2,20,0);
	        	// On the first frame the page shows a loading message and fetches the board inside
	        	// this paint call. Later frames show the top entry's layer count.
	        	if(!pai){
		        	g.drawString("读取高分榜...", WIDTH/2-88+88-g.getFont().stringWidth("读取高分榜...")/2, 80, 0);
		        	billBoard.update();
		        	Str = billBoard.showListTop3();
		        	pai = true;
	        	}else{
	        		g.drawString(Str[0][1]+"   层", 50, 80, 0);
	        	}
	        	break;
	        // Settings page: FIRE moves on to MENU_SETTING_2, where the music toggle is shown.
	        case MENU_SETTING:
	        	g.drawImage(menu[13],WIDTH/2-88+16,30,0);
	        	g.drawImage(menu[14],WIDTH/2-88+60,85,0);
	        	switch(Herocount){
	        	case 0:
	        		g.drawImage(Hero.heroimg[0], WIDTH/2-88+73, 59, 0);
	        		g.drawImage(Ladder.ladderimg[2],WIDTH/2-88+63,88,0);
	        		break;
	        	case 1:
	        		g.drawImage(Hero.heroimg[0], WIDTH/2-88+73, 59, 0);
	        		g.drawImage(Ladder.ladderimg[2],WIDTH/2-88+63,88, 0);
	        		break;
	        	case 2:
	        		g.drawImage(Hero.heroimg[3], WIDTH/2-88+73, 59, 0);
	        		g.drawImage(Ladder.ladderimg[2],WIDTH/2-88+63,88, 0);
	        		break;
	        	case 3:
	        		g.drawImage(Hero.heroimg[3], WIDTH/2-88+73, 59, 0);
	        		g.drawImage(Ladder.ladderimg[2],WIDTH/2-88+63,88, 0);
	        		break;
	        	}
	        	g.drawImage(menu[2],WIDTH/2-88+88-menu[2].getWidth()/2,125,0);
	        	g.drawImage(menu[7],WIDTH/2-88+88-menu[2].getWidth()/2,145,0);
	        	select(menuNUM,gamemenuID,g);
	        	break;
	        case MENU_HELP:
	        	g.drawImage(menu[3],WIDTH/2-88+88-menu[3].getWidth()/2,20,0);
	        	g.setColor(255, 0, 0);
	        	g.drawString("跳起时按左右键可以移动,", 10, 60, 0);
	        	g.drawString("当落到跳板上时无法移动!", 10, 80, 0);
	        	g.drawString("跳----5键", 40, 100, 0);
	        	g.drawString("左----4键或左键", 40, 120, 0);
	        	g.drawString("右----6键或右键", 40, 140, 0);
	        	break;
	        case MENU_SETTING_2:
	        	g.drawImage(menu[13],WIDTH/2-88+16,30,0);
	        	g.drawImage(menu[14],WIDTH/2-88+60,85,0);
	        	switch(Herocount){
	        	case 0:
	        		g.drawImage(Hero.heroimg[0], WIDTH/2-88+73, 59, 0);
	        		g.drawImage(Ladder.ladderimg[2],WIDTH/2-88+63,88, 0);
	        		break;
	        	case 1:
	        		g.drawImage(Hero.heroimg[0], WIDTH/2-88+73, 59, 0);
	        		g.drawImage(Ladder.ladderimg[2],WIDTH/2-88+63,88, 0);
	        		break;
	        	case 2:
	        		g.drawImage(Hero.heroimg[3], WIDTH/2-88+73, 59, 0);
	        		g.drawImage(Ladder.ladderimg[2],WIDTH/2-88+63,88, 0);
	        		break;
	        	case 3:
	        		g.drawImage(Hero.heroimg[3], WIDTH/2-88+73, 59, 0);
	        		g.drawImage(Ladder.ladderimg[2],WIDTH/2-88+63,88, 0);
	        		break;
	        	}
	        	g.drawImage(menu[7],WIDTH/2-88+88-menu[2].getWidth()/2,125,0);
	        	// music_no_off picks which of menu[9] and menu[10] is drawn as the music state.
	        	if(music_no_off){
	        		g.drawImage(menu[9], WIDTH/2-88+88-menu[9].getWidth()/2, 145, 0);
	        	}else{
	        		g.drawImage(menu[10], WIDTH/2-88+88-menu[10].getWidth()/2, 145, 0);
	        	}
	        	select(menuNUM,gamemenuID,g);
	        	break;
	        }
	        break;
	    // Only a black screen is shown, because run() moves on to GAME_RUN on its next tick.
	    case GAME_LOAD:
	        cls(g, false);
	        g.setColor(0,0,0);
	        g.fillRect(0, 0, WIDTH, HEIGHT);
	        break;
	    case GAME_RUN:
	        cls(g, false);
	        // Two copies of the background are drawn 245 px apart and slide down with bgY. For
	        // example, at bgY 100 they sit at y -182 and 63.
	        g.drawImage(bg, 0, -282+bgY, 0);
	        g.drawImage(bg, 0, -37+bgY, 0);
	        // Ladders are drawn first, then the hero, then the HUD, so the HUD stays on top.
	        Ladder.paint(g);
	        Hero.paint(g);
	        drawTool(g);
	        break;
	    case GAME_OVER:
	        cls(g, false);
	        g.drawImage(bg, 0, 0, 0);
	        // Like the rank page, the score is saved inside the first paint, under the name "a"
	        // with the reached layer. After that, overF switches to the end images.
	        if(!overF){
	        	g.setColor(255, 0, 0);
		        g.drawString("数据保存中...", WIDTH/2-88+88-g.getFont().stringWidth("数据保存中...")/2, 80, 0);
		        billBoard.addToBoard("a", Ladder.layer);
		        overF = true;
	        }else{
	        g.drawImage(menu[17], WIDTH/2-88+50, 110, 0);
	        g.drawImage(menu[8], WIDTH/2-88+140, 192, 0);
	        }
	        break;
	    case GAME_RANK:
	        break;
	    case GAME_WIN:
	    	break;
	    }
    }
    /**
     * Advances one tick of the current state. Drawing is left to drawSelf.
     */
    public void run() {
        switch (GAMESTATE) {
	    case GAME_LOGO:
	        break;
	    case GAME_MENU:
	    case GAME_MENU2:
	    	// animation counters for the menu screens
	    	if(count>100){
	    		count = 0;
	    	}else{
	    		count++;
	    	}
	    	if(Herocount>1){
	    		Herocount = 0;
	    	}else{
	    		Herocount++;
	    	}
	    	break;
	    case GAME_LOAD:
	    	// loading() has to run before GAME_RUN, because every GAME_RUN tick and frame uses
	    	// Ladder and Hero.
	    	loading();
	        GAMESTATE = GAME_RUN;
	        loadwidth = 0;
	        break;
	    case GAME_FIRST:
	        break;
	    case GAME_RUN:
	    	bgY+=gamespeed;
	    	// bgY wraps once it passes 245, the gap between the two background copies, so the
	    	// scroll repeats without a visible jump.
	    	if(bgY > 282-37)bgY = 0;
	    	// Order matters: the ladders move and the hero advances first, collision() then tests
	    	// the new positions, and the pinning below overrides the hero's own motion on a landed
	    	// ladder.
	    	Ladder.Move();
	    	Hero.tick();
	    	collision();
	    	// keep the hero on the ladder it stands on
	    	for(int i=0;i<Ladder.Ladder.length;++i){
	    		if(Ladder.Ladder[i][7] == Ladder.collisionYES){
	    			// Pins the hero one tenth of the ladder width in from its left edge, standing
	    			// on its top. For example, a ladder at x 60 that is 40 wide gives heroX 64.
	    			// There is no break, so if several ladders are flagged the last one wins.
	    			Hero.heroX = Ladder.Ladder[i][5] + Ladder.Ladder[i][3]/10;
	    			Hero.heroY = Ladder.Ladder[i][6] - Hero.getHeight();
	    		}
	    		if(Ladder.LadderB[i][7] == Ladder.collisionYES){
	    			Hero.heroX = Ladder.LadderB[i][5] + Ladder.LadderB[i][3]/10;
	    			Hero.heroY = Ladder.LadderB[i][6] - Hero.getHeight();
	    		}
	    	}
	    	// While Hero.getY() is above 195 (HEIGHT-25), every ladder moves 2 px down per tick,
	    	// unless power-up 2 is on.
	    	if(Hero.getY() < HEIGHT-25){
	    		for(int i=0;i<Ladder.Ladder.length;++i){
	    			if(!tooles[1]){
	    				Ladder.Ladder[i][6] += 2;
	    				Ladder.LadderB[i][6] += 2;
	    			}
	    		}
	    	}
	    	// On falling below the bottom, a restart is spent and the game reloads at the current
	    	// layer with power-ups off. With no restarts left, charges are reset and the game
	    	// ends, to be saved on its first GAME_OVER frame. Setting game_no_off to false makes
	    	// the next new game reload.
	    	if(Hero.getY() + 8 > HEIGHT-20){
	    		// Triggers once Hero.getY() exceeds 192. Starting from 3 restarts, the first three
	    		// falls reload and the fourth ends the game.
	    		if(tools[2]>0){
	    			tools[2] -= 1;
	    			GAMESTATE = GAME_LOAD;
	    			Ladder_layer = Ladder.layer;
	    			tooles[0] = false;
	    			tooles[1] = false;
	    		}else{
	    			Ladder_layer = 0;
	    			tools[0] = 5;
	    			tools[1] = 5;
	    			tools[2] = 3;
	    			game_no_off = false;
	    			overF = false;
	    			GAMESTATE = GAME_OVER;
	    		}
	    	}
	        break;
	    case GAME_OVER:
	    	break;
	    case GAME_RANK:
	    	break;
	    }
    }
    /**
     * Handles a key press by switching on the key and then on GAMESTATE; states without a case
     * ignore the key. Returns 1 only for FIRE on the exit item, and 0 otherwise.
     */
    public int PigkeyP(int keyCode) {
        int keytype = 0;
        switch (keyCode) {
            case ZERO_KEY:
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        break;
		    case GAME_FIRST:
		        break;
		    case GAME_MENU:
		        break;
		    case GAME_LOAD:
		        break;
		    case GAME_RUN:
		        break;
		    case GAME_OVER:
		    	break;
		    case GAME_RANK:
		        break;
		    }
                break;

            case ONE_KEY: //1
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        break;
		    case GAME_FIRST:
		        break;
		    case GAME_MENU:
		        break;
		    case GAME_LOAD:
		        break;
		    case GAME_RUN:
		    	// Turns on power-up 1 for one charge. It can't be stacked while already on, and
		    	// within this class it is only switched off by a restart.
		    	if(!tooles[0]){
		    		if(tools[0]>0){
		    			tooles[0] = true;
		    			tools[0]--;
		    		}
		    	}
		        break;
		    case GAME_OVER:
		    	break;
		    case GAME_RANK:
		        break;
		    }
                break;

            case TWO_KEY: //2
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        break;
		    case GAME_FIRST:
		        break;
		    case GAME_MENU:
		        break;
		    case GAME_LOAD:
		        break;
		    case GAME_RUN:
		    	// Same for power-up 2, which freezes the ladder scroll in run().
		    	if(!tooles[1]){
		    		if(tools[1]>0){
		    			tooles[1] = true;
		    			tools[1]--;
		    		}
		    	}
		        break;
		    case GAME_OVER:
		    	break;
		    case GAME_RANK:
		        break;
		    }
                break;

            case THREE_KEY: //3
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        break;
		    case GAME_FIRST:
		        break;
		    case GAME_MENU:
		        break;
		    case GAME_LOAD:
		        break;
		    case GAME_RUN:
		        break;
		    case GAME_OVER:
		    	break;
		    case GAME_RANK:
		        break;
		    }
                break;

            case FOUR_KEY: //4
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        break;
		    case GAME_RANK:
		    	break;
		    case GAME_FIRST:
		        break;
		    case GAME_MENU:
		    	// Key 4 steps back through items 0..4 and wraps from 0 to 4.
		    	if(this.gamemenuID==0){
		    		this.gamemenuID=4;
		    	}else{
		    		this.gamemenuID--;
		    	}
		        break;
		    case GAME_LOAD:
		        break;
		    case GAME_RUN:
		    	// Sideways drift is set only while the hero jumps or falls. Releasing the left or
		    	// right arrow key sets it back to 0.
		    	if(Hero.herostate == Hero.JUMPUP
		    		|| Hero.herostate == Hero.JUMPDOWN
		    		|| Hero.herostate == Hero.DOWN){
		    		Hero.herojumpX = -8;
		    	}
		        break;
		    }
                break;

            case FIVE_KEY: //5
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        // Key 5 also steps from the logo to the first screen and on to the menu, like
		        // FIRE.
		        GAMESTATE = GAME_FIRST;
		        break;
		    case GAME_FIRST:
		        GAMESTATE = GAME_MENU;
		        break;
		    case GAME_MENU:
		        break;
		    case GAME_LOAD:
		        break;
		    case GAME_RUN:
		        // A jump starts only from WAIT. Clearing herocollision lets collision() detect the
		        // next landing afresh. UP does the same, except that it keeps waitcount.
		        if(Hero.herostate == Hero.WAIT){
		        	Hero.count = 0;
		        	Hero.waitcount = 0;
		        	Hero.herojumpX = 0;
		        	Hero.herocollision = false;
		        	Hero.herostate = Hero.JUMPUP;
		        }
		        break;
		    case GAME_OVER:
		    	break;
		    case GAME_RANK:
		        break;
		    }
                break;

            case SIX_KEY: //6
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        break;
		    case GAME_RANK:
		    	break;
		    case GAME_FIRST:
		        break;
		    case GAME_MENU:
		    	// Key 6 steps forward through items 0..4 and wraps from 4 to 0.
		    	if(this.gamemenuID==4){
		    		this.gamemenuID=0;
		    	}else{
		    		this.gamemenuID++;
		    	}
		    	break;
		    case GAME_LOAD:
		        break;
		    case GAME_RUN:
		    	if(Hero.herostate == Hero.JUMPUP
		        		|| Hero.herostate == Hero.JUMPDOWN
		        		|| Hero.herostate == Hero.DOWN){
		        		Hero.herojumpX = 8;
		        	}
		        break;
		    }
                break;

            case SEVEN_KEY: //7
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        break;
		    case GAME_FIRST:
		        break;
		    case GAME_MENU:
		        break;
		    case GAME_LOAD:
		        break;
		    case GAME_RANK:
		    	break;
		    case GAME_RUN:
		        break;
		    }
                break;

            case EIGHT_KEY: //8
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        break;
		    case GAME_FIRST:
		        break;
		    case GAME_MENU:
		        break;
		    case GAME_RANK:
		    	break;
		    case GAME_LOAD:
		        break;
		    case GAME_RUN:
		        break;
		    }
                break;

            case NINE_KEY: //9
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        break;
		    case GAME_FIRST:
		        break;
		    case GAME_MENU:
		        break;
		    case GAME_RANK:
		    	break;
		    case GAME_LOAD:
		        break;
		    case GAME_RUN:
		        break;
		    }
                break;
            case UP_KEY:
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        break;
		    case GAME_FIRST:
		        break;
		    case GAME_MENU:
		        break;
		    case GAME_LOAD:
		        break;
		    case GAME_RUN:
		    	if(Hero.herostate == Hero.WAIT){
		        	Hero.count = 0;
		        	Hero.herojumpX = 0;
		        	Hero.herocollision = false;
		        	Hero.herostate = Hero.JUMPUP;
		        }
		        break;
		    case GAME_OVER:
		    	break;
		    case GAME_RANK:
		        break;
		    }
                break;
            case DOWN_KEY:
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        break;
		    case GAME_FIRST:
		        break;
		    case GAME_MENU:
		        break;
		    case GAME_LOAD:
		        break;
		    case GAME_RUN:
		        break;
		    case GAME_OVER:
		    	break;
		    case GAME_RANK:
		        break;
		    }
                break;

            case LEFT_KEY: //左指令
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        break;
		    case GAME_FIRST:
		        break;
		    case GAME_MENU:
		    	// The arrow keys skip item 2: left from 3 lands on 2 and is moved to 1, and right
		    	// from 1 lands on 2 and is moved to 3. So only keys 4 and 6 reach the settings
		    	// item.
		    	if(this.gamemenuID==0){
		    		this.gamemenuID=4;
		    	}else{
		    		this.gamemenuID--;
		    	}
		    	if(this.gamemenuID==2){
		    		this.gamemenuID=1;
		    	}
		        break;
		    case GAME_MENU2:
		    	// On every second-level page, left and right flip both menuNUM and music_no_off.
		    	// The flag is saved only when the right soft key leaves the page.
		    	if(menuNUM==1){
		        	menuNUM = 0;
		        }else{
		        	menuNUM = 1;
		        }
		    	if(this.music_no_off){
		    		this.music_no_off = false;
		    	}else{
		    		this.music_no_off = true;
		    	}
		    	break;
		    case GAME_LOAD:
		        break;
		    case GAME_RUN:
		    	if(Hero.herostate == Hero.JUMPUP
		    		|| Hero.herostate == Hero.JUMPDOWN
		    		|| Hero.herostate == Hero.DOWN){
		    		Hero.herojumpX = -8;
		    	}
		    	break;
		    case GAME_OVER:
		    	break;
		    case GAME_RANK:
		        break;
		    }
                break;

            case RIGHT_KEY: //右指令
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        break;
		    case GAME_FIRST:
		        break;
		    case GAME_MENU:
		    	if(this.gamemenuID==4){
		    		this.gamemenuID=0;
		    	}else{
		    		this.gamemenuID++;
		    	}
		    	if(this.gamemenuID==2){
		    		this.gamemenuID=3;
		    	}
		        break;
		    case GAME_MENU2:
		        if(menuNUM==0){
		        	menuNUM = 1;
		        }else{
		        	menuNUM = 0;
		        }
		        if(this.music_no_off){
		        	this.music_no_off = false;
		        }else{
		        	this.music_no_off = true;
		        }
		        break;
		    case GAME_LOAD:
		        break;
		    case GAME_RUN:
		    	if(Hero.herostate == Hero.JUMPUP
		        		|| Hero.herostate == Hero.JUMPDOWN
		        		|| Hero.herostate == Hero.DOWN){
		        		Hero.herojumpX = 8;
		        	}
		        break;
		    case GAME_OVER:
		    	break;
		    case GAME_RANK:
		        break;
		    }
                break;

            case FIRE_KEY:
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        GAMESTATE = GAME_FIRST;
		        break;
		    case GAME_FIRST:
		        GAMESTATE = GAME_MENU;
		        break;
		    case GAME_MENU:
		    	switch(gamemenuID){
		    	case MENU_NEWGAME:
		    		// A new game loads fresh objects when none is in progress and otherwise
		    		// resumes. Either way a game now counts as in progress.
		    		if(!game_no_off){
		    			Ladder.layer = 0;
		    			GAMESTATE = GAME_LOAD;
		    		}else{
		    			GAMESTATE = GAME_RUN;
		    		}
		    		game_no_off = true;
		    		break;
		    	case MENU_RANK:
		    		GAMESTATE = GAME_MENU2;
		    		break;
		    	case MENU_SETTING:
		    		GAMESTATE = GAME_MENU2;
		    		break;
		    	case MENU_HELP:
		    		GAMESTATE = GAME_MENU2;
		    		break;
		    	case MENU_ABOUT:
		    		GAMESTATE = GAME_MENU2;
		    		break;
		    	case MENU_EXIT:
		    		// The caller receives 1 as the exit request.
		    		keytype = 1;
		    		break;
		    	}
		        break;
		    case GAME_MENU2:
		        // FIRE on any second-level page switches to the MENU_SETTING_2 page.
		        GAMESTATE = GAME_MENU2;
		        gamemenuID = MENU_SETTING_2;
		        break;
		    case GAME_LOAD:
		        break;
		    case GAME_RUN:
		        // During a run FIRE only resets Hero.count while the hero waits; jumping is done
		        // by 5 or UP.
		        if(Hero.herostate == Hero.WAIT){
		        	Hero.count = 0;
		        }
		        break;
		    case GAME_OVER:
		    	break;
		    case GAME_RANK:
		        break;
		    }
                break;

            case LEFT_SOFT_KEY:
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        break;
		    case GAME_FIRST:
		    	break;
		    case GAME_MENU:
		        break;
		    case GAME_LOAD:
		        break;
		    case GAME_RUN:
		        break;
		    case GAME_OVER:
		    	break;
		    case GAME_MENU2:
		    	break;
		    case GAME_RANK:
		        break;
		    }
                break;

            case RIGHT_SOFT_KEY:
                switch (GAMESTATE) {
		    case GAME_LOGO:
		        break;
		    case GAME_FIRST:
		    	break;
		    case GAME_MENU:
		        break;
		    case GAME_MENU2:
		    	// Saves the music flag, returns to the first menu item and clears pai so that the
		    	// rank page fetches again.
		    	billBoard.saveMusic(music_no_off);
		    	this.gamemenuID = 0;
		    	GAMESTATE = GAME_MENU;
		    	pai = false;
		    	break;
		    case GAME_RANK:
		    	break;
		    case GAME_LOAD:
		        break;
		    case GAME_RUN:
		    	// game_no_off stays true here, so choosing new game resumes this run.
		    	GAMESTATE = GAME_MENU;
		        break;
		    case GAME_OVER:
		    	// run() has already set game_no_off to false, so the next new game reloads from
		    	// layer 0.
		    	GAMESTATE = GAME_MENU;
		    	this.gamemenuID = 0;
		    	break;
		    }
                break;
        }
        return keytype;
    }
    /**
     * Handles a key release. Only left and right arrow releases during GAME_RUN change anything.
     */
    public void PigkeyR(int keyCode) {
        switch (keyCode) {
            case ZERO_KEY:
                switch (GAMESTATE) {
				case GAME_LOGO:
				    break;
				case GAME_FIRST:
				    break;
				case GAME_MENU:
				    break;
				case GAME_LOAD:
				    break;
				case GAME_RUN:
				    break;
				case GAME_OVER:
				    break;
				case GAME_RANK:
				    break;
				}
                break;

            case ONE_KEY: //1
                switch (GAMESTATE) {
				case GAME_LOGO:
				    break;
				case GAME_FIRST:
				    break;
				case GAME_MENU:
				    break;
				case GAME_LOAD:
				    break;
				case GAME_RUN:
				    break;
				case GAME_OVER:
				    break;
				case GAME_RANK:
				    break;
				}
                break;

            case TWO_KEY: //2
                switch (GAMESTATE) {
				case GAME_LOGO:
				    break;
				case GAME_FIRST:
				    break;
				case GAME_MENU:
				    break;
				case GAME_LOAD:
				    break;
				case GAME_RUN:
				    break;
				case GAME_OVER:
				    break;
				case GAME_RANK:
				    break;
				}
                break;

            case THREE_KEY: //3
                switch (GAMESTATE) {
				case GAME_LOGO:
				    break;
				case GAME_FIRST:
				    break;
				case GAME_MENU:
				    break;
				case GAME_LOAD:
				    break;
				case GAME_RUN:
				    break;
				case GAME_OVER:
				    break;
				case GAME_RANK:
				    break;
				}
                break;

            case LEFT_KEY:
                switch (GAMESTATE) {
				case GAME_LOGO:
				    break;
				case GAME_FIRST:
				    break;
				case GAME_MENU:
				    break;
				case GAME_LOAD:
				    break;
				case GAME_RUN:
					Hero.herojumpX = 0;
				    break;
				}
                break;

            case FIVE_KEY: //5
                switch (GAMESTATE) {
				case GAME_LOGO:
				    break;
				case GAME_FIRST:
				    break;
				case GAME_MENU:
				    break;
				case GAME_LOAD:
				    break;
				case GAME_RUN:
				    break;
				case GAME_OVER:
				    break;
				case GAME_RANK:
				    break;
				}
                break;

            case RIGHT_KEY:
                switch (GAMESTATE) {
				case GAME_LOGO:
				    break;
				case GAME_FIRST:
				    break;
				case GAME_MENU:
				    break;
				case GAME_LOAD:
				    break;
				case GAME_RUN:
					Hero.herojumpX = 0;
				    break;
				}
                break;

            case LEFT_SOFT_KEY:
                switch (GAMESTATE) {
				case GAME_LOGO:
				    break;
				case GAME_FIRST:
				    break;
				case GAME_MENU:
				    break;
				case GAME_LOAD:
				    break;
				case GAME_RUN:
				    break;
				case GAME_OVER:
				    break;
				case GAME_MENU2:
				    break;
				case GAME_RANK:
				    break;
				}
                break;

            case RIGHT_SOFT_KEY:
                switch (GAMESTATE) {
				case GAME_LOGO:
				    break;
				case GAME_FIRST:
				    break;
				case GAME_MENU:
				    break;
				case GAME_RANK:
				    break;
				case GAME_LOAD:
				    break;
				case GAME_RUN:
				    break;
				case GAME_OVER:
				    break;
				}
                break;
        }
    }

}
