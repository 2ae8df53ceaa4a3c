/*
 * Pairs a screen class with a title and text looked up as key plus _title and key plus _text.
 */
package unnamed;

class HelpTopic extends Choice {
    final Class screenClass;

    HelpTopic(Class screenClass, String key) {
        super(StringTable.get(key + "_title"), StringTable.get(key + "_text"));
        this.screenClass = screenClass;
    }
}
