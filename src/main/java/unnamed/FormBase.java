package unnamed;

public abstract class FormBase extends BaseScreen {
}
