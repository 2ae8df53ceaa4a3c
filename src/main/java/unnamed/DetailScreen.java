/*
 * Renders each field row as "label: value". The focused, selected row uses the highlighted
 * DetailPanel, and every other row reuses the single SimpleDetailPanel, so a returned view holds
 * its text only until the next getView call. Date fields (type 2) store milliseconds and are shown
 * in GMT, using the preferred field order and separator.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** Draws the fields in view mode: label and value, the selected row highlighted. */
abstract class DetailScreen extends CellRenderer {
    final DetailPanel panel;
    private final SimpleDetailPanel row;

    DetailScreen(ItemList list) {
        super(list);
        this.row = new SimpleDetailPanel(this);
        this.focusedCell = this.panel = new DetailPanel(this);
        this.panel.getNormalStyle().setBgColor(Palette.getHighlightColor());
        this.panel.getNormalStyle().setTransparency(255);
    }

    public View getView(ItemList owner, Object item, int index, boolean hasFocus) {
        MenuItem field = (MenuItem)item;
        String text = field.getLabel() + ": " + displayValue(field);
        // Both focus and a matching selected index are needed to use the highlighted panel.
        if(hasFocus && owner.getSelectedIndex() == index) {
            this.panel.centerPanel.setText(text);
            return this.panel;
        }
        this.row.centerPanel.setText(text);
        return this.row;
    }

    // a date field holds milliseconds: shown in the date format and with the separator of the settings
    static String displayValue(MenuItem field) {
        // Non-date fields and empty dates show the stored value unchanged.
        if(field.getType() != 2 || field.getValue().length() == 0) {
            return field.getValue();
        }
        try {
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
            cal.setTime(new Date(Long.parseLong(field.getValue())));
            int[] order = Prefs.getDateFormat().fieldOrder;
            StringBuffer text = new StringBuffer();
            for(int i = 0; i < order.length; i++) {
                if(i > 0) {
                    text.append(Prefs.getDateSeparator());
                }
                // Order codes: 1 is the day, 2 the month (Calendar months start at 0, hence the
                // +1), and anything else the year.
                int value = order[i] == 1 ? cal.get(Calendar.DAY_OF_MONTH) : (order[i] == 2 ? cal.get(Calendar.MONTH) + 1 : cal.get(Calendar.YEAR));
                String digits = String.valueOf(value);
                // Pads the year to four digits and the other fields to two; for example, day 3
                // becomes "03" and year 987 becomes "0987".
                for(int n = digits.length(); n < (order[i] == 3 ? 4 : 2); n++) {
                    text.append('0');
                }
                text.append(digits);
            }
            return text.toString();
        } catch(NumberFormatException e) {
            return field.getValue();
        }
    }
}
