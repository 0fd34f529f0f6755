/*
 * Loads menu images into the shared game canvas: four backgrounds and two nine-image digit sets,
 * where a missing file leaves a null slot without any report.
 */
package TALNEVIO;

import javax.microedition.lcdui.Image;

public class ResourceLoader {
	//用于控制我们固定资源的加载
	GameTools GT=new GameTools();
	boolean loadEnd;
	gameCanvas can;//游戏画布句柄
	//获得这游戏画布句柄
	public ResourceLoader(gameCanvas myCanvas) {
		can=myCanvas;		
	}
	//用于初始化游戏初进菜单的资源
	public void LoadGame(){
		can.back=new Image[4];
		try {
			can.back[0]=Image.createImage("/shu/046.png");
			can.back[1]=Image.createImage("/shu/044.png");
			can.back[2]=Image.createImage("/shu/043.png");
			can.back[3]=Image.createImage("/shu/045.png");
		} catch (Exception e) {}
		can.num=new Image[9];
		can.num0=new Image[9];
		for (int i = 0; i < 9; i++) {
			try {
				// Paths run from /shu/100.png to /shu/108.png and from /shu/000.png to
				// /shu/008.png.
				can.num[i]=Image.createImage("/shu/10"+i+".png");
				can.num0[i]=Image.createImage("/shu/00"+i+".png");
			} catch (Exception e) {}
		}
	}
	
	
	

}
