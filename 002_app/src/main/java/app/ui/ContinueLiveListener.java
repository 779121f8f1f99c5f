/*
 * Handles the continue-live choice on the exit pop-up. It reports the click, then posts an
 * open-more-panel-and-scroll event on the broadcast fragment's data channel. Next it sets this
 * key's flag to 0 in the persisted exit pop-up flags. Last, it dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.broadcast.api.OpenMorePanelAndScrollEvent;
import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class ContinueLiveListener implements DialogActionListener {

    @Override
    public final void onContinueLive(DialogInterface dialog) {
        // The shared page name is set before report runs on the following line.
        ClickReporter.page = "exit_pop_up";
        ClickReporter.report("click", "continue_live");

        DataChannel dataChannel = fragment.getDataChannel();
        dataChannel.postEvent(OpenMorePanelAndScrollEvent.class);

        PersistentValue<Map<String, Integer>> exitPopUpFlags = LiveSettings5.exitPopUpFlags;
        Map<String, Integer> flags = exitPopUpFlags.get();
        // Map semantics: an existing value for key is overwritten, and a missing key is added with
        // 0; set then stores the map.
        flags.put(key, 0);
        exitPopUpFlags.set(flags);

        dialog.dismiss();
    }

    public final LiveBroadcastFragment fragment;
    public final String key;

    public ContinueLiveListener(LiveBroadcastFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

}
