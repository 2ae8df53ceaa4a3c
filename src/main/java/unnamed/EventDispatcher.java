/*
 * Keeps one list of listeners and sends events out to them, with one fire method per event kind
 * that casts every registered listener to that kind's interface. Each fire method copies the
 * listeners into a typed array under the object lock, so a listener added or removed during
 * delivery does not change the current round. On the event thread the matching notify method runs
 * at once. From any other thread the array and arguments are stored in pendingItems and
 * pendingArg, and a DeferredCallbackRunner built on this dispatcher is handed to the Dispatcher
 * singleton.
 */
package unnamed;

import java.util.Vector;

public class EventDispatcher
{
    /**
     * Created by the first addListener, so it stays null until a listener is added; every fire
     * method returns early when it is null or empty.
     */
    private Vector listeners;
    /**
     * Receivers and argument of the most recent off-thread fire, written together under the lock
     * just before its runner is created; each such call overwrites the values stored by the one
     * before.
     */
    private Object[] pendingItems;
    private Object pendingArg;

    public synchronized void addListener(Object l)
    {
        if (this.listeners == null) {
            this.listeners = new Vector();
        }
        this.listeners.addElement(l);
    }

    public synchronized void removeListener(Object l)
    {
        // Removing from a dispatcher that never had a listener does nothing.
        if (this.listeners != null)
            this.listeners.removeElement(l);
    }

    public void fireEvent(int i1, int i2)
    {
        if ((this.listeners == null) || (this.listeners.size() == 0)) {
            return;
        }
        PositionListener[] receivers;

        synchronized (this) {
            // Every listener must implement PositionListener here, or the cast throws
            // ClassCastException; copying lets delivery run outside the lock.
            receivers = new PositionListener[this.listeners.size()];
            for (int i = 0; i < receivers.length; i++) {
                receivers[i] = ((PositionListener) this.listeners.elementAt(i));
            }
        }

        // Off the event thread the call is handed over to the dispatch task.
        if (Dispatcher.getInstance().isEventThread()) {
            // The arguments are swapped on delivery: fireEvent(3, 8) reaches each listener as
            // onChanged(8, 3), and the deferred path stores int[]{8, 3}.
            notifyEvent(receivers, i2, i1);
        } else {
            Runnable task;
            synchronized (this) {
                this.pendingItems = receivers;
                this.pendingArg = new int[]
                {
                    i2, i1
                };
                task = new DeferredCallbackRunner(this);
            }
            Dispatcher.getInstance().post(task);
        }
    }

    public void fireNamedEvent(String s, EventValue value)
    {
        if ((this.listeners == null) || (this.listeners.size() == 0)) {
            return;
        }
        NamedEventListener[] receivers;

        synchronized (this) {
            receivers = new NamedEventListener[this.listeners.size()];
            for (int i = 0; i < receivers.length; i++) {
                receivers[i] = ((NamedEventListener) this.listeners.elementAt(i));
            }
        }

        if (Dispatcher.getInstance().isEventThread()) {
            notifyNamedEvent(receivers, s, value);
        } else {
            Runnable task;
            synchronized (this) {
                this.pendingItems = receivers;
                // The name and value are packed as a two-element Object array, name first.
                this.pendingArg = new Object[]
                {
                    s, value
                };
                task = new DeferredCallbackRunner(this);
            }
            // Unlike the other fire methods, which call post, this one hands its runner to
            // invokeAndWait.
            Dispatcher.getInstance().invokeAndWait(task);
        }
    }

    private void notifyEvent(PositionListener[] receivers, int i1, int i2)
    {
        for (int i = 0; i < receivers.length; i++)
            receivers[i].onChanged(i1, i2);
    }

    private void notifyNamedEvent(NamedEventListener[] receivers, String s, EventValue value)
    {
        for (int i = 0; i < receivers.length; i++)
            receivers[i].onNamedEvent(s, value);
    }

    private void notifyValueEvent(ValueListener[] receivers, int i1, int i2)
    {
        for (int i = 0; i < receivers.length; i++)
            receivers[i].onValueChanged(i1, i2);
    }

