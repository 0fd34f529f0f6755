/*
 * Runs a 5×5 grid puzzle of flower pots and figures, where each cell of drawnpc holds a state code
 * and 0 means no cell. GameMissionNam loads a level layout and screen origin. The cursor index
 * HandNum moves only between occupied cells. FiveNPCState flips the cursor cell and its four
 * neighbours. NpcPhotoChoose advances per-cell timers and random animations. GameMission detects a
 * win when no cell is left in state 1. NPCFangFa projects the grid onto the screen and draws it
 * through the inherited sprite position and image.
 */
package ZalleVo;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//*******单独一个这一个模式已经完成的游戏*************************
public class NPC extends GameSprite {	//定义NPC类为游戏类的实现
	
	/**
	 * Row-major grid: index i is row i/5 and column i%5. A positive value v makes drawNPC use
	 * img[v], and value 1 also selects the img[8] pot.
	 */
	int[] drawnpc=new int[25];   //5*5NPC
	Random random;				   //定义一个随机数
	int NpcX;					   //定义NPC X起点
	int NpcY;					   //定义NPC Y起点
	int NpcState;				   //定义NPC状态
	/**
	 * Per-cell timers and flags: the Zhen/Time pair animates a cell after a press, and the
	 * ZhenDown/TimeDown pair runs the return to state 1; both are advanced in NpcPhotoChoose.
	 */
	int [] NpcStateTime=new int[25];//定义NPC状态1的时间
	boolean[] NpcStateZhen=new boolean[25];//定义NPC状态成真
	int[] NpcStateTimeDown=new int[25];	//NPC状态消失时间
	boolean[] NpcStateZhenDown=new boolean[25];//定义NPC状态消失成真
	boolean HandZhen;				//定义荷花的显示为假如果为真就显示否则不显示
	int HandNum;                    //定义角色的位置
	int HandX;						//定义荷花的X起点
	int HandY;						//定义荷花的Y起点
	int HandPhoto;					//定义荷花显示第几张图片
	int number;						//定义数本个数
	int num;						//定义显示数字的个数
	//定义NPC状态的开启时间
	int npcstatenum;
	/**
	 * Scratch lists of indices of cells whose state is above 1 and not 7, refilled on every
	 * NpcPhotoChoose call; npcstatenum counts entries and is reset to 0 there, so at most 25
	 * entries are used.
	 */
	int[] npcstateRandom=new int[25];
	int[] npcstateRandom1=new int[25];
	int npcRandom;
	int npcRandom1;
	boolean[] npcstateDong=new boolean[25];
	boolean[] npcstateDong1=new boolean[25];
	int[] npcstateDongTime=new int[25];
	int[] npcstateDongTime1=new int[25];
	
