package ZalleVo;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A plain sprite: one image drawn with its top-left corner at x, y.
 */
public class GameSprite {
	Image image;
	int x;
	int y;

	public GameSprite(Image image) {
		this.image = image;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public void paint(Graphics g) {
		g.drawImage(image, x, y, 0);
	}
}
