import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start: the MIDlet that the phone (here MicroEmulator) loads. It shows one Role_Canvas, which
 * runs every screen of the game.
 */
public class Role_MIDlet extends MIDlet {
	Role_Canvas canvas;

	protected void startApp() {
		// startApp runs again after a pause, so the canvas is made only once.
		if (canvas == null) {
			canvas = new Role_Canvas(this);
		}
		Display.getDisplay(this).setCurrent(canvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	public void exit() {
		destroyApp(true);
		notifyDestroyed();
	}
}
