/*
 * Passes the outcome of an effect fetch to a DataChannel held through a weak reference, so this
 * callback does not keep the channel alive; once the channel has been collected, failures and
 * results are both dropped without notice.
 */
package app.ui;

import com.bytedance.android.live.effect.api.LiveGameEffectFetchFailedEvent;
import com.bytedance.android.live.effect.api.LiveGameEffectFetchedChannel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;
import java.util.List;

public final class EffectFetchCallback implements FetchCallback<LiveEffect> {
    public final WeakReference<DataChannel> channelRef;

    public EffectFetchCallback(DataChannel channel) {
        this.channelRef = new WeakReference<>(channel);
    }

    @Override
    public final void onFail() {
        DataChannel channelObj = this.channelRef.get();
        if (channelObj != null) {
            // A failure is reported by the event class alone, with no error detail.
            channelObj.y53(LiveGameEffectFetchFailedEvent.class);
        }
    }

    @Override
    public final void onSuccess(List<EffectItem<LiveEffect>> results) {
        DataChannel channelObj = this.channelRef.get();
        if (channelObj != null) {
            // The results list is passed as it arrived, under the fetched-channel class.
            channelObj.k00(LiveGameEffectFetchedChannel.class, results);
        }
    }
}
