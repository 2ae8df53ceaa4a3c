package unnamed;

import javax.microedition.midlet.MIDlet;

public class Config {
	public static void init(MIDlet midlet) {
	}

	public static void pause() {
	}

	public static void destroy() {
	}
}
