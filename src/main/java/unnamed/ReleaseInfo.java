/*
 * Holds one release record and builds it from UTF-8 bytes through a RecordParser: fields of the
 * first record give the code and change date, then later fields up to an END_TAG supply the info
 * text.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;

public class ReleaseInfo {
    public final int code;
    public final String info;
    public final String changeDate;
    public final byte[] data;

    public ReleaseInfo(int code, String info, String changeDate, byte[] data) {
        this.code = code;
        this.info = info;
        this.changeDate = changeDate;
        this.data = data;
    }

    public static ReleaseInfo parse(byte[] data) throws ParseException {
        RecordParser p = new RecordParser();
        InputStreamReader r = null;

        try {
            p.open(r = new InputStreamReader(new ByteArrayInputStream(data), "UTF-8"));

            p.next();

            String code = null;
            String date = null;

            // Field names match case-insensitively, and a repeated name keeps its last value.
            for (int i = 0, fc = p.fieldCount(); i < fc; i++) {
                String field = p.name(i);

                if ("code".equalsIgnoreCase(field)) {
                    code = p.value(i);
                } else if ("change_date".equalsIgnoreCase(field)) {
                    date = p.value(i);
                }
            }

            String info = null;

            // Stops at the first END_TAG that next() returns, so only fields before it are read,
            // and the last info field wins.
            while(p.next() != XmlPullParser.END_TAG) {
                String field = p.name();
                String s = p.value();

                if ("info".equalsIgnoreCase(field)) {
                    info = s;
                }
            }

            // A missing or non-numeric code makes parseInt throw, which the catch turns into a
            // ParseException; data is always null here.
            return new ReleaseInfo(Integer.parseInt(code), info, date, null);
        } catch(Exception e) {
            throw new ParseException(e.getMessage());
        } finally {
            Notifier.closeQuietly(r);
        }
    }
}
