/*
 * Loads menu graphics at construction: fourteen menu-effect frames and eight sound-menu frames by
 * numbered path, skipping any that fail, then three single images. The other image arrays are only
 * allocated here.
 */
package obdalin;

import javax.microedition.lcdui.Image;

// 图片加载器
public class loadImage {
	Image img[];
	Image Menu;// 主菜单背景
	Image effectP[] = new Image[12];// 游戏运行时效果
	Image disEye[] = new Image[2];// 属行的眼睛眨巴
	Image disChess;// 属行的电脑处于找寻走哪一步
	Image[] logo = new Image[9];// logo 图标图片
	Image fairyImgP[] = new Image[12];// 仙女移动时的角色和敌对的图片
	Image fairyImgB[] = new Image[12];// 仙女移动时的角色和敌对的图片;

	Image gameImage[] = new Image[39];// 游戏中的背景
	String chess = "/chess.png";
	String eyeO = "/eyeO.png";
	String eyeC = "/eyeC.png";
	int fairyCount;
	int fairyWH;

	Image gmenu;// 副菜单背景
	Image[] menuEffect = new Image[14];// 主菜单
	Image choose;// 选择框
	Image[] music;
	Image NpicImg[] = new Image[4];// 标题背景

	public loadImage() {
		music = new Image[8];
		for (int i = 0; i < menuEffect.length; i++) {
			try {
				menuEffect[i] = Image.createImage("/Chong/NmImage/0" + i
						+ ".png");
			} catch (Exception e) {
			}
		}

		for (int i = 0; i < music.length; i++) {
			try {
				music[i] = Image.createImage("/Chong/SmImage/0" + i + ".png");
			} catch (Exception e) {
			}
		}
		// All three loads share one try, so one failure skips the loads after it and leaves them
		// null.
		try {
			Menu = Image.createImage("/Chong/menu.png");
			gmenu = Image.createImage("/Chong/IpicImage/003.png"); // 游戏中副菜单背景
			choose = Image.createImage("/Chong/IpicImage/000.png"); // 游戏中菜单
		} catch (Exception e) {
			System.out.println("do not load Image");
		}
		// fairyImgP has twelve slots, so this gives 8.
		fairyCount = fairyImgP.length - 4;
		fairyWH = 21;// 每个移动帧的宽度
	}
}
