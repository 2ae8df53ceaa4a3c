package unnamed;

public abstract class BaseComponent {
	Object value;
	Object tag;
	ResultCallback sourceLayout;
	ResultCallback targetLayout;
	BaseComponent next;

	public abstract void onLayout();
}
