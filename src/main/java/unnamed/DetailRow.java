/*
 * A one-column container that stacks a RowLabel and a RowDecorator, both built around the shared
 * TitleBar model. When a model is given, a FgColorListener is added to its style. The title string
 * is kept as labelStyle and is exposed, along with the title label, through the static accessors.
 */
package unnamed;

// a titled row of a detail view: the title label above its value
public class DetailRow extends Container {
   private final String labelStyle;
   private final TitleBar model;
   private final RowLabel title;
   private final RowDecorator value;

   public DetailRow(String title, TitleBar model) {
      super(new GridLayout(1));
      this.labelStyle = title;
      this.model = model;
      this.title = new RowLabel(this, model);
      this.value = new RowDecorator(this, model);
      this.add(this.title);
      this.add(this.value);
      if(model != null) {
         model.getStyle().addListener(new FgColorListener(this, model));
      }

   }

   public void setValue(String text) {
      this.value.setText(text);
   }

   static String labelStyle(DetailRow row) {
      return row.labelStyle;
   }

   static TextLabel titleLabel(DetailRow row) {
      return row.title;
   }
}
