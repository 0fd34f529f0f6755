/*
 * Static helpers shared across the game: resource text decoding, integer random numbers and square
 * root, sound playback, image transforms and color blending. Playback works over a shared Vector
 * of Players, with muIndex tracking the current sound. The sound methods expect mPlayer to be
 * filled before use. isMusic gates the two play calls but not PlayerStop. defplayer stops and
 * releases every player, then drops the Vector.
 */
package TALNEVIO;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

public class Tools {
	/**
	 * Private single instance used to reach getClass().getResourceAsStream from static code.
	 */
	static final Tools self = new Tools();//用于反射
	static Random ran1 = new Random();
	static Vector mPlayer;
	static boolean isMusic = true;
	static int muIndex = 0;
	
	private Tools(){}
	
	/*
	 * 读取数据文件  然后返回字符数据
	 */
	public static final String readFileToString(String filePath){
		InputStream in = null;
		byte[] tempByte = new byte[1024];
		String temp = "";
		StringBuffer sBuffer ;
		try {
			in = self.getClass().getResourceAsStream(filePath);
			int length;
			while((length = in.read(tempByte)) != -1){
				// Each chunk read is decoded into its own StringBuffer and then appended to temp.
				sBuffer = new StringBuffer("");
				int oneByte = 0;
				int twoByte = 0;
				int i = 0;
				// Only the bytes this read filled are decoded. Every two bytes form one
				// character, low byte first: 0x41, 0x00 gives 'A'.
				while(i < length)
				{
					oneByte = tempByte[i++];
					if(oneByte < 0)oneByte += 256;//负数转换为无符号值
					twoByte = tempByte[i++];
					if(twoByte < 0)twoByte += 256;//负数转换为无符号值
					sBuffer.append((char)(oneByte + (twoByte << 8 )));
					//每两个字节组成一个字符，前一个为低8位，后一个为高8位
				}
				tempByte = new byte[1024];
				temp += sBuffer.toString(); 
			}
			in.close();
			sBuffer = null;
		}catch (IOException e) {
			e.printStackTrace();
		}finally{
			sBuffer = null;
		}
		return temp;		
	}
	
	public static final int GetRandom(int start,int end)//取随机数,大于等于start，小于end
	{
		// nextInt % range lies strictly between -range and range, and the sign is dropped: with
		// start 3, end 8 and a remainder of -4, the result is 7, so results run from start to
		// end-1.
		int a=ran1.nextInt()%(end-start);
		if(a>=0)return a+start;
		else 	return -a+start;
	}
	
	public static final int GetRandom(int end)//随机数从开始到结束
	{
		// The result keeps nextInt's sign, so it ranges from -(end-1) to end-1.
		return ran1.nextInt()%end;
	}
	
	public static final int sqrt(int X){
        int g,a,b,c,dg;
        // Newton iteration from (X/2+2)/2 that stops once successive estimates differ by at most
        // 1: for X=100, the estimates are 26, 14, 10, 10, and 10 is returned.
        g = a = b = ( X/2 + 2 ) / 2;
        dg = 10;
        while( dg > 1 || dg < -1 ){
                c = ( a + X / a ) / 2;
                dg = a - c;
                a = c;
        }
        return a;
	}
	
	
	static void PlayGameSound(int muidx){
    	
		if(!isMusic)return;
    	Player mp1 = (Player)mPlayer.elementAt(muIndex);
    	// While the current sound is still playing, the request is dropped and muIndex stays
    	// unchanged.
    	if(mp1.getState()==Player.STARTED){
    			//当前声音正在播放则不打断
    	}else{
    			muIndex = muidx;
    			mp1 = (Player)mPlayer.elementAt(muIndex);
    			try{
    				mp1.start();
    			}catch(Exception err){
    			}
    	}
    }
    static void PlaySound(int muidx){
    	
    	if(!isMusic)return;
    	//先暂停当前的声音
    	Player mp1 = (Player)mPlayer.elementAt(muIndex);
    	// Stops and releases the current sound first, then starts the requested one whether or not
    	// anything was playing.
    	if(mp1.getState()==Player.STARTED){
    			try{
    				mp1.stop();
    				mp1.deallocate();
    			}catch(Exception err){
    			}
    	}
    	//播放新的声音
    	muIndex = muidx;
		mp1 = (Player)mPlayer.elementAt(muIndex);
		try{
			mp1.start();
		}catch(Exception perr){
		}
    }
    
