package unnamed;

// a view whose text the phone's own text box can replace
public interface TextHolder {
   void setText(String text);

   String getText();
}
