package unnamed;

class HelpTopic {
}
