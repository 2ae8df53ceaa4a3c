package unnamed;

class UrlOpener {
}
