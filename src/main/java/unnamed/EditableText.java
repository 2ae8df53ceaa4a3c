package unnamed;

public interface EditableText {
}
