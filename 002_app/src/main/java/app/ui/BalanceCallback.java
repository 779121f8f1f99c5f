/*
 * Callback that receives either a fetched coin balance or the error that stopped the fetch.
 */
package app.ui;

public interface BalanceCallback {
    void onSuccess(long balance);

    void onError(Throwable error);
}
