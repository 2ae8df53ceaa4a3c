package unnamed;

class AutolockThread extends Thread {
	AutolockThread(String name) {
		super(name);
	}

	// Waits on the autolock monitor; locks the open safe once the autolock time passed
	// with no key pressed, or when the app went to the background with "lock in background" on.
	public void run() {
		Object monitor = AutoLock.getLockMonitor();
		while (true) {
			synchronized (monitor) {
				try {
					// No autolock setting counts as period 0, which never times out.
					long period = Prefs.getAutolock() == null ? 0L : Prefs.getAutolock().time;
					long left = period - (System.currentTimeMillis() - AutoLock.getLastActivityTime());
					// The request is taken before the started check, so one made while not started
					// is dropped.
					boolean requested = AutoLock.takeLockRequest();
					if (LicenseState.isStarted() && (requested || (period > 0L && left <= 0L))) {
						// The flush runs on the dispatcher, not on this thread, which holds the
						// monitor.
						Dispatcher.getInstance().post(new Runnable() {
							public void run() {
								LicenseState.beginFlush();
							}
						});
						// locked: wait until the unlock wakes us
						monitor.wait();
					} else if (period > 0L && LicenseState.isStarted()) {
						// left is positive here, so this never becomes wait(0); e.g. period 60000
						// with the last key 45000 ms ago waits 15000 ms.
						monitor.wait(left);
					} else {
						// With period 0 this is wait(0), which waits until notified.
						monitor.wait(period > 0L ? period : 0L);
					}
				} catch (InterruptedException e) {
					// An interrupt ends the thread.
					return;
				}
			}
		}
	}
}
