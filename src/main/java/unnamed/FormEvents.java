package unnamed;

// Work a form hands over to run once the current event is done.
class FormEvents {
	private static final FormEvents instance = new FormEvents();

	static FormEvents get() {
		return instance;
	}

	/**
	 * Appended to the event queue, so it runs after the events already queued there.
	 */
	void add(Runnable task) {
		Dispatcher.getInstance().post(task);
	}
}
