/*
 * Supplies a value by opening the source owner's session and executing its request task again on
 * each call.
 */
package unnamed;

class LazyValueSupplier implements ValueProvider {
   private final LazyValue source;

   LazyValueSupplier(LazyValue source) {
      this.source = source;
   }

   public Object getValue() {
      Session.open(LazyValue.getOwner(this.source));
      HttpRequestTask request = Session.editorFor(LazyValue.getOwner(this.source));
      return request.execute();
   }
}
