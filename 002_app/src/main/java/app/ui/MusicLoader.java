/*
 * Loads music details for the first id in a list and reports through the listener on the shared
 * MusicHolder, which setCallback installs. Call setCallback before loadMusic, because the
 * early-exit paths read the listener at once.
 */
package app.ui;

import lambda.StringCallable;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class MusicLoader {
    public final MusicBuzCallback callback;

    public MusicLoader(MusicBuzCallback musicBuzCallback) {
        this.callback = musicBuzCallback;
    }

    public final MusicLoader loadMusic(List list) {
        MusicHolder musicHolder = MusicHolder.INSTANCE;
        MusicBuzCallback musicBuzCallback = this.callback;
        // A null or empty list, or a blank first entry, reports a null model with false right
        // away, and only if a listener is set.
        if (CollectionUtils.isEmpty(list) || list == null) {
            MusicModelListener listener = musicHolder.listener;
            if (listener == null) {
                return this;
            }
            listener.onMusicLoaded(null, false);
            return this;
        }
        String str = (String) ListProtector.get(list, 0);
        if (TextUtils.isEmpty(str)) {
            MusicModelListener listener2 = musicHolder.listener;
            if (listener2 == null) {
                return this;
            }
            listener2.onMusicLoaded(null, false);
            return this;
        }
        // A usable id is submitted to TaskExecutor, and the continuation receives the holder and
        // the buz callback.
        TaskExecutor.submit(new StringCallable(str, 2)).continueWith(new MusicDetailContinuation<>(musicHolder, musicBuzCallback), TaskExecutor.DEFAULT_EXECUTOR, null);
        return this;
    }

    public final MusicLoader setCallback(MusicLoadCallback musicLoadCallback) {
        MusicHolder.INSTANCE.listener = new MusicModelCallback(musicLoadCallback);
        return this;
    }
}
