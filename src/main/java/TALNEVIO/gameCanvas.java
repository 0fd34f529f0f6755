/*
 * Runs a 9x9 number-placement game. run is called once per tick and moves currentTotalState
 * through loading, building a fresh puzzle, play, and a timed result screen. keyPressed moves the
 * cursor and checks digits, and Render draws the board and decides a win or a loss. answer holds
 * the full solution, result is the masked copy the player sees, and cellState tracks each cell.
 * Use SetState to enter the result screen so that Count restarts and the time is recorded; the
 * mission number and blank count are static and carry over between rounds.
 */
package TALNEVIO;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

/**
 * Game screen for a 9x9 board. currentTotalState takes the states named in static_state:
 * CTS_LOADING, CTS_GAME playing, CTS_PASSING new puzzle, CTS_OVER round over, CTS_MENU menu.
 */
public class gameCanvas {

	Sodoku mSdk;
	/**
	 * Masked copy of answer; a cell the player must fill stays 0 here even after it is answered
	 * correctly, so cellState is what tells solved from open.
	 */
	byte[][] result;
	/**
	 * Full solution; a typed digit is right only when it equals the value stored here.
	 */
	byte answer[][];
	int cellState[][];// 每一个单元格的状态，0 是已答对（或原有数字），1 是刚填入的错误答案，2 是待填的空格。		
	/**
	 * Last digit typed, 1 to 9; Render draws every cell in state 1 with this digit, so it is set
	 * before cellState becomes 1.
	 */
	int key;
	int ScreenW=176,ScreenH=220;
	static int currentTotalState;
	int currentState=-1;		
	long fore;
	long sleepTime=40;
	long later;
	TimerTimer mTimer;
	int Totaltime;
	/**
	 * Ticks spent in CTS_OVER; SetState resets it and run holds the result screen until it passes
	 * 41.
	 */
	int Count=0;
	boolean LoadEnd;
	Image[]back;
	Image[]num;
	Image[]num0;
	/**
	 * Pixel left edges of the nine columns: steps are 18 inside a group of three and 20 between
	 * groups (41 to 61, 97 to 117), which spaces out the 3x3 boxes.
	 */
	int[] backX={5,23,41,61,79,97,117,135,153};
	/**
	 * Row tops, spaced the same way as backX.
	 */
	int[] backY={9,27,45,65,83,101,121,139,157};
	int arrowX;
	int arrowY;
	/**
	 * Lives left; Init sets 4 and drawTime shows it as a single digit image.
	 */
	int life;
	
	static boolean Pass;
	
	GameMenu gamemenu;
	public GameTools gametool;
	static BillBoard billBoard;
	
	public static Player player = null;
	static boolean playSound = true;
	public ResourceLoader loader;
	/**
	 * Mission number, kept across rounds and raised by run after each won round.
	 */
	static int misson=1;
	/**
	 * Blank count given to each new puzzle; it grows by 2 after every fifth mission won.
	 */
	static int kongNumInt=10;
	/**
	 * Correct entries still needed this round; reaching 0 wins.
	 */
	int KongNum;
	String[][] Str;
	///////////////////////////////////////////////////////////////////////////////////////////////////
	public gameCanvas()
	{
		billBoard = new BillBoard();
		gametool = new GameTools();
		currentState=-1;
		currentTotalState=static_state.CTS_LOADING;
		ScreenW = 176;
		ScreenH = 220; //// 屏幕尺寸
		sleepTime = 40l;
		Count=0;
		loader=new ResourceLoader(this);
		gamemenu=new GameMenu(this);
		mTimer=TimerTimer.getInstance();
	}
	
