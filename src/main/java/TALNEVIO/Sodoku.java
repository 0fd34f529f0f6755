/*
 * Builds a filled 9x9 sudoku and blanks cells from it. Each round places one digit, 1 through 9,
 * into every 3x3 box at a random free cell that clashes with no earlier placement in its row or
 * column. buff tracks each box's free cell indexes, and log records the cell used this round,
 * which goNextRound then removes. A failed box wipes the round and restarts it. After more than 50
 * failures in a round, generateMatrix returns null, and getNewMatrix answers by starting over.
 */
package TALNEVIO;

import java.util.Random;

public class Sodoku {
	/**
	 * Indexed [x][y], so the first index is the column; placed cells hold round numbers 1 to 9,
	 * and 0 marks an empty cell.
	 */
	private byte[][] 	matrix = null;//数独数组 所有元素为0-8 而非1-9
	private byte[][] 	buff = null;//每一个3*3格中出现过的数字 下标为0-8 为下个回合的格准备0-8备用
	private byte[]	 	log = null;//记录当前轮次de没各自哪里出现了 便于感下次用
	private Random		seed;//随机数种子

	public Sodoku(){
		seed = new Random();//初始化随机数种子
	}
	//初始化 每次产生新的数独前都要初始化一下 不然问题
	private void initMatrix(){
		seed.setSeed(System.currentTimeMillis());
		matrix = new byte[9][9];	//初始化数独的9*9格
		buff = new byte[9][9];	//初始化每个3*3的单元格被填过的数字 
		
		//给数独每个3*3格写上0-8
		for(byte y=0;y<9;y++)
			for(byte x=0;x<9;x++)
				buff[y][x]=x;
	}
	
	//获取随机的新数独
	public byte[][] getNewMatrix(){
	
		byte[][] temp;//用于主数独备份便于删减元素
		byte[][] ma = new byte[9][9];
		do{
			temp = generateMatrix();
		}while(temp == null);
		
		//这里才是真正工作 生成一个新的数独
		for(byte i=0;i<9;i++)
			System.arraycopy(temp[i],0,ma[i],0,temp[i].length);
		
		//释放多余空间
		temp=null;
		
		return ma;
	}
	
	
	
	private byte[][] generateMatrix(){
		initMatrix();//初始化 每次产生新的数独前都要初始化一下
		
		byte	overTime = 0;
		for(byte round=1;round<=9;round++){
			
			log = new byte[9];//准备记录当前轮次de没格各自新加了什么
			//类验证过应该没空格了
			for(byte grid=0;grid<9;grid++){
				if(!setRandomPos(grid,round))//在某一个3*3的每一格中随机填这一次de数字
					if(++overTime > 50){//暂定在规定时间内没有产生答案
						return null;		
					}else{
						// Setting grid to -1 lets the loop's increment restart at box 0 once this
						// round's digit has been cleared everywhere.
						grid = -1;
						resetThisRound(round);//在这一次失败了记得重置干净
					}
			}
			overTime = 0;//每一轮开始前都要重置一下overTime
			//成功了也要记得准备下一个区
			goNextRound();
		}
		
		buff=null;
		log = null;
		
		return matrix;
	}

	/**
	 * Zeros round distinct random cells of ma in place and returns it; round must not exceed 81,
	 * since each pick removes one candidate. Position p maps to ma[p%9][p/9], so 23 clears
	 * ma[5][2].
	 */
	public byte[][] setMask(byte[][] ma,int round){
		byte[] poses = new byte[81];//81个格子是否加掩
		for(byte i=0;i<poses.length;i++)//初始化
			poses[i]= i;
		for(byte k=0;k<round;k++){//产生round个随机数
			byte i = (byte)getRandom(0,poses.length-1);
			ma[poses[i]%9][poses[i]/9]=0;//记录被抽到的数
			poses[i] = poses[poses.length-1];//去掉下标index处的值
		    byte[] temp = new byte[poses.length-1];//准备新句柄指定新的数组空间
		

		    System.arraycopy(poses,0,temp,0,temp.length);
		    poses = temp;//数组句柄指向新的内存块
		    temp = null;//释放没用了啊 语法洁癖
		}
		poses=null;//释放没用了啊 语法洁癖
		return ma;
	}
	
