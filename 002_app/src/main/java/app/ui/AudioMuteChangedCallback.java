/*
 * Handles one change in a guest's audio mute state for the multi-guest layout renderer, run later
 * as a zero-argument callback. It logs the transition once, keyed by arch type and stream id. When
 * RtcFlags is enabled, it pushes the inverted mute flag into the channel holder's audio subject.
 * It then tells every layout item which stream changed and its new mute value, so each item
 * decides for itself whether the change concerns it.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.render.MultiGuestLayoutRenderV2;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AudioMuteChangedCallback extends LambdaBase implements Function0 {
    public final ArchType archType;
    public final LinkMicKey linkMicKey;
    public final boolean oldMuted;
    public final MultiGuestLayoutRenderV2 renderer;
    public final boolean newMuted;

    public AudioMuteChangedCallback(SpotStateStore store,
                                     ArchType archType,
                                     LinkMicKey linkMicKey,
                                     boolean oldMuted,
                                     boolean newMuted,
                                     MultiGuestLayoutRenderV2 mgRenderer) {
        // Passing 0 matches the zero-argument invoke. The store argument is not kept in any field.
        super(0);
        this.archType = archType;
        this.linkMicKey = linkMicKey;
        this.oldMuted = oldMuted;
        this.newMuted = newMuted;
        this.renderer = mgRenderer;
    }

    @Override
    public final Object invoke() {
        String streamId = LinkMicIdUtils.getStreamIdForType(this.linkMicKey);

        ChainBuilder.log(
                "onAudioMuteStateChanged",
                StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                                .append("archType=")
                                .append(this.archType)
                                .append(" linkMicId=")
                                .append(streamId)
                                .append(" old=")
                                .append(this.oldMuted)
                                .append(" new=")
                                .append(this.newMuted)
                )
        );
        // The lookup chain is the same as for video mute, but it targets the audio subject. Any
        // null along the chain skips the push without affecting the spot notification below.
        if (RtcFlags.isEnabled()) {
            LinkMicManager2 linkMicManager = this.renderer.linkMicManager;
            if (linkMicManager != null) {
                ChannelHolder4 channelHolder = linkMicManager.findChannelHolder(streamId, true, false);
                if (channelHolder != null) {
                    StatusSubject audioStatusSubject = channelHolder.audioStateSubject;
                    if (audioStatusSubject != null) {
                        // The subject value is "audio on", so newMuted = false emits [true].
                        List<Boolean> message = Collections.singletonList(
                                !this.newMuted);
                        audioStatusSubject.onNext(message);
                    }
                }
            }
        }
        List<LayoutItem> spots = ListUtils3.toList(
                this.renderer.layoutItems.values());
        boolean isMuted = this.newMuted;
        for (LayoutItem spot : spots) {
            if (spot != null) {
                // Unlike the subject, spots receive the raw muted value, not the inverted one.
                spot.onAudioMuteChanged(streamId, isMuted);
            }
        }
        return Unit.INSTANCE;
    }
}
