/*
 * Animates and moves the player's pig sprite as a state machine driven by tick. herostate selects
 * waiting, falling, a rising jump or a falling jump. count picks the frame and vertical step
 * within each state and carries over across state changes. Move keeps positions inside the screen
 * bounds, and paint draws the current frame.
 */
package Pig;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class JumpPig_Hero {
	Pig_2 JC;
	GameTools GT = new GameTools();
	public Image[] heroimg = new Image[4];
	public Image heroIMG;
	public int count = 0; // 图片计数
	public int waitcount = 0; // 等待计时器
	public int herostate = 0; // 小猪状态
	public int jumpstate = 0; // 跳转类型
	public int herojumpX = 0; // 小猪跳转时X方向位移
	public int heroX; // 小猪X坐标
	public int heroY; // 小猪Y坐标
	public int jumpHeight = 4;
	final int WAIT = 0; // 小猪等待
	final int DOWN = 0x0a; // 小猪下梯子
	final int JUMPUP = 0x14; // 小猪向上跳
	final int JUMPDOWN = 0x1e; // 小猪向下跳
	boolean herocollision = true; // 是否跳转的布尔值

	/**
	 * Loads four frames from one resource, sets an entry of the game's ladder table and takes the
	 * start position from other entries of that table.
	 */
	public JumpPig_Hero(Pig_2 game) {
		JC = game;
		try {
			GT.createImage(heroimg, "Pigimg/HeroImage.c", 0, 4, this);
			// A copy of frame 0 is shown first; tick later swaps in references to the heroimg
			// frames.
			heroIMG = Image.createImage(heroimg[0]);
			game.Ladder.Ladder[2][7] = 1;
			heroX = (game.Ladder.Ladder[2][5] + game.Ladder.Ladder[4][3] / 6);
			heroY = game.Ladder.Ladder[2][6] - 28;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public int getWidth() {
		return heroIMG.getWidth();
	}

	public int getHeight() {
		return heroIMG.getHeight() - 2;
	}

	public int getX() {
		return heroX;
	}

	public int getY() {
		return heroY;
	}

	public void setX(int i) {
		heroX = i;
	}

	public void setY(int i) {
		heroY = i;
	}

	/**
	 * Each axis is checked separately: a step that would push the right edge past 176, or y
	 * outside 0 to 220, is dropped while the other axis still moves.
	 */
	public void Move(int x, int y) {
		if (getX() + x >= 0 && (getX() + x + getWidth()) <= 176)
			setX(getX() + x);
		if (getY() + y >= 0 && getY() + y <= 220)
			setY(getY() + y);
	}

	public void tick() {
		switch (herostate) {
		case WAIT:
			// count cycles from 0 to 3; the frame changes only at 0 and 2, so the other counts
			// keep the last frame.
			if (count > 3)
				count = 0;
			switch (count) {
			case 0:
				heroIMG = heroimg[0];
				break;
			case 2:
				heroIMG = heroimg[3];
				break;
			default:
				break;
			}
			break;
		case DOWN:
			heroIMG = heroimg[0];
			Move(herojumpX, jumpHeight * 4);
			break;
		case JUMPUP:
			// Rising steps shrink from 4 to 1 times jumpHeight; a y of 5 or less ends the rise
			// early.
			if (count > 4)
				count = 0;
			switch (count) {
			case 0:
				heroIMG = heroimg[0];
				if (getY() - 2 <= 3)
					herostate = JUMPDOWN;
				Move(herojumpX, -jumpHeight * 4);
				break;
			case 1:
				heroIMG = heroimg[1];
				if (getY() - 2 <= 3)
					herostate = JUMPDOWN;
				Move(herojumpX, -jumpHeight * 3);
				break;
			case 2:
				heroIMG = heroimg[2];
				if (getY() - 2 <= 3)
					herostate = JUMPDOWN;
				Move(herojumpX, -jumpHeight * 2);
				break;
			case 3:
				heroIMG = heroimg[1];
				if (getY() - 2 <= 3)
					herostate = JUMPDOWN;
				Move(herojumpX, -jumpHeight);
				break;
			case 4:
				heroIMG = heroimg[2];
				Move(herojumpX, 0);
				herostate = JUMPDOWN;
				break;
			default:
				break;
			}
			break;
		case JUMPDOWN:
			// count is not reset on entry: leaving JUMPUP at count 4 makes it 5 here, which wraps
			// to 0, but an early exit at count 1 enters at count 2.
			if (count > 3)
				count = 0;
			switch (count) {
			case 0:
				heroIMG = heroimg[2];
				Move(herojumpX, jumpHeight);
				break;
			case 1:
				heroIMG = heroimg[1];
				Move(herojumpX, jumpHeight * 2);
				break;
			case 2:
				heroIMG = heroimg[3];
				Move(herojumpX, jumpHeight * 3);
				break;
			case 3:
				heroIMG = heroimg[0];
				Move(herojumpX, jumpHeight * 4);
				// DOWN has no exit of its own in tick; it falls by 4 times jumpHeight on each
				// tick.
				herostate = DOWN;
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		waitcount++;
		count++;
	}

	public void paint(Graphics g)// 画小猪
	{
		// Anchor 0 places the image's top-left corner at heroX, heroY.
		g.drawImage(heroIMG, heroX, heroY, 0);
	}

}
