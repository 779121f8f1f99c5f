/*
 * Single-method callback that receives a SubscribeHandler as its result.
 */
package app.ui;

public interface ResultCallback19 {
    void onResult(SubscribeHandler handler);
}
