/*
 * Generates, moves and draws two sets of five moving ladders, Ladder and LadderB, where each row
 * is an int array of ten columns: style, idle image index, horizontal speed, width, height, x, y,
 * collision state, direction and a counter. The constructor loads nine images, stacks Ladder
 * downward from y 25 and stacks LadderB upward from just above y 0. Each Move call slides every
 * row between x 0 and 176. Once a watched row has y minus height of at least 208, Move sets
 * restart and calls tick, which re-seeds that whole set above. Style draws share the Random and
 * the stylecount field, and speeds scale with the layer band. paint draws each row either idle or
 * through a three-frame bounce driven by the shared count, and it writes the hero state on the
 * last frame.
 */
package Pig;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class JumpPig_Ladder 
{
	/**
	 * Source of the tooles flags that Move reads and of the Hero state that paint both reads and
	 * writes.
	 */
	Pig_2 pig;
	GameTools tools=new GameTools();
	
	/**
	 * Direction codes stored in column 8. restart reuses them to tell tick which set to rebuild:
	 * moveL rebuilds Ladder and moveR rebuilds LadderB.
	 */
	final int moveL=0;
	final int moveR=1;
	/**
	 * Stays true until Ladder row 0 first passes the threshold in Move. Only row 0 is watched
	 * while it is true, because the constructor stacks Ladder downward, so row 0 is its top row.
	 */
	boolean first=true;
	/**
	 * Set by Move just before each tick call. tick writes Ladder when it is moveL, writes LadderB
	 * when it is moveR, and writes nothing for any other value.
	 */
	int restart;
	/**
	 * Values held in column 7 of each row. Generation always resets the column to collisionNO, and
	 * paint picks between the idle image and the bounce from it.
	 */
	final int collisionNO=0;
	final int collisionYES=1;
	int ladderStyle=0;
	int ladderID;
	int ladderX;
	int ladderY;
	int LRspeed;
	int ladderW;
	int ladderH;
	int collisionState;
	int LRstate;
	int collisionNUM=0;
	
	/**
	 * styleodds holds the draw that selects a row's style. stylecount counts draws so that every
	 * second counted draw is forced into 2 to 8. It persists across the constructor and every tick
	 * call.
	 */
	int styleodds;
	int stylecount;
	/**
	 * Bounce frame counter shared by every row of both sets. paint increments it once per call.
	 */
	int count=0;
	/**
	 * Difficulty band read by tick to choose the speed table. For negative values no band matches,
	 * and tick rebuilds nothing.
	 */
	int layer=0;
	/**
	 * Each row's columns are style, idle image index, speed, width, height, x, y, collision state,
	 * direction and counter. The named fields are all zero when these arrays are built, so every
	 * row starts as zeros and does not follow later changes to those fields.
	 */
	int[][] Ladder={{ladderStyle,ladderID,LRspeed,ladderW,ladderH,ladderX,ladderY,collisionState,LRstate,collisionNUM},
		      {ladderStyle,ladderID,LRspeed,ladderW,ladderH,ladderX,ladderY,collisionState,LRstate,collisionNUM},
		      {ladderStyle,ladderID,LRspeed,ladderW,ladderH,ladderX,ladderY,collisionState,LRstate,collisionNUM},
		      {ladderStyle,ladderID,LRspeed,ladderW,ladderH,ladderX,ladderY,collisionState,LRstate,collisionNUM},
		      {ladderStyle,ladderID,LRspeed,ladderW,ladderH,ladderX,ladderY,collisionState,LRstate,collisionNUM}};
	
	/**
	 * Same column layout as Ladder. The constructor stacks it upward from just above y 0, and tick
	 * rebuilds it when restart is moveR.
	 */
	int[][] LadderB={{ladderStyle,ladderID,LRspeed,ladderW,ladderH,ladderX,ladderY,collisionState,LRstate,collisionNUM},
		       {ladderStyle,ladderID,LRspeed,ladderW,ladderH,ladderX,ladderY,collisionState,LRstate,collisionNUM},
		       {ladderStyle,ladderID,LRspeed,ladderW,ladderH,ladderX,ladderY,collisionState,LRstate,collisionNUM},
		       {ladderStyle,ladderID,LRspeed,ladderW,ladderH,ladderX,ladderY,collisionState,LRstate,collisionNUM},
		       {ladderStyle,ladderID,LRspeed,ladderW,ladderH,ladderX,ladderY,collisionState,LRstate,collisionNUM}};
	
	Random random=new Random();
	/**
	 * Holds three frames per style: style s uses indices 3s to 3s+2. The last of these, 2, 5 or 8,
	 * is also the idle image stored in column 1.
	 */
	Image[] ladderimg=new Image[9];


	/**
	 * Loads the images, then fills all five rows of both sets in one pass. Each row index gets one
	 * style draw, so Ladder[i] and LadderB[i] share a style but get separate x and direction
	 * draws.
	 */
	public JumpPig_Ladder(Pig_2 pig)
	{
		this.pig=pig;
		// Fills ladderimg through GameTools from the named resource. paint later indexes entries 0
		// to 8.
		tools.createImage(ladderimg, "Pigimg/LadderImage.c",0,9,this);
		for(int i=0;i <Ladder.length;i++)
		{
			// Styles come from num % 10 made non-negative. For example, num -13 gives 3, which is
			// counted and yields style 1.
			int num=random.nextInt();
			styleodds=Math.abs(num%10); 
			// Row 0 never becomes style 0: a draw of 0 or 1 is replaced by one in 2 to 8, and that
			// replaced draw is not counted.
			if(i==0 &&(styleodds==0||styleodds==1))
			{
				styleodds=Math.abs(num%7)+2;
			}
			else
			{
				stylecount++;
			}
			// Every second counted draw is forced into 2 to 8, so style 0 never falls on two
			// counted rows in a row. For example, with stylecount at 1, num 21 gives 1, the count
			// reaches 2, and the draw becomes 21 % 7 + 2 = 2, which is style 1.
			if(stylecount==2)
			{
				styleodds=Math.abs(num%7)+2;
				stylecount=0;
			}
			// Draws 0 and 1 give style 0 (width 50, height 20, speed 0). Draws 2 to 6 give style 1
			// (width 40, height 14, speed 2). Draws 7 to 9 give style 2 (width 33, height 16,
			// speed 4). All ten values lead to a case, so every row is written.
			switch(styleodds)
			{
			case 0:
			case 1:
				Ladder[i][0]=0;
				Ladder[i][1]=2;
				Ladder[i][2]=0;
				Ladder[i][3]=50;
				Ladder[i][4]=20;
				// x ranges from 0 to 125. The direction from RM(2) is 0 or 1, meaning moveL or
				// moveR.
				Ladder[i][5]=RM(126);
				// Ladder stacks downward with a 25-pixel gap. A style 1 row 0 at y 25 puts row 1
				// at 25 + 14 + 25 = 64.
				if(i==0)
					Ladder[i][6]=25;
				else
					Ladder[i][6]=Ladder[i-1][6]+Ladder[i-1][4]+25;
				Ladder[i][7]=collisionNO;
				Ladder[i][8]=RM(2);
				Ladder[i][9]=0;
				
				LadderB[i][0]=0;
				LadderB[i][1]=2;
				LadderB[i][2]=0;
				LadderB[i][3]=50;
				LadderB[i][4]=20;
				LadderB[i][5]=RM(126);
				if(i==0)
					LadderB[i][6]=-LadderB[i][4];
				else
					LadderB[i][6]=LadderB[i-1][6]-LadderB[i][4]-25;
				LadderB[i][7]=collisionNO;
				LadderB[i][8]=RM(2);
				LadderB[i][9]=0;
				break;
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
				Ladder[i][0]=1;
				Ladder[i][1]=5;
				Ladder[i][2]=2;
				Ladder[i][3]=40;
				Ladder[i][4]=14;
				Ladder[i][5]=RM(126);
				if(i==0)
					Ladder[i][6]=25;
				else
					Ladder[i][6]=Ladder[i-1][6]+Ladder[i-1][4]+25;
				Ladder[i][7]=collisionNO;
				Ladder[i][8]=RM(2);
				Ladder[i][9]=0;
				
				LadderB[i][0]=1;
				LadderB[i][1]=5;
				LadderB[i][2]=2;
				LadderB[i][3]=40;
				LadderB[i][4]=14;
				LadderB[i][5]=RM(126);
				if(i==0)
					LadderB[i][6]=-LadderB[i][4];
				else
					LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
				LadderB[i][7]=collisionNO;
				LadderB[i][8]=RM(2);
				LadderB[i][9]=0;
				break;
			case 7:
			case 8:
			case 9:
				Ladder[i][0]=2;
				Ladder[i][1]=8;
				Ladder[i][2]=4;
				Ladder[i][3]=33;
				Ladder[i][4]=16;
				Ladder[i][5]=RM(126);
				if(i==0)
					Ladder[i][6]=25;
				else
					Ladder[i][6]=Ladder[i-1][6]+Ladder[i-1][4]+25;
				Ladder[i][7]=collisionNO;
				Ladder[i][8]=RM(2);
				Ladder[i][9]=0;
				
				LadderB[i][0]=2;
				LadderB[i][1]=8;
				LadderB[i][2]=4;
				LadderB[i][3]=33;
				LadderB[i][4]=16;
				LadderB[i][5]=RM(126);
				// LadderB stacks upward from minus its own height. With two style 2 rows of height
				// 16, they sit at -16 and -16 - 16 - 25 = -57.
				if(i==0)
					LadderB[i][6]=-LadderB[i][4];
				else
					LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
				LadderB[i][7]=collisionNO;
				LadderB[i][8]=RM(2);
				LadderB[i][9]=0;
				break;
			}
		}
		
		
		
	}
	


	/**
	 * Returns 0 to num-1 for positive num. The remainder of nextInt always has magnitude below
	 * num, so Math.abs cannot overflow. A num of 0 throws ArithmeticException. For num 2, a draw
	 * of -7 gives 1.
	 */
	public int RM(int num)
	{
		return Math.abs(random.nextInt()%num);
	}
	/**
	 * Rebuilds every row of the set chosen by restart, drawing styles as the constructor does.
	 * Speeds come from the band that layer falls in: each band doubles the style 1 and style 2
	 * speeds of the band before it, and style 0 stays at speed 0.
	 */
	public void tick()
	{
		// First band: style 1 gets speed 2 and style 2 gets speed 4.
		if(layer>=0 && layer<=10)
		{
			for(int i=0;i<Ladder.length;i++)
			{
				int num=random.nextInt();
				// Here the draw is taken from 2 to 8, so this band yields only styles 1 and 2.
				// Every row is counted.
				styleodds=Math.abs(num%7)+2; 
				if(i==0 &&(styleodds==0||styleodds==1))
				{
					styleodds=Math.abs(num%7)+2;
				}
				else
				{
					stylecount++;
				}
				
				if(stylecount==2)
				{
					styleodds=Math.abs(num%7)+2;
					stylecount=0;
				}
				
				switch(styleodds)
				{
				case 0:
				case 1:
					// Only the set named by restart is rewritten. The other set keeps its rows and
					// positions.
					switch(restart)
					{
					case moveL:
						Ladder[i][0]=0;
						Ladder[i][1]=2;
						Ladder[i][2]=0;
						Ladder[i][3]=50;
						Ladder[i][4]=20;
						Ladder[i][5]=RM(126);
						// A rebuilt Ladder goes above LadderB's row 4. For example, with
						// LadderB[4] at y -200 and a style 1 row, row 0 lands at -200 - 14 - 25 =
						// -239, and later rows keep stacking upward.
						if(i==0)
							Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
						else
							Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
						Ladder[i][7]=collisionNO;
						Ladder[i][8]=RM(2);
						Ladder[i][9]=0;
						break;
					case moveR:
						LadderB[i][0]=0;
						LadderB[i][1]=2;
						LadderB[i][2]=0;
						LadderB[i][3]=50;
						LadderB[i][4]=20;
						LadderB[i][5]=RM(126);
						// A rebuilt LadderB restarts just above y 0 with the same upward stacking
						// the constructor uses.
						if(i==0)
							LadderB[i][6]=-LadderB[i][4];
						else
							LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
						LadderB[i][7]=collisionNO;
						LadderB[i][8]=RM(2);
						LadderB[i][9]=0;
						break;
					}
					break;
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					switch(restart)
					{
					case moveL:
						Ladder[i][0]=1;
						Ladder[i][1]=5;
						Ladder[i][2]=2;
						Ladder[i][3]=40;
						Ladder[i][4]=14;
						Ladder[i][5]=RM(126);
						if(i==0)
							Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
						else
							Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
						Ladder[i][7]=collisionNO;
						Ladder[i][8]=RM(2);
						Ladder[i][9]=0;
						break;
					case moveR:
						LadderB[i][0]=1;
						LadderB[i][1]=5;
						LadderB[i][2]=2;
						LadderB[i][3]=40;
						LadderB[i][4]=14;
						LadderB[i][5]=RM(126);
						if(i==0)
							LadderB[i][6]=-LadderB[i][4];
						else
							LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
						LadderB[i][7]=collisionNO;
						LadderB[i][8]=RM(2);
						LadderB[i][9]=0;
						break;
					}
					break;
				case 7:
				case 8:
				case 9:
					switch(restart)
					{
					case moveL:
						Ladder[i][0]=2;
						Ladder[i][1]=8;
						Ladder[i][2]=4;
						Ladder[i][3]=33;
						Ladder[i][4]=16;
						Ladder[i][5]=RM(126);
						if(i==0)
							Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
						else
							Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
						Ladder[i][7]=collisionNO;
						Ladder[i][8]=RM(2);
						Ladder[i][9]=0;
						break;
					case moveR:
						LadderB[i][0]=2;
						LadderB[i][1]=8;
						LadderB[i][2]=4;
						LadderB[i][3]=33;
						LadderB[i][4]=16;
						LadderB[i][5]=RM(126);
						if(i==0)
							LadderB[i][6]=-LadderB[i][4];
						else
							LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
						LadderB[i][7]=collisionNO;
						LadderB[i][8]=RM(2);
						LadderB[i][9]=0;
						break;
					}
					break;
				}
			}
		}
		
		// Band bounds include both ends, so at layer 10, 20, 30, 40 or 50 two bands run in turn
		// and the later band's rows are what remain. This band uses speeds 4 and 8.
		if(layer >=10 && layer<=20)
		{
			for(int i=0;i<Ladder.length;i++)
			{
			int num=random.nextInt();
			styleodds=Math.abs(num%10); 
			if(i==0 &&(styleodds==0||styleodds==1))
			{
				styleodds=Math.abs(num%7)+2;
			}
			else
			{
				stylecount++;
			}
			if(stylecount==2)
			{
				styleodds=Math.abs(num%7)+2;
				stylecount=0;
			}
			
				switch(styleodds)
				{
					case 0:
					case 1:
						switch(restart)
						{
						case moveL:
							Ladder[i][0]=0;
							Ladder[i][1]=2;
							Ladder[i][2]=0;
							Ladder[i][3]=50;
							Ladder[i][4]=20;
							Ladder[i][5]=RM(126);
							if(i==0)
								Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
							else
								Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
							Ladder[i][7]=collisionNO;
							Ladder[i][8]=RM(2);
							Ladder[i][9]=0;
							break;
						case moveR:
							LadderB[i][0]=0;
							LadderB[i][1]=2;
							LadderB[i][2]=0;
							LadderB[i][3]=50;
							LadderB[i][4]=20;
							LadderB[i][5]=RM(126);
							if(i==0)
								LadderB[i][6]=-LadderB[i][4];
							else
								LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
							LadderB[i][7]=collisionNO;
							LadderB[i][8]=RM(2);
							LadderB[i][9]=0;
							break;
						}
						break;
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						switch(restart)
						{
						case moveL:
							Ladder[i][0]=1;
							Ladder[i][1]=5;
							Ladder[i][2]=4;
							Ladder[i][3]=40;
							Ladder[i][4]=14;
							Ladder[i][5]=RM(126);
							if(i==0)
								Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
							else
								Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
							Ladder[i][7]=collisionNO;
							Ladder[i][8]=RM(2);
							Ladder[i][9]=0;
							break;
						case moveR:
							LadderB[i][0]=1;
							LadderB[i][1]=5;
							LadderB[i][2]=4;
							LadderB[i][3]=40;
							LadderB[i][4]=14;
							LadderB[i][5]=RM(126);
							if(i==0)
								LadderB[i][6]=-LadderB[i][4];
							else
								LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
							LadderB[i][7]=collisionNO;
							LadderB[i][8]=RM(2);
							LadderB[i][9]=0;
							break;
						}
						break;
					case 7:
					case 8:
					case 9:
						switch(restart)
						{
						case moveL:
							Ladder[i][0]=2;
							Ladder[i][1]=8;
							Ladder[i][2]=8;
							Ladder[i][3]=33;
							Ladder[i][4]=16;
							Ladder[i][5]=RM(126);
							if(i==0)
								Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
							else
								Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
							Ladder[i][7]=collisionNO;
							Ladder[i][8]=RM(2);
							Ladder[i][9]=0;
							break;
						case moveR:
							LadderB[i][0]=2;
							LadderB[i][1]=8;
							LadderB[i][2]=8;
							LadderB[i][3]=33;
							LadderB[i][4]=16;
							LadderB[i][5]=RM(126);
							if(i==0)
								LadderB[i][6]=-LadderB[i][4];
							else
								LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
							LadderB[i][7]=collisionNO;
							LadderB[i][8]=RM(2);
							LadderB[i][9]=0;
							break;
						}
						break;
				}
			}
		}
		// This band uses speed 8 for style 1 and 16 for style 2.
		if(layer >=20 && layer<=30)
		{
			for(int i=0;i<Ladder.length;i++)
			{
				int num=random.nextInt();
				styleodds=Math.abs(num%10); 
				if(i==0 &&(styleodds==0||styleodds==1))
				{
					styleodds=Math.abs(num%7)+2;
				}
				else
				{
					stylecount++;
				}
				if(stylecount==2)
				{
					styleodds=Math.abs(num%7)+2;
					stylecount=0;
				}
				
				switch(styleodds)
				{
					case 0:
					case 1:
						switch(restart)
						{
						case moveL:
							Ladder[i][0]=0;
							Ladder[i][1]=2;
							Ladder[i][2]=0;
							Ladder[i][3]=50;
							Ladder[i][4]=20;
							Ladder[i][5]=RM(126);
							if(i==0)
								Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
							else
								Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
							Ladder[i][7]=collisionNO;
							Ladder[i][8]=RM(2);
							Ladder[i][9]=0;
							break;
						case moveR:
							LadderB[i][0]=0;
							LadderB[i][1]=2;
							LadderB[i][2]=0;
							LadderB[i][3]=50;
							LadderB[i][4]=20;
							LadderB[i][5]=RM(126);
							if(i==0)
								LadderB[i][6]=-LadderB[i][4];
							else
								LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
							LadderB[i][7]=collisionNO;
							LadderB[i][8]=RM(2);
							LadderB[i][9]=0;
							break;
						}
						break;
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						switch(restart)
						{
						case moveL:
							Ladder[i][0]=1;
							Ladder[i][1]=5;
							Ladder[i][2]=8;
							Ladder[i][3]=40;
							Ladder[i][4]=14;
							Ladder[i][5]=RM(126);
							if(i==0)
								Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
							else
								Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
							Ladder[i][7]=collisionNO;
							Ladder[i][8]=RM(2);
							Ladder[i][9]=0;
							break;
						case moveR:
							LadderB[i][0]=1;
							LadderB[i][1]=5;
							LadderB[i][2]=8;
							LadderB[i][3]=40;
							LadderB[i][4]=14;
							LadderB[i][5]=RM(126);
							if(i==0)
								LadderB[i][6]=-LadderB[i][4];
							else
								LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
							LadderB[i][7]=collisionNO;
							LadderB[i][8]=RM(2);
							LadderB[i][9]=0;
							break;
						}
						break;
					case 7:
					case 8:
					case 9:
						switch(restart)
						{
						case moveL:
							Ladder[i][0]=2;
							Ladder[i][1]=8;
							Ladder[i][2]=16;
							Ladder[i][3]=33;
							Ladder[i][4]=16;
							Ladder[i][5]=RM(126);
							if(i==0)
								Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
							else
								Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
							Ladder[i][7]=collisionNO;
							Ladder[i][8]=RM(2);
							Ladder[i][9]=0;
							break;
						case moveR:
							LadderB[i][0]=2;
							LadderB[i][1]=8;
							LadderB[i][2]=16;
							LadderB[i][3]=33;
							LadderB[i][4]=16;
							LadderB[i][5]=RM(126);
							if(i==0)
								LadderB[i][6]=-LadderB[i][4];
							else
								LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
							LadderB[i][7]=collisionNO;
							LadderB[i][8]=RM(2);
							LadderB[i][9]=0;
							break;
						}
						break;
				}
			}
		}
		// This band uses speed 16 for style 1 and 32 for style 2.
		if(layer >=30 && layer<=40)
		{
			for(int i=0;i<Ladder.length;i++)
			{
				int num=random.nextInt();
				styleodds=Math.abs(num%10); 
				if(i==0 &&(styleodds==0||styleodds==1))
				{
					styleodds=Math.abs(num%7)+2;
				}
				else
				{
					stylecount++;
				}
				if(stylecount==2)
				{
					styleodds=Math.abs(num%7)+2;
					stylecount=0;
				}
				
				switch(styleodds)
				{
					case 0:
					case 1:
						switch(restart)
						{
						case moveL:
							Ladder[i][0]=0;
							Ladder[i][1]=2;
							Ladder[i][2]=0;
							Ladder[i][3]=50;
							Ladder[i][4]=20;
							Ladder[i][5]=RM(126);
							if(i==0)
								Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
							else
								Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
							Ladder[i][7]=collisionNO;
							Ladder[i][8]=RM(2);
							Ladder[i][9]=0;
							break;
						case moveR:
							LadderB[i][0]=0;
							LadderB[i][1]=2;
							LadderB[i][2]=0;
							LadderB[i][3]=50;
							LadderB[i][4]=20;
							LadderB[i][5]=RM(126);
							if(i==0)
								LadderB[i][6]=-LadderB[i][4];
							else
								LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
							LadderB[i][7]=collisionNO;
							LadderB[i][8]=RM(2);
							LadderB[i][9]=0;
							break;
						}
						break;
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						switch(restart)
						{
						case moveL:
							Ladder[i][0]=1;
							Ladder[i][1]=5;
							Ladder[i][2]=16;
							Ladder[i][3]=40;
							Ladder[i][4]=14;
							Ladder[i][5]=RM(126);
							if(i==0)
								Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
							else
								Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
							Ladder[i][7]=collisionNO;
							Ladder[i][8]=RM(2);
							Ladder[i][9]=0;
							break;
						case moveR:
							LadderB[i][0]=1;
							LadderB[i][1]=5;
							LadderB[i][2]=16;
							LadderB[i][3]=40;
							LadderB[i][4]=14;
							LadderB[i][5]=RM(126);
							if(i==0)
								LadderB[i][6]=-LadderB[i][4];
							else
								LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
							LadderB[i][7]=collisionNO;
							LadderB[i][8]=RM(2);
							LadderB[i][9]=0;
							break;
						}
						break;
					case 7:
					case 8:
					case 9:
						switch(restart)
						{
						case moveL:
							Ladder[i][0]=2;
							Ladder[i][1]=8;
							Ladder[i][2]=32;
							Ladder[i][3]=33;
							Ladder[i][4]=16;
							Ladder[i][5]=RM(126);
							if(i==0)
								Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
							else
								Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
							Ladder[i][7]=collisionNO;
							Ladder[i][8]=RM(2);
							Ladder[i][9]=0;
							break;
						case moveR:
							LadderB[i][0]=2;
							LadderB[i][1]=8;
							LadderB[i][2]=32;
							LadderB[i][3]=33;
							LadderB[i][4]=16;
							LadderB[i][5]=RM(126);
							if(i==0)
								LadderB[i][6]=-LadderB[i][4];
							else
								LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
							LadderB[i][7]=collisionNO;
							LadderB[i][8]=RM(2);
							LadderB[i][9]=0;
							break;
						}
						break;
				}
			}
		}
		// This band uses speed 32 for style 1 and 64 for style 2.
		if(layer>=40 && layer<=50)
		{
			for(int i=0;i<Ladder.length;i++)
			{
				int num=random.nextInt();
				styleodds=Math.abs(Math.abs(num%10)); 
				if(i==0 &&(styleodds==0||styleodds==1))
				{
					styleodds=Math.abs(num%7)+2;
				}
				else
				{
					stylecount++;
				}
				if(stylecount==2)
				{
					styleodds=Math.abs(num%7)+2;
					stylecount=0;
				}
				
				switch(styleodds)
				{
					case 0:
					case 1:
						switch(restart)
						{
						case moveL:
							Ladder[i][0]=0;
							Ladder[i][1]=2;
							Ladder[i][2]=0;
							Ladder[i][3]=50;
							Ladder[i][4]=20;
							Ladder[i][5]=RM(126);
							if(i==0)
								Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
							else
								Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
							Ladder[i][7]=collisionNO;
							Ladder[i][8]=RM(2);
							Ladder[i][9]=0;
							break;
						case moveR:
							LadderB[i][0]=0;
							LadderB[i][1]=2;
							LadderB[i][2]=0;
							LadderB[i][3]=50;
							LadderB[i][4]=20;
							LadderB[i][5]=RM(126);
							if(i==0)
								LadderB[i][6]=-LadderB[i][4];
							else
								LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
							LadderB[i][7]=collisionNO;
							LadderB[i][8]=RM(2);
							LadderB[i][9]=0;
							break;
						}
						break;
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						switch(restart)
						{
						case moveL:
							Ladder[i][0]=1;
							Ladder[i][1]=5;
							Ladder[i][2]=32;
							Ladder[i][3]=40;
							Ladder[i][4]=14;
							Ladder[i][5]=RM(126);
							if(i==0)
								Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
							else
								Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
							Ladder[i][7]=collisionNO;
							Ladder[i][8]=RM(2);
							Ladder[i][9]=0;
							break;
						case moveR:
							LadderB[i][0]=1;
							LadderB[i][1]=5;
							LadderB[i][2]=32;
							LadderB[i][3]=40;
							LadderB[i][4]=14;
							LadderB[i][5]=RM(126);
							if(i==0)
								LadderB[i][6]=-LadderB[i][4];
							else
								LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
							LadderB[i][7]=collisionNO;
							LadderB[i][8]=RM(2);
							LadderB[i][9]=0;
							break;
						}
						break;
					case 7:
					case 8:
					case 9:
						switch(restart)
						{
						case moveL:
							Ladder[i][0]=2;
							Ladder[i][1]=8;
							Ladder[i][2]=64;
							Ladder[i][3]=33;
							Ladder[i][4]=16;
							Ladder[i][5]=RM(126);
							if(i==0)
								Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
							else
								Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
							Ladder[i][7]=collisionNO;
							Ladder[i][8]=RM(2);
							Ladder[i][9]=0;
							break;
						case moveR:
							LadderB[i][0]=2;
							LadderB[i][1]=8;
							LadderB[i][2]=64;
							LadderB[i][3]=33;
							LadderB[i][4]=16;
							LadderB[i][5]=RM(126);
							if(i==0)
								LadderB[i][6]=-LadderB[i][4];
							else
								LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
							LadderB[i][7]=collisionNO;
							LadderB[i][8]=RM(2);
							LadderB[i][9]=0;
							break;
						}
						break;
				}
			}
		}
		// Open-ended top band: style 1 gets speed 64 and style 2 gets 128, large enough that Move
		// mostly snaps rows between the edges.
		if(layer >=50)
		{
			for(int i=0;i<Ladder.length;i++)
			{
			int num=random.nextInt();
			styleodds=Math.abs(num%10); 
			if(i==0 &&(styleodds==0||styleodds==1))
			{
				styleodds=Math.abs(num%7)+2;
			}
			else
			{
				stylecount++;
			}
			if(stylecount==2)
			{
				styleodds=Math.abs(num%7)+2;
				stylecount=0;
			}
			
				switch(styleodds)
				{
					case 0:
					case 1:
						switch(restart)
						{
						case moveL:
							Ladder[i][0]=0;
							Ladder[i][1]=2;
							Ladder[i][2]=0;
							Ladder[i][3]=50;
							Ladder[i][4]=20;
							Ladder[i][5]=RM(126);
							if(i==0)
								Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
							else
								Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
							Ladder[i][7]=collisionNO;
							Ladder[i][8]=RM(2);
							Ladder[i][9]=0;
							break;
						case moveR:
							LadderB[i][0]=0;
							LadderB[i][1]=2;
							LadderB[i][2]=0;
							LadderB[i][3]=50;
							LadderB[i][4]=20;
							LadderB[i][5]=RM(126);
							if(i==0)
								LadderB[i][6]=-LadderB[i][4];
							else
								LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
							LadderB[i][7]=collisionNO;
							LadderB[i][8]=RM(2);
							LadderB[i][9]=0;
							break;
						}
						break;
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						switch(restart)
						{
						case moveL:
							Ladder[i][0]=1;
							Ladder[i][1]=5;
							Ladder[i][2]=64;
							Ladder[i][3]=40;
							Ladder[i][4]=14;
							Ladder[i][5]=RM(126);
							if(i==0)
								Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
							else
								Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
							Ladder[i][7]=collisionNO;
							Ladder[i][8]=RM(2);
							Ladder[i][9]=0;
							break;
						case moveR:
							LadderB[i][0]=1;
							LadderB[i][1]=5;
							LadderB[i][2]=64;
							LadderB[i][3]=40;
							LadderB[i][4]=14;
							LadderB[i][5]=RM(126);
							if(i==0)
								LadderB[i][6]=-LadderB[i][4];
							else
								LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
							LadderB[i][7]=collisionNO;
							LadderB[i][8]=RM(2);
							LadderB[i][9]=0;
							break;
						}
						break;
					case 7:
					case 8:
					case 9:
						switch(restart)
						{
						case moveL:
							Ladder[i][0]=2;
							Ladder[i][1]=8;
							Ladder[i][2]=128;
							Ladder[i][3]=33;
							Ladder[i][4]=16;
							Ladder[i][5]=RM(126);
							if(i==0)
								Ladder[i][6]=LadderB[4][6]-Ladder[i][4]-25;
							else
								Ladder[i][6]=Ladder[i-1][6]-Ladder[i-1][4]-25;
							Ladder[i][7]=collisionNO;
							Ladder[i][8]=RM(2);
							Ladder[i][9]=0;
							break;
						case moveR:
							LadderB[i][0]=2;
							LadderB[i][1]=8;
							LadderB[i][2]=128;
							LadderB[i][3]=33;
							LadderB[i][4]=16;
							LadderB[i][5]=RM(126);
							if(i==0)
								LadderB[i][6]=-LadderB[i][4];
							else
								LadderB[i][6]=LadderB[i-1][6]-LadderB[i-1][4]-25;
							LadderB[i][7]=collisionNO;
							LadderB[i][8]=RM(2);
							LadderB[i][9]=0;
							break;
						}
						break;
				}
			}
		}
	}
	
	/**
	 * Shared by both tooles effects, and it counts Timer calls rather than Move calls.
	 */
	int timerTicks=0;
	/**
	 * Returns true on every 301st call: calls 1 to 300 return false, and call 301 returns true and
	 * resets the count to 0.
	 */
	public boolean Timer()
	{
		boolean timesUp=false;
		timerTicks++;
		if(timerTicks > 300)
		{
			timesUp=true;
			timerTicks=0;
		}
		return timesUp;
	}
	
	public void Move()
	{
		// Slots 0 and 1 carry this row's Ladder and LadderB speeds after any tooles adjustment.
		// ladderHigh holds the heights used when a watched row is reset.
		int[] ladderSpeed={0,0,0};
		int[] ladderHigh={0,0,0};
		
		for(int i=0;i<Ladder.length;i++)
		{
			ladderSpeed[0]=Ladder[i][2];
			ladderSpeed[1]=LadderB[i][2];
			// Takes its heights from Ladder row 0, Ladder row 4 and LadderB row 4, which are the
			// rows the threshold checks below watch.
			ladderHigh[0]=Ladder[0][4];
			ladderHigh[1]=Ladder[4][4];
			ladderHigh[2]=LadderB[4][4];
			if(pig.tooles[0])//梯子减速
			{
				// Timer runs once per row, so an effect started from a count of 0 ends on the
				// 301st call, during the 61st Move call. The halving still applies to the row on
				// which it ends.
				if(Timer())
					pig.tooles[0]=false;
				ladderSpeed[0]/=2;
				ladderSpeed[1]/=2;
				ladderHigh[0]/=2;
				ladderHigh[1]/=2;
				ladderHigh[2]/=2;
			}
			else if(pig.tooles[1])//梯子停止
			{
				// Applies only when tooles[0] is false, because the slow-down branch is checked
				// first. With zero speed, x stays put unless the row is within one stored step of
				// an edge.
				if(Timer())
					pig.tooles[1]=false;
				ladderSpeed[0]=0;
				ladderSpeed[1]=0;
				ladderHigh[0]=0;
				ladderHigh[1]=0;
				ladderHigh[2]=0;
				Ladder[i][6]=Ladder[i][6];
				LadderB[i][6]=LadderB[i][6];
			}
			// A leftward row steps by ladderSpeed while x minus its stored column 2 speed stays
			// above 0. Otherwise it snaps to x 0 and turns right. The test uses column 2 even when
			// ladderSpeed was halved or zeroed.
			switch(Ladder[i][8])
			{
			case moveL:
				if(Ladder[i][5]-Ladder[i][2]>0)
				{
					switch(Ladder[i][0])
					{
					case 0:
					case 1:
					case 2:
						Ladder[i][5]=Ladder[i][5]-ladderSpeed[0];
						break;
					}
				}
				else
				{
					switch(Ladder[i][0])
					{
					case 0:
					case 1:
					case 2:
						Ladder[i][5]=0;
						break;
					}
					Ladder[i][8]=moveR;
				}
				break;
			case moveR:
				// Turns a rightward row at the 176 edge. A style 2 row at speed 4 and x 140 gives
				// 4 + 140 + 33 = 177, so x snaps to 143 and the row turns left. At speed 128, x
				// moves 10, 138, 143, 15, 0.
				if(Ladder[i][2]+Ladder[i][5]+Ladder[i][3]<176)
				{
					switch(Ladder[i][0])
					{
					case 0:
					case 1:
					case 2:
						Ladder[i][5]=Ladder[i][5]+ladderSpeed[0];
						break;
					}
				}
				else
				{
					switch(Ladder[i][0])
					{
					case 0:
					case 1:
					case 2:
						Ladder[i][5]=176-Ladder[i][3];
						break;
					}
					Ladder[i][8]=moveL;
				}
				break;
			}
			// LadderB rows follow the same edge rules, using speed slot 1.
			switch(LadderB[i][8])
			{
			case moveL:
				if(LadderB[i][5]-LadderB[i][2]>0)
				{
					switch(LadderB[i][0])
					{
					case 0:
					case 1:
					case 2:
						LadderB[i][5]=LadderB[i][5]-ladderSpeed[1];
						break;
					}
				}
				else
				{
					switch(LadderB[i][0])
					{
					case 0:
					case 1:
					case 2:
						LadderB[i][5]=0;
						break;
					}
					LadderB[i][8]=moveR;
				}
				break;
			case moveR:
				if(LadderB[i][2]+LadderB[i][5]+LadderB[i][3]<176)
				{
					switch(LadderB[i][0])
					{
					case 0:
					case 1:
					case 2:
						LadderB[i][5]=LadderB[i][5]+ladderSpeed[1];
						break;
					}
				}
				else
				{
					switch(LadderB[i][0])
					{
					case 0:
					case 1:
					case 2:
						LadderB[i][5]=176-LadderB[i][3];
						break;
					}
					LadderB[i][8]=moveL;
				}
				break;
			}
			if(first)
			{
				// The check passes once the row's top, y minus height, reaches 208. It stays false
				// until y has grown by that much.
				if(Ladder[0][6]-Ladder[0][4]>=208)
				{
					Ladder[0][6]=-ladderHigh[0];
					first=false;
					restart=moveL;
					// With restart moveL, tick rewrites every Ladder row, including the y just set
					// on row 0, whenever layer is 0 or more.
					tick();
				}
			}
			
			// These checks sit inside the row loop, so they run up to five times per call. A reset
			// always puts the watched row back below the threshold, so one set cannot reset twice
			// in the same call.
			if(first==false)
			{
				// After tick has stacked Ladder upward, row 4 is its top row and the last one to
				// reach 208.
				if(Ladder[4][6]-Ladder[4][4]>=208)
				{
					Ladder[4][6]=-ladderHigh[1];
					restart=moveL;
					tick();
				}
			
				if(LadderB[4][6]-LadderB[4][4]>=208)
				{
					// The reset is followed by tick with restart moveR, which rebuilds LadderB
					// just above y 0.
					LadderB[4][6]=-ladderHigh[2];
					restart=moveR;
					tick();
				}
			}
		}
	}
	
	/**
	 * Draws Ladder[i] then LadderB[i] for each index, all with anchor 0 at the row's x and y.
	 */
	public void paint(Graphics g)
	{
		for(int i=0;i<Ladder.length;i++)
		{
			// A row is drawn idle when it is not colliding, or when it is colliding after the hero
			// state has returned to WAIT. A colliding row with neither WAIT nor herocollision set
			// is not drawn this frame.
			switch(Ladder[i][0])
			{
			case 0:
				// The idle image index comes from column 1, which is the last frame of the row's
				// style.
				if(Ladder[i][7]==collisionNO || (Ladder[i][7]==collisionYES && pig.Hero.herostate==pig.Hero.WAIT))
				{
					g.drawImage(ladderimg[Ladder[i][1]],Ladder[i][5],Ladder[i][6],0);
				}
				else if(Ladder[i][7]==collisionYES && pig.Hero.herocollision)
				{
					// count is shared, so a bounce begins at frame 0 only if count was 0 or above
					// 2. A count of 1 makes it start at frame 1, and several bouncing rows show
					// the same frame.
					if(count>2)
					{
						count=0;
					}
					switch(count)
					{
					case 0:
						// The three frames shift the row down by 3, then up by 2, then up by 1
						// relative to its y.
						g.drawImage(ladderimg[0],Ladder[i][5],Ladder[i][6]+3,0);
						break;
					case 1:
						g.drawImage(ladderimg[1],Ladder[i][5],Ladder[i][6]-2,0);
						break;
					case 2:
						g.drawImage(ladderimg[2],Ladder[i][5],Ladder[i][6]-1,0);
						// Setting WAIT on the last frame makes this row's next paint take the idle
						// branch, which ends the bounce.
						pig.Hero.herostate=pig.Hero.WAIT;
						break;
					}
				}
				break;
			case 1:
				if(Ladder[i][7]==collisionNO || (Ladder[i][7]==collisionYES && pig.Hero.herostate==pig.Hero.WAIT))
				{
					g.drawImage(ladderimg[Ladder[i][1]],Ladder[i][5],Ladder[i][6],0);
				}
				else if(Ladder[i][7]==collisionYES && pig.Hero.herocollision)
				{
					if(count>2)
					{
						count=0;
					}
					switch(count)
					{
					case 0:
						g.drawImage(ladderimg[3],Ladder[i][5],Ladder[i][6]+3,0);
						break;
					case 1:
						g.drawImage(ladderimg[4],Ladder[i][5],Ladder[i][6]-2,0);
						break;
					case 2:
						g.drawImage(ladderimg[5],Ladder[i][5],Ladder[i][6]-1,0);
						pig.Hero.herostate=pig.Hero.WAIT;
						break;
					}
				}
				break;
			case 2:
				if(Ladder[i][7]==collisionNO || (Ladder[i][7]==collisionYES && pig.Hero.herostate==pig.Hero.WAIT))
				{
					g.drawImage(ladderimg[Ladder[i][1]],Ladder[i][5],Ladder[i][6],0);
				}
				else if(Ladder[i][7]==collisionYES && pig.Hero.herocollision)
				{
					if(count>2)
					{
						count=0;
					}
					switch(count)
					{
					case 0:
						g.drawImage(ladderimg[6],Ladder[i][5],Ladder[i][6]+3,0);
						break;
					case 1:
						g.drawImage(ladderimg[7],Ladder[i][5],Ladder[i][6]-2,0);
						break;
					case 2:
						g.drawImage(ladderimg[8],Ladder[i][5],Ladder[i][6]-1,0);
						pig.Hero.herostate=pig.Hero.WAIT;
						break;
					}
				}
				break;
			}
			
			// LadderB rows use the same frames and offsets, and they advance on the same count as
			// Ladder rows.
			switch(LadderB[i][0])
			{
			case 0:
				if(LadderB[i][7]==collisionNO || (LadderB[i][7]==collisionYES && pig.Hero.herostate==pig.Hero.WAIT))
				{
					g.drawImage(ladderimg[LadderB[i][1]],LadderB[i][5],LadderB[i][6],0);
				}
				else if(LadderB[i][7]==collisionYES && pig.Hero.herocollision)
				{
					if(count>2)
					{
						count=0;
					}
					switch(count)
					{
					case 0:
						g.drawImage(ladderimg[0],LadderB[i][5],LadderB[i][6]+3,0);
						break;
					case 1:
						g.drawImage(ladderimg[1],LadderB[i][5],LadderB[i][6]-2,0);
						break;
					case 2:
						g.drawImage(ladderimg[2],LadderB[i][5],LadderB[i][6]-1,0);
						pig.Hero.herostate=pig.Hero.WAIT;
						break;
					}
				}
				break;
			case 1:
				if(LadderB[i][7]==collisionNO || (LadderB[i][7]==collisionYES && pig.Hero.herostate==pig.Hero.WAIT))
				{
					g.drawImage(ladderimg[LadderB[i][1]],LadderB[i][5],LadderB[i][6],0);
				}
				else if(LadderB[i][7]==collisionYES && pig.Hero.herocollision)
				{
					if(count>2)
					{
						count=0;
					}
					switch(count)
					{
					case 0:
						g.drawImage(ladderimg[3],LadderB[i][5],LadderB[i][6]+3,0);
						break;
					case 1:
						g.drawImage(ladderimg[4],LadderB[i][5],LadderB[i][6]-2,0);
						break;
					case 2:
						g.drawImage(ladderimg[5],LadderB[i][5],LadderB[i][6]-1,0);
						pig.Hero.herostate=pig.Hero.WAIT;
						break;
					}
				}
				break;
			case 2:
				if(LadderB[i][7]==collisionNO || (LadderB[i][7]==collisionYES && pig.Hero.herostate==pig.Hero.WAIT))
				{
					g.drawImage(ladderimg[LadderB[i][1]],LadderB[i][5],LadderB[i][6],0);
				}
				else if(LadderB[i][7]==collisionYES && pig.Hero.herocollision)
				{
					if(count>2)
					{
						count=0;
					}
					switch(count)
					{
					case 0:
						g.drawImage(ladderimg[6],LadderB[i][5],LadderB[i][6]+3,0);
						break;
					case 1:
						g.drawImage(ladderimg[7],LadderB[i][5],LadderB[i][6]-2,0);
						break;
					case 2:
						g.drawImage(ladderimg[8],LadderB[i][5],LadderB[i][6]-1,0);
						pig.Hero.herostate=pig.Hero.WAIT;
						break;
					}
				}
				break;
			}
		}
		// Advances once per call whether or not any row bounced. Values above 2 are only wrapped
		// back to 0 inside a bounce branch.
		count++;
	}
}
