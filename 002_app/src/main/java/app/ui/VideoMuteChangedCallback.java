/*
 * Handles one change in a guest's video mute state for the multi-guest layout renderer, run later
 * as a zero-argument callback. On invoke it resolves the stream id from the link-mic key and
 * writes the transition to two logs. If RtcFlags is enabled, it pushes the new video-on state to
 * the matching channel holder's video subject. Whatever the flag, it then asks every layout item
 * in the renderer to refresh its video state. The instance holds only its constructor arguments,
 * so each one describes exactly one old-to-new transition.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.render.MultiGuestLayoutRenderV2;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoMuteChangedCallback extends LambdaBase implements Function0 {
    public final ArchType archType;
    public final boolean oldMuted;
    public final boolean newMuted;
    public final MultiGuestLayoutRenderV2 renderer;
    public final LinkMicKey linkMicKey;

    public VideoMuteChangedCallback(LinkMicKey linkMicKey,
                                     ArchType archType,
                                     boolean oldMuted,
                                     boolean newMuted,
                                     MultiGuestLayoutRenderV2 mgRenderer) {
        // The 0 given to the base class matches the zero-argument invoke that Function0 requires.
        super(0);
        this.linkMicKey = linkMicKey;
        this.archType = archType;
        this.oldMuted = oldMuted;
        this.newMuted = newMuted;
        this.renderer = mgRenderer;
    }

    @Override
    public final Object invoke() {
        String streamIdForType = LinkMicIdUtils.getStreamIdForType(this.linkMicKey);
        // This single flag value is logged under both the fromSdkSetting and applyVideoEnabled
        // labels, and it also gates the subject push below.
        boolean applyVideoStatus = RtcFlags.isEnabled();
        StringBuilder logBuilder = StringBuilderUtils.obtain();
        logBuilder.append("archType=")
                .append(this.archType)
                .append(" linkMicId=")
                .append(streamIdForType)
                .append(" old=")
                .append(this.oldMuted)
                .append(" new=")
                .append(this.newMuted)
                .append(" fromSdkSetting=")
                .append(applyVideoStatus)
                .append(" applyVideoEnabled=")
                .append(applyVideoStatus);

        // Each message is built between obtain and release, and the builder is not touched again
        // after release.
        ChainBuilder.log(
                "onVideoMuteStateChanged",
                StringBuilderUtils.release(logBuilder));

        AbilityResolver4.info(
                StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                                .append("sdk onVideoMuteStateChanged linkMicId=")
                                .append(streamIdForType)
                                .append(" old=")
                                .append(this.oldMuted)
                                .append(" new=")
                                .append(this.newMuted)
                                .append(" fromSdkSetting=")
                                .append(applyVideoStatus)
                                .append(" applyVideoEnabled=")
                                .append(applyVideoStatus)
                )
        );
        // Each lookup below is null-checked. If the manager, channel holder or subject is missing,
        // the push is skipped silently, but the layout refresh after this block still runs.
        if (applyVideoStatus) {
            LinkMicManager2 linkMicManager = this.renderer.linkMicManager;
            if (linkMicManager != null) {
                ChannelHolder4 channelHolder = linkMicManager.findChannelHolder(streamIdForType, true, false);
                if (channelHolder != null) {
                    StatusSubject videoStatusSubject = channelHolder.videoStateSubject;
                    if (videoStatusSubject != null) {
                        // The subject carries an enabled value, which is the inverse of muted. For
                        // example, newMuted = true emits [false].
                        List<Boolean> message = Collections.singletonList(
                                !this.newMuted);
                        videoStatusSubject.onNext(message);
                    }
                }

            }
        }
        List<LayoutItem> allItems = ListUtils3.toList(
                this.renderer.layoutItems.values());
        // Null entries in the renderer's layout items are skipped, and every other item refreshes,
        // not only the one whose stream changed.
        for (LayoutItem item : allItems) {
            if (item != null) {
                item.refreshVideoState();
            }
        }
        // Returning Unit.INSTANCE satisfies the Kotlin Function0 contract.
        return Unit.INSTANCE;
    }
}
