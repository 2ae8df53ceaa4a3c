/*
 * Date editor that puts day, month and year fields beside a preview that shows the preferred date
 * format pattern. Dates go in and out as strings of epoch milliseconds. setTimestamp fills the
 * fields. getTimestamp turns them back into midnight GMT and returns an empty string when any
 * field fails to parse. Listeners attached to all three fields report changes. setEditing switches
 * the fields between editable, animated input and read-only display.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateEntryScreen extends Container {
    public final DateFields dateFields;
    public final SecureTextBuffer preview;

    public DateEntryScreen() {
        super(new FlowLayout());
        this.dateFields = new DateFields(this);
        add((Object)"West", dateFields);
        preview = new SecureTextBuffer(" ");
        preview.getUnselectedStyle().setPadding(0, 1, 0, 0);
        preview.getUnselectedStyle().setMargin(0, 0, 3, 3);
        preview.getSelectedStyle().setPadding(0, 1, 0, 0);
        preview.getSelectedStyle().setMargin(0, 0, 3, 3);
        add((Object)"Center", preview);
    }
    public void refresh() {
        preview.setText(Prefs.getDateFormat().getPattern());
        dateFields.rebuildFields();
        focusInput();
    }
    private void focusInput() {
        DateFields f = dateFields;
        f.dayField.setFocus(false);
        f.monthField.setFocus(false);
        f.yearField.setFocus(false);
        // If the first child already holds text, focus goes to the child at index 4 instead. The
        // caret is placed after any existing text.
        BrowseScreen input = (BrowseScreen)f.getComponent(0);
        if (input.getText().length() > 0)
            input = (BrowseScreen)f.getComponent(4);
        input.setFocus(true);
        input.setCaretPosition(input.getText().length());
    }

    public void setTimestamp(String value) {
        try {
            this.dateFields.setFromDate(new Date(Long.parseLong(value)));
        }
        catch (Exception e) {
            // Any parse failure, including a null or non-numeric value, empties the fields instead
            // of throwing.
            this.dateFields.clearFields();
        }
    }

    public String getTimestamp() {
        // Time of day is zeroed in GMT, so day 1, month 1, year 1970 yields "0".
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        try {
            cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateFields.dayField.getText()));
            // Calendar months start at zero, so the typed month is reduced by one.
            cal.set(Calendar.MONTH, Integer.parseInt(dateFields.monthField.getText()) - 1);
            cal.set(Calendar.YEAR, Integer.parseInt(dateFields.yearField.getText()));
            return String.valueOf(cal.getTime().getTime());
        }
        catch (Exception e) {
            return "";
        }
    }

    public void addListener(ActionHandler listener) {
        // A single shared listener wraps the caller's handler and is attached to every field.
        DateChangeListener changeListener = new DateChangeListener(this, listener);
        dateFields.dayField.addChangeListener(changeListener);
        dateFields.monthField.addChangeListener(changeListener);
        dateFields.yearField.addChangeListener(changeListener);
    }

    void setEditing(boolean flag) {
        DateFields fields = dateFields;
        // Enabling while the day field is already editing returns early, so the fields are not
        // registered as animations a second time.
        if (flag && fields.dayField.isEditing())
            return;
        fields.dayField.setEditMode(flag);
        fields.monthField.setEditMode(flag);
        fields.yearField.setEditMode(flag);
        fields.dayField.setReadOnly(!flag);
        fields.monthField.setReadOnly(!flag);
        fields.yearField.setReadOnly(!flag);
        if (flag) {
            getCommandOwner().registerAnimation((Paintable)fields.dayField);
            getCommandOwner().registerAnimation((Paintable)fields.monthField);
            getCommandOwner().registerAnimation((Paintable)fields.yearField);
        } else {
            getCommandOwner().deregisterAnimation((Paintable)fields.dayField);
            getCommandOwner().deregisterAnimation((Paintable)fields.monthField);
            getCommandOwner().deregisterAnimation((Paintable)fields.yearField);
            // Leaving edit mode also stops the preview's ticker.
            preview.stopTicker();
        }
    }

    public int getInputLength() {
        return dateFields.dayField.getText().length()
               + dateFields.monthField.getText().length()
               + dateFields.yearField.getText().length();
    }
}
