package TALNEVIO;

import javax.microedition.lcdui.Graphics;

/**
 * The round's clock, one for the whole game. s4 s3 : s2 s1 are the digits of the minutes and
 * seconds, minutes the whole minutes and seconds the seconds within the minute. gameCanvas.Init
 * sets the digits back to 0.
 */
public class TimerTimer {
	private static TimerTimer timer;
	public int s1, s2, s3, s4;
	public int minutes;
	public int seconds;
	/** When the clock last moved on, in milliseconds. */
	long last;

	public static TimerTimer getInstance() {
		if (timer == null) {
			timer = new TimerTimer();
		}
		return timer;
	}

	/**
	 * Called once a frame while the board is shown: moves the clock on by a second once a second
	 * has passed since it last moved, so the time stands still while the board is not shown.
	 */
	public void drawTimer(Graphics g) {
		long now = System.currentTimeMillis();
		if (now - last < 1000) {
			return;
		}
		last = now;
		seconds = s2 * 10 + s1 + 1;
		minutes = s4 * 10 + s3;
		if (seconds == 60) {
			seconds = 0;
			minutes++;
		}
		s1 = seconds % 10;
		s2 = seconds / 10;
		s3 = minutes % 10;
		s4 = minutes / 10 % 10;
	}
}
