/*
 * Runs the lobby screen, where a walking character meets four NPCs and picks one of four
 * mini-games. State decides what paint, Playerrun and the two key handlers do: 0 is free walking,
 * 1–4 an NPC talk box, 5 an exit prompt, 11–14 a game menu, 21–24 help, 40 and 888 loading
 * screens, and 100 the welcome text. PlayerInit and Releaseimg share the PlayerCount counter and
 * load or drop one image group per call, which spreads the work across frames. A game starts
 * through InitObject and drawGameLoading, which build the chosen game object, step its setup by
 * timer value and hand control to the canvas.
 */
import ZalleVo.ZalleVo_2;

import Pig.Pig_2;

import TALNEVIO.gameCanvas;

import obdalin.Chong;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

public class GamePlayer {//游戏主运行类
/**
 * Screen width and height used to centre images and text; all fixed coordinates below assume a
 * 240x320 screen.
 */
int SW=240,SH=320;
GameRecord record;//声明工具类
Role_Canvas canvas;//声明一个画布对象
Image Playerimg[];					//定义主角动画图片数组
Image back[];
Image Npcimg[];
Image Npc1[];						//声明4个NPC的图片数组
Image Npc2[];
Image Npc3[];
Image Npc4[];
Image Jian[];
Image Bian[];
Image Menu_Role[];					//定义菜单动画图片数组
int PlayerCount=0;                  //初始化主动能图片数组的换载判断值
/**
 * Two tile grids for text frames: talk[0] has 5 rows of 13 tiles for the bottom box, and talk[1]
 * has 15 rows of 14 tiles for the welcome box. The ring values differ from the interior value 9.
 */
int talk[][][]={{{1,2,2,2,2,2,2,2,2,2,2,2,3},
	{8,9,9,9,9,9,9,9,9,9,9,9,4},
	{8,9,9,9,9,9,9,9,9,9,9,9,4},
	{8,9,9,9,9,9,9,9,9,9,9,9,4},
	{7,6,6,6,6,6,6,6,6,6,6,6,5}},
	{{1,2,2,2,2,2,2,2,2,2,2,2,2,3},
        {8,9,9,9,9,9,9,9,9,9,9,9,9,4},
		{8,9,9,9,9,9,9,9,9,9,9,9,9,4},
		{8,9,9,9,9,9,9,9,9,9,9,9,9,4},
		{8,9,9,9,9,9,9,9,9,9,9,9,9,4},
		{8,9,9,9,9,9,9,9,9,9,9,9,9,4},
		{8,9,9,9,9,9,9,9,9,9,9,9,9,4},
		{8,9,9,9,9,9,9,9,9,9,9,9,9,4},
		{8,9,9,9,9,9,9,9,9,9,9,9,9,4},
		{8,9,9,9,9,9,9,9,9,9,9,9,9,4},
		{8,9,9,9,9,9,9,9,9,9,9,9,9,4},
		{8,9,9,9,9,9,9,9,9,9,9,9,9,4},
		{8,9,9,9,9,9,9,9,9,9,9,9,9,4},
		{8,9,9,9,9,9,9,9,9,9,9,9,9,4},
                {7,6,6,6,6,6,6,6,6,6,6,6,6,5}}};//说话边框的图片索引信息

/**
 * Row 0 is the welcome text shown in State 100, and rows 1 to 4 are read as talkstr[State] while
 * the player talks to NPC 1 to 4.
 */
String[][] talkstr={{"欢迎来到点点部落","我们为您准备了4款","休闲小游戏，和4","位管理员对话即可","开启游戏，祝您在","点点部落中玩的愉快"},
                    {"想要试试虫虫工厂","就进来吧!"},
                    {"这款数读游戏可是很","挑战智力的呦，","想试试么?"},
                    {"这些淘气的小兔子","可是不好对付的","有信心么?"},
                    {"如果您对您的反射","神经很有信心来","试试这款游戏吧"}};//每个说话窗口的说话内容

/**
 * Each entry is the image index for one tick, so each image is held for five ticks. NPCs 1 and 2
 * cycle two images over 10 ticks, and NPCs 3 and 4 cycle four images over 20 ticks.
 */
int npc[][]={{0,0,0,0,0,1,1,1,1,1},//第一个NPC的运动索引动画
	     {0,0,0,0,0,1,1,1,1,1},//第二个NPC的运动索引动画
	     {0,0,0,0,0,1,1,1,1,1,2,2,2,2,2,3,3,3,3,3},//第三个NPC的运动索引动画
	     {0,0,0,0,0,1,1,1,1,1,2,2,2,2,2,3,3,3,3,3}};//第四个NPC的运动索引动画
int npcX[]={80,110,140,170};//4个NPC的摆放位置X坐标
int npcY[]={90,90,90,90};//4个NPC的摆放位置Y坐标
int Ncount[]={0,0,0,0};//每个NPC画图片时使用的索引值
/**
 * Cursor row in the game menu: 0 enters the game and 1 opens its help.
 */
int Menu_data=0;//菜单判断数据
String[] TalkStr={"虫虫工厂！","数读村！","淘气兔子！","跳跳猪！"};//对话框中显示的游戏名
Image[] Yuanimg;//声明动画图片数组
int YuanCount=0;//声明一个用来判断动画图片的索引值
/**
 * Hint X positions indexed by State-11; the Y value comes from npcY.
 */
int yuanX[]={39,70,99,129};//动画出现位置的X坐标
int State=0;//定义游戏状态
int i=0;

/**
 * Rows 0 to 3 are walking animations and rows 4 to 7 the matching standing poses, so adding 4 to a
 * walking row gives the standing row for the same direction.
 */
int Playernum[][]={
		{5,6,7,5,8,9},//主角走路索引动画	(0=上,1=下,2=左，3=右)
		{15,16,17,15,18,19},//主角走路索引动画
		{0,1,2,0,3,4},//主角走路索引动画
		{10,11,12,10,13,14},//主角走路索引动画
		{5,5,5,5,5,5},//主角站立索引动画
		{15,15,15,15,15,15},//主角站立索引动画
		{0,0,0,0,0,0},//主角站立索引动画
		{10,10,10,10,10,10},//主角站立索引动画
		};//主角的运动索引动画索引数组
int PlayerState=4;//初始化主角运动动画
int Player_X;//初始化主角的x坐标
int Player_Y;//初始化主角的Y坐标
/**
 * Slots 0 to 2 are Jian image indices, and slot 3 is the frame counter that drawback advances.
 */
int Jiandata[]={0,1,2,0};//器具动画索引值
public Player Pplay= null;//声明音乐类

