package unnamed;

class SettingsRegistry {
	static void add(PrefGroup group) {
	}

	static void load(PrefGroup group) {
	}
}
