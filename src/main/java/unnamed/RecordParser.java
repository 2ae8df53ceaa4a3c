package unnamed;

public class RecordParser extends XmlParser {
}
