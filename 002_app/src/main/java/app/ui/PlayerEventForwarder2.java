/*
 * A one-argument callback that puts each value it receives into the view model's data channel
 * under the PreviewEvent key, then returns Unit. When there is no data channel, the value is
 * dropped.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerEventForwarder2 extends LambdaBase implements Function1 {
    public final LivePreviewPlayerVM viewModel;

    public PlayerEventForwarder2(LivePreviewPlayerVM vm) {
        super(1);
        viewModel = vm;
    }

    @Override
    public Object invoke(Object obj) {
        DataChannel dataChannel = viewModel.getDataChannel();
        if (dataChannel != null) {
            dataChannel.put(PreviewEvent.class, obj);
        }
        return Unit.INSTANCE;
    }
}
