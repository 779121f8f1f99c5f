/*
 * Singleton tracking event for the start of a product query; equality is by type, so all instances
 * are equal and share one fixed hash code.
 */
package app.ui;

public final class QueryProductStartEvent extends TrackedEvent<QueryProductStartParams> {
    public static final QueryProductStartEvent INSTANCE = new QueryProductStartEvent();

    public QueryProductStartEvent() {
        super("livesdk_iap_query_product_start", new QueryProductStartParams());
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Equal to any QueryProductStartEvent, matching the constant hashCode below.
            return other instanceof QueryProductStartEvent;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -1525125632;
    }

    @Override
    public final String toString() {
        // Returns "ChannelStart", not the tracked event name.
        return "ChannelStart";
    }
}
