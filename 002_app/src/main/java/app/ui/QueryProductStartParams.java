/*
 * Holds the single key, "sku_id", used by the query-start event.
 */
package app.ui;

public final class QueryProductStartParams implements EventPayload4 {
    public final String skuIdKey;

    public QueryProductStartParams() {
        skuIdKey = "sku_id";
    }
}
