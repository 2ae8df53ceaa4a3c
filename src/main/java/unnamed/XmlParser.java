/*
 * Makes kXML's next and nextText report parse errors as ParseException. An XmlPullParserException
 * becomes a ParseException carrying the same message, while a ParseException passes through
 * unchanged.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

// kXML's pull parser, failing with the app's ParseException.
public class XmlParser extends org.kxml2.io.KXmlParser {

   public int next() throws ParseException, IOException {
      try {
         return super.next();
      } catch (ParseException e) {
         throw e;
      } catch (XmlPullParserException e) {
         throw new ParseException(e.getMessage());
      }
   }

   public String nextText() throws ParseException, IOException {
      try {
         return super.nextText();
      } catch (ParseException e) {
         throw e;
      } catch (XmlPullParserException e) {
         throw new ParseException(e.getMessage());
      }
   }
}
