package unnamed;

public class oo {
    private static final Object lockMonitor;
    static { lockMonitor = oo.monitorClass == null ? (oo.monitorClass = loadClass("unnamed.oo")) : oo.monitorClass; }

    private static volatile long lastActivityTime;

    public static void start2() {
        new AutolockThread("AutolockManager").start();
    }

    public static void touch() {
        lastActivityTime = System.currentTimeMillis();
    }
    public static synchronized void notifyLock() {
        touch();
        lockMonitor.notify();
    }
    private static boolean lockRequested;
    // The app went to the background with "lock in background" on.
    public static synchronized void lockNow() {
        lockRequested = true;
        lockMonitor.notify();
    }
    static synchronized boolean takeLockRequest() {
        boolean requested = lockRequested;
        lockRequested = false;
        return requested;
    }
    static Class loadClass(String name) {
        try { return Class.forName(name); }
        catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
    }
    static Object getLockMonitor() { return lockMonitor; }
    static long getLastActivityTime() { return lastActivityTime; }
    static Class monitorClass;
}