	//******************************************************************************************
	//********************************************************************************************
		public void Init()
		{	
		    KongNum=kongNumInt;
			life=4;
			arrowX=0;
			arrowY=0;
			mTimer.s1=0; mTimer.s2=0; mTimer.s3=0; mTimer.s4=0;
			mTimer.minutes=0;
			mSdk = new Sodoku(); // 创建数独对象
	        answer = mSdk.getNewMatrix();
	        result=new byte[9][9];
	        cellState=new int[9][9];
	        
	        for(int i=0;i<9;i++)
	        {
	        	for(int j=0;j<9;j++)
	        	{
	        		result[i][j]=answer[i][j];
	        		cellState[i][j]=0;
	        	}
	        }
	        mSdk.setMask(result,KongNum); // 控制难度
	        for(int i=0;i<9;i++)
	        {
	        	for(int j=0;j<9;j++)
	        	{
	        		if(result[i][j]==0)//空白
	        		{
	        			cellState[i][j]=2;
	        		}
	        	}
	        }
		}
		public void paint( Graphics g )
		{
	        if(currentTotalState==static_state.CTS_MENU)
	    	{
	        	gamemenu.menuPaint(g);
	    	}else{
	    	Render(g);
	    	}
		}
		/**
		 * Called once per tick; each state does one step and may hand over to the next.
		 */
		public void run() { 
			
			switch(currentTotalState)
	    	{                        
	    	case static_state.CTS_LOADING:
	    		// CTS_PASSING calls Init again, so the board played in CTS_GAME is the one built
	    		// there.
	    		Init();
	    		SetState(static_state.CTS_PASSING);
	    	break;
		    case static_state.CTS_GAME:// InBoard
		    	checkPressed();	
		    	break;
		    case static_state.CTS_PASSING:
       		    Init();
		    	SetState(static_state.CTS_GAME);
		    	break;
		    case static_state.CTS_OVER:		    	
			    Count++;	
			    // The result screen lasts 42 ticks. After a win, finishing mission 5, 10, 15 and
			    // so on adds 2 blanks, so with 10 blanks mission 6 starts with 12.
			    if(Count>41)
			    {
			    	if(Pass)
			    	{
			    		if(misson%5==0)
			    		{
			    			kongNumInt=kongNumInt+2;			    			
			    		}
			    		misson++;
			    	}
			    	SetState(static_state.CTS_LOADING);
			    }
		    	break;
		    default:
		    	break;
	    	}
		}
		
		public void checkPressed()
	    {
	    	if(currentTotalState==static_state.CTS_GAME)
	    	{
	    		// Clears a pending 5-key flag when neither soft key flag is set.
	    		if(!static_state.KEY_LSOFT&&!static_state.KEY_RSOFT&&static_state.KEY_NUM5)
	    		{
	    			static_state.KEY_NUM5=false;
	    		}
	    	}
	    	
	    }
		
		/**
		 * Returns 1 only when the menu's own handler reports 1; during play it always returns 0.
		 */
		public int keyPressed(int key) {
			int flag=0;

			if (currentTotalState == static_state.CTS_MENU) {
				if (gamemenu.menuKey(key) == 1) {
					flag=1;
				}
			} else {
				switch (key) {
				
				case -7:
					currentTotalState = static_state.CTS_MENU;
					gamemenu.menuMain = 6;
					gamemenu.keyNum = 2;
					break;
				case -6:
					static_state.KEY_LSOFT = true;
					break;		
				 // Codes -4 and -3 move the column and wrap from 8 to 0 and back; -2 and -1 move
				 // the row but stop at 8 and 0 instead of wrapping.
				 case -4:
					 arrowX++;
					 if(arrowX>8){
						 arrowX=0;
					 }
					 break;					
				 case -3:
					 arrowX--;
					 if (arrowX < 0) {
						 arrowX=8;
					 }
					 break;					
				 case -2:
					 arrowY++;
					 if (arrowY > 8) {
						 arrowY--;
					 }
					 break;					
				 case -1:
					 arrowY--;
					 if (arrowY<0) {
						 arrowY++;
					 }
					 break;     
		           // Codes 49 to 57 are the digit keys 1 to 9, so key - 48 gives the digit.
		           case 49:
		           case 50:
		           case 51:
		           case 52:
		           case 53:
		           case 54:
		           case 55:
		           case 56:
		           case 57:
		        	   // Only a blank cell not yet answered takes a digit. A right digit sets
		        	   // state 0 and counts KongNum down. A wrong one sets state 1, which Render
		        	   // draws once, charges a life for and turns back to 2, so the cell can be
		        	   // tried again.
		        	   if(result[arrowY][arrowX]==0&&cellState[arrowY][arrowX]!=0)
		 				{
		        		   this.key=key - 48;
		        		   if(answer[arrowY][ arrowX]==this.key){
		 						cellState[arrowY][ arrowX]=0;
		 						KongNum--;
		 					}else{									
		 						cellState[arrowY][ arrowX]=1;
		 					}
		 				}
		        	   break;
				}
			}
			return flag;
		}
		
		
	    /**
	     * Clears a direction or 9-key flag; a digit code and the matching negative code share a
	     * flag, e.g. 52 and -3 both clear KEY_LEFT.
	     */
	    public void keyReleased( int key1 )
	    {            
	    	switch(key1)
	    	{
	           case 57:
	               static_state.KEY_NUM9 = false;
	               break;
	           case 52:
	           case -3:
	               static_state.KEY_LEFT = false;
	               break;
	           case 54:
	           case -4:
	        	   static_state.KEY_RIGHT = false;
	               break;
	           case 50:
	           case -1:
	               static_state.KEY_UP = false;
	               break;
	           case 56:
	           case -2:
	               static_state.KEY_DOWN = false;
	               break;
	    	}
	    }
	   
