/*
 * Adapts alpha player start and end events to an optional PlayStateListener, and also tells the
 * chat room video assem when a video ends.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoAssem;
import com.ss.android.ugc.aweme.live.alphaplayer.listener.AlphaPlayerAction;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;

public final class AlphaVideoActionAdapter implements AlphaPlayerAction {
    public final PlayStateListener listener;
    public final ChatRoomAlphaVideoAssem videoAssem;

    public AlphaVideoActionAdapter(PlayStateListener listener,
                                   ChatRoomAlphaVideoAssem videoAssem) {
        this.listener = listener;
        this.videoAssem = videoAssem;
    }

    @Override
    public final void endAction() {
        this.videoAssem.onAlphaVideoEnd();
        PlayStateListener lv = this.listener;
        if (lv != null) {
            lv.onPlayEnd();
        }
    }

    /**
     * Size changes are ignored here.
     */
    @Override
    public final void onVideoSizeChange(int width, int height, DataSource.ScaleType scaleType) {
    }

    @Override
    public final void startAction() {
        PlayStateListener lv = this.listener;
        if (lv != null) {
            lv.onPlayStart();
        }
    }
}
