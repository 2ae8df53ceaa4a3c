/*
 * Keeps the MIDlet and the key/value pairs of /app.properties in static fields and brings the rest
 * of the app up in init. Most of the remaining methods read settings, system properties or the
 * screen size from the backend. exit and openUrl use the midlet saved by init.
 */
package unnamed;

import java.util.Hashtable;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Config {
	private static MIDlet midlet;
	private static Hashtable properties = new Hashtable();
	private static boolean firstLaunch;

	public static void init(MIDlet midlet) {
		Config.midlet = midlet;
		properties = ResourceLoader.readProperties("/app.properties");
		BackendFactory.setInstance(new ListFactory());
		BackendRegistry.get().start(Display.getDisplay(midlet));
		// Read before the version store is loaded on the next line.
		firstLaunch = !SettingsRegistry.exists(VersionInfo.versionStore());
		SettingsRegistry.load(VersionInfo.versionStore());
		VersionInfo.reset();
		MultitapTables.initTables();
		Prefs.createStore().load();
		LicenseState.createStore().load();
		CardTypeBase.loadStrings();
		Startup.registerStartup();
		AutoLock.start();
		// ActionDispatcher.initialize is queued on the Dispatcher rather than run inside init.
		Dispatcher.getInstance().post(new Runnable() {
			public void run() {
				ActionDispatcher.initialize();
			}
		});
	}

	public static void pause() {
		// Only the exact value "yes" locks; null or any other value leaves the app unlocked.
		if ("yes".equals(Prefs.getLockInBackground())) {
			AutoLock.lockNow();
		}
	}

	public static void destroy() {
		Startup.shutdown();
		ActionDispatcher.disposeAll();
		Dispatcher.getInstance().stop();
	}

	public static void exit() {
		// The cleanup in destroy runs before the platform is told the MIDlet is finished.
		destroy();
		midlet.notifyDestroyed();
	}

	public static String get(String key) {
		// Null for a key absent from the file.
		return (String) properties.get(key);
	}

	public static String getVersion() {
		// The value in app.properties takes precedence over the descriptor's MIDlet-Version; with
		// neither present, "" is returned rather than null.
		String version = get("version");
		if (version == null && midlet != null) {
			version = midlet.getAppProperty("MIDlet-Version");
		}
		return version == null ? "" : version;
	}

	public static String uniqueId() {
		String[] keys = {"com.nokia.mid.imei", "com.sonyericsson.imei", "com.samsung.imei", "phone.imei", "com.siemens.imei"};
		for (int i = 0; i < keys.length; i++) {
			String id = System.getProperty(keys[i]);
			// The first non-empty vendor property, in the listed order, is returned; null when the
			// phone exposes none of them.
			if (id != null && id.length() > 0) {
				return id;
			}
		}
		return null;
	}

	// Hands the url to the phone; leaves the MIDlet when the phone needs that and the caller allows it.
	public static void openUrl(String url, boolean exitIfRequired) {
		try {
			if (midlet.platformRequest(url) && exitIfRequired) {
				exit();
			}
		} catch (ConnectionNotFoundException e) {
			// A refused URL shows the error message and the MIDlet keeps running.
			Navigator.showMessage("error_open_link");
		}
	}

	public static Hashtable getBundle() {
		return StringTable.getBundle();
	}

	public static String getLocale() {
		return Prefs.getEffectiveLocale().code;
	}

	public static void delay(long millis) {
		try {
			// An interrupt ends the wait early and is otherwise ignored.
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}

	public static void pause(long millis) {
		delay(millis);
	}

	public static boolean isFirstLaunch() {
		return firstLaunch;
	}

	public static boolean isTouchMode() {
		return BackendRegistry.get().hasPointer();
	}

	public static boolean useCenteredMenu() {
		return BackendRegistry.get().getWidth() > BackendRegistry.get().getHeight();
	}

	public static boolean isCompactLayout() {
		// Screens narrower than 176 pixels count as compact; isSoftKeyLayout needs a height of at
		// least 160, and useCenteredMenu needs a screen wider than it is high.
		return BackendRegistry.get().getWidth() < 176;
	}

	public static boolean isSoftKeyLayout() {
		return BackendRegistry.get().getHeight() >= 160;
	}

	public static boolean isSimpleMode() {
		// The limit is 1024 * 1024 bytes, so a total heap below 1 MiB selects simple mode.
		return Runtime.getRuntime().totalMemory() < 1024L * 1024L;
	}

	public static boolean isBasicCharset() {
		String encoding = System.getProperty("microedition.encoding");
		// The match ignores case, so an encoding such as "us-ascii" counts.
		return encoding != null && encoding.toUpperCase().indexOf("ASCII") >= 0;
	}

	public static void refreshLayout() {
		BaseScreen screen = BaseScreen.getCurrent();
		if (screen != null) {
			screen.refresh();
		}
	}
}
