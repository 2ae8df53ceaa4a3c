package unnamed;

public class FieldEditor extends NotifyingPanel {
}
