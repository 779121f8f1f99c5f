/*
 * Runnable that sends the karaoke voice-effective-use analytics event for one effect. The event is
 * tagged with the data channel, the resource id, the effect id and a user type derived from
 * isAnchor.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class VoiceEffectiveUseRunnable implements Runnable {
    public final DataChannel channel;
    public final LiveEffect effect;
    public final boolean isAnchor;

    public VoiceEffectiveUseRunnable(LiveEffect effect, DataChannel channel, boolean isAnchor) {
        this.channel = channel;
        this.effect = effect;
        this.isAnchor = isAnchor;
    }

    public final void logVoiceEffectiveUse() {
        AnalyticsReporter8 reporter = AnalyticsReporter8.INSTANCE;
        EventBuilder3 builder = EventFactory.create("livesdk_live_karaoke_voice_effective_use");

        builder.setDataChannel(this.channel);
        // addParam takes the value first and the key name second.
        builder.addParam(this.effect.getResourceId(), "resource_id");
        builder.addParam(this.effect.getEffectId(), "effect_id");
        builder.addParam(AnalyticsReporter8.userType(this.isAnchor), "user_type");

        // The builder is passed to AnalyticsReporter8.report before send is called on it.
        AnalyticsReporter8.report(reporter, builder);
        builder.send();
    }

    @Override
    public final void run() {
        TraceLogger.begin("KaraokeLogManager$VoiceEffectiveUseRunnable@b54a.run");
        try {
            logVoiceEffectiveUse();
        } catch (Throwable t) {
            // Throwables that ExceptionFilter.shouldIgnore accepts are swallowed. Any other is
            // rethrown, and then TraceLogger.end is not reached.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("KaraokeLogManager$VoiceEffectiveUseRunnable@b54a.run");
    }
}
