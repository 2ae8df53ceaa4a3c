package unnamed;

public class LabelBox extends TextLabel {
   public LabelBox(String text) {
      super(text);
   }

   public LabelBox(Picture icon) {
      super("", icon);
   }
}
