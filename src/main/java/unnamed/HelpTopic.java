package unnamed;

class HelpTopic extends Choice {
    final Class screenClass;
    private final String key;

    HelpTopic(Class screenClass, String key) {
        super(StringTable.get(key + "_title"), StringTable.get(key + "_text"));
        this.screenClass = screenClass;
        this.key = key;
    }

    public String toString() {
        return StringTable.get(key + "_title");
    }
}