		public void reStart() {
			ClearUp();				
		}

		public void ClearUp() {
			
		}

		protected void hideNotify() {
			if(currentTotalState==static_state.CTS_GAME)
			{
				
			}
		}

		protected void showNotify() {
			
		}
		
		/**
		 * Resets the tick counter on every change. Pass must be set before entering CTS_OVER,
		 * because the elapsed time is recorded only for a win.
		 */
		public  void SetState(int Total)
		{
			currentTotalState=Total;
			Count=0;
			if(Total==static_state.CTS_OVER)
			{
				if(Pass)
				{
					// Total seconds, e.g. 3 minutes and 20 seconds give 200.
					Totaltime=mTimer.minutes*60+mTimer.seconds;
				}
			}
			
		}
		/**
		 * Besides drawing, this checks during play whether the round has ended, so wins and losses
		 * are detected at paint time.
		 */
		public void Render(Graphics g)
		{
			g.setColor(0,0,0);
			g.fillRect(0,0,ScreenW,ScreenH);
			switch(currentTotalState)
			{
			case static_state.CTS_LOADING:
				g.setColor(0,0,0);
				g.fillRect(0,0,176,220);
				break;
			case static_state.CTS_GAME:// InBoard		 
				g.drawImage(gamemenu.menuImg[0], 0, 0, 0);
				for(int i=0;i<9;i++)//每个格子的背景
				{
					for(int j=0;j<9;j++)
					{
						// Given digits sit on back[2] and blanks on back[1]; anchor 20 is
						// TOP|LEFT, so backX and backY are top-left corners.
						if(result[i][j]>0)
						{
							g.drawImage(back[2],backX[j],backY[i],20);
						}else{
							g.drawImage(back[1],backX[j],backY[i],20);
						}				
					}
				}
				for(int i=0;i<9;i++)//每个格子的数字
		  		{
		  			for(int j=0;j<9;j++)
		  			{
		  				if(result[i][j]>0)//本来就有的数字
		  				{
		  					// Given digits use num and player entries use num0; a digit v selects
		  					// image v-1.
		  					g.drawImage(num[result[i][j]-1],backX[j],backY[i],20);
		  				}else{
		  					if(cellState[i][j]==0)//已答对
		  					{
		  						g.drawImage(num0[answer[i][j]-1],backX[j],backY[i],20);
		  					}else if(cellState[i][j]==1)//答案错误
		  					{
		  						g.drawImage(num0[key-1],backX[j],backY[i],20);	
		  						// A wrong entry is charged here only once, because its state is
		  						// set back to 2 right after drawing.
		  						life--;
		  						if(life<=0)
		  						{
		  							Pass=false;	
		  							SetState(static_state.CTS_OVER);
		  						}
		  						cellState[i][j]=2;
		  					}
		  				}
		  			}
		  		}
				g.drawImage(back[3], backX[arrowX]+0,backY[arrowY]+0, 20);
				g.drawImage(back[0],0,2,20);
				drawTime(g);
				// Up to three checks may call SetState in one frame and the last one wins, so a
				// time-out in the same frame as the final correct entry still ends in a loss.
				if(KongNum<=0)
				{
					Pass=true;
					SetState(static_state.CTS_OVER);
				}
				// Time limit: the round is lost once the timer's s3 digit reaches 5, but only
				// while the mission number is below 10.
				if(mTimer.s3>=5&&misson<10)
				{
					Pass=false;
					SetState(static_state.CTS_OVER);
				}
				break;
			case static_state.CTS_OVER:
				
				g.setColor(255,255,0);
				if(Pass)
				{
					g.drawImage(gamemenu.menuImg[0], 0, 0, 0);
					g.drawImage(gamemenu.menuImg[9],88-gamemenu.menuImg[9].getWidth()/2,50,0);////////////
					
					// The time is drawn as s4, s3, shuImg[10], s2, s1, the same order drawTime
					// uses at y 187.
					g.drawImage(gamemenu.shuImg[mTimer.s4],70,110,0);
					g.drawImage(gamemenu.shuImg[mTimer.s3],78,110,0);
					g.drawImage(gamemenu.shuImg[10],82,110,0);
					g.drawImage(gamemenu.shuImg[mTimer.s2],90,110,0);
					g.drawImage(gamemenu.shuImg[mTimer.s1],98,110,0);
					
					g.drawImage(gamemenu.shuImg[11],55,110,0);
				}else{
					g.drawImage(gamemenu.menuImg[0], 0, 0, 0);
					g.drawImage(gamemenu.menuImg[10],88-gamemenu.menuImg[10].getWidth()/2,50,0);
				}
				break;
			// States 40, 50 and 70 are not in static_state; each one calls gamemenu.teXiao with
			// its own argument every frame until it returns true.
			case 40:					
				if(gamemenu.teXiao(g,2))
				{
					currentTotalState=static_state.CTS_GAME;
				}
				break;
				
				case 50:
					if(gamemenu.teXiao(g,3))
					{				
						// Once the effect ends a new puzzle is built; a win goes straight to play,
						// while a loss opens the menu at menuMain 3.
						Init();									
						if(Pass)
						{
							currentTotalState=static_state.CTS_GAME;	
						
						}else
						{
							currentTotalState=static_state.CTS_MENU;
							gamemenu.menuMain=3;
							gamemenu.keyNum=1;
						}
					}
					break;
			case 70:
				if(gamemenu.teXiao(g,10))
				{
					currentTotalState=static_state.CTS_GAME;
				}
				break;
			
			}
		}
		
		
		public void drawTime(Graphics g)
		{
			mTimer.drawTimer(g);
			g.setColor(0,0,0);
			g.drawImage(gamemenu.shuImg[mTimer.s4],100,187,0);
			g.drawImage(gamemenu.shuImg[mTimer.s3],108,187,0);
			g.drawImage(gamemenu.shuImg[10],114,187,0);
			g.drawImage(gamemenu.shuImg[mTimer.s2],120,187,0);
			g.drawImage(gamemenu.shuImg[mTimer.s1],128,187,0);
			g.drawImage(gamemenu.shuImg[11],85,187,0);
			g.drawImage(gamemenu.shuImg[12],140,187,0);
			
			// Missions up to 9 use one digit image; from 10 on, the first image is shuImg[1] and
			// the second is shuImg[misson-10], so mission 12 shows images 1 and 2.
			if(misson<=9)
			{
				g.drawImage(gamemenu.shuImg[misson],155,187,0);
			}else if(misson>9){
				g.drawImage(gamemenu.shuImg[1],155,187,0);
				g.drawImage(gamemenu.shuImg[misson-10],163,187,0);
			}
			g.drawImage(gamemenu.shuImg[13],5,185,0);
			g.drawImage(gamemenu.shuImg[life],60,187,0);
		}
}
