package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

// A date format: the order of day (1), month (2) and year (3).
public class DateFormat {
	// the separator the settings screen shows the formats with
	static String current;

	final String id;
	final int[] fieldOrder;

	DateFormat(String id, int[] fieldOrder) {
		this.id = id;
		this.fieldOrder = fieldOrder;
	}

	String getPattern() {
		return pattern(Prefs.getDateSeparator());
	}

	private String pattern(String separator) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < fieldOrder.length; i++) {
			if (i > 0) {
				sb.append(separator);
			}
			// Field 1 is day, 2 is month, and anything else is year.
			sb.append(StringTable.get(fieldOrder[i] == 1 ? "date_dd" : fieldOrder[i] == 2 ? "date_mm" : "date_yyyy"));
		}
		return sb.toString();
	}

	// Formats a date kept as milliseconds (GMT); other text is returned as it is.
	String format(String millis) {
		long time;
		try {
			// Anything that is not a number of milliseconds is returned unchanged.
			time = Long.parseLong(millis.trim());
		} catch (Exception e) {
			return millis;
		}
		// GMT, so the day shown does not move with the phone's time zone.
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
		cal.setTime(new Date(time));
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < fieldOrder.length; i++) {
			if (i > 0) {
				sb.append(Prefs.getDateSeparator());
			}
			// Calendar months count from 0. For example, 0 ms in day-month-year order with "."
			// gives 01.01.1970.
			int value = fieldOrder[i] == 1 ? cal.get(Calendar.DAY_OF_MONTH) : fieldOrder[i] == 2 ? cal.get(Calendar.MONTH) + 1 : cal.get(Calendar.YEAR);
			if (value < 10) {
				sb.append('0');
			}
			sb.append(value);
		}
		return sb.toString();
	}

	// The text a date value becomes when its field stops being a date.
	String convert(String value) {
		// Null or empty becomes the empty string.
		return value == null || value.length() == 0 ? "" : format(value);
	}

	public String toString() {
		// The settings screen sets current, so the list shows the separator being chosen rather
		// than the saved one.
		return pattern(current != null ? current : Prefs.getDateSeparator());
	}
}
