package unnamed;

public class NamedBase extends Entity {
   public NamedBase() {
   }

   public NamedBase(String name) {
      super(name);
   }
}
