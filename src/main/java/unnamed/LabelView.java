package unnamed;

public class LabelView extends Label {
   public LabelView(String text) {
      super(text);
   }

   // a label painted over the given background image
   public LabelView(Icon background) {
      super("");
      this.getStyle().set(background);
   }
}
