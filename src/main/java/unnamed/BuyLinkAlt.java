/*
 * Buy link whose URL fills the configured template with the product id and the account id.
 */
package unnamed;

final class BuyLinkAlt extends BuyLinkBase {
   BuyLinkAlt(String text) {
      super(text);
   }

   public String getBuyUrl() {
      return ObjectVectors.formatPositional(Config.get("url.buy"), new Object[]{Config.get("prod.id"), Prefs.instance().accountId});
   }
}
