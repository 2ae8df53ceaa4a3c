package unnamed;

/** Un record store y su fecha de modificación, ordenable por la fecha. */
class StoreVersion {
    final String name;
    final String timestamp;

    StoreVersion(String name, String timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    // same-length digit strings sort as their numbers
    public String toString() {
        StringBuffer padded = new StringBuffer();
        for (int i = this.timestamp.length(); i < 20; i++) {
            padded.append('0');
        }
        return padded.append(this.timestamp).toString();
    }
}
