package unnamed;

class UnlockTask implements Runnable {
}
