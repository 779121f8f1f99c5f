/*
 * Function0 that reads the LiveRoomStateKey value from the view model's DataChannel each time it
 * is invoked, and returns null when the view model has no channel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.feed.adapter.widget.openlive.GoLiveGuideVM;

import kotlin.jvm.functions.Function0;

public final class DataChannelProvider4 extends Lambda implements Function0<Object> {
    public final GoLiveGuideVM viewModel;

    public DataChannelProvider4(GoLiveGuideVM vm) {
        super(0);
        this.viewModel = vm;
    }

    @Override
    public final Object invoke() {
        DataChannel dc = viewModel.getDataChannel();
        return dc != null ? dc.get(LiveRoomStateKey.class) : null;
    }
}
