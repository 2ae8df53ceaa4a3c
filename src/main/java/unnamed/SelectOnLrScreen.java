package unnamed;

public class SelectOnLrScreen extends FormBase {
}
