package hub;

import javax.microedition.media.Player;

/**
 * The running game as the tests of each package see it. Phone, in the default package with the
 * hub's classes, is the one implementation.
 */
public interface Hub {
	interface Check {
		boolean ok();
	}

	void key(int... keys);

	void press(int key);

	void release(int key);

	void paint(int n);

	void paintUntil(Check done);

	void waitFor(String what, Check check);

	/** From start-up to the walking map. */
	void toMap();

	/** From the map, into game n (1..4) through its NPC and the loading bar. */
	void enterGame(int n);

	/** The game running now, as the hub made it. */
	Object game();

	/** The music the hub plays for the map or the game. */
	Player music();

	/** True when the player is back on the walking map. */
	boolean onMap();

	void stop();

	class Start {
		public static Hub phone() {
			try {
				return (Hub) Class.forName("Phone").newInstance();
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		}
	}
}
