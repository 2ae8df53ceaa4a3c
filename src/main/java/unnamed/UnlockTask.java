package unnamed;

// Runs after the lock screen let the user in: back to the screen that was locked.
class UnlockTask implements Runnable {
	private final LockScreenController screen;

	UnlockTask(LockScreenController screen) {
		this.screen = screen;
	}

	public void run() {
		LicenseState.endFlush();
	}
}
