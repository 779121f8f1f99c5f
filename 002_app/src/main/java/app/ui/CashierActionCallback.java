/*
 * Callback for a cashier action's start, finish and error events.
 */
package app.ui;

public interface CashierActionCallback {
    void onStart();
    void onFinish();
    void onError();
}
