/*
 * Keeps the last activity time and a pending lock request in static state, and wakes a waiting
 * thread through one shared monitor. start launches that thread, touch, notifyLock and lockNow
 * feed it, and takeLockRequest reads and clears the request.
 */
package unnamed;

public class AutoLock {
    /**
     * Set to the class object, so the static synchronized methods hold this monitor and may call
     * notify on it.
     */
    private static final Object lockMonitor;
    static { lockMonitor = AutoLock.class; }

    private static volatile long lastActivityTime;

    public static void start() {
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
        // Read and cleared under the same lock as lockNow, so each request is reported once.
        boolean requested = lockRequested;
        lockRequested = false;
        return requested;
    }
    static Object getLockMonitor() { return lockMonitor; }
    static long getLastActivityTime() { return lastActivityTime; }
}
