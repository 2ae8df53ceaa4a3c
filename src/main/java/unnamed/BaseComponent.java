/*
 * Abstract base carrying a value, a tag, two result callbacks and a next link.
 */
package unnamed;

public abstract class BaseComponent {
	Object value;
	Object tag;
	ResultCallback resultCallback;
	ResultCallback outgoingResultCallback;
	BaseComponent next;

	public abstract void onLayout();
}
