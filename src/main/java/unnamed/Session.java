package unnamed;

// Two requests under one busy screen: a check whose message decides, then the action.
public abstract class Session extends AsyncOperation {
    private HttpRequestTask request;
    private boolean sending;

    protected abstract HttpRequestTask createCheckRequest();

    abstract HttpRequestTask createActionRequest();

    protected abstract void handleMessage(Object msg);

    abstract void dispatchAction(ReleaseInfo msg);

    public void start() {
        Navigator.show(new OwnerScreen(this));
        loadData();
    }

    protected void loadData() {
        // The operation is marked running before the background work is queued.
        this.running = true;
        AsyncExecutor.run(new LazyValue(this), new ResultForwarder(this));
    }

    protected void init() {
        // This cancels whichever request open() made last, and is null before the first run.
        if (this.request != null) {
            this.request.cancel();
        }
    }

    // Turns the session from the check to the action.
    void reset() {
        this.sending = true;
    }

    // Sends the session's next request under the busy screen still open.
    void close() {
        // The session's own busy screen stays open because this calls loadData directly, not
        // start().
        loadData();
    }

    static Object resolveValue(Session session, ValueProvider fn) {
        return session.runSafely(fn);
    }

    static void open(Session session) {
        session.checkNotDisposed();
        // sending is false until reset(), so the first run sends the check and every later run
        // sends the action.
        session.request = session.sending ? session.createActionRequest() : session.createCheckRequest();
    }

    static HttpRequestTask editorFor(Session session) {
        return session.request;
    }

    static void deliverResult(Session session, Object result, ResultCallback callback) {
        session.deliver(result, callback);
    }

    static boolean isSending(Session session) {
        return session.sending;
    }
}
