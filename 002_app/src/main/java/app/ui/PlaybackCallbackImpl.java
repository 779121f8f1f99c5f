/*
 * Forwards first-frame and resume events, with their string argument, to the holder's item binder
 * when one is set. Progress and completion events are accepted and ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder;

public final class PlaybackCallbackImpl implements PlaybackCallback {
    public final SearchPhotoHolder holder;

    public PlaybackCallbackImpl(SearchPhotoHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onProgress(long j, long j2) {
    }

    @Override
    public final void onPlayCompleted(String str) {
    }

    @Override
    public final void onRenderFirstFrame(String str) {
        SearchPhotoHolder holder = this.holder;
        // The binder is read per event, so one attached later is still notified; a null binder
        // drops the event.
        ItemBinder2 binder = holder.itemBinder;
        if (binder != null) {
            binder.onRenderFirstFrame(str, holder);
        }
    }

    @Override
    public final void onResumePlay(String str) {
        SearchPhotoHolder holder = this.holder;
        ItemBinder2 binder = holder.itemBinder;
        if (binder != null) {
            binder.onResumePlay(str, holder);
        }
    }
}