	/**
	 * Images are not loaded here; repeated PlayerInit calls fill them in.
	 */
	public GamePlayer(Role_Canvas canvas) {//初始化画布游戏
		this.canvas=canvas;				  //画布对象赋值
		record=new GameRecord();		  //实例化工具类
		Player_X=100;					  //主角初始X坐标
		Player_Y=220;					  //主角的初始Y坐标
	}
	/**
	 * Loads one image group per call, chosen by PlayerCount, so nine calls are needed: counts 0 to
	 * 7 each load a group and count 8 loads nothing before the reset. paint reads these arrays in
	 * State 0, so loading must finish before that.
	 */
	public void PlayerInit(){//分步加载图片方法
		switch(PlayerCount){//判断动态图片的索引值
		case 0://如果等于0
			String s[]={"menu2","home"};//创建一个字符串数组
			back=record.Record_Init(s, "menu/");//读取背景图片
		break;//跳出判断
		case 1://如果等于1
			Playerimg=record.Record_Init("player","Player/", 0, 0,20);//读取主角动画
			break;//跳出判断
		case 2://如果等于2
			Jian=record.Record_Init("j","jian/", 0, 0, 3);//读取器具动画
			break;//跳出判断
		case 3://如果等于3
			Npc1=record.Record_Init("aa", "npc/", 0, 0, 2);//读取第一个NPC动画
			Yuanimg=record.Record_Init("o","npc/" , 0, 0, 3);//读取NPC上方的提示动画
			break;//跳出判断
		case 4://如果等于4
			Npc2=record.Record_Init("bb", "npc/", 0, 0, 2);//读取第二个NPC动画
			break;//跳出判断
		case 5://如果等于5
			Npc3=record.Record_Init("cc", "npc/", 0, 0, 4);//读取第三个NPC动画
			break;//跳出判断
		case 6://如果等于6
			Npc4=record.Record_Init("dd", "npc/", 0, 0, 4);//读取第四个NPC动画
			break;//跳出判断
		case 7://如果等于7
			Npcimg=record.Record_Init("p", "npc/", 0, 0, 4);//读取对话时的NPC图片
			Bian=record.Record_Init("b","jian/", 0, 0, 9);//读取文本边框动画
			break;//跳出判断
		}
		// Compares the old value: at count 8 the test 8>7 passes and the counter returns to 0
		// instead of going to 9.
		if(PlayerCount++>7){//判断索引值是否大于7
		PlayerCount=0;//如果大于7就归0
		}
	}
	//对白边框和目录边框动画处理方法
	public void drawTalkRect(Graphics g,int j){//定义一个画图方法
		switch(j){						 	  //创建判断方法，带索引表示
		case 0:								  //如果等于0
			record.Record_DrawMap(g,Bian, null, talk[1], 8, 40, 16, 16, 1);//绘制图片方法
			record.Record_DrawString(g, talkstr[0], null, SW, 50, canvas.RGB[1], 30,0, talkstr[0].length, 0);//绘制文字
			break;							 //跳出判断
		case 1:								 //如果等于1
			// The 5-row grid starts at SH-90, which is y 230, above the bottom of the screen.
			record.Record_DrawMap(g, Bian, null, talk[0], 8, SH-90, 16, 16, 1);
			//为画面制作背景
			g.setColor(255, 255, 255);	 	 //设置画笔颜色为白色
			// Both clips are 12x12 at y SH-90+60 = 290. The left clip shows the top-left corner of
			// Shi drawn at x 15. The right clip sits at x 189 while the image is drawn at 176, so
			// it shows the slice that starts 13 pixels into the image.
			g.setClip(15, SH-90+60, 12, 12); //设置画图区域范围
			g.drawImage(canvas.Shi, 15, SH-90+60, 0);//在裁剪区域内画Shi图片
			g.setClip(189, SH-90+60, 12, 12);//设置画图区域范围
			g.drawImage(canvas.Shi, 176, SH-90+60, 0);//在裁剪区域内画Shi图片
			// Restores the full-screen clip so later drawing in the same frame is not cut to
			// 12x12.
			g.setClip(0, 0, SW, SH);		 //为画笔还原范围
			break;//跳出判断
		}		
	}
	//画出４个NPC
	public void drawNpc(Graphics g){//创建游戏NPC画面函数
		drawPic(g, Npc1, npc[0], 0, npcX[0], npcY[0]);//从画图数组的索引值和边界等信息中取一帧画面
		drawPic(g, Npc2, npc[1], 1, npcX[1], npcY[1]);//从画图数组的索引值和边界等信息中取一帧画面
		drawPic(g, Npc3, npc[2], 2, npcX[2], npcY[2]);//从画图数组的索引值和边界等信息中取一帧画面
		drawPic(g, Npc4, npc[3], 3, npcX[3], npcY[3]);//从画图数组的索引值和边界等信息中取一帧画面
	}
	//NPC画面显示方法
	public void drawPic(Graphics g,Image img[],int index[],int i,int x,int y){
		// Anchor 17 is HCENTER|TOP, so x is the horizontal centre of the NPC.
		g.drawImage(img[index[Ncount[i]]], x,y, 17);//绘制图像
		// The counter is compared before it grows. With a 10-entry row, value 9 is drawn and then
		// reset to 0, so one cycle covers ticks 0 to 9.
		if (Ncount[i]++>=(index.length-1)) {//如果大于长度-1
			Ncount[i]=0;//赋值为0
		}
	}
	//主角抵达某个位置后进行判定
	public int Ppeng(){			     //NPC和主角碰撞检测方法
		int d=0;					 //定义一个临时变量
		int v=15;					 //定义一个运动数据
		if (Player_X>=50&&Player_Y<=100&&Player_X<=80) {//表示主角碰到了第一个NPC
			Player_Y+=v;			 //向反方向弹回
		    PlayerState=4;			 //主角站立不动
		    d=1;					 //为返回值赋值
		}
		if (Player_X>85&&Player_Y<=100&&Player_X<=110) {	 //表示主角碰到了第二个NPC
			Player_Y+=v;				    //向反方向弹回
		    PlayerState=4;			     	//主角站立不动    
		    d=2;							//为返回值赋值
		}
		if (Player_X>=115&&Player_Y<=100&&Player_X<=140) {//表示主角碰到了第三个NPC
			Player_Y+=v;					//向反方向弹回
		    PlayerState=4;					//主角站立不动	       
		    d=3;							//为返回值赋值
		}
		if (Player_X>=145&&Player_Y<=100&&Player_X<=170) {//表示主角碰到了第四个NPC
			Player_Y+=v;					//向反方向弹回
		    PlayerState=4;					//主角站立不动
		    d=4;							//为返回值赋值
		}																					
		if (Player_X>=110&&Player_Y>=250&&Player_X<=130) {//表示主角走到了下方的出口
		    PlayerState=4;				//主角站立不动
		    Player_Y-=v;				//向反方向弹回
		    d=5;						//为返回值赋值
		}
		return d;						//返回结果
	}
	/**
	 * Centres back[1]; it is the backdrop of the NPC talk box.
	 */
	public void drawHome(Graphics g){   //绘制主背景图片方法
	g.drawImage(back[1], SW/2-back[1].getWidth()/2,SH/2-back[1].getHeight()/2, 0);
	//对主画面进行绘制
	}
	public void paint(Graphics g){	 	//对不同状态下的值进行处理方法
		switch(State){				 	//判断游戏状态
		case 0:							//当状态等于0的时候
			drawback(g);				//绘制游戏背景
			drawNpc(g);					//表现出4个NPC画面
			drawplayer(g);				//绘制主角动画

			break;						//跳出判断
		case 1:							//与某个NPC对话时的画面
		case 2:
		case 3:
		case 4:
			drawback(g);
			drawHome(g);
			drawTalkRect(g,1);
			// Npcimg uses State-1 (0–3) while talkstr uses State (1–4), because talkstr row 0
			// holds the welcome text. The bottom of the portrait rests on the top of the text box
			// at SH-90.
			g.drawImage(Npcimg[State-1],10 ,SH-90-Npcimg[State-1].getHeight() , 0);
			record.Record_DrawString(g, talkstr[State], null, SW, SH-80,
			canvas.RGB[3], 20, 0, talkstr[State].length, 0);
			break;
		case 5:						//如果State等于5,就进行对应方法表示
			drawback(g);			//调用方法
			drawNpc(g);				//画出4个NPC
			drawplayer(g);			//为主角添加动画
			drawTalkRect(g,1);		//为文本框添加边框
			g.setColor(canvas.RGB[2][0],canvas.RGB[2][1],canvas.RGB[2][2]);//对画面进行默认颜色设置
			g.drawString("返回主菜单", SW/2-g.getFont().stringWidth("返回主菜单")/2, SH-80, 0);
			break;										   //跳出判断
		case 11:						//进入游戏前的选择菜单
		case 12:
		case 13:
		case 14:
			drawback(g);                //调用背景绘制函数
			drawNpc(g);					//画出4个NPC
			drawplayer(g);				//为主角添加动画
			drawYuan(g);				//将动画显示
			drawTalk(g);				//绘制选择菜单
			break;
			case 21:					//显示对应游戏的帮助画面
			case 22:
			case 23:
			case 24:
				drawback(g);
				drawNpc(g);
				drawplayer(g);
				drawHelp(g);
				break;
		case 40:
			drawloading(g);
			break;
		case 100:
			drawback(g);
			drawTalkRect(g, 0);
			g.setColor(255, 255, 0);
			g.drawString("按任意键跳过", SW/2-g.getFont().stringWidth("按任意键跳过")/2, 240, 0);
			break;
		case 888:
			drawGameLoading(g);//绘制游戏运行时的加载画面
			break;
		}


	}
	/**
	 * The help text row is State-21, so this is only valid for States 21 to 24. Lines are spaced
	 * 30 pixels apart starting at y 60.
	 */
	public void drawHelp(Graphics g){//创建关于帮助步骤的页面
		String s[][]={{"在棋盘上空的地方可以","放下棋子，也可在自己","的棋子上放棋子，当棋","子饱和的时候可以分裂","分散到周围，如果周围","是对方棋子，可变为我","方棋子，每局有30粒","棋子，结束时棋子多的","一方胜利！"},
				{"在九个九宫格里，","填入1到9的数字，","让每个数字在每个行，","每个列以及九宫格","里都只出现一次，","这样就可以过关了。"},
				{"点击其中一个小兔子","蹲下去，与该小兔子","相邻的另外四个（前","后左右）小兔子就会","露出来，直到所有的","小兔子都露出来就可","以过关!"},
				{"游戏中控制小猪一直","向上跳，跳起时可控","制方向，按‘1’‘2’","键可使用道具，时","间放慢和时间停止！"}};//游戏操作说明
		g.setColor(canvas.RGB[3][0], canvas.RGB[3][1], canvas.RGB[3][2]);
		g.fillRoundRect(5, 50, 230, 240, 10, 10);							  //在画面上添加圆角矩形
		g.setColor(canvas.RGB[0][0], canvas.RGB[0][1], canvas.RGB[0][2]);						  //对画面进行默认颜色设置

		g.drawImage(Menu_Role[3],180,270,0);						  //在画面上显示菜单图片

		for (int i = 0; i < s[State-21].length; i++) {							//逐行绘制当前游戏的帮助文字
			g.drawString(s[State-21][i],SW/2-g.getFont().stringWidth(s[State-21][i])/2, 60+i*30,0);
		}
	}
	/**
	 * Game menu for States 11 to 14: it shows the game name from TalkStr[State-11], two option
	 * images at y 130 and 160, and an animated cursor beside the row that Menu_data selects.
	 */
	public void drawTalk(Graphics g){ 					   //对话框背景绘制函数
		g.setColor(canvas.RGB[3][0], canvas.RGB[3][1], canvas.RGB[3][2]);       //对画面进行默认颜色设置
		g.fillRoundRect(5, 50, 230, 180, 10, 10);          //在画面上添加圆角矩形
		g.setColor(canvas.RGB[0][0], canvas.RGB[0][1], canvas.RGB[0][2]);	   //对画面进行默认颜色设置
		g.drawImage(Menu_Role[3],170, 210,0);			   //在画面上显示菜单图片
		g.drawString("欢迎您来到点点部落！", SW/2-g.getFont().stringWidth("欢迎您来到点点部落！")/2, 60, 0);

		g.drawString("您进入的游戏是：", SW/2-g.getFont().stringWidth("您进入的游戏是：")/2,
		80, 0);													                          //在对应位置显示指定文字

		g.drawString(TalkStr[State-11], SW/2-g.getFont().stringWidth(TalkStr[State-11])/2,100,0);							   //与以上相同

		g.drawImage(Menu_Role[1], SW/2-Menu_Role[1].getWidth()/2, 130, 0);

		g.drawImage(Menu_Role[0], SW/2-Menu_Role[0].getWidth()/2, 160, 0);

		switch(Menu_data){									   //分别讨论menu_date进行不同的程序实现
		case 0:												   //如果它等于0
			// The cursor X is read from canvas.menuint[0] at the frame index stored in slot 4 of
			// that same array.
			g.drawImage(Menu_Role[2], canvas.menuint[0][canvas.menuint[0][4]], 130, 0);			   //在第一项旁画出光标
			break;											   //跳出判断
		case 1:												   //道理同上
			g.drawImage(Menu_Role[2],canvas.menuint[0][canvas.menuint[0][4]], 160, 0);
			break;
		}
		// Compared before the increment, so the index runs from 0 to length-2 and then resets.
		if (canvas.menuint[0][4]++>=canvas.menuint[0].length-2) {			//光标动画帧索引的越界判断
			canvas.menuint[0][4]=0;                            //如果越界，从头开始
		}
	}
	/**
	 * Hint animation above the NPC in the current menu, drawn 20 pixels above its npcY; only valid
	 * in States 11 to 14.
	 */
	public void drawYuan(Graphics g){						   //NPC上方提示动画的绘制方法
		g.drawImage(Yuanimg[YuanCount], yuanX[State-11],npcY[State-11]-20,17);				   //为相应的Yuanimg的索引值设置对应的图片和边界值
		if (YuanCount++>=Yuanimg.length-1) {		   		   //控制动画图片的显示边界值
			YuanCount=0;									   //从第一帧重新开始
		}
	}

