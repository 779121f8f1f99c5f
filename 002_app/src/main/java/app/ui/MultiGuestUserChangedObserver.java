/*
 * Ignores the event payload. On each multi-guest user change, it re-checks viewer-limit perception
 * from the host's emptyCallbacks channel. Only when perception holds does it log the event and
 * update the toolbar on the captured channel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observes multi-guest user changed (MultiGuestUserChangedEvent).
 * If viewer-limited is active, calls updateToolbar.
 */
public final class MultiGuestUserChangedObserver extends LambdaBase
        implements Function1<Object, Object> {

    public final QuickConnectBehavior host;
    public final DataChannel channel;

    public MultiGuestUserChangedObserver(QuickConnectBehavior host, DataChannel channel) {
        super(1);
        this.host = host;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Reads the status fresh on every event instead of caching it.
        if (QuickConnectBehavior.isViewerLimitPerception(
                ViewerLimitedStatusReader.read(host.emptyCallbacks))) {
            EventReporter7.report("ToolbarMultiGuestBehavior",
                    "[observe] MultiGuestUserChangedEvent", null, null);
            host.updateToolbar(channel);
        }
        return Unit.INSTANCE;
    }
}
