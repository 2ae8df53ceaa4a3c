package unnamed;

public class oo {
    private static final Object lockMonitor;
    static { lockMonitor = oo.monitorClass == null ? (oo.monitorClass = loadClass("oo")) : oo.monitorClass; }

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
    static Class loadClass(String name) {
        try { return Class.forName(name); }
        catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
    }
    static Object getLockMonitor() { return lockMonitor; }
    static long getLastActivityTime() { return lastActivityTime; }
    static Class monitorClass;
}