	//定义游戏关卡零选择荷花游戏
	int MISSION;                    //定义游戏的第一个关卡
	int mission;					//定义游戏的第二个关卡
	int missionNum;					//NPC的个数可以判断游戏的胜负
	int missiontime;				//游戏的胜利或者失败的现实时间
	int gametime;					//游戏开始的时间
	Image[] img;					//图片
	Image[] imgHand;				//角色图片
	Image[] imgNumber;				//数本
	Image  imgDengji;				//等级
	Image[] imgChoose;					//关卡选择的对象
	//类的实例化
	public NPC(Image[] img,Image[] imgHand,Image[] imgNumber,Image imgDengji,Image[] imgChoose){
		//父类的构造函数
		super(img[0]);
		this.img=img;
		this.imgHand=imgHand;
		this.imgNumber=imgNumber;
		this.imgDengji=imgDengji;
		this.imgChoose=imgChoose;
		random=new Random();
	}
	//游戏的实现
	public void GameMissionNam(){
		// MISSION chooses the level group and mission the layout inside it; a mission outside 0..4
		// leaves drawnpc and the origin as they were.
		switch(MISSION){
		case 0:			//关卡一选择荷花模式
			switch(mission){
			case 0:	
				drawnpc=new int[]{
						0,0,0,0,0,
						0,1,1,1,0,
				        0,1,1,1,0,
				        0,0,0,0,0,
				        0,0,0,0,0
				};
				NpcX=96;
				NpcY=52;
				break;
			case 1:
				drawnpc=new int[]{
						0,0,0,0,0,
						0,1,0,1,0,
				        0,1,0,1,0,
				        0,1,1,1,0,
				        0,0,0,0,0
				};
				NpcX=111;
				NpcY=43;
				break;
			case 2:
				drawnpc=new int[]{
						0,1,0,0,0,
						1,1,1,0,0,
				        0,1,1,0,1,
				        0,0,1,1,1,
				        0,0,0,0,0
				};
				NpcX=106;
				NpcY=42;
				break;
			case 3:
				drawnpc=new int[]{
						0,0,1,0,0,
						0,1,1,1,0,
						0,1,1,1,0,
						0,0,1,0,0,
						0,0,0,0,0
				};
				NpcX=100;
				NpcY=44;
				break;
			case 4:
				drawnpc=new int[]{
						1,1,1,1,1,
						1,0,0,0,1,
						1,0,0,0,1,
						1,0,0,0,1,
						1,1,0,1,1,
				};
				NpcX=108;
				NpcY=42;
				break;
			}
			HandZhen=true;
			break;
		case 1:		//关卡二选择荷花游戏
			switch(mission){
			case 0:	
				drawnpc=new int[]{
						0,0,0,0,0,
						0,1,1,1,0,
				        0,1,1,1,0,
				        0,1,1,1,0,
				        0,0,0,0,0
				};
				NpcX=108;
				NpcY=42;
				break;
			case 1:
				drawnpc=new int[]{
						0,0,0,0,0,
						0,1,1,1,1,
				        0,0,1,1,0,
				        0,0,1,1,0,
				        0,1,1,1,1
				};
				NpcX=110;
				NpcY=22;
				break;
			case 2:
				drawnpc=new int[]{
						0,1,1,1,0,
						0,1,0,1,0,
				        0,1,1,1,0,
				        0,1,0,1,0,
				        0,1,1,1,0
				};
				NpcX=108;
				NpcY=40;
				break;
			case 3:
				drawnpc=new int[]{
						0,1,1,0,0,
						1,1,1,1,0,
						1,1,1,1,0,
						0,1,1,0,0,
						0,0,0,0,0
				};
				NpcX=107;
				NpcY=50;
				break;
			case 4:
				drawnpc=new int[]{
						0,0,1,0,0,
						0,1,1,1,0,
						1,1,0,1,1,
						0,1,1,1,0,
						0,0,1,0,0,
				};
				NpcX=108;
				NpcY=39;
				break;
			}
			HandZhen=true;
			break;
		case 2:		//关卡三选择荷花游戏
			switch(mission){
			case 0:	
				drawnpc=new int[]{
						0,1,0,1,0,
						1,1,1,1,1,
				        0,1,1,1,0,
				        1,1,1,1,1,
				        0,1,0,1,0
				};
				NpcX=108;
				NpcY=42;
				break;
			case 1:
				drawnpc=new int[]{
						0,1,1,1,1,
						0,1,0,0,1,
				        1,1,1,1,1,
				        0,1,1,1,0,
				        0,0,0,0,0
				};
				NpcX=93;
				NpcY=42;
				break;
			case 2:
				drawnpc=new int[]{
						1,1,1,1,0,
						1,0,1,1,0,
				        0,0,1,1,1,
				        0,0,0,0,0,
				        0,0,0,0,0
				};
				NpcX=90;
				NpcY=53;
				break;
			case 3:
				drawnpc=new int[]{
						0,1,1,1,1,
						0,0,1,1,0,
						0,1,1,0,0,
						0,1,0,0,0,
						1,1,1,0,0,
				};
				NpcX=105;
				NpcY=42;
				break;
			case 4:
				drawnpc=new int[]{
						1,1,1,1,1,
						1,1,0,1,1,
						1,1,1,1,1,
						1,1,0,1,1,
						1,1,1,1,1,
				};
				NpcX=108;
				NpcY=42;
				break;
			}
			HandZhen=true;
			break;
		case 3://关卡四
			//npc图片显示
			if(number<=19){
				drawnpc=new int[]{
						0,1,0,0,0,
						0,1,1,0,0,
				        0,1,1,1,0,
				        0,1,0,0,1,
				        0,1,0,0,0
				};
			}
			if(number>=20&&number<=25){
				drawnpc=new int[]{
						0,1,1,1,0,
						0,1,0,0,1,
				        0,1,1,1,1,
				        0,1,0,0,1,
				        0,1,1,1,0
				};
			}
			if(number>=26&&number<=35){
				drawnpc=new int[]{
						0,1,1,1,1,
						0,1,0,0,0,
				        0,1,0,0,0,
				        0,1,0,0,0,
				        0,1,1,1,1
				};
			}
			if(number>=36&&number<=45){
				drawnpc=new int[]{
						0,1,1,1,0,
						0,1,0,0,1,
				        0,1,0,0,1,
				        0,1,0,0,1,
				        0,1,1,1,0
				};
			}
			if(number>=46&&number<=60){
				drawnpc=new int[]{
						0,1,1,1,1,
						0,1,0,0,0,
				        0,1,1,1,0,
				        0,1,0,0,0,
				        0,1,1,1,1
				};
			}
			if(number>60){
				drawnpc=new int[]{
						0,1,1,1,1,
						0,1,0,0,0,
				        0,1,1,1,1,
				        0,1,0,0,0,
				        0,1,0,0,0
				};
			}
			HandZhen=false;
			break;
		default: break;
		}
	}
	//游戏的胜利与失败
	public void GameMission(){
		// Counts cells still in state 1; a win also needs the cursor cell's NpcStateTime above 3,
		// so its press animation has finished.
		missionNum=0;
		for (int i = 0; i < 25; i++) {
			if (drawnpc[i] == 1) {
				missionNum++;
			}
		}
		if(missionNum==0&&NpcStateTime[HandNum]>3){//选花游戏的胜利
			for (int i = 0; i < 25; i++) { //游戏的胜利，现实开心图片
				if (drawnpc[i] > 0) {
					drawnpc[i] = 5;
				}
			}
			// missiontime grows on each call after a win, so from the fifth call (missiontime > 4)
			// every occupied cell shows state 6 instead of 5.
			missiontime++;
			if(missiontime>4){
				for (int i = 0; i < 25; i++) {//游戏胜利后的再次现实图片
					if (drawnpc[i] > 0) {
						drawnpc[i] = 6;
					}
				}
			}
		}
	}
	//游戏关卡NPC的状态
	public void NpcMissionState(){
		// At phases 3, 4 and 5 of every 50 ticks of gametime, every occupied cell, state 1
		// included, is set to 3, then 2, then 3.
		switch(gametime%50){
		case 3:for (int i = 0; i <25; i++) {
			if(drawnpc[i]>0){
			drawnpc[i]=3;
			}
		}
		break;
		case 4:for (int i = 0; i <25; i++) {
			if(drawnpc[i]>0){
			drawnpc[i]=2;
			}
		}
		break;
		case 5:for (int i = 0; i <25; i++) {
			if(drawnpc[i]>0){
			drawnpc[i]=3;
			}
		}
		break;
		}
	}
	//荷花游戏显示NPC上的角色图片
	public void drawNPCHand(Graphics g){
		g.drawImage(imgHand[HandPhoto],HandX,HandY, Graphics.BOTTOM|Graphics.RIGHT);
	}
	//定义角色的中间X坐标
	public void NPCHandXY(){
		// Isometric projection: each column step moves 16 right and 16 down, each row step 22 left
		// and 16 down. Example HandNum 7 (row 1, col 2): HandX = NpcX+2+32-22 = NpcX+12, HandY =
		// NpcY+12+32+16 = NpcY+60.
		HandX=NpcX+2+HandNum%5*16-HandNum/5*22;
		HandY=NpcY+12+HandNum%5*16+HandNum/5*16;
	}
	//定义角色的显示
	public void NPCHandNum(){
		// Places the cursor on the first occupied cell in row-major order; if the grid is empty
		// HandNum keeps its old value.
		for (int i = 0; i <25; i++) {
			if(drawnpc[i]>0){
				HandNum=i;
				break;
				}
		}
	}
	//荷花游戏上移
	public void UpHand(){
		// Looks 1 to 4 rows up in the same column (offsets 5, 10, 15, 20), so empty cells are
		// skipped and the nearest occupied one is taken; if none is found the cursor stays.
		for (int i = 5; i < 22; i+=5) {
			if(HandNum-i>=0){
				if(drawnpc[HandNum-i]>0){
					HandNum=HandNum-i;
					break;
				}
			}
		}
	}
	//荷花游戏下移
	public void DownHand(){
		for (int i = 5; i < 22; i+=5) {
			if(HandNum+i<=24){
				if(drawnpc[HandNum+i]>0){
					HandNum=HandNum+i;
					break;
				}
			}
		}
	}
	//荷花游戏左移
	public void LeftHand(){
		// Searches up to four flat indices to the left and stops at the first occupied one.
		for (int i = 1; i < 5; i++) {
			if(HandNum-i>=0){
				if(drawnpc[HandNum-i]>0){
					HandNum=HandNum-i;
					break;
				}
			}
		}
	}
	//荷花游戏右移
	public void Righthand(){
		for (int i = 1; i < 5; i++) {
			if(HandNum+i<=24){
				if(drawnpc[HandNum+i]>0){
					HandNum=HandNum+i;
					break;
				}
			}
		}
	}
	//荷花游戏显示数字
	public void drawNumber(Graphics g){
		//当数字在个十百上
		if (number<10&&number>=0) {
			// Digits are drawn left-aligned at x 20, 32, 44; e.g. 137 draws imgNumber[1], [3],
			// [7].
			g.drawImage(imgNumber[number%10], 20, 2, 0);
		}
		if(number>=10&&number<100){
			g.drawImage(imgNumber[number%100/10], 20, 2, 0);
			g.drawImage(imgNumber[number%10], 32, 2, 0);
		}
		if(number>=100){
			g.drawImage(imgNumber[number/100], 20, 2, 0);
			g.drawImage(imgNumber[number%100/10], 32, 2, 0);
			g.drawImage(imgNumber[number%10], 44, 2, 0);
		}
		//加号：开始
		g.drawImage(imgNumber[10],4,4, 0);
	}
	//荷花游戏NPC上角色静止时间为0；
	public void NpcStaticTimeZero(){
		// Clears press timers and random-animation flags for every cell; the ZhenDown timers are
		// left running.
		for (int i = 0; i <25; i++) {
			NpcStateTime[i]=0;
			npcstateDongTime[i]=0;
			npcstateDongTime1[i]=0;
			npcstateDong[i]=false;
			npcstateDong1[i]=false;	
		}
	}
	//荷花游戏NPC上角色静止时间
	public void NpcStaticTime(){
		
			// Restarts the press timer of the cursor cell and its neighbours, bounded only by the
			// index range 0..24.
			NpcStateTime[HandNum]=0;
			if(HandNum-1>=0){			
				NpcStateTime[HandNum-1]=0;
			}
			if(HandNum+1<25){			
				NpcStateTime[HandNum+1]=0;
			}
			if(HandNum-5>=0){			
				NpcStateTime[HandNum-5]=0;
			}
			if(HandNum+5<25){			
				NpcStateTime[HandNum+5]=0;
			}
	
	}
	//荷花游戏角色和周边四处个状态
	public void FiveNPCState(){
			
		// A cell in state 1 becomes 3; a cell above 1 returns to 1, stops its press animation and
		// starts the down timer.
		if(drawnpc[HandNum]==1){
			drawnpc[HandNum]=3;
		}else if(drawnpc[HandNum]>1){
				drawnpc[HandNum]=1;
				NpcStateZhen[HandNum]=false;
				NpcStateTime[HandNum]=0;
				NpcStateZhenDown[HandNum]=true;
		}
		// The %5 tests keep the left and right neighbours in the same row, e.g. HandNum 5 (column
		// 0) does not touch cell 4.
		if(HandNum-1>=0&&HandNum%5!=0){
			if(drawnpc[HandNum-1]==1){
				drawnpc[HandNum-1]=3;
			}else if(drawnpc[HandNum-1]>1){
					drawnpc[HandNum-1]=1;
					NpcStateZhen[HandNum-1]=false;
					NpcStateTime[HandNum-1]=0;
					NpcStateZhenDown[HandNum-1]=true;
			}
		}
		if(HandNum+1<=24&&(HandNum+1)%5!=0){
			if(drawnpc[HandNum+1]==1){
				drawnpc[HandNum+1]=3;
			}else if(drawnpc[HandNum+1]>1){
					drawnpc[HandNum+1]=1;
					NpcStateZhen[HandNum+1]=false;
					NpcStateTime[HandNum+1]=0;
					NpcStateZhenDown[HandNum+1]=true;
			}
		}
		if(HandNum+5<=24){
			if(drawnpc[HandNum+5]==1){
				drawnpc[HandNum+5]=3;
			}else if(drawnpc[HandNum+5]>1){
					drawnpc[HandNum+5]=1;
					NpcStateZhen[HandNum+5]=false;
					NpcStateTime[HandNum+5]=0;
					NpcStateZhenDown[HandNum+5]=true;
			}
		}
		if(HandNum-5>=0){
			if(drawnpc[HandNum-5]==1){
				drawnpc[HandNum-5]=3;
			}else if(drawnpc[HandNum-5]>1){
					drawnpc[HandNum-5]=1;
					NpcStateZhen[HandNum-5]=false;
					NpcStateTime[HandNum-5]=0;
					NpcStateZhenDown[HandNum-5]=true;
			}
		}
	}
	//荷花游戏NPC的状态的显示
	public void NpcPhotoChoose(){
		//当数字的值发生改变的时候进行
		if(number>num){
			for (int i = 0; i < 25; i++) {
				if(HandNum==i){
					if(drawnpc[HandNum]>1){
						NpcStateZhen[i]=true;
						if(i-1>=0&&i%5!=0){
							NpcStateZhen[i-1]=true;
						}
						if(i+1<=24&&(i+1)%5!=0){
							NpcStateZhen[i+1]=true;
						}
						if(i-5>=0){
							NpcStateZhen[i-5]=true;
						}
						if(i+5<=24){
							NpcStateZhen[i+5]=true;
						}
					}
				}
				if(i==24){
					num=number;
				}
			}
		}
		for (int i = 0; i < 25; i++) {
			if(drawnpc[i]>1&&drawnpc[i]!=7){
				npcstateRandom[npcstatenum]=i;
				npcstateRandom1[npcstatenum]=i;
				npcstatenum++;
			}
		}
		// Every 20 ticks one random candidate starts an animation at phase 5 and another at phase
		// 13. Math.abs of the remainder gives an index from 0 to npcstatenum-1.
		if(gametime%20==5&&npcstatenum>0){
			npcRandom=Math.abs(random.nextInt()%npcstatenum);
			npcstateDong[npcstateRandom[npcRandom]]=true;

		}
		if(gametime%20==13&&npcstatenum>0){
			npcRandom1=Math.abs(random.nextInt()%npcstatenum);
			npcstateDong1[npcstateRandom1[npcRandom1]]=true;

		}
		// Reset here so the next call refills the lists from index 0.
		npcstatenum=0;
		for (int i = 0; i < 25; i++) {
			// Random animation: the cell shows state 2 on tick 3 and state 3 on tick 4, and tick 5
			// ends it. The second animation below uses state 4 instead of 2.
			if(npcstateDong[i]){
				npcstateDongTime[i]++;
				switch(npcstateDongTime[i]){
				case 3:
					drawnpc[i]=2;break;
				case 4:
					drawnpc[i]=3;break;
				case 5: 	
					npcstateDong[i]=false;
					npcstateDongTime[i]=0;
					break;
				}
			}
			if(npcstateDong1[i]){
				
				npcstateDongTime1[i]++;
				switch(npcstateDongTime1[i]){
				case 3:
					drawnpc[i]=4;break;
				case 4:
					drawnpc[i]=3;break;
				case 5: 	
					npcstateDong1[i]=false;
					npcstateDongTime1[i]=0;
					break;
				}
			}
			//第二个状态开启的时间
			if(NpcStateZhen[i]){
				// NpcStateTime keeps counting after tick 3; GameMission reads it to require that
				// more than 3 ticks have passed.
				NpcStateTime[i]++;
				if(drawnpc[i]>1){
					switch(NpcStateTime[i]){
					case 2:	drawnpc[i]=2;break;
					case 3:	drawnpc[i]=3;break;
					}
				}
			}
			//第一个状态消失的时间
			if(NpcStateZhenDown[i]){ 			
				NpcStateTimeDown[i]++;
				
				// Return to state 1: state 7 on tick 2 and state 1 on tick 3, and tick 4 stops the
				// timer. State 7 is kept out of the random candidate lists.
				switch(NpcStateTimeDown[i]){
				case 2: drawnpc[i]=7;
				break;
				case 3:drawnpc[i]=1;
				break;
				case 4: NpcStateZhenDown[i]=false;
				NpcStateTimeDown[i]=0;
				break;
				}
			}
		}
	}
	//数字游戏的等级
	public void MissionDingji(Graphics g){
		g.drawImage(imgDengji, 25, 25, 0);
	}
	//对背景和poss的绘画
	public void NPCFangFa(Graphics g){
		//背景对象
		g.setColor(255, 255, 237);
		// Clears the 176×208 area before drawing the background and corner images.
		g.fillRect(0, 0, 176, 208);
		g.drawImage(ZalleVo_2.img[2], 0, 0, 0);
		g.drawImage(imgChoose[0], 176, 208, Graphics.BOTTOM|Graphics.RIGHT);
		g.drawImage(imgChoose[2], 171, 206, Graphics.BOTTOM|Graphics.RIGHT);
		//状态1画花盆img[8]，其余状态画花盆img[0]
		for (int i = 0; i < 25; i++) {
			if(drawnpc[i]==1){
				setX(NpcX+1+i%5*16-i/5*22);
				setY(NpcY+13+i%5*16+i/5*16);
				drawHuaPen1(g);
				
			}else if(drawnpc[i]>1){
				setX(NpcX+1+i%5*16-i/5*22);
				setY(NpcY+13+i%5*16+i/5*16);
				drawHuaPen(g);
			}
		}
		//按各自的状态画出NPC
		for (int i = 0; i < 25; i++) {
			if(drawnpc[i]>0){
			 setX(NpcX+i%5*16-i/5*22);
			 setY(NpcY+i%5*16+i/5*16);
			 NpcState=drawnpc[i];
			 drawNPC(g);
			}
		}
	}
	//实现poss0模式的走动
	public void drawHuaPen(Graphics g){
		// Paints at the position last set by setX/setY in NPCFangFa.
		setImage(img[0]);
		paint(g);
	}
	//实现poss1模式的走动
	public void drawHuaPen1(Graphics g){
		setImage(img[8]);
		paint(g);
	}
	//实现实现的NPC
	public void drawNPC(Graphics g){
		// The state value is used as the img index; any other value keeps the image set by the
		// previous call.
		switch(NpcState){
		case 1:	setImage(img[1]);break;
		case 2: setImage(img[2]); break;
		case 3: setImage(img[3]); break;
		case 4:	setImage(img[4]);break;
		case 5: setImage(img[5]); break;
		case 6: setImage(img[6]); break;
		case 7: setImage(img[7]); break;				
		}							
		paint(g);	
	}
}
