/*
 * Plays the end-of-game result animation. The constructor loads twelve numbered frames and sorts
 * them into A and B frame pairs for the draw, win and lose outcomes. Each call to draw, win or
 * lose renders one frame and advances the shared state: A slides in, bounces once, then B does the
 * same. State and positions are shared, so Init must run for an animation to replay from the
 * start.
 */
package obdalin;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// 结束界面
public class WritingMap {
	Image[] img = new Image[12];
	Image disDrawA[] = new Image[2];
	Image disDrawB[] = new Image[2];
	Image disWinA[] = new Image[2];
	Image disWinB[] = new Image[2];
	Image disLoseA[] = new Image[2];
	Image disLoseB[] = new Image[2];
	/**
	 * Steps through 0, 5, 1, 6, 2 in that order: slide A, bounce A, slide B, bounce B, then stay
	 * at 2 and redraw the final pose on every call.
	 */
	int state = 0;// 状态机1
	int MoveAY = -55;// 状态机的记录点
	int MoveBY = -55;
	int MoveAX = -28;
	int MoveBX = 130;
	int MoveLAY = 154;
	int MoveLBY = 154;
	WritingMap loadImg;

	/**
	 * A missing frame only prints a message and leaves its slot null.
	 */
	public WritingMap() {
		for (int i = 0; i < img.length; i++) {
			try {
				img[i] = Image.createImage("/Chong/gameOverImage/0" + i + ".png");
			} catch (Exception e) {
				System.out.println("not exit OverImg" + i);
			}
		}
		disDrawA[0] = img[6];
		disDrawA[1] = img[7];
		// B pairs are filled in reverse: slot 1 is shown while B slides in, and slot 0 is shown
		// from B's bounce onward.
		disDrawB[1] = img[2];
		disDrawB[0] = img[3];
		disWinA[0] = img[8];
		disWinA[1] = img[9];
		disWinB[1] = img[4];
		disWinB[0] = img[5];
		disLoseA[0] = img[10];
		disLoseA[1] = img[11];
		disLoseB[0] = img[1];
		disLoseB[1] = img[0];
	}

	protected void lose(Graphics g) {

		if (state == 0) {
			MoveLAY -= 15;
			g.drawImage(disLoseA[0], 22, MoveLAY, 0);
			// Starting at 154 and falling 15 per call, the value reaches 19 on the ninth call,
			// which ends the slide.
			if (MoveLAY <= 30) {
				MoveLAY = 30;
				state = 5;
			}
		} else if (state == 5) {
			// Offsets A by four pixels for this single frame, and state 1 snaps it back to 30.
			MoveLAY = 34;
			g.drawImage(disLoseA[1], 22, MoveLAY, 0);
			g.drawImage(disLoseB[1], 88, MoveLBY, 0);
			state = 1;
		} else if (state == 1) {
			MoveLAY = 30;
			MoveLBY -= 15;
			g.drawImage(disLoseA[1], 22, MoveLAY, 0);
			g.drawImage(disLoseB[1], 88, MoveLBY, 0);
			if (MoveLBY <= 30) {
				MoveLBY = 30;
				state = 6;
			}
		} else if (state == 6) {
			MoveLBY = 34;
			g.drawImage(disLoseA[1], 22, MoveLAY, 0);
			g.drawImage(disLoseB[0], 88, MoveLBY, 0);
			state = 2;
		} else if (state == 2) {
			MoveLBY = 30;
			g.drawImage(disLoseA[1], 22, MoveLAY, 0);
			g.drawImage(disLoseB[0], 88, MoveLBY, 0);
		}
	}

	protected void win(Graphics g) {
		if (state == 0) {

			MoveAY += 15;
			g.drawImage(disWinA[0], 22, MoveAY, 0);
			if (MoveAY >= 30) {
				MoveAY = 30;
				state = 5;
			}
		} else if (state == 5) {
			MoveAY = 26;
			g.drawImage(disWinA[1], 22, MoveAY, 0);
			g.drawImage(disWinB[1], 88, MoveBY, 0);
			state = 1;
		} else if (state == 1) {
			MoveAY = 30;
			MoveBY += 15;
			g.drawImage(disWinA[1], 22, MoveAY, 0);
			g.drawImage(disWinB[1], 88, MoveBY, 0);
			if (MoveBY >= 30) {
				MoveBY = 30;
				state = 6;
			}
		} else if (state == 6) {
			MoveBY = 26;
			g.drawImage(disWinA[1], 22, MoveAY, 0);
			g.drawImage(disWinB[0], 88, MoveBY, 0);
			state = 2;
		} else if (state == 2) {
			MoveBY = 30;
			g.drawImage(disWinA[1], 22, MoveAY, 0);
			g.drawImage(disWinB[0], 88, MoveBY, 0);
		}
	}

	protected void draw(Graphics g) {
		if (state == 0) {
			MoveAX += 15;
			g.drawImage(disDrawA[0], MoveAX, 35, 0);
			if (MoveAX >= 30) {
				MoveAX = 30;
				state = 5;
			}
		} else if (state == 5) {
			MoveAX = 26;
			g.drawImage(disDrawA[1], MoveAX, 35, 0);
			g.drawImage(disDrawB[1], MoveBX, 35, 0);
			state = 1;
		} else if (state == 1) {
			MoveAX = 30;
			MoveBX -= 15;
			g.drawImage(disDrawA[1], MoveAX, 35, 0);
			g.drawImage(disDrawB[1], MoveBX, 35, 0);
			// Starting at 130 and falling 15 per call gives 115, 100 and then 85, so the third
			// call clamps B to 88.
			if (MoveBX <= 88) {
				MoveBX = 88;
				state = 6;
			}
		} else if (state == 6) {
			MoveBX = 92;
			g.drawImage(disDrawA[1], MoveAX, 35, 0);
			g.drawImage(disDrawB[0], MoveBX, 35, 0);
			state = 2;
		} else if (state == 2) {
			MoveBX = 88;
			g.drawImage(disDrawA[1], MoveAX, 35, 0);
			g.drawImage(disDrawB[0], MoveBX, 35, 0);
		}
	}

	/**
	 * Restores the starting positions and state so the next animation begins again at its first
	 * step.
	 */
	public void Init() {

		state = 0;// 状态机1
		MoveAY = -55;// 状态机的记录点
		MoveBY = -55;
		MoveAX = -28;
		MoveBX = 130;
		MoveLAY = 154;
		MoveLBY = 154;
	}

}
