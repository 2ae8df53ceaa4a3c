/*
 * Named int constants for the constraints of the phone's text box; the private constructor keeps
 * the set to these six.
 */
package unnamed;

/** Input constraints of the phone's own text box (javax.microedition.lcdui.TextField values). */
public class InputConstraints {
    public static final InputConstraints ANY = new InputConstraints(0);
    public static final InputConstraints EMAIL = new InputConstraints(1);
    public static final InputConstraints NUMERIC = new InputConstraints(2);
    public static final InputConstraints PHONE = new InputConstraints(3);
    public static final InputConstraints URL = new InputConstraints(4);
    /**
     * In TextField this is a modifier bit that is combined with one of the constraints above, not
     * a constraint of its own.
     */
    public static final InputConstraints PASSWORD = new InputConstraints(0x10000);

    public final int value;

    private InputConstraints(int value) {
        this.value = value;
    }
}
