/*
 * Adapts a music fetch listener to a MusicResultCallback. Failures pass straight through, and a
 * successful MusicModel is converted to AVMusic and delivered with its path.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicCallbackAdapter implements MusicFetchListener {
    public final MusicResultCallback delegate;

    public MusicCallbackAdapter(MusicResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFailed(Exception e) {
        delegate.onFailed(e);
    }

    @Override
    public final void onSuccess(MusicModel music, String path) {
        delegate.onMusicReady(new AVMusicConverter().apply(music), path);
    }
}
