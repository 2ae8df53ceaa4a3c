/*
 * Opens the configured server address in place of the email page.
 */
package unnamed;

public class HelpLinkScreen extends EmailBackupScreen {
    // the server's web page
    private final String url = Config.get("url.server");

    void showEmailPage() {
        new UrlOpener(url).open();
    }
}
