/*
 * Puts a loaded cover bitmap onto a VideoPlayState's play info. When the state has a setter, it
 * republishes the play info through it; load failures are ignored.
 */
package app.ui;

import android.graphics.Bitmap;

public final class PlayInfoBitmapCallback extends BitmapLoadCallback2 {
    public final VideoPlayState playState;

    public PlayInfoBitmapCallback(VideoPlayState videoPlayState) {
        this.playState = videoPlayState;
    }

    @Override
    public final void onFailed(Throwable th) {
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        VideoPlayState videoPlayState = this.playState;
        PlayInfo playInfo = videoPlayState.playInfo;
        if (playInfo != null) {
            playInfo.cover = bitmap;
        }
        PlayInfoSetter playInfoSetter = videoPlayState.setter;
        // With no setter, the bitmap is stored but nothing is notified.
        if (playInfoSetter != null) {
            playInfoSetter.setParams(playInfo);
        }
    }
}
