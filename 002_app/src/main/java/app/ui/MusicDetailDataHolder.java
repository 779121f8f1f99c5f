/*
 * Contract for a holder of music detail data: it can be cleared, keyed by a request string, and
 * given a refresh callback.
 */
package app.ui;

public interface MusicDetailDataHolder {
    void clearData();

    void setRequestKey(String str);

    void setRefreshCallback(RefreshCallback5 callback);
}
