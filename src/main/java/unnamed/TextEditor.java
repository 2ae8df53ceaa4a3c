package unnamed;

public class TextEditor extends ComboField {
}
