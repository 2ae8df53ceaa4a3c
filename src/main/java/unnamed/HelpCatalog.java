package unnamed;

class HelpCatalog {
}
