/*
 * Container screen showing one content view, modal or not according to the flag.
 */
package unnamed;

public class MessageScreen extends ContainerScreen {
    public MessageScreen(View content, boolean isModal) {
        super(new ScreenLayout(isModal));
        setContent(content);
    }
}
