/*
 * XmlPullParserException subclass built from a message alone.
 */
package unnamed;

public class ParseException extends org.xmlpull.v1.XmlPullParserException {
   public ParseException(String message) {
      super(message);
   }
}
