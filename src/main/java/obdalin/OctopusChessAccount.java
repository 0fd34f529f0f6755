package obdalin;

import java.util.Random;

/**
 * A 6x6 board with positions encoded as row*6+col, so 14 is row 2, column 2.
 */
public class OctopusChessAccount {
	int chess[][];// 用于互相增加
	int chooseFairy[][];// 用于选择。1；为甲仙；2为乙仙
	int randomFairy[][];
	Random randomNum=new Random();
	int rowCursor, colCursor;//设置给定初值
	public OctopusChessAccount(){
		rowCursor=0;
		colCursor=0;
		   chess=new int[6][6];
		   chooseFairy=new int[6][6];
		   randomFairy=new int[6][6];
		   addAarray();
	}
	public void addAarray(){
		for(int i=0;i<6;i++){
			for(int j=0;j<6;j++){
				chess[i][j]=0;
				chooseFairy[i][j]=0;
				randomFairy[i][j]=0;
			}
		}
	}
	/**
	 * The player (CHOOSEFAIRYP) tags the cell and stores its position. The computer only tags it.
	 */
	public void chooseFairy(int i,int j){
		if(Chong.whichFairy==Chong.CHOOSEFAIRYP){
			chooseFairy[i][j]=Chong.CHOOSEFAIRYP;
			randomFairy[i][j]=i*6+j;
			
		}else if(Chong.whichFairy==Chong.CHOOSEFAIRYB){
			chooseFairy[i][j]=Chong.CHOOSEFAIRYB;
		}
	}
//是用来手动选择仙女可以把棋子放在的地方
	public void setChess(int setposition){
		int i=setposition/6;
		int j=setposition%6;
		// A cell already owned by the computer is refused. Placement stops once a cell reaches 4.
		if(Chong.whichFairy==Chong.CHOOSEFAIRYP && chooseFairy[i][j]!=Chong.CHOOSEFAIRYB){
			if(chess[i][j]==0 || chess[i][j]==1 
					        || chess[i][j]==2 || chess[i][j]==3){
				chess[i][j]++;
				randomFairy[i][j]=setposition;
				chooseFairy(i,j);
			}
		}
		
	}
	//随机在每个点加棋子,给合备仙女随机放的地方一个参数为位置
	public boolean setFairyB(int whereToAdd){
		boolean setFairy=false;
		int i=whereToAdd/6;
		int j=whereToAdd%6;;
		// A cell owned by the player is refused. Position 0 always matches its default of 0, so it
		// always goes to a retry.
		if(Chong.whichFairy==Chong.CHOOSEFAIRYB && chooseFairy[i][j]!=Chong.CHOOSEFAIRYP){
			if(chess[i][j]==0 || chess[i][j]==1 
					        || chess[i][j]==2 || chess[i][j]==3){
				if(randomFairy[i][j]==whereToAdd){
					// The retry picks 0 to 35, and this call reports whether it placed a piece.
					setFairy=setFairyB(Math.abs(randomNum.nextInt()%36));
				}else{					
					chess[i][j]++;
					chooseFairy(i,j);
					setFairy=true;
				}
			}
		}
		return setFairy;
	}
	//对于关的变化通过周围四个地方
	public void scanChess(int xy){
		int i=xy/6;
		int j=xy%6;
		if(i-1>=0){
			chess[i-1][j]++;
			chooseFairy(i-1,j);
		}
		if(i+1<=5){
			chess[i+1][j]++;
			chooseFairy(i+1,j);
		}
		if(j-1>=0){
			chess[i][j-1]++;
			chooseFairy(i,j-1);
		}
		if(i>=0 && j+1<=5){
			chess[i][j+1]++;
			chooseFairy(i,j+1);
		}
	}
}
