/*
 * Holds licence state in static fields: EULA acceptance, an optional serial number and a trial end
 * time, plus flags for startup and flushing. Each public change to this state updates the field
 * and then calls register on a new ProfileSerializer over the keys "eula", "det" and "sn". The
 * package-level set and read methods are plain setters and getters for the same fields.
 */
package unnamed;

public class LicenseState
{
    private static boolean eulaAccepted;
    private static boolean started;
    private static boolean flushing;
    private static long trialEnd;
    private static String serialNumber = "";
    private static long startTime;
    /**
     * Milliseconds in one day; all trial arithmetic counts in days of this length.
     */
    private static long dayMillis = 86400000L;

    public static boolean isTrialExpired()
    {
        // A trialEnd of zero means no trial was started, which never counts as expired.
        if (trialEnd == 0L)
            return false;
        return System.currentTimeMillis() >= trialEnd;
    }

    public static boolean hasSerialNumber()
    {
        return !"".equals(serialNumber);
    }

    public static void setSerialNumber(String sn)
    {
        serialNumber = sn;
        createStore().register();
    }

    public static String getSerialNumber()
    {
        return serialNumber;
    }

    public static boolean validateSerial(String sn)
    {
        return new SerialValidator().isValid(sn);
    }

    public static boolean isStarted()
    {
        return started;
    }

    public static void start()
    {
        // Both stores are loaded before started is set, so isStarted reports true only after
        // loading returns.
        CardStore.getStore().load();
        SessionState.createBackupStore().load();
        started = true;
        startTime = System.currentTimeMillis();
    }

    public static synchronized void beginFlush()
    {
        // The flag makes repeated beginFlush calls show the default only once until endFlush
        // clears it.
        if (!flushing) {
            flushing = true;
            ActionDispatcher.showDefault();
        }
    }

    public static synchronized void endFlush()
    {
        flushing = false;
        AutoLock.notifyLock();
    }

    public static boolean isDetailAccepted()
    {
        return "yes".equals(Prefs.getDetailFlag());
    }

    // Starts a seven day trial unless a serial is set or a trial already runs.
    public static void startTrial()
    {
        if ((hasSerialNumber()) || (getTrialEnd() != 0L))
            return;
        trialEnd = System.currentTimeMillis() + 7L * dayMillis;
        createStore().register();
    }

    public static long getTrialEnd()
    {
        return trialEnd;
    }

    // Caps the remaining trial at seven days, e.g. after the clock was set back.
    public static int getDaysLeft()
    {
        // Rounds up to whole days: with 36 hours left, (36h + 24h - 1ms) / 24h gives 2.
        int days = (int) ((trialEnd - System.currentTimeMillis() + dayMillis - 1) / dayMillis);
        // If the clock moves back three days on a fresh trial the count becomes 10, so trialEnd is
        // reset to seven days from now and registered again.
        if (days > 7) {
            trialEnd = System.currentTimeMillis() + 7L * dayMillis;
            createStore().register();
            days = (int) ((trialEnd - System.currentTimeMillis() + dayMillis - 1) / dayMillis);
        }
        return days;
    }

    public static long getStartTime()
    {
        return startTime;
    }

    public static void acceptEula()
    {
        eulaAccepted = true;
        createStore().register();
    }

    public static boolean isEulaAccepted()
    {
        return eulaAccepted;
    }

    static PrefGroup createStore()
    {
        return new ProfileSerializer("client", new String[]
        {
            "eula", "det", "sn"
        });
    }

    /**
     * Returns the value it was given, so the call can sit inside an expression.
     */
    static boolean setEulaAccepted(boolean eulaAccepted)
    {
        LicenseState.eulaAccepted = eulaAccepted;
        return eulaAccepted;
    }

    static long setTrialEnd(long trialEnd)
    {
        LicenseState.trialEnd = trialEnd;
        return trialEnd;
    }

    static String storeSerialNumber(String serialNumber)
    {
        LicenseState.serialNumber = serialNumber;
        return serialNumber;
    }

    static boolean readEulaAccepted() {
        return eulaAccepted;
    }

    static long readTrialEnd() {
        return trialEnd;
    }

    static String readSerialNumber() {
        return serialNumber;
    }
}
