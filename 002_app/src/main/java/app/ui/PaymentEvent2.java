/*
 * Abstract base for payment events; its constructor discards the id, so subclasses store and
 * return it.
 */
package app.ui;

public abstract class PaymentEvent2 {

    public PaymentEvent2(long collectionId) {
    }

    public abstract long getCollectionId();
}
