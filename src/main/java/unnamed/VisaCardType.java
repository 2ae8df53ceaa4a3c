/*
 * Card type registered as "V" under MenuKind.CARD, with nine labelled fields and a form in which
 * "ex" gets a computed expiry value.
 */
package unnamed;

import java.util.Calendar;
import java.util.Vector;

public class VisaCardType extends SampleCardType {
    public VisaCardType() {
        super("V", MenuKind.CARD);
    }

    public void defineFields() {
        Vector v = new Vector(9, 1);
        v.addElement(new MenuItem(CardTypeBase.lookupString("b"), 0));
        v.addElement(new MenuItem(CardTypeBase.lookupString("fn"), 0));
        v.addElement(new MenuItem(CardTypeBase.lookupString("ln"), 0));
        v.addElement(new MenuItem(CardTypeBase.lookupString("cn"), 1));
        v.addElement(new MenuItem(CardTypeBase.lookupString("cvc"), 1));
        v.addElement(new MenuItem(CardTypeBase.lookupString("ex"), 2));
        v.addElement(new MenuItem(CardTypeBase.lookupString("pi"), 0));
        v.addElement(new MenuItem(CardTypeBase.lookupString("ilc"), 1));
        v.addElement(new MenuItem(CardTypeBase.lookupString("n"), 0));
        this.setFields(v);
    }

    public Form createForm() {
        // Each pair maps a field key to its form value; only "ex" gets a value computed at call
        // time.
        return createForm("V_s", new String[][]{new String[]{"fn", "V_s_fn"}, new String[]{"ln", "V_s_ln"}, new String[]{"cn", "V_s_cn"}, new String[]{"ex", getExpiryTimestamp()}, new String[]{"pi", "V_s_p"}, new String[]{"ilc", "V_s_i"}});
    }

    private String getExpiryTimestamp() {
        Calendar instance = Calendar.getInstance();
        // Calendar fields 14, 13, 12 and 11 are MILLISECOND, SECOND, MINUTE and HOUR_OF_DAY, so
        // the time of day becomes midnight. Field 1 is YEAR, which is then advanced by one. For
        // example, 15:42:07.123 today becomes 00:00:00.000 on the same day of the next year,
        // returned as epoch milliseconds.
        instance.set(14, 0);
        instance.set(13, 0);
        instance.set(12, 0);
        instance.set(11, 0);
        instance.set(1, instance.get(1) + 1);
        return String.valueOf(instance.getTime().getTime());
    }
}
