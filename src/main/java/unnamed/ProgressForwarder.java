/*
 * Relays each position change to the wrapped task as a progress notification.
 */
package unnamed;

class ProgressForwarder implements PositionListener {
	private final Task task;
	ProgressForwarder(Task task){
		this.task = task;
	}
	public void onChanged(int position, int length) {
		// Position and length are discarded.
		task.progressChanged();
	}
}
