package unnamed;

// A command that opens a purchase page in the phone's browser.
public abstract class BuyLinkBase extends ActionKey {
	BuyLinkBase(String name) {
		super(name);
	}

	public abstract String getBuyUrl();
}