	/**
	 * Only State 0 moves the player. A collision result of 1–4 becomes menu State 11–14, while 5
	 * stays as the exit prompt.
	 */
	public void Playerrun(){                       			   //主角每帧的运行逻辑
		switch(State){										   //定义画面中的主角State显示形式
		case 0:												   //如果状态等于0
			PlayerMove();									   //人物移动
			State=Ppeng();									   //判断NPC是否和主角发生了碰撞
			if (State!=0&&State!=5) {
				State=State+10;
			}
		break;
		}
	}
	/**
	 * Moves 5 pixels per tick in the direction of PlayerState; standing rows 4–7 match no case and
	 * stay put. The position is then clamped to the walkable area.
	 */
	public void PlayerMove(){								  //对画面中人物的移动方向判定
		int v=5;
		switch(PlayerState){
			case 0://上
			Player_Y-=v;
			break;
			case 1://下
			Player_Y+=v;
			break;
			case 2://左
			Player_X-=v;
			break;
			case 3://右
			Player_X+=v;
			break;
		}
		if (Player_X<=45) {								   //设置人物移动的X坐标边界值
			Player_X=45;								   //制作挡住人物的效果
		}

		if (Player_Y<=95) {								   //设置人物移动的Y坐标边界值
			Player_Y=95;								   //与上述一样，也是设置了人物的越界值
		}
		// At X 200 or more, the upper limit drops to Y 125.
		if (Player_X>=200&&Player_Y<=125) {
			Player_Y=125;
		}

		if (Player_Y+40>=SH) {
			Player_Y=SH-40;
		}
		// The right wall steps inward lower down: X is capped at 155 from Y 210, at 190 from Y
		// 140, and at 220 above that. Only the first matching band applies; for example, at Y 215
		// and X 170, X becomes 155.
		if (Player_Y>=210&&Player_X>=155) {
			Player_X=155;
		}
		else{
		if (Player_Y>=140&&Player_X>=190) {
			Player_X=190;
		}
		else{
		if (Player_Y<140&&Player_X>=220) {
			Player_X=220;
		}
		}
		}

	}
	/**
	 * Each negative key code shares a case with a digit key, so both act the same.
	 */
	public void PlayerKeyP(int key){			  //人物按键处理方法
		switch(State){
		case 0:									  //如果状态等于0
			switch(key){						  //人物按键控制行走
			case -1:
			case '2':
				PlayerState=0;						  //表示向上走
				break;
			case -2:
			case '8':
				PlayerState=1;						  //表示向下走
				break;
			case -3:
			case '4':
				PlayerState=2;						  //表示向左走
				break;
			case -4:
			case '6':
				PlayerState=3;						  //表示向右走
				break;
			// In walk mode this key opens the exit prompt, State 5.
			case -7:
				State=5;
				break;
			}

			break;
			case 1:
			case 2:
			case 3:
			case 4:
				switch(key){
				case -5:
				case -6:
				case '5':
					// The game object is built and canvas.RunState is set before the switch to
					// State 888, because drawGameLoading reads RunState to drive setup.
					InitObject(State);
					canvas.RunState=State;
					State=888;
					break;
				case -7:
					// Returns to the menu of the same NPC, so 1–4 become 11–14.
					State=State+10;
					break;
				}
				break;
			case 5:
				if (key==-7) {
					State=0;
				}
				if(key == -5||key == -6||key == '5'){
					// Lobby music is stopped and released before State 40 reloads the main menu.
					record.Record_StopMusic(Pplay);
					record.Record_ReleaseMusic(Pplay);
					State=40;
				}
			break;
			case 11:
			case 12:
			case 13:
			case 14:
				switch(key){
				// Up and down both toggle Menu_data, since the menu has only two rows.
				case '2':
				case -2:
				case -1:
				case '8':
					if (Menu_data==0) {
						Menu_data=1;
					}
					else {
						Menu_data=0;
					}
				break;
				case '5':
				case -5:
				case -6:
					if (Menu_data==0) {
						// Row 0 goes to the talk screen (11–14 becomes 1–4), and row 1 goes to
						// help (21–24).
						State-=10;
					}
					else{
						State+=10;
					}
				break;
				case -7:
					State=0;
					// Row 5 is a standing pose, so the player does not keep walking when control
					// returns.
					PlayerState=5;
					Menu_data=0;
				break;
				}
			break;
			case 21:
			case 22:
			case 23:
			case 24:
				switch(key){
				case '5':
				case -5:
				case -6:
				case -7:
					State-=10;
					PlayerState=5;
			break;
			}
		break;
		}
	}
	/**
	 * Stops and releases the lobby music, then creates the game object for State 1 to 4 on the
	 * canvas; any other value creates nothing.
	 */
	public void InitObject(int State){
		record.Record_StopMusic(Pplay);
		record.Record_ReleaseMusic(Pplay);
		switch(State){
		case 1:
			canvas.chong=new Chong();
			break;
		case 2:
			canvas.shucanvas=new gameCanvas();
			break;
		case 3:
			canvas.against=new ZalleVo_2();
			break;
		case 4:
			canvas.pig=new Pig_2();
			break;
		}
	}
	/**
	 * Releasing a direction key in walk mode turns walking row 0–3 into standing row 4–7; for
	 * example, 2 (left) becomes 6. If the player was already standing, the sum goes over 7 and is
	 * taken back, so 4+4=8 returns to 4.
	 */
	public void PlayerKeyR(int key){			   //按键释放处理方法
	switch(State){								   //状态判断语句
	case 0:										   //状态判断


		switch(key){					    	   //KEY对应不同的状态进行处理
		case -1:
		case '2':
			PlayerState+=4;
			break;
		case -2:
		case '8':
			PlayerState+=4;
			break;
		case -3:
		case '4':
			PlayerState+=4;
			break;
		case -4:
		case '6':
			PlayerState+=4;
			break;
		}
		if (PlayerState>7) {							   //判断人物的状态值
			PlayerState-=4;								   //已是站立状态时保持不变
		}

		break;
		// Any key release on the welcome screen switches to walk mode.
		case 100:											//选择情况的值
			State=0;
			break;

	}
}

