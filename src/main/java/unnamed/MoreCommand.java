package unnamed;

final class MoreCommand extends BuyLinkBase {
}
