package unnamed;

class IconSelectRunnable implements Runnable {
}
