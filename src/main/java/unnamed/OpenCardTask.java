package unnamed;

class OpenCardTask implements Runnable {
}
