/*
 * Marks the held player fragment when a router open succeeds by setting its routeOpened flag.
 */
package app.ui;

import android.content.Intent;

import com.bytedance.router.AbsOpenResultCallback;
import com.ss.android.ugc.aweme.dsp.playpage.main.MusicDspPlayerFragment;

public final class MusicPlayerOpenCallback extends AbsOpenResultCallback {
    public final MusicDspPlayerFragment fragment;

    public MusicPlayerOpenCallback(MusicDspPlayerFragment musicDspPlayerFragment) {
        super();
        this.fragment = musicDspPlayerFragment;
    }

    /**
     * The Intent is not read, and nothing here ever clears the flag, so it stays true once set.
     */
    public final void onSuccess(Intent intent) {
        this.fragment.routeOpened = true;
    }
}
