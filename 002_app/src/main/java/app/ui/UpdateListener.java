/*
 * Callback contract for an update run: start, item list changes, progress, a completion query,
 * stop and finish.
 */
package app.ui;

import java.util.List;

import app.legacy.StickerConfig2;

public interface UpdateListener {
    void onStart();

    void onItemsChanged(List<StickerConfig2> oldItems, List<StickerConfig2> newItems);

    void onProgress(int progress);

    boolean isComplete();

    void onStop();

    void onFinish();
}
