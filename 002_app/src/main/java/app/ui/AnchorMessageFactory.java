/*
 * Static factory that builds an AnchorFeedItem by passing all five arguments straight to its
 * constructor, in the same order.
 */
package app.ui;

public final class AnchorMessageFactory {
    public static AnchorFeedItem create(AbilityHost anchorContext, AnchorParams anchorParams, String str, String str2, AnchorExtras anchorExtras) {
        AnchorFeedItem anchorFeedItem = new AnchorFeedItem(anchorContext, anchorParams, str, str2, anchorExtras);
        return anchorFeedItem;
    }
}
