/*
 * Animated busy label that, once laid out, registers itself with its command owner as an
 * animation; each tick call that finds the interval elapsed redraws the localized base text with a
 * new number of trailing dots.
 */
package unnamed;

class CountdownText extends Button {
    private final BusyForm owner;
    private String baseText;
    private long intervalMillis;
    private long lastTick;
    private int dotCount;
    private int initialDotCount;

    public CountdownText(BusyForm form, int initialDots, long millis, String text) {
        owner = form;
        dotCount = 1;
        initialDotCount = initialDots;
        intervalMillis = millis;
        baseText = StringTable.get(text);
        setAlignment(1);
        setFocus(true);
        getStyle().setTransparency(0xff);
    }
    protected void layoutContent() {
        setText(baseText + dots(initialDotCount));
        setWidth(getCommandOwner().getWidth());
        super.layoutContent();
        getCommandOwner().registerAnimation((Paintable) this);
    }
    // Cycles between zero and three trailing dots once per interval
    public boolean tick() {
        long now = System.currentTimeMillis();
        if (now - lastTick >= intervalMillis) {
            lastTick = now;
            // Starting from 1, the post-increment gives 2, then 3, then 0 because 3 > 2, then 1
            // again. lastTick starts at 0, so the first tick redraws at once.
            if (dotCount++ > 2) dotCount = 0;
            setText(baseText + dots(dotCount));
            return true;
        }
        else return false;
    }

    private String dots(int count) {
        String dots = "";
        for (int i = 0; i <  count; i++)
            dots += " .";
        return dots;
    }
    public void onEvent(Graphics2D gr) {}
}
