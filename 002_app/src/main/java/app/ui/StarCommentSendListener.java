/*
 * Callback for a star comment purchase: it receives either the purchase data or the error that
 * ended the purchase.
 */
package app.ui;

import alrelin.api.star_comment.StarCommentPurchaseResponse;

public interface StarCommentSendListener {
    void onError(Throwable error);

    void onPurchased(StarCommentPurchaseResponse.Data data);
}
