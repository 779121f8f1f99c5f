/*
 * Callback pair onLoad and onLoadDone, each given a PlayerLoadInfo.
 */
package app.ui;

public interface SkylightLoadListener {
    void onLoad(PlayerLoadInfo loadInfo);

    void onLoadDone(PlayerLoadInfo loadInfo);
}
