package unnamed;

class RecordHeader {
}
