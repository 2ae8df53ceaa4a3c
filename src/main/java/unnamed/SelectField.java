package unnamed;

public class SelectField extends TextField {
}