    public void fireMessage(AppMessage message)
    {
        if ((this.listeners == null) || (this.listeners.size() == 0)) {
            return;
        }
        MessageListener[] receivers;

        synchronized (this) {
            receivers = new MessageListener[this.listeners.size()];
            for (int i = 0; i < receivers.length; i++) {
                receivers[i] = ((MessageListener) this.listeners.elementAt(i));
            }
        }

        if (Dispatcher.getInstance().isEventThread()) {
            notifyMessage(receivers, message);
        } else {
            Runnable task;
            synchronized (this) {
                this.pendingItems = receivers;
                // The message itself is stored, not wrapped in an array.
                this.pendingArg = message;
                task = new DeferredCallbackRunner(this);
            }
            Dispatcher.getInstance().post(task);
        }
    }

    public void fireValueEvent(int i1, int i2)
    {
        if ((this.listeners == null) || (this.listeners.size() == 0)) {
            return;
        }
        ValueListener[] receivers;

        synchronized (this) {
            receivers = new ValueListener[this.listeners.size()];
            for (int i = 0; i < receivers.length; i++) {
                receivers[i] = ((ValueListener) this.listeners.elementAt(i));
            }
        }

        if (Dispatcher.getInstance().isEventThread()) {
            // Here the arguments keep their order, both for immediate delivery and in the stored
            // int array {i1, i2}.
            notifyValueEvent(receivers, i1, i2);
        } else {
            Runnable task;
            synchronized (this) {
                this.pendingItems = receivers;
                this.pendingArg = new int[]
                {
                    i1, i2
                };
                task = new DeferredCallbackRunner(this);
            }
            Dispatcher.getInstance().post(task);
        }
    }

    // Stops handing the message on as soon as a listener has consumed it.
    private void notifyMessage(MessageListener[] receivers, AppMessage message)
    {
        // The consumed flag is checked before each call, so the listener that consumes the message
        // still finishes with it and every later one is skipped; a message already consumed before
        // firing reaches no listener.
        for (int i = 0; i < receivers.length; i++)
            if (!message.isConsumed())
                receivers[i].onMessage(message);
    }

    public void fireLayoutEvent(View view)
    {
        if ((this.listeners == null) || (this.listeners.size() == 0)) {
            return;
        }
        SelectionListener[] receivers;

        synchronized (this) {
            receivers = new SelectionListener[this.listeners.size()];
            for (int i = 0; i < receivers.length; i++) {
                receivers[i] = ((SelectionListener) this.listeners.elementAt(i));
            }
        }

        if (Dispatcher.getInstance().isEventThread()) {
            notifyLayout(receivers, view);
        } else {
            Runnable task;
            synchronized (this) {
                this.pendingItems = receivers;
                this.pendingArg = view;
                task = new DeferredCallbackRunner(this);
            }
            Dispatcher.getInstance().post(task);
        }
    }

    private void notifyLayout(SelectionListener[] receivers, View view)
    {
        // The view's focus state, read once, picks the callback for all receivers: focused gives
        // each onSelected, unfocused gives each onDeselected.
        if (view.isFocused())
            for (int i = 0; i < receivers.length; i++)
                receivers[i].onSelected(view);
        else
            for (int i = 0; i < receivers.length; i++)
                receivers[i].onDeselected(view);
    }

    /**
     * Returns the receivers stored by the last off-thread fire, or null if there has been none.
     */
    static Object[] getPendingItems(EventDispatcher dispatcher)
    {
        return dispatcher.pendingItems;
    }

    static Object getPendingArg(EventDispatcher dispatcher)
    {
        return dispatcher.pendingArg;
    }

    /**
     * This and the following static methods let package code run the private notify methods for a
     * given dispatcher.
     */
    static void dispatchMessage(EventDispatcher dispatcher, MessageListener[] receivers, AppMessage message)
    {
        dispatcher.notifyMessage(receivers, message);
    }

    static void dispatchLayout(EventDispatcher dispatcher, SelectionListener[] receivers, View view)
    {
        dispatcher.notifyLayout(receivers, view);
    }

    static void dispatchEvent(EventDispatcher dispatcher, PositionListener[] receivers, int first, int second)
    {
        dispatcher.notifyEvent(receivers, first, second);
    }

    static void dispatchValue(EventDispatcher dispatcher, ValueListener[] receivers, int first, int second)
    {
        dispatcher.notifyValueEvent(receivers, first, second);
    }

    static void dispatchNamedEvent(EventDispatcher dispatcher, NamedEventListener[] receivers, String name, EventValue value)
    {
        dispatcher.notifyNamedEvent(receivers, name, value);
    }
}
