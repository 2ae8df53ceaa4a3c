package unnamed;

class LoadTask implements ValueProvider {
   public Object getValue() {
      return null;
   }
}
