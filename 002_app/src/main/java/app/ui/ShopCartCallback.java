/*
 * Callback for a shop cart request that reports loading, show and the final result for a room.
 */
package app.ui;

public interface ShopCartCallback {

    void onResult(String roomId, boolean current);

    void onLoading();

    void onShow();
}
