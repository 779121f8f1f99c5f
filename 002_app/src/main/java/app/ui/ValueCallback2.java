/*
 * Callback that exposes a string result and receives one through onResult.
 */
package app.ui;

public interface ValueCallback2 {
    String getResult();

    void onResult(String str);
}
