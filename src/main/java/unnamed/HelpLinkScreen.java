package unnamed;

public class HelpLinkScreen extends io {
    
    void showEmailPage() {
        UrlOpener browser = new UrlOpener(url);
        browser.open();
    }
}
