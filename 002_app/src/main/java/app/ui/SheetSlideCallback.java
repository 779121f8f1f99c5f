/*
 * Sheet callback that tells VerticalMusicViewV2 its sheet position changed on every slide and
 * every state change, ignoring the offset and state values themselves.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2;

public final class SheetSlideCallback extends SheetSlideCallbackBase {
    public final VerticalMusicViewV2 musicView;

    public SheetSlideCallback(VerticalMusicViewV2 verticalMusicViewV2) {
        this.musicView = verticalMusicViewV2;
    }

    @Override
    public final void onSlide(View view, float f) {
        this.musicView.onSheetPositionChanged();
    }

    @Override
    public final void onStateChanged(int i, View view) {
        this.musicView.onSheetPositionChanged();
    }
}
