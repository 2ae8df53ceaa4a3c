package unnamed;

class SelectionUpdate implements Runnable {
}
