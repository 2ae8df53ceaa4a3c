/*
 * Finds modules by name, schedules a GcRunnable at startup, and stops the secondary modules at
 * shutdown.
 */
package unnamed;

public class Startup {
	/**
	 * ICONS is searched first, so a name found in both arrays resolves there. If nothing matches,
	 * the method returns null.
	 */
	public static Module findModule(String id) {
		for (int i = 0; i < MenuKind.ICONS.length; ++i)
			if (MenuKind.ICONS[i].name.equals(id))
				return MenuKind.ICONS[i];

		for (int i = 0; i < MenuKind.secondaryModules.length; ++i)
			if (MenuKind.secondaryModules[i].name.equals(id))
				return MenuKind.secondaryModules[i];

		return null;
	}

	public static void registerStartup() {
		Dispatcher.getInstance().schedule(new GcRunnable());
	}

	private static void stopAll() {
		for (int i = 0, l = MenuKind.secondaryModules.length; i < l; ++i)
			MenuKind.secondaryModules[i].stop();
	}

	static void shutdown() {
		Startup.stopAll();
	}
}
