/*
 * Logs each status, then isViewerLimitPerception picks one of two paths. Both paths go through
 * ChannelFlagUtils.setFlag on the captured channel, so when the toolbar event setting is on, a
 * MultiGuestToolbarEvent still at -1 is also settled by this call.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.event.ToolbarStateChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observes the viewer-limited status.
 * Sets toolbar flag 8 and updates the toolbar, or clears the flag, sets the
 * toolbar text alpha to 0.6 and restores the toolbar.
 */
public final class ViewerLimitedStatusObserver extends LambdaBase
        implements Function1<Object, Object> {

    public final QuickConnectBehavior host;
    public final DataChannel channel;

    public ViewerLimitedStatusObserver(QuickConnectBehavior host, DataChannel channel) {
        super(1);
        this.host = host;
        this.channel = channel;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing makes a null status throw before anything is logged.
        boolean isLive = (boolean) obj;
        EventReporter7.report("ToolbarMultiGuestBehavior",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append("[observe] IsViewerLimitedStatusChannel=")
                                .append(isLive)), null, null);

        if (QuickConnectBehavior.isViewerLimitPerception(isLive)) {
            // Example: a ToolbarStateChannel value of 3 becomes 11 with bit 8 set. setFlag then
            // writes 0 to a MultiGuestToolbarEvent of -1, since 11 is not zero.
            ChannelFlagUtils.setFlag(channel, ToolbarStateChannel.class, 8, true);
            host.updateToolbar(channel);
        } else {
            // Clearing bit 8 from 11 gives 3; only a result of 0 would write 1 to a toolbar event
            // of -1.
            ChannelFlagUtils.setFlag(channel, ToolbarStateChannel.class, 8, false);
            AnimatedTextView tv = host.toolbarText;
            // toolbarText may be null; the alpha step is then skipped, but the toolbar is still
            // restored.
            if (tv != null) {
                ViewUtils.setAlpha(tv, 0.6f);
            }
            host.restoreToolbar(channel);
        }
        return Unit.INSTANCE;
    }
}
