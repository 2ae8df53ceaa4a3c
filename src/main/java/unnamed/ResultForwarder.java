/*
 * Callback that hands each result to Session.deliverResult together with a ResultForwarderCallback
 * wrapped around itself; getOwner returns the session given at construction.
 */
package unnamed;

class ResultForwarder implements ResultCallback
{
    private final Session session;

    ResultForwarder(Session s)
    {
        session = s;
    }

    public void onResult(Object result)
    {
        Session.deliverResult(session, result, new ResultForwarderCallback(this));
    }

    static Session getOwner(ResultForwarder forwarder)
    {
        return forwarder.session;
    }
}
