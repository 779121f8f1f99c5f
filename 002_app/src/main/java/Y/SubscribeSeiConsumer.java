/*
 * Subscribes to SEI for a stored room id and tag on a live engine, with the switch index choosing
 * a video broadcast fragment (0) or a voice chat fragment (1). Both handlers first look for the
 * engine through the live core provider on the global data channel. If that yields none, they fall
 * back to the engine in the fragment's settings entry, and they skip the call when neither source
 * yields one. The consumed value is not used.
 */
package Y;

import X.BaseLiveEngine;
import X.Consumer2;
import X.LiveCoreProvider2;
import X.LiveCoreService;
import X.LiveSettingsEntry;
import X.TraceLogger;

import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment;
import com.bytedance.android.livesdk.broadcast.voicechat.VoiceChatBroadcastFragment;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public class SubscribeSeiConsumer implements Consumer2 {
    public final int switchIndex;

    /**
     * Must be a LiveBroadcastFragment for index 0 or a VoiceChatBroadcastFragment for index 1,
     * because each handler casts it to that type.
     */
    public Object target;

    public String roomId;

    public String subscribeTag;

    public SubscribeSeiConsumer(Object fragment, String roomId, String str2, int i) {
        this.switchIndex = i;
        this.target = fragment;
        this.roomId = roomId;
        this.subscribeTag = str2;
    }

    public static final void sendLiveSubscribeSei(SubscribeSeiConsumer consumer, Object it) {
        TraceLogger.enter("LiveBroadcastFragment@d956.sendSubscribeSEI$1");
        LiveCoreProvider2 provider = (LiveCoreProvider2) DataChannelGlobal.INSTANCE.get(LiveCoreService.class);
        BaseLiveEngine liveEngine;
        // Falls back to the fragment's own engine when the data channel has none.
        if (provider == null || (liveEngine = provider.getLiveCore()) == null) {
            LiveSettingsEntry liveSettingsEntry = ((LiveBroadcastFragment) consumer.target).liveSettingsEntry;
            // Without a settings entry there is nothing to fall back to, so the handler returns
            // early but still closes its trace.
            if (liveSettingsEntry == null) {
                TraceLogger.exit("LiveBroadcastFragment@d956.sendSubscribeSEI$1");
                return;
            }
            liveEngine = liveSettingsEntry.engine;
        }
        // Only the fallback path can arrive here with a null engine, and in that case no
        // subscription is sent.
        if (liveEngine != null) {
            // Apart from the room id and tag, the arguments are fixed literals, and they are the
            // same in both handlers.
            liveEngine.subscribeSei(consumer.roomId, false, false, consumer.subscribeTag, 1, "1");
        }
        TraceLogger.exit("LiveBroadcastFragment@d956.sendSubscribeSEI$1");
    }

    public static final void sendVoiceChatSubscribeSei(SubscribeSeiConsumer consumer, Object it) {
        TraceLogger.enter("VoiceChatBroadcastFragment@4fc.sendSubscribeSEI$1");
        LiveCoreProvider2 provider = (LiveCoreProvider2) DataChannelGlobal.INSTANCE.get(LiveCoreService.class);
        BaseLiveEngine liveEngine;
        // Falls back to the fragment's own engine when the data channel has none.
        if (provider == null || (liveEngine = provider.getLiveCore()) == null) {
            LiveSettingsEntry liveSettingsEntry = ((VoiceChatBroadcastFragment) consumer.target).liveSettingsEntry;
            // Returns early in the same way as the video handler, so each exit path closes the
            // trace.
            if (liveSettingsEntry == null) {
                TraceLogger.exit("VoiceChatBroadcastFragment@4fc.sendSubscribeSEI$1");
                return;
            }
            liveEngine = liveSettingsEntry.engine;
        }
        if (liveEngine != null) {
            // Uses the same literal arguments as the video handler, so the two differ only in
            // which fragment type supplies the fallback engine.
            liveEngine.subscribeSei(consumer.roomId, false, false, consumer.subscribeTag, 1, "1");
        }
        TraceLogger.exit("VoiceChatBroadcastFragment@4fc.sendSubscribeSEI$1");
    }

    // Dispatches to the handler selected by switchIndex.
    @Override
    public final void accept(Object it) {
        switch (this.switchIndex) {
            case 0:
                sendLiveSubscribeSei(this, it);
                return;
            case 1:
                sendVoiceChatSubscribeSei(this, it);
                return;
            default:
        }
    }
}
