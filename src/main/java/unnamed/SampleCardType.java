package unnamed;

import java.util.Vector;

// A template that also makes a sample entry for the samples folder of a new safe.
public abstract class SampleCardType extends CardTypeBase {
    SampleCardType(String cardCode, Module module) {
        super(cardCode, module);
    }

    public abstract Form createForm();

    // the sample entry: named by the key nameKey, with the values of the fields given as {field key, value key};
    // a value that is not a key is taken as it is
    protected Form createForm(String nameKey, String[][] values) {
        // The fields are defined first so the copy has them. A subclass may change them
        // beforehand, as PasswordCardType does.
        this.defineFields();
        Form sample = this.copy();
        sample.setName(lookupString(nameKey));
        Vector fields = sample.getFields();
        for (int i = 0; i < values.length; ++i) {
            String label = lookupString(values[i][0]);
            String value = lookupString(values[i][1]);
            // Fields are matched by their looked-up label, and the first match wins. A field key
            // that matches no label sets nothing.
            for (int j = 0, size = fields.size(); j < size; ++j) {
                MenuItem field = (MenuItem) fields.elementAt(j);
                if (field.getLabel().equals(label)) {
                    // A value key with no text is used as the value itself.
                    field.setValue(value != null ? value : values[i][1]);
                    break;
                }
            }
        }
        return sample;
    }
}
