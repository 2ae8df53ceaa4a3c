package unnamed;

public class HelpLinkScreen extends EmailBackupScreen {
    
    void showEmailPage() {
        UrlOpener browser = new UrlOpener(url);
        browser.open();
    }
}
