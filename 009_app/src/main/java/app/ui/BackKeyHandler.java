/*
 * Consumes a back key press only while the top bar component reports that the activity cannot
 * finish yet; otherwise the key passes through.
 */
package app.ui;

import android.view.KeyEvent;

public final class BackKeyHandler implements BackPressListener2 {
    public final Video2StickerTopBarComponent host;

    public BackKeyHandler(Video2StickerTopBarComponent video2StickerTopBarComponent) {
        this.host = video2StickerTopBarComponent;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        return !this.host.canFinishActivity();
    }
}
