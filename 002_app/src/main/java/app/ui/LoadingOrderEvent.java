/*
 * A payment event tagged with a collection id, compared and hashed by that id alone.
 */
package app.ui;

public final class LoadingOrderEvent extends PaymentEvent2 {
    public final long collectionId;

    public LoadingOrderEvent(long collectionId) {
        // PaymentEvent2's constructor stores nothing, so this class keeps its own copy for
        // getCollectionId.
        super(collectionId);
        this.collectionId = collectionId;
    }

    @Override
    public final long getCollectionId() {
        return this.collectionId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof LoadingOrderEvent) && this.collectionId == ((LoadingOrderEvent) other).collectionId;
    }

    public final int hashCode() {
        // Hashes the same single field that equals compares, so equal events always get equal hash
        // codes.
        return ViewUtils.hashLong(this.collectionId);
    }

    public final String toString() {
        // For id 42 this yields "LoadingOrder(collectionId=42)".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LoadingOrder(collectionId=").append(this.collectionId).append(')'));
    }
}
