/*
 * Singleton tracking event for the end of a product query, whose equality is by type: any two
 * instances are equal and share one constant hash code.
 */
package app.ui;

public final class QueryProductResultEvent extends TrackedEvent<QueryProductResultParams> {
    public static final QueryProductResultEvent INSTANCE = new QueryProductResultEvent();

    public QueryProductResultEvent() {
        super("livesdk_iap_query_product_result", new QueryProductResultParams());
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Any other QueryProductResultEvent instance counts as equal, which keeps equals
            // consistent with the fixed hashCode.
            return other instanceof QueryProductResultEvent;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -76197313;
    }

    @Override
    public final String toString() {
        // Returns "ChannelResult", not the tracked event name.
        return "ChannelResult";
    }
}
