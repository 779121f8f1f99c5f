/*
 * Handles one change in a guest's network quality for the multi-guest layout renderer, run later
 * as a zero-argument callback. It logs the old and new quality against the stream id. When
 * RtcFlags is enabled, it publishes the new quality into the channel holder's network-quality
 * subject. Unlike the mute callbacks, it never touches layout items, so any on-screen update must
 * come from that subject's subscribers.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.render.MultiGuestLayoutRenderV2;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NetworkQualityChangedCallback extends LambdaBase implements Function0 {
    public final ArchType archType;
    public final LinkMicKey linkMicKey;
    public final NetworkQuality oldQuality;
    public final NetworkQuality newQuality;
    public final MultiGuestLayoutRenderV2 renderer;

    public NetworkQualityChangedCallback(SpotStateStore store,
                                          ArchType archType,
                                          LinkMicKey linkMicKey,
                                          NetworkQuality oldQuality,
                                          NetworkQuality newQuality,
                                          MultiGuestLayoutRenderV2 mgRenderer) {
        // The 0 given to the base class matches the zero-argument invoke. The store argument is
        // not kept.
        super(0);
        this.archType = archType;
        this.linkMicKey = linkMicKey;
        this.oldQuality = oldQuality;
        this.newQuality = newQuality;
        this.renderer = mgRenderer;
    }

    @Override
    public final Object invoke() {
        String streamId = LinkMicIdUtils.getStreamIdForType(this.linkMicKey);

        ChainBuilder.log(
                "onNetworkQualityChanged",
                StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                                .append("archType=")
                                .append(this.archType)
                                .append(" linkMicId=")
                                .append(streamId)
                                .append(" old=")
                                .append(this.oldQuality)
                                .append(" new=")
                                .append(this.newQuality)
                )
        );
        if (RtcFlags.isEnabled()) {
            // newQuality is dereferenced for its ordinal only when the flag is on and a subject
            // exists. A null quality would throw a NullPointerException there and nowhere else.
            NetworkQuality quality = this.newQuality;
            LinkMicManager2 linkMicManager = this.renderer.linkMicManager;
            if (linkMicManager != null) {
                ChannelHolder4 channelHolder = linkMicManager.findChannelHolder(streamId, true, false);
                if (channelHolder != null) {
                    StatusSubject networkSubject = channelHolder.networkQualitySubject;
                    if (networkSubject != null) {
                        // The enum is sent as its ordinal, so subscribers depend on the
                        // declaration order of NetworkQuality. Reordering its constants changes
                        // the meaning of every emitted value.
                        List<Integer> payload = Collections.singletonList(
                                quality.ordinal());
                        networkSubject.onNext(payload);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
