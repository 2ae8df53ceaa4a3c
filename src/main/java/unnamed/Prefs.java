package unnamed;

public class Prefs {
	private static Prefs instance;
	private static Language locale;
	private static Language inputLanguage;
	private static NamedTimestamp autolock = AutoLockOptions.DEFAULT;
	private static String lockInBackground = "no";
	private static DateFormat dateFormat;
	private static String dateSeparator;
	private static String theme = "blue";

	/**
	 * The empty string when no user is signed in.
	 */
	final String accountId;

	private Prefs(String accountId) {
		this.accountId = accountId;
	}

	/**
	 * The instance is remade when the account changes. The settings themselves are static and
	 * shared by every instance.
	 */
	static Prefs instance() {
		String account = SessionState.getUserEmail() == null ? "" : SessionState.getUserEmail();
		if (instance == null || !instance.accountId.equals(account)) {
			instance = new Prefs(account);
		}
		return instance;
	}

	static PrefGroup createStore() {
		// Keys in the order the group stores them.
		return new GeneralPrefs("settings", new String[]{"locale", "inputLang", "autolock", "lockInBg", "dateFormat", "dateSeparator", "theme"});
	}

	// Stores the settings and applies those that take effect at once.
	static void save() {
		createStore().register();
		StringTable.apply(locale);
		CardTypeBase.loadStrings();
		MultitapTables.selectTable(inputLanguage);
		AutoLock.notifyLock();
	}

	static Language getLocale() {
		return locale;
	}

	static void setLocale(Language value) {
		locale = value;
	}

	// The language the texts are shown in: the chosen one, or the phone's for "auto".
	static Language getEffectiveLocale() {
		// Index 0 is never returned, and a locale matching no other entry gives English. locale
		// must not be null.
		for (int i = 1; i < Languages.ALL.length; i++) {
			if (Languages.ALL[i].code.equals(locale.code)) {
				return Languages.ALL[i];
			}
		}
		return Languages.ENGLISH;
	}

	static Language getInputLanguage() {
		return inputLanguage;
	}

	static void setInputLanguage(Language value) {
		inputLanguage = value;
	}

	static NamedTimestamp getAutolock() {
		return autolock;
	}

	static void setAutolock(NamedTimestamp value) {
		autolock = value;
	}

	static String getLockInBackground() {
		return lockInBackground;
	}

	static void setLockInBackground(String value) {
		lockInBackground = value;
	}

	/**
	 * Returns the same value as getLockInBackground.
	 */
	static String getDetailFlag() {
		return lockInBackground;
	}

	static DateFormat getDateFormat() {
		return dateFormat;
	}

	static void setDateFormat(DateFormat value) {
		dateFormat = value;
	}

	static String getDateSeparator() {
		return dateSeparator;
	}

	static void setDateSeparator(String value) {
		dateSeparator = value;
	}

	static String getTheme() {
		return theme;
	}

	static void setTheme(String value) {
		theme = value;
	}
}
