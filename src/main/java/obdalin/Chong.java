/*
 * Runs a two-sided piece-stacking game on a 6 by 6 board for a 176 by 208 MIDP screen: the player
 * places pieces with a cursor, the computer places them on random cells, and a cell that fills up
 * is emptied and handed to the board object's scanChess. The static gameState drives everything:
 * run() does per-tick logic, drawSelf() renders and also resolves splits, and CHKey() turns key
 * presses into moves or menu changes. A turn flows GAME_RUN, then GAME_EFFECT and DRAW until no
 * cell is full, then GAME_PC, then EFFECTB and DRAW, and back to GAME_RUN. When both sides'
 * supplies of 30 pieces reach 0, GAME_OVER counts owned cells, shows the result, resets and goes
 * to GAME_LOAD. CHInit must be called with stages 0 to 3 in order before anything is drawn.
 */
package obdalin;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Chong{
    /**
     * Seven loading-bar segments, one row each, lit one at a time by loading(). The fill always
     * uses y 160 and height 19; the third column only feeds the clip rectangle set after the fill.
     */
    int [][] loading={
       //                  0=x,1=width,2=y
            {50,10,0x009a},                 
            {60,10,0x009c},
            {70,10,0x009c},
            {80,11,0x009a},
            {91,7,0x009b},
            {98,10,0x009c},
            {108,10,0x009c}
            };
    //sound

    boolean soundState = true;
    /**
     * totalSound starts from billBoard.loadMusic() in CHInit stage 2 and is later overwritten from
     * soundState when the back key leaves the music item; soundState only holds the pending choice
     * made with the left and right keys.
     */
    boolean totalSound = true;
    boolean controlSound = false;

    String str[][];


    /**
     * Pieces each side still has to place. The player's count drops on each accepted fire press
     * and the computer's on each successful setFairyB. The game ends when both are 0 after the
     * computer's splits. Both are shown by setNumFairy and reset to 30 after the result screen.
     */
    int setFairyP = 30;
    int setFairyB = 30;

    /**
     * Cells owned by each side at the end, added up by gameOver() and compared in over(); they
     * return to 0 only after the result screen finishes.
     */
    int sumFairyP = 0;
    int sumFairyB = 0;

    int num = 1;//effect img round
    int fairy = 0;//offset into the effect images
    /**
     * Reaches exactly 36 only when a whole scan finds no cell to split, which is the signal to
     * hand the turn to the other side.
     */
    int effectState = 0;//cells scanned without a split
    int effectRow, effectCol;
    /**
     * Side whose move is being resolved, CHOOSEFAIRYP or CHOOSEFAIRYB. DRAW uses it to return to
     * the right scan state, and effect() uses it to pick that side's image offset. Being static,
     * every instance shares it.
     */
    static int whichFairy = 1;//choose which side
    /**
     * Counter for judge(), which returns true on every fourth call.
     */
    int judge = 0;		//refresh put img
    int fairyWH;		//face width and height
    Image img;			//put face img
    Image imgEye;		//put eye img
    /**
     * Frame index 0 to 2 of the cursor piece animation, advanced once per GAME_RUN tick by
     * drawCursorFairyAccount().
     */
    int count;								//each face animation         			   
    Random randomFairy = new Random();

    /**
     * Owner codes kept in chooseFairy; the split code writes 0 there when it empties a cell.
     */
    static final byte CHOOSEFAIRYP = 1;
    static final byte CHOOSEFAIRYB = 2;

    /**
     * Cursor cell as a single index 0 to 35, with row = index / 6 and column = index % 6; index
     * 14, for example, is row 2, column 2.
     */
    int cursorPosition = 0;
    int frontPosition = 0;
    
    int[][] cursor = new int[6][6];
    
    /**
     * Board size and top-left corner in pixels, set in CHInit stage 2. Every cell is drawn at
     * chessStartX + fairyWH * col, chessStartY + fairyWH * row, plus fixed offsets per image.
     */
    int chessWH,chessStartX,chessStartY;
    
    /**
     * Board state read here as chess (piece count per cell), chooseFairy (owner) and randomFairy;
     * its setChess, setFairyB, scanChess and addAarray are called from this class.
     */
    OctopusChessAccount chessArrayCount;
    loadImage loadImg;
    /**
     * Draws the win, draw and lose screens; init() replaces it for missions 1 to 3, and Init()
     * resets it after a result.
     */
    WritingMap OverImg;

    /**
     * Used here only to load the music in CHInit stage 2.
     */
    BillBoard billBoard;

    private final int chessBack = 0xaf9f8f;//Chess Background Color	
    private final int chessThread = 0x4F5F6F;//Chess Thread Color

    private final int chessCursor = 0xFFFF;

    /**
     * Round number; over() wraps it back to 1 after 3, and GAME_LOAD raises it once more before
     * calling init().
     */
    private int mission = 1;
    
    private int missionState = 0;
    
    private final int controlQuick = 150;
    private final int  WIDTH = 176, HEIGHT = 208;
    
    /**
     * Written here only through setgameState. The constructor starts it at GAME_LOAD, and init()
     * moves it to GAME_RUN.
     */
    static int gameState = 30;//main state
    

    /**
     * Ticks 0 to 7, wrapped in run(); gameMenu() shows one pair of logo images for 0 to 3 and
     * another pair for 4 to 7.
     */
    private int gameCount = 0;
    private boolean gamelogobool = false;
        
    /**
     * Highlighted menu item. In GAME_MENUHOME the up and down keys keep it in 0 to 2, and drawSelf
     * puts the marker at y 56 + 19 * gameMenu, which gives 56, 75 or 94.
     */
    private byte gameMenu = 0;
    private byte gameMenuChoose = 0;
    private byte gamingMenuChoose = 0;
    /**
     * True while the pause-menu list is shown; false while one of its pages, chosen by
     * gamingMenuChoose, is shown.
     */
    private boolean gamingMenu = true;
    
    private int gameLoad = 86;
    
    /**
     * Frame counter for the result screen; over() finishes once it passes 65, on the 66th frame.
     */
    private int OverFont = 0;

    private final byte MENU_START = 0;//button menu
    private final byte CONTIUE_BUTTON = 2;
    private final byte MUSIC_BUTTON = 1;
    private final byte MENU_RANK = 3;
    private final byte HELP_BUTTON = 5;
    private final byte ABOUT_BUTTON = 4;
    private final byte EXIT_BUTTON = 6;

    private final byte GAME_LOGO = 0;//game states
    private final byte GAME_MENU = 10;
    private final byte GAME_MENUHOME = 11;
    private final byte GAME_HOMERECEIVE = 15;
    private final byte GAME_LOAD = 20;
    private final byte GAME_RUN = 30;
    private final byte GAME_EFFECT = 33;
    private final byte DRAW = 34;
    private final byte GAME_PC = 35;
    private final byte EFFECTB = 36;
    
    private final byte GAME_ONMENU  = 40;
    private final byte GAME_WIN = 50;
    private final byte GAME_OVER = 60;
    private final byte GAME_RECEIVE = 70;
    private final byte LOAD_RECEIVE = 71;

    /**
     * Negative codes are the directional, fire and soft keys as this code expects them; the digit
     * keys are matched by their character codes, 0x32 being '2'. In CHKey an arrow and its digit
     * give the same action.
     */
    private final byte UP_KEY = -1;
    private final byte DOWN_KEY = -2;
    private final byte LEFT_KEY = -3;
    private final byte RIGHT_KEY = -4;
    private final byte FIRE_KEY = -5; 
    final byte RIGHT_SOFT_KEY = -7;
    final byte LEFT_SOFT_KEY = -6;
    private final byte TWO_KEY   = 0x32;
    private final byte FOUR_KEY  = 0x34;
    private final byte FIVE_KEY  = 0x35;
    private final byte SIX_KEY   = 0x36;
    private final byte EIGHT_KEY = 0x38;
    
    int load;
    int limit;

    /**
     * Starts at GAME_LOAD with the loading-bar counter cleared; no images, board or BillBoard
     * exist until CHInit(0) runs.
     */
    public Chong(){
       limit = 0;
       gameState = GAME_LOAD;
    }
   
   /**
    * Drops the image holder, board and BillBoard references. CHInit must run again from stage 0
    * before any method here that draws or touches the board is called.
    */
   public void Release(){
       loadImg=null;
       chessArrayCount=null;
       billBoard=null;
       
   }
   
    /**
     * Loads resources in four stages, one per call, which depend on each other and must run as 0,
     * 1, 2, 3. Images come from "/Chong/gameImage/0" + i + ".png", so index 5 gives 05.png and
     * index 23 gives 023.png. A failed load is ignored and leaves that slot as it was.
     */
    public void CHInit(int init){
		
        switch (init) {
            case 0:
            	loadImg=new loadImage();
            	chessArrayCount=new OctopusChessAccount();
            	billBoard=new BillBoard();
                break;
            case 1:
           
                for (int i = 0; i < 15; i++) {
                    try {
                        loadImg.gameImage[i] = Image.createImage("/Chong/gameImage/0"+i+".png");
                    } catch (Exception e) {
                    }
                }
                break;
            case 2:
                for (int i = 15; i < 30; i++) {
                    try {
                        loadImg.gameImage[i] = Image.createImage("/Chong/gameImage/0"+i+".png");
                    } catch (Exception e) {
                    }
                }
                // Cell size comes from the image holder, so board geometry is valid only from this
                // stage on. chessStartY centres the board vertically: were fairyWH 28 and
                // fairyCount 6, chessWH would be 168 and chessStartY (208 - 168) / 2 = 20.
                fairyWH = loadImg.fairyWH;
                chessWH = fairyWH*loadImg.fairyCount; //chessTotalWidth
                
                chessStartX=3;
                chessStartY=(HEIGHT-chessWH)/2;
                totalSound = billBoard.loadMusic();
                break;
            case 3:
               
                for (int i = 30; i < loadImg.gameImage.length; i++) {
                    try {
                        loadImg.gameImage[i] = Image.createImage("/Chong/gameImage/0"+i+".png");
                    } catch (Exception e) {
                    }
                }
                
                // Slices the loaded array: images 0 to 11 become the player's piece frames, 12 to
                // 23 the computer's, 24 to 35 the split effects, 36 and 37 the two eye images and
                // 38 the board background. Slots whose load failed are copied as they are.
                for (int i = 0; i < 12; i++) {
                	loadImg.fairyImgP[i]=loadImg.gameImage[i];
                }

                for (int i = 0; i < 12; i++) {
                	loadImg.fairyImgB[i]=loadImg.gameImage[12+i];
                }

                for (int i = 0; i < 12; i++) {
                	loadImg.effectP[i]=loadImg.gameImage[24+i];
                }
                
                loadImg.disChess = loadImg.gameImage[38];
                loadImg.disEye[0] = loadImg.gameImage[36];
                loadImg.disEye[1] = loadImg.gameImage[37];
                // init() ends by setting GAME_RUN, so play starts as soon as stage 3 finishes.
                init(mission);
                break;
        }
    }
   /**
    * Returns true once every 57 calls: the counter counts up, trips when it passes 56, then
    * restarts at 0. loading() calls it seven times per frame, and since 57 = 8 * 7 + 1 each hit
    * lands one segment later: the 57th call is segment 0 in frame 9, the 114th is segment 1 in
    * frame 17.
    */
   public boolean limit(){
		boolean isLimit = false;
		limit++;
		if(limit>28*2){
			isLimit  = true;
			limit = 0;
		}
		return isLimit;
	}

   
   /**
    * Calls 1 to 3 return false; the fourth resets the counter and returns true. GAME_RUN uses this
    * so the animated cursor piece is drawn only every fourth frame.
    */
   public boolean judge() {
       boolean jud = false;
       judge++;
       if (judge > 3) {
           jud = true;
           judge = 0;
       }
       return jud;
   }
    
  /**
   * A segment is filled, in whatever colour is current, only on the call where limit() trips for
   * it. The clip is then left set to that segment's rectangle, with the table's third column as
   * its y, so later drawing is limited to it.
   */
  public void loading(Graphics g){
		for(int i = 0;i<7;i++){
		    if(limit()){
			    g.setClip(loading[i][0], 160, loading[i][1], 19);
			    g.fillRect(loading[i][0], 160, loading[i][1], 19);
			    g.setClip(loading[i][0], loading[i][2], loading[i][1], 19);
		    }
		}
	}
    /**
     * Draws one result per frame: exactly one of win, draw or lose matches the two sums. After 66
     * frames it returns true, restarts its counter and advances mission, wrapping 4 back to 1.
     */
    public boolean over(Graphics g) {
        boolean bln = false;
        
        OverFont++;
        if (sumFairyP > sumFairyB) {
            OverImg.win(g);        
        }
        if (sumFairyP == sumFairyB) {
            OverImg.draw(g);        
        }
        if (sumFairyP < sumFairyB) {
            OverImg.lose(g);
        }
        if (OverFont > 5 * 13) {
            bln = true;
            mission++;
            if(mission > 3){
            	mission =1;
            }
            OverFont = 0;
        }


        return bln;
    }
    
    /**
     * Sets the cursor piece's starting image and eye, builds a fresh result drawer and enters
     * GAME_RUN. A value outside 1 to 3 matches no case, so img, imgEye and OverImg stay as they
     * were, yet the last line still sets GAME_RUN. If reading the images throws, a message is
     * printed and the images stay unchanged.
     */
    public void init(int m){

        switch (m) {
        	case 1:
        		try {
                    img = loadImg.fairyImgP[0];
                    imgEye = loadImg.disEye[0];
                } catch (Exception e) {
                	System.out.println("not img&imgEye");
        }
        		OverImg = new WritingMap();
        		break;
             case 2:
                try {
                    img = loadImg.fairyImgP[0];
                    imgEye = loadImg.disEye[0];
                } catch (Exception e) {
                	System.out.println("not img&imgEye");
        }
        		OverImg = new WritingMap();
       
        		setgameState(GAME_RUN);
                break;
           case 3:
                try {
                    img =  loadImg.fairyImgP[0];
                    imgEye = loadImg.disEye[0];
                 } catch (Exception e) {
                     System.out.println("not img&imgEye");
        }
                OverImg = new WritingMap();
        		 setgameState(GAME_RUN);
                break;
        }
        setgameState(GAME_RUN);
   }	
    
    /**
     * Alternates two logo images: gameCount 0 to 3 draws logo[4] and logo[6] at y 132, and 4 to 7
     * draws logo[3] and logo[5] one pixel lower, so the pair swaps every four ticks of run().
     */
    public void gameMenu(Graphics g) {                
        switch (gameCount) {
        case 0:
            g.drawImage(loadImg.logo[4],130,132, 20);
            g.drawImage(loadImg.logo[6],40,132, 20);
            break;
        case 1:
            g.drawImage(loadImg.logo[4],130,132, 20);
            g.drawImage(loadImg.logo[6],40,132, 20);
            break;
        case 2:
            g.drawImage(loadImg.logo[4],130,132, 20);
            g.drawImage(loadImg.logo[6],40,132, 20);
            break;
        case 3:
            g.drawImage(loadImg.logo[4],130,132, 20);
            g.drawImage(loadImg.logo[6],40,132, 20);
            break;
        case 4:
            g.drawImage(loadImg.logo[3],130,133, 20);
            g.drawImage(loadImg.logo[5],40,133, 20);
            break;
        case 5:
            g.drawImage(loadImg.logo[3],130,133, 20);
            g.drawImage(loadImg.logo[5],40,133, 20);
            break;
        case 6:
            g.drawImage(loadImg.logo[3],130,133, 20);
            g.drawImage(loadImg.logo[5],40,133, 20);
            break;
        case 7:
            g.drawImage(loadImg.logo[3],130,133, 20);
            g.drawImage(loadImg.logo[5],40,133, 20);
            break;
        }
    }

        /**
         * Walks all 36 cells in one loop, row i / 6 and column i % 6, and adds each owned cell to
         * its side's sum. run() calls it on each GAME_OVER tick; the sums are set back to 0 only
         * in drawSelf, after the result screen.
         */
        public void gameOver() {

            for(int i=0;i<6*6;i++){
                if (chessArrayCount.chooseFairy[i/6][i%6]==CHOOSEFAIRYP)
                    sumFairyP++;
                if (chessArrayCount.chooseFairy[i/6][i%6]==CHOOSEFAIRYB)
                    sumFairyB++;

            }

        }


    /**
     * Clears the screen to black and writes two red labels, one naming the pink pieces and one
     * naming the blue pieces, at mid-width and at a quarter and half of the height; anchor 0
     * places each string by its top-left corner.
     */
    public void menuBackground(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(255, 0, 0);
        g.drawString("粉红色棋子", WIDTH / 2, HEIGHT / 4, 0);
        g.drawString("蓝色棋子", WIDTH / 2, HEIGHT / 2, 0);
    }
    
        /**
         * Side panel for each side's remaining supply: a one-piece image with two eyes as an icon,
         * then the count, in red for the player at y 53 and in green for the computer at y 74. The
         * three leading spaces push the number to the right of the icon.
         */
        public void setNumFairy(Graphics g) {
            g.drawImage(loadImg.fairyImgP[0], 138, 53, 0);
            g.drawImage(loadImg.disEye[0], 142, 56, 0);
            g.drawImage(loadImg.disEye[0], 146, 56, 0);
            g.setColor(0xff0000);
		
            g.drawString("   "+setFairyP, 142, 53, 0);

            g.drawImage(loadImg.fairyImgB[0], 138, 74, 0);
            g.drawImage(loadImg.disEye[0], 142, 77, 0);
            g.drawImage(loadImg.disEye[0], 146, 77, 0);
        
            g.setColor(0x00ff00);
            g.drawString("   "+setFairyB, 142, 74, 0);
            
    }
 
            
    /**
     * Plays the split animation over two calls, one per frame: num 1 draws the burst images, num 2
     * the scattered ones, and the second call resets num and returns true. fairy picks the side's
     * half of effectP, 0 giving images 0 to 5 and 6 giving 6 to 11; it is recomputed at the start
     * of each call.
     */
    public boolean effect(Graphics g,int effectRow,int effectCol) {
        if(whichFairy==CHOOSEFAIRYP)
        	fairy = 0;
        if(whichFairy==CHOOSEFAIRYB)
			fairy = 6;
        boolean isEff = false;
        switch (num) {
            case 1:
                drawEffectP(g,effectRow,effectCol);
                break;
            case 2:
            	 drawDispartP(g,effectRow,effectCol);
                break;
           
        }
        num++;
        if (num >= 3) {
            num = 1;
            fairy = 0;
            isEff = true;
        }
        return isEff;
    }

    /**
     * Draws one burst image towards each neighbour the cell has: two at a corner, three on an edge
     * and four inside. These counts equal the piece counts at which drawSelf splits such a cell.
     */
    public void drawEffectP(Graphics g,int row,int col) {
       if (row==0&&(col!=0&&col!=5)){
            drawEffectPR(g, row, col);
            drawEffectPL(g, row, col);
            drawEffectPD(g, row, col);
        }
        else if (row==5&&col!=0&&col!=5){
            drawEffectPR(g, row, col);
            drawEffectPL(g, row, col);
            drawEffectPT(g, row, col);
        }     
        else if (col==0&&row!=0&&row!=5){
            drawEffectPR(g, row, col);
            drawEffectPT(g, row, col);
            drawEffectPD(g, row, col);
        }  
        else if (col==5&&row!=0&&row!=5){
            drawEffectPL(g, row, col);
            drawEffectPT(g, row, col);
            drawEffectPD(g, row, col);
        }
        else if (row == 0 && col == 0 || row == 0 && col == 5
        		|| row == 5 && col == 0 || row == 5 && col == 5){
       	 	if (row == 0 && col == 0){
       	      drawEffectPR(g, row, col);
       	      drawEffectPD(g, row, col); 
       	 	}
   	 		else if (row == 0 && col == 5){
   	 			drawEffectPL(g, row, col);
   	 			drawEffectPD(g, row, col); 
   	 		}
   	 		else if (row == 5 && col == 0){
   	 			drawEffectPT(g, row, col);
   	 			drawEffectPR(g, row, col);
   	 		}
   	 		else if (row == 5 && col == 5){
   	 			drawEffectPT(g, row, col);
   	 			drawEffectPL(g, row, col);
   	 		}
        }
        else{
            drawEffectPL(g, row, col);
            drawEffectPR(g, row, col);
            drawEffectPT(g, row, col);
            drawEffectPD(g, row, col);
        }
    }
    
    /**
     * The four burst images use effectP offsets 0 left, 3 right, 2 up and 1 down from the side's
     * base, each drawn at the cell's corner plus a fixed nudge; anchor 20 is Graphics.TOP |
     * Graphics.LEFT.
     */
    private void drawEffectPL(Graphics g,int row,int col) {
        g.drawImage(loadImg.effectP[fairy], chessStartX+fairyWH * col-4, 
        		chessStartY+fairyWH*row + 6, 20);
    }
    
    private void drawEffectPR(Graphics g,int row,int col) {
        g.drawImage(loadImg.effectP[fairy + 3], chessStartX+fairyWH * col + 8,
        		chessStartY+fairyWH*row + 6, 20);
    }
    
    private void drawEffectPT(Graphics g,int row,int col) {
        g.drawImage(loadImg.effectP[fairy + 2], chessStartX+fairyWH * col + 5, 
        		chessStartY+fairyWH * row - 3, 20);
    }
    
    private void drawEffectPD(Graphics g,int row,int col) {
        g.drawImage(loadImg.effectP[fairy + 1], chessStartX+fairyWH * col + 6, 
        		chessStartY+fairyWH * row + 18, 20);
    }
    
    /**
     * Second animation frame, with the same neighbour rule as drawEffectP but with images placed
     * further out (15 pixels left of the cell instead of 4, for instance) and offsets 3 left, 0
     * right, 5 up and 4 down.
     */
    public void drawDispartP(Graphics g,int row,int col) {
        if (row==0&&(col!=0&&col!=5)){
            drawDispartPR(g, row, col);
            drawDispartPL(g, row, col);
            drawDispartPD(g, row, col);
        }
        else if (row==5&&col!=0&&col!=5){
            drawDispartPR(g, row, col);
            drawDispartPL(g, row, col);
            drawDispartPT(g, row, col);
        }     
        else if (col==0&&row!=0&&row!=5){
            drawDispartPR(g, row, col);
            drawDispartPT(g, row, col);
            drawDispartPD(g, row, col);
        }  
        else if (col==5&&row!=0&&row!=5){
            drawDispartPL(g, row, col);
            drawDispartPT(g, row, col);
            drawDispartPD(g, row, col);
        }
        else if (row == 0 && col == 0 || row == 0 && col == 5
        		|| row == 5 && col == 0 || row == 5 && col == 5){
       	 	if (row == 0 && col == 0){
       	    drawDispartPR(g, row, col);
       	    drawDispartPD(g, row, col); 
   	 		}
   	 		else if (row == 0 && col == 5){
   	 			drawDispartPL(g, row, col);
   	 			drawDispartPD(g, row, col); 
   	 		}
   	 		else if (row == 5 && col == 0){
   	 			drawDispartPT(g, row, col);
   	 			drawDispartPR(g, row, col);
   	 		}
   	 		else if (row == 5 && col == 5){
   	 			drawDispartPT(g, row, col);
   	 			drawDispartPL(g, row, col);
   	 		}
        }
        else{
            drawDispartPL(g, row, col);
            drawDispartPR(g, row, col);
            drawDispartPT(g, row, col);
            drawDispartPD(g, row, col);
        }
    }
    
    private void drawDispartPL(Graphics g,int row,int col) {
        g.drawImage(loadImg.effectP[fairy + 3], chessStartX+fairyWH * col - 15, 
        		chessStartY + fairyWH*row + 8 , 20);
    }
     
    private void drawDispartPR(Graphics g,int row,int col) {
        g.drawImage(loadImg.effectP[fairy], chessStartX+fairyWH * col + 18, 
        		chessStartY + fairyWH*row + 8, 20);
    }
    
    private void drawDispartPT(Graphics g,int row,int col) {
        g.drawImage(loadImg.effectP[fairy + 5], chessStartX + fairyWH * col + 4, 
        		chessStartY+fairyWH * row - 8, 20);
    }
    
    
    private void drawDispartPD(Graphics g,int row,int col) {
        g.drawImage(loadImg.effectP[fairy + 4], chessStartX+fairyWH * col + 4, 
        		chessStartY+fairyWH * row + 30, 20);
    }

    /**
     * Draws every cell owned by the player. The piece count 1 to 4 picks body frame
     * fairyImgP[count - 1], its own offset, and the number of eyes, two per piece, so a cell of 3
     * gets six eyes. Counts outside 1 to 4 draw nothing.
     */
    public void drawFairyP(Graphics g) {//Draw player pieces
    	for (int i=0; i < 6; i ++){
            for (int c=0; c < 6; c ++){
            	 if(chessArrayCount.chooseFairy[i][c]==CHOOSEFAIRYP){
                    switch (chessArrayCount.chess[i][c]) {
                        case 1:
                            g.drawImage(loadImg.fairyImgP[0], chessStartX+5+fairyWH *c , 
                            		chessStartY + 12+fairyWH * i, 20);
                            g.drawImage(loadImg.disEye[0], chessStartX+fairyWH * c + 9, 
                            		chessStartY + fairyWH * i + 16, 20);
        
                            g.drawImage(loadImg.disEye[0], chessStartX+fairyWH * c + 13,  
                            		chessStartY + fairyWH * i + 16, 20);
                            break;
                        case 2:
                            g.drawImage(loadImg.fairyImgP[1], chessStartX+3+fairyWH * c, 
                            		chessStartY + 11+fairyWH * i, 20);

                            g.drawImage(loadImg.disEye[0],  chessStartX+fairyWH * c + 6, 
                            		chessStartY + fairyWH * i + 14, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+fairyWH * c + 9, 
                            		 chessStartY + fairyWH * i + 14, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+fairyWH * c + 14, 
                            		chessStartY + fairyWH * i + 14, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+fairyWH * c + 17, 
                            		chessStartY + fairyWH * i + 14, 20);
                            break;
                        case 3:
                            g.drawImage(loadImg.fairyImgP[2], chessStartX+2+fairyWH * c, 
                            		chessStartY + 9+fairyWH * i, 20);
                            
                            g.drawImage(loadImg.disEye[0], chessStartX+11+fairyWH * c,
                            		chessStartY+ fairyWH * i + 12, 20);
              
                            g.drawImage(loadImg.disEye[0], chessStartX+14+fairyWH * c,
                            		chessStartY + fairyWH * i + 12, 20);
                            
                            g.drawImage(loadImg.disEye[0], chessStartX+4+fairyWH * c,
                            		chessStartY + fairyWH * i + 19, 20);
                            
                            g.drawImage(loadImg.disEye[0],chessStartX+ 7+fairyWH * c,
                            		chessStartY + fairyWH * i + 19, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+15+fairyWH * c,
                            		chessStartY + fairyWH * i + 18, 20);
                        

                            g.drawImage(loadImg.disEye[0], chessStartX+18+fairyWH * c,
                            		chessStartY + fairyWH * i + 18, 20);
                            break;
                        case 4:
                            g.drawImage(loadImg.fairyImgP[3], chessStartX+2+ fairyWH * c, 
                            		chessStartY + 9+fairyWH * i, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+7 + fairyWH * c, 
                            		chessStartY +fairyWH * i + 13, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+10+ fairyWH * c, 
                            		chessStartY + fairyWH * i + 13, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+15 + fairyWH * c, 
                            		chessStartY + fairyWH * i + 12, 20);

                            g.drawImage(loadImg.disEye[0],chessStartX+ 18+ fairyWH * c, 
                            		chessStartY + fairyWH * i + 12, 20);

                            g.drawImage(loadImg.disEye[0],chessStartX+ 4 + fairyWH * c, 
                            		chessStartY + fairyWH * i + 20, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+7 + fairyWH * c, 
                            		chessStartY + fairyWH * i + 20, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+15 + fairyWH * c, 
                            		chessStartY + fairyWH * i + 20, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+18 + fairyWH * c, 
                            		chessStartY + fairyWH * i + 20, 20);
                            break;
                    }
                }
            }
        }
    }
 
    /**
     * Same layout and offsets as drawFairyP, but for cells owned by the computer and with
     * fairyImgB; the eyes still come from disEye[0].
     */
    public void drawFairyB(Graphics g) { 
    	for (int i=0; i < 6; i ++){
            for (int c=0; c < 6; c ++){
                if(chessArrayCount.chooseFairy[i][c]==CHOOSEFAIRYB)
            {

                    switch (chessArrayCount.chess[i][c]) {
                        case 1:
                            g.drawImage(loadImg.fairyImgB[0], chessStartX+5+fairyWH *c , 
                            		chessStartY + 12+fairyWH * i, 20);
                            g.drawImage(loadImg.disEye[0], chessStartX+fairyWH * c + 9, 
                            		chessStartY + fairyWH * i + 16, 20);
        
                            g.drawImage(loadImg.disEye[0], chessStartX+fairyWH * c + 13,  
                            		chessStartY + fairyWH * i + 16, 20);
                            break;
                        case 2:
                            g.drawImage(loadImg.fairyImgB[1], chessStartX+3+fairyWH * c, 
                            		chessStartY + 11+fairyWH * i, 20);

                            g.drawImage(loadImg.disEye[0],  chessStartX+fairyWH * c + 6, 
                            		chessStartY + fairyWH * i + 14, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+fairyWH * c + 9, 
                            		chessStartY + fairyWH * i + 14, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+fairyWH * c + 14, 
                            		chessStartY + fairyWH * i + 14, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+fairyWH * c + 17, 
                            		chessStartY + fairyWH * i + 14, 20);
                            break;
                        case 3:
                            g.drawImage(loadImg.fairyImgB[2], chessStartX+2+fairyWH * c, 
                            		chessStartY + 9+fairyWH * i, 20);
                            
                            g.drawImage(loadImg.disEye[0], chessStartX+11+fairyWH * c,
                            		chessStartY+ fairyWH * i + 12, 20);
              
                            g.drawImage(loadImg.disEye[0], chessStartX+14+fairyWH * c,
                            		chessStartY + fairyWH * i + 12, 20);
                            
                            g.drawImage(loadImg.disEye[0], chessStartX+4+fairyWH * c,
                            		chessStartY + fairyWH * i + 19, 20);
                            
                            g.drawImage(loadImg.disEye[0],chessStartX+ 7+fairyWH * c,
                            		chessStartY + fairyWH * i + 19, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+15+fairyWH * c,
                            		chessStartY + fairyWH * i + 18, 20);
                        

                            g.drawImage(loadImg.disEye[0], chessStartX+18+fairyWH * c,
                            		chessStartY + fairyWH * i + 18, 20);
                            break;
                        case 4:
                            g.drawImage(loadImg.fairyImgB[3], chessStartX+2+ fairyWH * c, 
                            		chessStartY + 9+fairyWH * i, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+7 + fairyWH * c, 
                            		chessStartY +fairyWH * i + 13, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+10+ fairyWH * c, 
                            		chessStartY + fairyWH * i + 13, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+15 + fairyWH * c, 
                            		chessStartY + fairyWH * i + 12, 20);

                            g.drawImage(loadImg.disEye[0],chessStartX+ 18+ fairyWH * c, 
                            		chessStartY + fairyWH * i + 12, 20);

                            g.drawImage(loadImg.disEye[0],chessStartX+ 4 + fairyWH * c, 
                            		chessStartY + fairyWH * i + 20, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+7 + fairyWH * c, 
                            		chessStartY + fairyWH * i + 20, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+15 + fairyWH * c, 
                            		chessStartY + fairyWH * i + 20, 20);

                            g.drawImage(loadImg.disEye[0], chessStartX+18 + fairyWH * c, 
                            		chessStartY + fairyWH * i + 20, 20);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Writes the shared static state, so run(), drawSelf() and CHKey() all act on the new state
     * from their next call.
     */
    public void setgameState(int gameState) {
        Chong.gameState = gameState;
    }
    
    /**
     * Board background at the origin plus the menu image at 130, 170; most branches of drawSelf
     * draw it before anything else.
     */
    public void showGround(Graphics g){
        g.drawImage(loadImg.disChess, 0, 0, 20);
        g.drawImage(loadImg.Menu, 130, 170, 0);

    }
	
	/**
	 * Outlines the cursor cell with a box 2 pixels smaller than a cell. Position 14 is column 2
	 * and row 2, so the box starts at 2 * fairyWH + chessStartX + 2, 2 * fairyWH + chessStartY +
	 * 9.
	 */
	public void showCursor(Graphics g) {
		g.setColor(chessCursor);
		
		g.drawRect(cursorPosition % 6 * fairyWH + chessStartX + 2, 
				cursorPosition / 6 * fairyWH + chessStartY + 9, fairyWH - 2, fairyWH-2);

	}
	
	/**
	 * Draws the piece under the cursor again using the current animation frame from
	 * drawCursorFairyAccount, at the offsets drawFairyP uses for counts 1 to 3. The owner is not
	 * checked, and counts 0 and 4 match no case, so nothing is drawn over such cells.
	 */
	public void drawCursorFairy(Graphics g) {
		int row = cursorPosition / 6;
		int col = cursorPosition % 6;
    	switch(chessArrayCount.chess[row][col]){
    		case 1:    		
    	        g.drawImage(img, 5+chessStartX + fairyWH * col, 12+chessStartY + fairyWH * row, 20);
	            g.drawImage(imgEye, chessStartX + fairyWH * col + 9 , chessStartY + 16 + fairyWH * row, 20);
	            g.drawImage(imgEye, chessStartX + fairyWH * col + 13, chessStartY + 16 + fairyWH * row, 20);
	          
    			break;
    		case 2:    			    		
				g.drawImage(img, 3+chessStartX + fairyWH * col, 11+chessStartY + fairyWH * row, 20);
    			g.drawImage(imgEye, chessStartX + fairyWH * col + 6,  chessStartY + 14 + fairyWH * row, 20);
    			g.drawImage(imgEye, chessStartX + fairyWH * col + 9,  chessStartY + 14 + fairyWH * row, 20);
    			g.drawImage(imgEye, chessStartX + fairyWH * col + 14, chessStartY + 14 + fairyWH * row, 20);
    			g.drawImage(imgEye, chessStartX + fairyWH * col + 17, chessStartY + 14 + fairyWH * row, 20); 
    	    	break;
    		case 3:  		
    			g.drawImage(img, 2+chessStartX + fairyWH * col, 9+chessStartY + fairyWH * row, 20);
    			g.drawImage(imgEye, chessStartX + fairyWH * col + 11, chessStartY + 12 + fairyWH * row, 20);
    			g.drawImage(imgEye, chessStartX + fairyWH * col + 14, chessStartY + 12 + fairyWH * row, 20);
    						
    			g.drawImage(imgEye, chessStartX + fairyWH * col + 4,  chessStartY + 19 + fairyWH * row, 20);
    			g.drawImage(imgEye, chessStartX + fairyWH * col + 7,  chessStartY + 19 + fairyWH * row, 20);
    			
    			g.drawImage(imgEye, chessStartX + fairyWH * col + 15, chessStartY + 18 + fairyWH * row, 20);
    			g.drawImage(imgEye, chessStartX + fairyWH * col + 18, chessStartY + 18 + fairyWH * row, 20);
    			break;
    	}
    }
   
    /**
     * Picks the next animation frame for the cursor cell: for a count k of 1 to 3, count 0, 1 and
     * 2 select fairyImgP[k - 1], [k + 3] and [k + 7] with eye 0, 1 and 0. count advances on every
     * call, even when the cell matches no case.
     */
    public void drawCursorFairyAccount(){
		int row = cursorPosition / 6;
		int col = cursorPosition % 6;
    	switch (chessArrayCount.chess[row][col]){
    		case 1:
    			 switch(count){
    			 	case 0:
    			 		img = loadImg.fairyImgP[0];
    			 		imgEye = loadImg.disEye[0];
    			 		break;
    			 	case 1:
    			 		img = loadImg.fairyImgP[4];
    			 		imgEye = loadImg.disEye[1];
    			 		break;
    			 	case 2:
    			 		img = loadImg.fairyImgP[8];
    			 		imgEye = loadImg.disEye[0];
    			 		break;
    			 }
    			break;
    		case 2:
    			 switch(count){
    			 	case 0:
    			 		img = loadImg.fairyImgP[1];
    			 		imgEye = loadImg.disEye[0];
    			 		break;
    			 	case 1:
    			 		img = loadImg.fairyImgP[5];
    			 		imgEye = loadImg.disEye[1];
    			 		break;
    			 	case 2:
    			 		img = loadImg.fairyImgP[9];
    			 		imgEye = loadImg.disEye[0];
    			 		break;
    			 }
    			break;
    		case 3:
    			 switch(count){
    			 	case 0:
    			 		img = loadImg.fairyImgP[2];
    			 		imgEye = loadImg.disEye[0];
    			 		break;
    			 	case 1:
    			 		img = loadImg.fairyImgP[6];
    			 		imgEye = loadImg.disEye[1];
    			 		break;
    			 	case 2:
    			 		img = loadImg.fairyImgP[10];
    			 		imgEye = loadImg.disEye[0];
    			 		break;
    			 }
    			break;
    	} 
    	count++;
        if (count > 2) {
            count = 0;
        }
    }

	/**
	 * Moves by x columns and y rows in the flat index (x + 6 * y) and ignores any move that would
	 * leave 0 to 35. Rows are not kept apart, so right from 5 (row 0, last column) lands on 6 (row
	 * 1, first column), while down from 32 would give 38 and is ignored.
	 */
	public void MoveCursor(int x, int y) {
		
		int moveCursorPosition = cursorPosition + x + y * 6;
		if(moveCursorPosition >= 0 && moveCursorPosition < 6 * 6)
			cursorPosition = moveCursorPosition;
        
    }
    
    
    /**
     * Per-tick logic, separate from drawing: the computer's placement, loading the next round, the
     * cursor animation and the end-of-game count. It also cycles gameCount through 0 to 7.
     */
    public void run() {
        switch (gameState) {
            // Math.abs of nextInt() % 36 lies in 0 to 35, any cell of the board. The state stays
            // GAME_PC and a new cell is tried each tick until setFairyB returns true.
            case GAME_PC:                
            	//computer places a piece on a random cell
                if (chessArrayCount.setFairyB(Math.abs(randomFairy.nextInt() % 36))) {
                    setFairyB--;
                    setgameState(EFFECTB);
                }               
                break;
            case GAME_LOAD:
            	// mission is raised here in addition to the raise in over(), and init() then reads
            	// the new value.
            	mission++;
            	init(mission);
                break;
            case GAME_RUN:
                drawCursorFairyAccount();
                break;
            case GAME_OVER:
            	gameOver();
				break;
        }
        gameCount++;
        if(gameCount > 7)	gameCount = 0;
        if (load > 7) {
            load = 0;
        }
        if(missionState >= 8)		missionState = 0;

    }

    /**
     * Renders the current state, and in GAME_EFFECT and EFFECTB it also finds and clears full
     * cells and changes state, so a turn only moves forward through those steps while frames are
     * being drawn.
     */
    public void drawSelf(Graphics g) {                       
       
    	switch (gameState) {
            case GAME_MENUHOME:
                // The pause menu drawn over the board, with later drawing clipped to a 97 by 82
                // area at 33, 30. The marker goes at y 56 + 19 * gameMenu, beside the highlighted
                // image drawn for that row.
                if (gamingMenu) {            	    
                    g.fillRect(0, 0, WIDTH, HEIGHT+12);
                    showGround(g);
                    g.setClip(33, 30, 97, 82);
					g.setColor(0,0,0);
                    g.fillRect(25, 53, 140, 80);
					g.setColor(192,192,192);
					
                    g.drawImage(loadImg.gmenu, 25, 50, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(loadImg.menuEffect[9], 55, 57, 0);
                    g.drawImage(loadImg.menuEffect[12], 67, 76, 0);
                    g.drawImage(loadImg.menuEffect[13], 67, 95, 0);
                    switch (gameMenu) {
                        case MENU_START:
                            g.drawImage(loadImg.choose, 38, 56 + gameMenu * 19, 0);
                            g.drawImage(loadImg.menuEffect[2], 54, 56, 0);
                            break;

                        case MUSIC_BUTTON:
                            g.drawImage(loadImg.choose, 38, 56 + gameMenu * 19, 0);
                            g.drawImage(loadImg.menuEffect[5], 66, 75, 0);
                            break;
                        case CONTIUE_BUTTON:
                            g.drawImage(loadImg.choose, 38, 56 + gameMenu * 19, 0);
                            g.drawImage(loadImg.menuEffect[6], 66, 94, 0);
                            break;
                    }
                } else {
                    // Pages opened from the pause menu. Page 0 prints the rules text in black, one
                    // line every 20 pixels, on a grey background; other values of gamingMenuChoose
                    // draw nothing here.
                    switch (gamingMenuChoose) {
                        case 0:
                        	g.setColor(192,192,192);
							g.fillRect(0, 0, WIDTH, HEIGHT + 12);
							g.setColor(0,0,0);
	                        
                            g.drawString("在棋盘上空的地方可以", 10, 10, g.TOP | g.LEFT);
                            g.drawString("放下棋子，也可在自己", 10, 30, g.TOP | g.LEFT);
                            g.drawString("的棋子上放棋子，当棋", 10, 50, g.TOP | g.LEFT);
                            g.drawString("子饱和的时候可以分裂", 10, 70, g.TOP | g.LEFT);
                            g.drawString("分散到周围，如果周围", 10, 90, g.TOP | g.LEFT);
                            g.drawString("是对方棋子，可变为我", 10, 110, g.TOP | g.LEFT);
                            g.drawString("方棋子，每局有30粒", 10, 130, g.TOP | g.LEFT);
                            g.drawString("棋子，结束时棋子多的", 10, 150, g.TOP | g.LEFT);
                            g.drawString("一方胜利！", 10, 170, g.TOP | g.LEFT);
                            g.drawImage(loadImg.music[1], 143, 190, 0);
                            break;                    
                    }
                }
                break;
            // The cursor piece is drawn after the player's pieces and before the computer's, and
            // only when judge() trips, so it shows on every fourth frame.
            case GAME_RUN:
                showGround(g);
                setNumFairy(g);
                drawFairyP(g);
                if (judge()) {
                    drawCursorFairy(g);
                }
                drawFairyB(g);      
				showCursor(g);
                break;
            case GAME_EFFECT://split full cells after the player's move
                showGround(g);
                setNumFairy(g);
                drawFairyP(g);
                drawFairyB(g); 
				showCursor(g);

                // Finds the first full cell in row-major order: 4 pieces inside the board, 2 in a
                // corner, 3 on an edge, matching each cell's number of neighbours. That cell is
                // emptied and left unowned before scanChess(i) runs, so drawFairyP and drawFairyB
                // skip it during the two DRAW frames. break leaves the loop, so one cell splits
                // per pass and DRAW sends control back here to scan again from cell 0.
                for(int i = 0;i < 36;i++){
                	effectState++;
                	int row = i / 6;
                	int col = i % 6;
                	if(chessArrayCount.chess[row][col] != 0){
                		if (row != 0 && row != 5 && col != 0 && col != 5) {
                			if(chessArrayCount.chess[row][col] >= 4){
                    			effectRow = row;
                        		effectCol = col;
                        		chessArrayCount.chess[row][col] = 0;
                             	chessArrayCount.chooseFairy[row][col] = 0;
                                chessArrayCount.randomFairy[row][col] = 0;
                                chessArrayCount.scanChess(i);
                        		setgameState(DRAW);
                        		effectState = 0;
                        		break;
                			}
                        }
                        else if (row == 0 && col == 0 || row == 0 && col == 5
                        		|| row == 5 && col == 0 || row == 5 && col == 5){
                        	if(chessArrayCount.chess[row][col] >= 2){
                    			effectRow = row;
                        		effectCol = col;
                        		chessArrayCount.chess[row][col] = 0;
                             	chessArrayCount.chooseFairy[row][col] = 0;
                             	chessArrayCount.randomFairy[row][col] = 0;
                             	chessArrayCount.scanChess(i);
                    			setgameState(DRAW);
                    			effectState = 0;
                    			break;
                        	}
                        }
                        else{
                        	// Cells left over are edge cells that are not corners, with three
                        	// neighbours.
                        	if(chessArrayCount.chess[row][col] >= 3){
                    			effectRow = row;
                        		effectCol = col;
                    			chessArrayCount.chess[row][col] = 0;
                             	chessArrayCount.chooseFairy[row][col] = 0;
                                chessArrayCount.randomFairy[row][col] = 0;
                                chessArrayCount.scanChess(i);
                    			setgameState(DRAW);
                    			effectState = 0;
                    			break;
                            }

                        }
                	}
                }
                // No full cell in all 36 means the player's move is settled and the computer moves
                // next; the end of the game is checked only after the computer's move.
                if(effectState == 36){
        			whichFairy = CHOOSEFAIRYB;        			
					setgameState(GAME_PC);
                	effectState = 0;
                }                
            break;
            
            
            
            // Animates the split recorded in effectRow and effectCol over the board, with no
            // cursor. When effect() finishes after its second frame, control returns to the scan
            // state of the side in whichFairy to look for the next full cell.
            case DRAW:
                showGround(g);
                setNumFairy(g);
                drawFairyP(g);
                drawFairyB(g);      
				if (effect(g, effectRow, effectCol)) {
                    if (whichFairy == CHOOSEFAIRYP)
                        setgameState(GAME_EFFECT);
                    if (whichFairy == CHOOSEFAIRYB) 
                        setgameState(EFFECTB);
                        
                }            
                break;
            // Shows the board while run() keeps trying random cells for the computer; no cursor is
            // drawn.
            case GAME_PC:
				showGround(g);
                setNumFairy(g);  
                drawFairyP(g);
                drawFairyB(g); 
                break;
            case EFFECTB:                   
                showGround(g);
                setNumFairy(g);
                drawFairyP(g);
                drawFairyB(g); 

                // Same scan and thresholds as GAME_EFFECT, run after the computer's placement.
                for(int i = 0;i < 36;i++){
                	effectState++;
                	int row = i / 6;
                	int col = i % 6;
                	if(chessArrayCount.chess[row][col] != 0){
                		if (row != 0 && row != 5 && col != 0 && col != 5) {
                			if(chessArrayCount.chess[row][col] >= 4){
                    			effectRow = row;
                        		effectCol = col;
                        		System.out.println("aaaaaaaaaaaaa");
                        		chessArrayCount.chess[row][col] = 0;
                             	chessArrayCount.chooseFairy[row][col] = 0;
                                chessArrayCount.randomFairy[row][col] = 0;
                                chessArrayCount.scanChess(i);
                        		setgameState(DRAW);
                        		effectState = 0;
                        		break;
                			}
                        }
                        else if (row == 0 && col == 0 || row == 0 && col == 5
                        		|| row == 5 && col == 0 || row == 5 && col == 5){
                        	if(chessArrayCount.chess[row][col] >= 2){
                    			effectRow = row;
                        		effectCol = col;
                        		chessArrayCount.chess[row][col] = 0;
                             	chessArrayCount.chooseFairy[row][col] = 0;
                             	chessArrayCount.randomFairy[row][col] = 0;
                             	chessArrayCount.scanChess(i);
                    			setgameState(DRAW);
                    			effectState = 0;                    			
                    			break;
                        	}
                        }
                        else{
                        	if(chessArrayCount.chess[row][col] >= 3){           
                    			effectRow = row;
                        		effectCol = col;
                    			chessArrayCount.chess[row][col] = 0;
                             	chessArrayCount.chooseFairy[row][col] = 0;
                                chessArrayCount.randomFairy[row][col] = 0;
                                chessArrayCount.scanChess(i);
                    			setgameState(DRAW);
                    			effectState = 0;    
                    			break;
                            }

                        }
                	}
                }
                // Once the computer's move settles, the player moves next unless both supplies are
                // 0, in which case GAME_OVER replaces GAME_RUN. After the 30th placement on each
                // side, for example, both counters are 0 and the round ends here.
                if(effectState == 36){
        			whichFairy = CHOOSEFAIRYP;                	
					setgameState(GAME_RUN);
                	effectState = 0;
                    if (setFairyP == 0
                            && setFairyB == 0) {
                        setgameState(GAME_OVER);
                       
                    }

                }                
            break;

            case GAME_OVER:
                 showGround(g);
                 setNumFairy(g);
                 drawFairyP(g);
                 drawFairyB(g);
                 	// When the result screen ends, the board, all counters and the result
                 	// animation return to their starting values. GAME_LOAD then advances mission
                 	// once more and calls init.
                 	if(over(g)){
	                    chessArrayCount.addAarray();                    
	                    OverImg.Init();
	                    cursorPosition = 0;
	                    whichFairy = CHOOSEFAIRYP;
	                    setFairyP = 30;
	                    setFairyB = 30;
	                    sumFairyP = 0;
	                    sumFairyB = 0;
	                    setgameState(GAME_LOAD);
            	}

        }
    }
    
    
    /**
     * Maps a key code to an action for the current state: an arrow key and its digit key 2, 4, 6
     * or 8 act the same, and fire, 5 and the left soft key all confirm. The return value is 1 only
     * when the third pause-menu item is confirmed, and 0 otherwise.
     */
    public int CHKey(int keyCode) {    	
        int state = 0;
        switch (keyCode) {
            case LEFT_KEY:
        	case FOUR_KEY:
                switch (gameState) {
                    case GAME_MENU:
                        // Left chooses sound on here and right, below, chooses off; only
                        // soundState changes until the back key copies it into totalSound.
                        if (gameMenuChoose == MUSIC_BUTTON) {
                            soundState = true;
                            gameMenu = MUSIC_BUTTON;
                        }
                        break;
                    case GAME_MENUHOME:
                        if (!gamingMenu) {
                            switch (gameMenuChoose) {
                                case 0:
                                    gameMenu = MUSIC_BUTTON;
                                    soundState = true;
                                    break;
                            }
                        }
                        break;
                    case GAME_RUN:
                    	MoveCursor(-1, 0);
                        break;
                }
                break;
            case RIGHT_KEY:
            case SIX_KEY:
                switch (gameState) {
                    case GAME_MENU:
                        if (gameMenuChoose == MUSIC_BUTTON) {
                            soundState = false;
                            gameMenu = MUSIC_BUTTON;
                        }
                        break;
                    case GAME_MENUHOME:
                        if (!gamingMenu) {
                            switch (gameMenuChoose) {
                                case 0:
                                    gameMenu = MUSIC_BUTTON;
                                    soundState = false;
                                    break;
                            }
                        }
                        break;
                    case GAME_RUN:
                    	MoveCursor(1, 0);
                }
                break;
            case DOWN_KEY:
            case EIGHT_KEY:
                switch (gameState) {
                    case GAME_MENU:
                        // Down wraps past the last item to the first: in GAME_MENU from 6 back to
                        // 0, in the pause menu from 2 back to 0.
                        gameMenu++;
                        if (gameMenu > EXIT_BUTTON)
                            gameMenu = MENU_START;
                        break;
                    case GAME_MENUHOME:
                        gameMenu++;
                        if (gameMenu > CONTIUE_BUTTON)
                            gameMenu = 0;
                        break;
                    case GAME_RUN:
                    	MoveCursor(0, 1);
                        break;
                }
                break;
            case UP_KEY:
            case TWO_KEY:
                switch (gameState) {
                    case GAME_MENU:
                        // Up wraps the other way, 0 to 6 in GAME_MENU and 0 to 2 in the pause
                        // menu; gameMenu is a byte, so stepping below 0 gives -1, which the check
                        // catches.
                        gameMenu--;
                        if (gameMenu < MENU_START)
                            gameMenu = EXIT_BUTTON;
                        break;
                    case GAME_MENUHOME:
                        gameMenu--;
                        if (gameMenu < 0)
                            gameMenu = CONTIUE_BUTTON;
                        break;
                    case GAME_RUN:
                    	MoveCursor(0, -1);
                }
                break;
            case LEFT_SOFT_KEY:
            case FIRE_KEY:	
            case FIVE_KEY:	//	OK	
          		switch (gameState) {
                    case GAME_MENUHOME:
                        // Item 0 resumes play; item 1 opens the rules page by setting
                        // gamingMenuChoose to 0; item 2 sets page 2 and makes CHKey return 1.
                        switch (gameMenu) {
                            case 0:
                            	gameMenu = 0;
                                setgameState(GAME_RUN);
                                break;
                            case MUSIC_BUTTON:
                                gamingMenu = false;
                                gamingMenuChoose = 0;
                                break;                                                                     
                            case CONTIUE_BUTTON:
                                gamingMenu = false;
                                gamingMenuChoose = 2;
                                state=1;
                                break;
                            
                        }
                        break;
                    case GAME_RUN:
						// A piece may go on an empty cell or on one of the player's own, never on
						// a computer cell, and a refused press leaves the state unchanged. An
						// accepted press uses up one of the player's pieces and hands control to
						// the split scan.
						if(chessArrayCount.chooseFairy[cursorPosition / 6][cursorPosition % 6] != CHOOSEFAIRYB){
                    		chessArrayCount.setChess(cursorPosition);                    		
                    		setFairyP--;
            				setgameState(GAME_EFFECT);
						}

                }
                break;

            // Backs out of a menu page to its list, copying the pending sound choice into
            // totalSound when leaving the music item; during play it opens the pause menu.
            case RIGHT_SOFT_KEY: // back button
                switch (gameState) {
                    case GAME_MENU:
                        switch (gameMenuChoose) {
                            case MUSIC_BUTTON:
                                gameMenuChoose = 0;
                                gameMenu = 0;
                                if (soundState) {
                                    totalSound = true;
                                } else {
                                    totalSound = false;
                                }
                                break;
                            case MENU_RANK:
                                gameMenuChoose = 0;
                                gameMenu = 0;
                                break;
                            case ABOUT_BUTTON:
                                gameMenuChoose = 0;
                                gameMenu = 0;
                                break;
                            case HELP_BUTTON:
                                gameMenuChoose = 0;
                                gameMenu = 0;
                                break;
                        }
                        break;
                    case GAME_MENUHOME:
                        switch (gameMenu) {
                            case MUSIC_BUTTON:
                                if (soundState) {
                                    totalSound = true;
                                } else {
                                    totalSound = false;
                                }
                                gameMenu = 0;
                                gamingMenu = true;
                                break;
                            case CONTIUE_BUTTON:
                                gameMenu = 0;
                                gamingMenu = true;
                                break;
                            case MENU_RANK:
                                gameMenu = 0;
                                gamingMenu = true;
                                break;
                        }
						break;                    
                    case GAME_RUN:
                        setgameState(GAME_MENUHOME);
                        break;
                }
        }
        return state;
    }  
    
}