	/**
	 * Each frame acts on the value Record_Timer returns. Values 10 to 90 each release one lobby
	 * image group through Releaseimg. Values 95 to 110 run setup steps for the game in
	 * canvas.RunState. Value 0 finishes the load, and other values do nothing.
	 */
	public void drawGameLoading(Graphics g){			    //绘制游戏时的加载画面
		switch(record.Record_Timer(g, SW, SH, 200, 4, 280, canvas.RGB, 1)){					   //根据加载进度分步释放和加载资源
		case 0:
			
			// When the timer returns 0, this game's music starts looping, GAME_RUN hands
			// control over, and State 0 is ready for the next return.
			switch(canvas.RunState){
			case 1:
				Pplay=record.Record_InitMusic(Pplay, "Chong", "bgd", -1);
				record.Record_SatrMusic(Pplay, true, Role_Canvas.volume);
				break;
			case 2:
				Pplay=record.Record_InitMusic(Pplay, "shu", "bgd", -1);
				record.Record_SatrMusic(Pplay, true, Role_Canvas.volume);
				break;
			case 3:
				Pplay=record.Record_InitMusic(Pplay, "Against", "bg1d", -1);
				record.Record_SatrMusic(Pplay, true, Role_Canvas.volume);
				break;
			case 4:
				Pplay=record.Record_InitMusic(Pplay, "Pigimg", "bg3d", -1);
				record.Record_SatrMusic(Pplay, true, Role_Canvas.volume);
				break;
			default:
				break;
			}
			canvas.GameState=canvas.GAME_RUN;
			State=0;
			break;
		// Only game 1 has steps at 95 and 105. All four games set up at 100, and games 1, 3 and 4
		// also set up at 110.
		case 95:
			switch(canvas.RunState){
			case 1:
				canvas.chong.CHInit(0);
				break;				
			}
			break;
		case 100:
			switch(canvas.RunState){
			case 1:
				canvas.chong.CHInit(1);
				break;
			case 2:
				canvas.shucanvas.loader.LoadGame();
				break;
			case 3:
				canvas.against.Init(0);
				break;
			case 4:
				canvas.pig.Pinit();
				break;
			}
			break;
			case 105:
			switch(canvas.RunState){
			case 1:
				canvas.chong.CHInit(2);
				break;
			}
			break;
		case 110:
			switch(canvas.RunState){
			case 1:
				canvas.chong.CHInit(3);
				break;
			case 3:
				canvas.against.Init(1);
				break;
			case 4:
				canvas.pig.Initimg();
				break;
			}
			break;
		case 10:
		case 20:
		case 30:
		case 40:
		case 50:
		case 60:
		case 70:
		case 80:
		case 90:
			Releaseimg();
		break;
		}
	}
	/**
	 * Uses the same timer pattern to return to the main menu. Values 10 to 90 release lobby
	 * images, 100 and 110 load the menu image sets named in canvas.s, and 0 releases the music and
	 * switches the canvas to GAME_MENU.
	 */
	public void drawloading(Graphics g){							//返回主菜单时的加载过程 
		switch(record.Record_Timer(g, SW, SH, 200, 4, 280, canvas.RGB, 1)){
		case 0:
			record.Record_ReleaseMusic(Pplay);
			canvas.GameState=canvas.GAME_MENU;
			canvas.Menu_TF=false;
			canvas.PlayerState=0;
			break;
			case 100:											//加载菜单图片
				canvas.Menuimg=record.Record_Init(canvas.s[1], "menu/");
			break;
			case 110:
				canvas.Menu=record.Record_Init(canvas.s[2], "menu/");
			break;
			case 10:
			case 20:
			case 30:
			case 40:
			case 50:
			case 60:
			case 70:
			case 80:
			case 90:
				Releaseimg();
			break;
			}
	}
	/**
	 * Clears one field per call, chosen by the same PlayerCount that PlayerInit uses; count 8
	 * clears both Bian and Menu_Role. After count 8, the test runs System.gc and resets the
	 * counter to 0, so a later PlayerInit starts from slot 0.
	 */
	public void Releaseimg(){//内存释放方法
		switch(PlayerCount){
		case 0:
			if (back!=null) {
				back=null;
			}
			break;
		case 1:
			if (Playerimg!=null) {
				Playerimg=null;
			}
			break;
		case 2:
			if (Jian!=null) {
				Jian=null;
			}
			break;
		case 3:
			if (Npc1!=null) {
				Npc1=null;
			}
			break;
		case 4:
			if (Npc2!=null) {
				Npc2=null;
			}
			break;
		case 5:
			if (Npc3!=null) {
				Npc3=null;
			}
			break;
		case 6:
			if (Npc4!=null) {
				Npc4=null;
			}
			break;
		case 7:
			if (Npcimg!=null) {
				Npcimg=null;
			}
			break;
		case 8:
			if (Bian!=null) {
				Bian=null;
			}
			if (Menu_Role!=null) {
				Menu_Role=null;
			}
			break;
		}
		if (PlayerCount++>7) {
			System.gc();
			PlayerCount=0;
		}
	}
public void drawplayer(Graphics g){								  //绘制人物动画
	// The sprite helper picks the image from row PlayerState of Playernum, so PlayerState must
	// stay within 0 to 7.
	record.Record_DrawSprite(g, Playerimg, null, PlayerState,Playernum , Player_X, Player_Y, 0,0, 0,1);
	//把动画按照帧调度顺序进行绘制
}
/**
 * Draws the centred background back[0], then the Jian animation centred at y 280.
 */
public void drawback(Graphics g){								  //进行背景绘制
	g.drawImage(back[0], SW/2-back[0].getWidth()/2,SH/2-back[0].getHeight()/2, 0);

	g.drawImage(Jian[Jiandata[Jiandata[3]]], SW/2-Jian[Jiandata[Jiandata[3]]].getWidth()/2,280, 0);

	// Compared before the increment against length-2 = 2, so the counter cycles 0, 1, 2 and never
	// reaches slot 3, which holds the counter itself.
	if (Jiandata[3]++>=Jiandata.length-2) {								  //帧调度实现
		Jiandata[3]=0;
	}
}

}
