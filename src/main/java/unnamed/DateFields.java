/*
 * Shows a date as three numeric input fields with separator labels between them, ordered by the
 * date format in Prefs. rebuildFields sets the final child order, and first, second and third
 * point at the fields in that order. setFromDate fills the fields from a Date, clearFields empties
 * them, and handleClick moves focus to a tapped field while editing.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateFields extends Container {
    public final BrowseScreen dayField;
    public final BrowseScreen monthField;
    public final BrowseScreen yearField;
    public final Button dayLabel;
    public final Button monthLabel;
    BrowseScreen first, second, third;

    private final DateEntryScreen owner;
    private boolean rebuilding;

    DateFields(DateEntryScreen screen) {
        super(new GridLayout(1));
        this.owner = screen;
        add(dayField = new BrowseScreen(2));
        add(monthField = new BrowseScreen(2));
        add(yearField = new BrowseScreen(4));
        yearField.getUnselectedStyle().setPaddingSide(3, 1);
        yearField.getSelectedStyle().setPaddingSide(3, 1);

        // The labels are inserted between the fields here, but rebuildFields removes every child
        // and re-adds everything in the configured order.
        insert(1, dayLabel = new TickerLabel());
        dayLabel.getStyle().setPadding(0, 1, 0, 0);
        dayLabel.getStyle().setMargin(0, 0, 0, 0);

        insert(3, monthLabel = new TickerLabel());
        monthLabel.getStyle().setPadding(0, 1, 0, 0);
        monthLabel.getStyle().setMargin(0, 0, 0, 0);

        rebuildFields();

        getStyle().setMargin(1, 1, 1, 1);
        getStyle().setTransparency(0xff);

        dayField.getStyle().setPainter(new BgColorListener(this, screen));
        getStyle().setPainter(dayField.getStyle().getPainter());

        getStyle().setPainter(Theme.defaultPainter());
    }

    // Re-adds the fields in the configured date order, with a separator after the first two
    void rebuildFields() {
        // While this is set, getCommandOwner returns null, so the removeAll and add calls during
        // the rebuild see no command owner.
        rebuilding = true;
        removeAll();
        String pattern = Prefs.getDateSeparator();
        DateFormat action = Prefs.getDateFormat();
        dayLabel.setText(pattern);
        monthLabel.setText(pattern);
        // Assumes fieldOrder holds three codes (1 day, 2 month, 3 year). Each separator follows
        // the first or second field, giving field, label, field, label, field. For example, order
        // {2,1,3} yields month, sep, day, sep, year.
        for (int i = 0, len = action.fieldOrder.length; i < len; i++) {
            if (action.fieldOrder[i] == 1)
                add(dayField);
            else if (action.fieldOrder[i] == 2)
                add(monthField);
            else if (action.fieldOrder[i] == 3)
                add(yearField);
            if (i == 0)
                add(dayLabel);
            else if (i == 1)
                add(monthLabel);
        }
        // Fields sit at even indexes 0, 2 and 4 because the labels fill 1 and 3; a fieldOrder of
        // another shape breaks these casts.
        first = (BrowseScreen)getChild(0);
        second = (BrowseScreen)getChild(2);
        third = (BrowseScreen)getChild(4);
        rebuilding = false;
    }
    public BaseFrame getCommandOwner() {
        return rebuilding ? null : super.getCommandOwner();
    }

    void clearFields() {
        dayField.setText("");
        monthField.setText("");
        yearField.setText("");
    }

    void setFromDate(Date date) {
        // Read in GMT, so the fields show the date's UTC day, month and year, not the device's
        // local ones.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        cal.setTime(date);
        int dom = cal.get(Calendar.DAY_OF_MONTH);
        // Pads to two digits: day 7 becomes "07", day 15 stays "15".
        dayField.setText(dom > 9 ? ("" + dom) : ("0" + dom));
        int month = cal.get(Calendar.MONTH) + 1;
        monthField.setText(month > 9 ? ("" + month) : ("0" + month));
        String year = "" + cal.get(Calendar.YEAR);
        // Left-pads the year to four digits, so 987 becomes "0987".
        for (int i = year.length(); i < 4; i++)
            year = "0" + year;
        yearField.setText(year);
    }

    public void handleClick(int x, int y) {
        // Taps are ignored unless the day field is in editing mode.
        if (!dayField.isEditing())
            return;
        BrowseScreen input = null;
        if (dayField.contains(x, y))
            input = dayField;
        else if (monthField.contains(x, y))
            input = monthField;
        else if (yearField.contains(x, y))
            input = yearField;
        if (input != null) {
            // Clears focus from the currently focused field, then focuses the tapped one and
            // replays the press and click on it.
            findTargetField().setFocus(false);
            input.setFocus(true);
            input.handlePress(x, y);
            input.handleClick(x, y);
        }
    }

    private BrowseScreen findTargetField() {
        // Falls back to the year field when neither the day nor the month field has focus.
        return dayField.isFocused() ? dayField : (monthField.isFocused() ? monthField : yearField);
    }

    public void markAllEditable() {
        dayField.busy = true;
        monthField.busy = true;
        yearField.busy = true;
    }
}
