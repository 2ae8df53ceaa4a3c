/*
 * Result callback that passes each result to whatever ResultHandler.ownerOf returns for the
 * wrapped handler, looked up on every call.
 */
package unnamed;

class DelegatingListener implements ResultCallback
{
    private final ResultHandler handler;

    DelegatingListener(ResultHandler h)
    {
        handler = h;
    }

    public void onResult(Object result)
    {
        ResultHandler.ownerOf(handler).onResult(result);
    }
}
