package unnamed;

public class XmlParser extends org.kxml2.io.KXmlParser {
}
