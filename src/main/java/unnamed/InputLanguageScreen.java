package unnamed;

public class InputLanguageScreen extends FormBase {
}
