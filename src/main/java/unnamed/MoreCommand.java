package unnamed;

// Opens the product's page with more about buying it.
final class MoreCommand extends BuyLinkBase {
	MoreCommand(String text) {
		super(text);
	}

	public String getBuyUrl() {
		return Config.get("url.server") + "?id=" + Config.get("prod.id");
	}
}
