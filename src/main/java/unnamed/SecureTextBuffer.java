package unnamed;

public class SecureTextBuffer
        extends LabelView implements Runnable, TextHolder {

    protected long interval = ScrollBarRenderer.instance.getScrollInterval();
    protected long delayMillis = 1000;
    protected long nextRunTime;

    private long holdUntil;
    private boolean pending;
    private long cooldownUntil;
    private boolean shown;
    private boolean alerting;

    public SecureTextBuffer(String text) {
        super(text);
    }

    public SecureTextBuffer() {
        this("");
    }

    public SecureTextBuffer(Icon parent) {
        super(parent);
    }

    protected void reinitialize() {
        resetTimers();
        super.reinitialize();
    }

    public void run() {
        if (isDue()) {
            fire(interval, true);
        }
    }

    /** Programa run() en el Dispatcher.*/
    public void showAlert() {
        Dispatcher.getInstance().post((Runnable) this);
    }

    /** true si la vista está en una pantalla y la superclase lo permite. */
    public boolean isDue() {
        return getScreen() != null && super.isDue();
    }

    /** Arranca la animación y fija el próximo momento de ejecución. */
    public void fire(long period, boolean immediate) {
        nextRunTime = System.currentTimeMillis() + delayMillis;
        super.fire(period, immediate);
    }
    
    /**
     * Avanza la animación; al llegar al final con texto más ancho que la vista
     * hace una pausa, vuelve al inicio y la reinicia.
     */
    public boolean tryFire() {
        long now = System.currentTimeMillis();

        if (holdUntil > now || nextRunTime > now || cooldownUntil > now) {
            return false;
        } else if (pending) {
            // pausa al final del desplazamiento.
            pending = false;
            holdUntil = now + 3 * delayMillis;
            shown = true;
            return false;
        } else if (shown) {
            setScrollOffset(0);
            shown = false;
            cooldownUntil = now + 3 * delayMillis;
            alerting = true;
            return true; // vuelve al inicio antes de llamar a showAlert().
        } else if (alerting) {
            alerting = false;
            showAlert();
            return true;
        } else {
            boolean revealChanged = super.tryFire();
            if (revealChanged && isAtEnd() && isOverdue()) {
                pending = true;
                return false;
            } else {
                return revealChanged;
            }
        }
    }

    private boolean isOverdue() {
        return ObjectVectors.availableWidth(this)
                > getStyle().getFont().measureString(getText())
                        + (isScrollingBack() ? - getScrollOffset() : getScrollOffset());
    }

    public void resetTimers() {
        alerting = shown = pending = false;
        cooldownUntil
                = nextRunTime
                = holdUntil
                = System.currentTimeMillis();
        super.resetTimers();
    }

    // starts the scrolling again from the beginning of the text
    public void update() {
        resetTimers();
        if (isDue()) {
            fire(interval, false);
        }
        repaint();
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

}