	//判断某个坐标填这个数字是不是好父村答案哪里冲突
	private boolean isLegalPos(byte x,byte y,byte num){
		// Only the row and column need checking, because each round places its digit exactly once
		// per box.
		for(byte i =0;i<9;i++)
			if(matrix[i][y] == num || matrix[x][i] == num){
				return false;//哪哟出现同样的数字 这地方不能放
			}
		return true;
	}
	
	//该轮产生重复 全部重置
	private void resetThisRound(byte num){
		for(byte i=0;i<9;i++)
			for(byte j=0;j<9;j++)
				if(matrix[i][j] == num)
					matrix[i][j] = 0;
	}
	
	//把每个区域里出现的相同数字消去 开始下一轮的生成
	private void goNextRound(){
		for(byte i=0;i<9;i++){
			for(byte j=0;j<buff[i].length;j++){
				// Drops the cell used this round from the box's free list by moving the last entry
				// into its slot and shortening the array by one.
				if(buff[i][j] == log[i]){
					//消去不用de数字
					buff[i][j] = buff[i][buff[i].length-1];

					byte [] temp = new byte[buff[i].length-1];
					System.arraycopy(buff[i],0,temp,0,temp.length);
					buff[i]=temp;
					
					temp=null;//释放掉没必要的引用 语法洁癖
					break;//找到了就不用找了
				}
			}
		}
	}
	
	/**
	 * 在这个3*3小单元格中的空格中随机且合法的放一个数字
	 * @param grid	哪个3*3的格子哟
	 * @param num	放哪个数字哟
	 * @return	放成功了ma
	 */
	private boolean setRandomPos(byte grid,byte num){
		int startX = 0;	//当前grid块的起始X轴
		int startY = 0;	//当前grid块的起始Y轴
		
		byte[] idxes = new byte[buff[grid].length];
		System.arraycopy(buff[grid],0,idxes,0,idxes.length);
		
		byte tempIdx;		//将要尝试的数字
		
		byte [] temp;
		while(true){//真是随机循环
			//已经没有数字可以选择了
			if(idxes.length==0){
				return false;
			}
			
			byte n = (byte)getRandom(0,idxes.length-1);
			tempIdx = idxes[n];
			temp = new byte[idxes.length-1];
			
			//消去用过的
			idxes[n] = idxes[idxes.length-1];
			System.arraycopy(idxes,0,temp,0,temp.length);
			idxes = temp;
			temp = null;
			
			// Box origin: grid 5 starts at x=6, y=3, so cell index 7 inside it is x=7, y=5.
			startX = 3 * (grid%3);
			startY = 3 * (grid/3);

			if(isLegalPos((byte)(startX+tempIdx%3),(byte)(startY+tempIdx/3),num)){
				matrix[startX+tempIdx%3][startY+tempIdx/3] = num;
				log[grid] = tempIdx;
				//顺利填好 跳出循环
				break;
			}
		}
		return true;//填的好哟
	}
	
	//产生 min-max 的随机数
	private int getRandom(int min,int max){
		// Absolute value of nextInt modulo the range size: for min 0 and max 8, r = 23 gives 23 %
		// 9 = 5.
		Random r1 = new Random(seed.nextLong());
		int r = r1.nextInt();//获取r随机数
		if(r<0)
			r=-r;
		return min+r%(max-min+1);
	}
	//输出模拟数独 java用
	public void outputMatrix(){
		for(byte j=0;j<9;j++){
			for(byte i=0;i<9;i++){
				System.out.print(matrix[i][j]+" ");
			}
			System.out.println();
		}
	}
	
	//输出模拟数独 java用
	public void outputMatrix(byte[][] ma){
		for(byte j=0;j<9;j++){
			for(byte i=0;i<9;i++){
				System.out.print(ma[i][j]+" ");
			}
			System.out.println();
		}
	}
	
	
	
}
