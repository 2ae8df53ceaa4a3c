package unnamed;

public abstract class BuyLinkBase extends ActionKey {
}
