import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * The hub's tool class: loads images and music, and draws text, the dialog border, the player's
 * frames and the loading bar.
 */
public class GameRecord {
	/** The volume control of the last player made by Record_InitMusic. */
	public VolumeControl vc;
	/** The loading bar's count, 1..TIMER_FULL, and 0 once the bar is full. */
	int TimerCount = 0;
	final int TIMER_FULL = 120;
	/** Step of the frame table that Record_DrawSprite shows next. */
	int SpriteCount = 0;

	/**
	 * One image per name, read from "/" + path + name + ".png". A file that cannot be read leaves
	 * its slot null.
	 */
	public Image[] Record_Init(String[] name, String path) {
		Image[] img = new Image[name.length];
		for (int i = 0; i < name.length; i++) {
			try {
				img[i] = Image.createImage("/" + path + name[i] + ".png");
			} catch (Exception e) {
				System.out.println("no image /" + path + name[i] + ".png");
			}
		}
		return img;
	}

	/**
	 * count frames named name + number, numbered from first: ("j", "jian/", 0, 0, 3) reads
	 * /jian/j0.png to /jian/j2.png. The frames fill the array from index at.
	 */
	public Image[] Record_Init(String name, String path, int first, int at, int count) {
		String[] names = new String[count];
		for (int i = 0; i < count; i++) {
			names[i] = name + (first + i);
		}
		Image[] frames = Record_Init(names, path);
		Image[] img = new Image[at + count];
		System.arraycopy(frames, 0, img, at, count);
		return img;
	}

	/**
	 * A new MIDI player for "/" + path + "/" + name + ".mid" that plays loop times (-1 for ever).
	 * Its volume control is kept in vc. The player is not started.
	 */
	public Player Record_InitMusic(Player player, String path, String name, int loop) {
		try {
			InputStream is = getClass().getResourceAsStream("/" + path + "/" + name + ".mid");
			player = Manager.createPlayer(is, "audio/midi");
			player.realize();
			player.prefetch();
			player.setLoopCount(loop);
			vc = (VolumeControl) player.getControl("VolumeControl");
		} catch (Exception e) {
			System.out.println("no music /" + path + "/" + name + ".mid");
		}
		return player;
	}

	/**
	 * Starts the player when start is true, and sets its volume, 0..100.
	 */
	public void Record_SatrMusic(Player player, boolean start, int volume) {
		try {
			if (start) {
				player.start();
			}
			((VolumeControl) player.getControl("VolumeControl")).setLevel(volume);
		} catch (Exception e) {
		}
	}

	public void Record_StopMusic(Player player) {
		try {
			player.stop();
		} catch (Exception e) {
		}
	}

	/**
	 * Closes the player and returns null, for the caller to drop its reference.
	 */
	public Player Record_ReleaseMusic(Player player) {
		try {
			player.close();
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Draws str[from] to str[to-1] one under another, lineH apart, from y down, in the colour rgb.
	 * x is the left edge of the text; an x at the right edge of the screen (the callers pass its
	 * width) centres each line on the screen instead.
	 */
	public void Record_DrawString(Graphics g, String[] str, Font font, int x, int y, int[] rgb,
			int lineH, int from, int to, int anchor) {
		if (font != null) {
			g.setFont(font);
		}
		g.setColor(rgb[0], rgb[1], rgb[2]);
		for (int i = from; i < to; i++) {
			int left = x;
			if (x >= g.getClipX() + g.getClipWidth()) {
				left = (x - g.getFont().stringWidth(str[i])) / 2;
			}
			g.drawString(str[i], left, y + (i - from) * lineH, anchor);
		}
	}

	/**
	 * Draws map as a grid of tileW x tileH tiles from x, y. Tile number first picks img[0], the next
	 * number img[1], and so on; numbers below first are left empty. unused: every caller passes
	 * null.
	 */
	public void Record_DrawMap(Graphics g, Image[] img, Object unused, int[][] map, int x, int y,
			int tileW, int tileH, int first) {
		for (int row = 0; row < map.length; row++) {
			for (int col = 0; col < map[row].length; col++) {
				if (map[row][col] >= first) {
					g.drawImage(img[map[row][col] - first], x + col * tileW, y + row * tileH, 0);
				}
			}
		}
	}

	/**
	 * Draws one frame of the animation in row of frames: each call shows the next frame number of
	 * that row, moving step entries on, at x + dx, y + dy. unused: every caller passes null.
	 */
	public void Record_DrawSprite(Graphics g, Image[] img, Object unused, int row, int[][] frames,
			int x, int y, int anchor, int dx, int dy, int step) {
		SpriteCount = SpriteCount % frames[row].length;
		g.drawImage(img[frames[row][SpriteCount]], x + dx, y + dy, anchor);
		SpriteCount += step;
	}

	/**
	 * Draws a loading bar barW x barH, centred across w, at y, and returns its count. The count goes
	 * up by step on each call from 1 to TIMER_FULL; the call after that draws the bar full and
	 * returns 0, and the next one starts again from 1. h is the screen height, which the bar does
	 * not need.
	 */
	public int Record_Timer(Graphics g, int w, int h, int barW, int barH, int y, int[][] rgb,
			int step) {
		TimerCount += step;
		if (TimerCount > TIMER_FULL) {
			TimerCount = 0;
		}
		int x = (w - barW) / 2;
		int full = TimerCount == 0 ? barW : barW * TimerCount / TIMER_FULL;
		g.setColor(rgb[1][0], rgb[1][1], rgb[1][2]);
		g.drawRect(x - 1, y - 1, barW + 1, barH + 1);
		g.setColor(rgb[2][0], rgb[2][1], rgb[2][2]);
		g.fillRect(x, y, full, barH);
		return TimerCount;
	}
}
