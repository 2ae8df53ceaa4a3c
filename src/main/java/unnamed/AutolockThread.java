package unnamed;

class AutolockThread extends Thread {
	AutolockThread(String name) {
		super(name);
	}
}
