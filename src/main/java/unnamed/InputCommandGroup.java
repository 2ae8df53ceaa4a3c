package unnamed;

// the input commands: input language and the phone's own text box
public class InputCommandGroup extends ItemGroup {
   public InputCommandGroup(String name, ActionKey[] children) {
      super(name, children);
   }
}
