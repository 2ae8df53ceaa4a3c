package unnamed;

/**
 * Text field whose reset does nothing.
 */
public class PlainTextField extends TextField {

  /**
   * Creates a new text field with specified designated text content.
   *
   * @param text the initial text content of the text field
   */
  public PlainTextField(final String text) {
    super(text);
  }

  /**
   * Creates a new text field with no text.
   */
  public PlainTextField() {
    this("");
  }

  protected void reset() {
    // prevent reset
  }

}
