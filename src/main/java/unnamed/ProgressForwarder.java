package unnamed;

class ProgressForwarder implements ProgressListener {
	private final Task task;
	ProgressForwarder(Task task){
		this.task = task;
	}
	public void onChanged(int position, int length) {
		task.progressChanged();
	}
}
