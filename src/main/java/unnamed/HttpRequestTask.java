/*
 * Template for a cancellable HTTP POST. execute opens the connection and output stream, lets the
 * subclass prepare and send the body, requires a 200 response, reads the whole body and passes it
 * to parseResponse. Failures become a small fixed set of runtime exceptions. cancel, which can be
 * called from another thread, sets a flag and closes the streams, so the running request fails and
 * that failure is reported as cancellation.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;

public abstract class HttpRequestTask {
    protected String url;
    protected HttpConnection connection;
    protected OutputStream outputStream;
    protected InputStream inputStream;
    protected volatile boolean cancelled;

    protected abstract void prepareRequest() throws IOException;

    protected abstract void sendBody() throws IOException;

    protected abstract Object parseResponse(byte[] data) throws ParseException;

    protected abstract RuntimeException wrapException(Exception e);

    // Waits 500 ms before the request and, unless cancelled, again after it.
    public Object execute() {
        boolean requestStarted = false;
        Config.delay(500L);
        try {
            openConnection();
            openOutputStream2();
            prepareRequest();
            sendBody();
            // requestStarted turns true only after a response code arrives. Earlier failures map
            // to post_connect_error; later ones, including a non-200 code and parse errors, go
            // through wrapException.
            int responseCode = this.connection.getResponseCode();
            requestStarted = true;
            if (responseCode != HttpConnection.HTTP_OK) {
                throw new IOException(new StringBuffer().append("response code != HTTP_OK: ").append(responseCode).toString());
            }
            return parseResponse(readResponseBody());
        } catch (Exception e) {
            // handleFailure throws on every path, so this throw only gives the catch block a
            // terminating statement.
            throw handleFailure(e, requestStarted);
        } finally {
            closeStreams();
            if (!this.cancelled) {
                Config.delay(500L);
            }
        }
    }

    /**
     * Reads in 1024-byte chunks until read returns -1; an empty body yields an empty array.
     */
    private byte[] readResponseBody() throws IOException {
        this.inputStream = ((InputConnection) this.connection).openInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        while (true) {
            int i = this.inputStream.read(b);
            if (i == -1) {
                return buf.toByteArray();
            }
            buf.write(b, 0, i);
        }
    }

    private RuntimeException handleFailure(Exception e, boolean requestStarted) {
        e.printStackTrace();
        // Once cancelled, the task reports the cancellation instead of the I/O error, such as the
        // one that closing the streams in cancel can cause.
        checkNotCancelled();
        // Any SecurityException is replaced by a new one carrying only the fixed
        // "security_exception" message.
        if (e instanceof SecurityException) {
            throw new SecurityException("security_exception");
        } else if (requestStarted) {
            throw wrapException(e);
        } else {
            throw createPostConnectError();
        }
    }

    private RuntimeException createPostConnectError() {
        return new RuntimeException("post_connect_error");
    }

    protected void openConnection() throws IOException {
        checkNotCancelled();
        // The connection is opened read-write with timeouts requested. The check after this
        // blocking open stops the task before the method is set if cancel arrived in the meantime.
        this.connection = (HttpConnection) Connector.open(this.url, Connector.READ_WRITE, true);
        checkNotCancelled();
        this.connection.setRequestMethod("POST");
    }

    protected void openOutputStream2() throws IOException {
        this.outputStream = ((OutputConnection) this.connection).openOutputStream();
    }

    private void checkNotCancelled() {
        // Uses the same monitor as cancel and closeStreams, so the flag cannot be set between this
        // read and the next step.
        synchronized (this) {
            if (this.cancelled) {
                throw new RuntimeException("");
            }
        }
    }

    public void cancel() {
        // Sets the flag and closes the streams under one lock, so a concurrent closeStreams cannot
        // interleave with them.
        synchronized (this) {
            this.cancelled = true;
            closeStreams();
        }
    }

    protected void closeStreams() {
        synchronized (this) {
            Notifier.closeQuietly(this.inputStream);
            Notifier.closeQuietly(this.outputStream);
            Notifier.closeQuietly(this.connection);
        }
    }
}
