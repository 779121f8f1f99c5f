/*
 * Supplies extras by returning the fragment's extraParams map reference at call time, so later
 * changes to that map show through.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment;

import java.util.Map;

public final class ExtraParamsProvider3 implements ExtraParamsSource {

    @Override
    public final Map<String, Object> getExtras() {
        return fragment.extraParams;
    }

    public final LiveBroadcastFragment fragment;

    public ExtraParamsProvider3(LiveBroadcastFragment fragment) {
        this.fragment = fragment;
    }
}
