/*
 * Abstract screen showing its message in a countdown text when its view is built.
 */
package unnamed;

public abstract class BusyForm extends ScreenBase {
    private CountdownText task;
    private String message;

    public BusyForm() {
        this("please_wait");
    }

    public BusyForm(String message) {
        this.message = message;
    }

    View createView() {
        AutoLock.touch();
        // Keeps the new countdown in task.
        return new MessageScreen(task = new CountdownText(this, 3, 300L, message), false);
    }
}
