/*
 * Runnable that passes the card and the callback's owner to CardListScreen.showCard.
 */
package unnamed;

class OpenCardTask implements Runnable {
    private final ItemsCallback callback;
    private final Form card;

    OpenCardTask(ItemsCallback callback, Form card) {
        this.callback = callback;
        this.card = card;
    }

    public void run() {
        CardListScreen.showCard(ItemsCallback.ownerOf(callback), card);
    }
}
