package unnamed;

public class XmlWriter extends org.kxml2.io.KXmlSerializer {
}
