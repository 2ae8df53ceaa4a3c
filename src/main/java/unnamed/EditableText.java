/*
 * A TextHolder whose text can also be replaced through setText.
 */
package unnamed;

public interface EditableText extends TextHolder {
   void setText(String text);
}
