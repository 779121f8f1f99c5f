/*
 * Receives order outcomes as either an ApiError2 or a plain message.
 */
package app.ui;

public interface OrderCallback {
    void onError(ApiError2 error);

    void onMessage(String message);
}
