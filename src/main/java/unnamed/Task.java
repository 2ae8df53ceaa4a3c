package unnamed;

public abstract class Task implements Runnable {
}
