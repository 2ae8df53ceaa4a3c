/*
 * Thin wrapper over XmlParser that gives shorter names to pull-parser calls: the current tag's
 * attribute count, attribute names and values, the tag name, and its text through nextText.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

import org.xmlpull.v1.XmlPullParserException;

public class RecordParser extends XmlParser {

    void open(Reader in) throws XmlPullParserException {
        setInput(in);
    }

    int fieldCount() {
        return getAttributeCount();
    }

    String name(int i) {
        return getAttributeName(i);
    }

    String value(int i) {
        return getAttributeValue(i);
    }

    String name() {
        return getName();
    }

    String value() throws XmlPullParserException, IOException {
        return nextText();
    }
}
