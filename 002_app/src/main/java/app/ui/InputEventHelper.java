/*
 * Mirrors keyboard show and hide events into the data channel. The constructor subscribes a
 * KeyboardStatusSubscriber on EventBus7, tied to the fragment, and that subscriber passes each
 * event on to onEvent.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.KeyboardStatusChannel;
import com.bytedance.android.livesdk.ui.BaseFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class InputEventHelper {
    public final DataChannel channel;
    public final BaseFragment fragment;

    public InputEventHelper(BaseFragment baseFragment, DataChannel dataChannel) {
        this.fragment = baseFragment;
        this.channel = dataChannel;
        EventBus7.get().register(baseFragment, KeyboardStatusEvent.class).subscribe(new KeyboardStatusSubscriber(this));
    }

    public final void onEvent(KeyboardStatusEvent keyboardStatusEvent) {
        // Events that arrive after the fragment's view is no longer valid are dropped, so the
        // channel is not written for a view that is gone.
        if (!this.fragment.isViewValid()) {
            return;
        }
        if (keyboardStatusEvent.shown) {
            this.channel.put(KeyboardStatusChannel.class, true);
        } else {
            this.channel.put(KeyboardStatusChannel.class, false);
        }
    }
}
