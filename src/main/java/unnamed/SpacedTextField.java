/*
 * A text field that reports a single space in place of empty text; the panel and format are only
 * stored.
 */
package unnamed;

class SpacedTextField extends PlainTextField {
	private final TextFormat format;
	private final ControlPanel panel;

	SpacedTextField(final ControlPanel panel, final TextFormat format) {
		this.panel = panel;
		this.format = format;
	}

	public String getText() {
		String text = super.getText();
		return "".equals(text) ? " " : text;
	}

}