    static void PlayerStop(){
    	
    		Player mp1 = (Player)mPlayer.elementAt(muIndex);
    		if(mp1.getState()==Player.STARTED){
    			try{
    				mp1.stop();
    				mp1.deallocate();
    			}catch(Exception err){
    			} 
    		}
    }
    
    static void defplayer(){
    	if(mPlayer == null)return;
    	for(int i=0;i<mPlayer.size();i++){
    			Player mp = (Player)mPlayer.elementAt(i);
    			try {
					if(mp.getState()==Player.STARTED){
						mp.stop();
					}
				} catch (Exception e) {}
				// After the stop attempt, prefetched players are deallocated, and realized or
				// unrealized ones are closed.
				if(mp.getState()==Player.PREFETCHED)
					mp.deallocate();
				if(mp.getState()==Player.REALIZED || mp.getState()==Player.UNREALIZED)
					mp.close();
	
    			mp = null;
    	}
    	mPlayer.removeAllElements();
    	mPlayer = null;
    }
	
	static Image Trans(Image img,int myColor,int TransMod)//图片透明
	{
		int picw = img.getWidth();
		int pich = img.getHeight();
		Image new_img = Image.createImage(picw,pich);
		
		new_img.getGraphics().drawRegion(img, 0, 0, picw, pich, TransMod, 0, 0, Graphics.TOP|Graphics.LEFT);
		int dat[] = new int[picw*pich];
		new_img.getRGB(dat, 0, picw, 0, 0, picw, pich);
		
		int trans = -1;               // 不透明白色 0xffffffff
		int maskc = myColor;
		for (int i = 0; i < dat.length; i++)
		{
			// Only exact opaque white pixels take myColor, tested after the TransMod transform has
			// been drawn.
			if(dat[i]==trans)
			dat[i] = maskc;
		}
		return Image.createRGBImage(dat,picw,pich,true);
	}

	static Image TransEx(Image img,int TransMod)//图片透明
	{
		int picw = img.getWidth();
		int pich = img.getHeight();
		Image new_img = Image.createImage(picw,pich);
		
		new_img.getGraphics().drawRegion(img, 0, 0, picw, pich, TransMod, 0, 0, Graphics.TOP|Graphics.LEFT);
		int dat[] = new int[picw*pich];
		new_img.getRGB(dat, 0, picw, 0, 0, picw, pich);
		
		// Copies the transformed pixels into a new RGB image created with alpha processing on.
		return Image.createRGBImage(dat,picw,pich,true);
	}

	static Image loadPNG(String sImagePath){
		Image im = null;
		try {
			im = Image.createImage("/"+sImagePath+".png");
		} catch (IOException e) {
			System.out.println("/"+sImagePath+".png");
			e.printStackTrace();
		}
		return im;
	}
	
	//Vector 的变量删除
	static void ReleaseV(Vector v){
		if(v!=null){
			v.removeAllElements();
			// This clears only the local parameter; the caller's reference still points at the
			// emptied Vector.
			v = null;
		}
	}
	
	static int GetNextColor(int CurColor,int ToColor,int NowFrame,int TotalFrame)
	{
		int NowColor;
		int B1 = (CurColor&0xff);
		int B2 = (ToColor&0xff);
		int G1 = ((CurColor>>8)&0xff);
		int G2 = ((ToColor>>8)&0xff);
		int R1 = ((CurColor>>16)&0xff);
		int R2 = ((ToColor>>16)&0xff);

		// Linear blend per channel: blue going from 0 to 255 at frame 1 of 4 gives 255*1/4 = 63.
		// TotalFrame must be nonzero, and the result's alpha byte is 0.
		int NowB = ((B2-B1)*NowFrame)/TotalFrame + B1;
		int NowG = ((G2-G1)*NowFrame)/TotalFrame + G1;
		int NowR = ((R2-R1)*NowFrame)/TotalFrame + R1;

		NowColor = (NowB);
		NowColor += (NowG<<8);
		NowColor += (NowR<<16);
		return NowColor;
	}

	
}
