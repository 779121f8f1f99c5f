/*
 * Callbacks for series creation, purchase, order and video events, most of which receive the
 * shared CreateSessionState.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface SeriesEventListener {
    void onAwemeClick(Aweme aweme);

    void onCreateCancelled(CreateSessionState createSessionState);

    void onCreateDismissed(CreateSessionState createSessionState);

    /**
     * CreateStatusDispatcher passes empty strings, never null, for a missing code or detail.
     */
    void onCreateFailed(CreateSessionState createSessionState, String errorCode, String errorDetail);

    void onCreateStart(CreateSessionState createSessionState);

    void onCreateSuccess(CreateSessionState createSessionState);

    void onOrderError(Long orderId, String errorCode, String errorDetail);

    /**
     * PurchaseConfirmMapper calls this on every observer of the payment service once a response is
     * confirmed.
     */
    void onPurchaseConfirmed(CreateSessionState createSessionState);

    void onPurchaseDismissed(CreateSessionState createSessionState);

    /**
     * CreateResultDispatcher passes empty strings, never null, for a missing code or detail.
     */
    void onPurchaseFailed(CreateSessionState createSessionState, String errorCode, String errorDetail);

    void onPurchaseFinished(CreateSessionState createSessionState, String errorCode, String errorDetail, Integer statusCode);

    void onPurchaseStart(CreateSessionState createSessionState);

    void onVideoExposed(Long collectionId);

    void onVideoLoaded(Long collectionId);
}
