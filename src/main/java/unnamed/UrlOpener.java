package unnamed;

// Opens a web page in the phone's browser.
class UrlOpener {
   private final String url;

   UrlOpener(String url) {
      this.url = url;
   }

   void open() {
      Config.openUrl(this.url, false);
   }
}
