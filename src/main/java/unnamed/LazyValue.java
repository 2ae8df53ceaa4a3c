/*
 * Value provider that calls Session.resolveValue on each request, passing a LazyValueSupplier
 * built around itself; getOwner exposes the wrapped session to package code.
 */
package unnamed;

class LazyValue implements ValueProvider
{
    private final Session session;

    LazyValue(Session s)
    {
        session = s;
    }

    public Object getValue()
    {
        return Session.resolveValue(session, new LazyValueSupplier(this));
    }

    static Session getOwner(LazyValue value)
    {
        return value.session;
    }
}
