/*
 * Receives a cashier outcome: a JSON object on success, an integer code on failure.
 */
package app.ui;

import org.json.JSONObject;

public interface CashierCallback {
    void onSuccess(JSONObject result);

    void onFail(int code);
}
