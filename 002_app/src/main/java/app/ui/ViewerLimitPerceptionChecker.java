/*
 * Function object bound to a QuickConnectBehavior receiver. It reads the viewer-limited status
 * from the receiver's emptyCallbacks channel and returns isViewerLimitPerception of that status,
 * boxed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Checks whether viewer-limit is perceived as active.
 */
public final class ViewerLimitPerceptionChecker extends FunctionDelegate
        implements Function0<Object> {

    public ViewerLimitPerceptionChecker(Object host) {
        super(0, host, QuickConnectBehavior.class, //
              "isViewerLimitPerception", //
              "isViewerLimitPerception(Ljava/lang/Boolean;)Z", //
              0);
    }

    @Override
    public final Object invoke() {
        QuickConnectBehavior host = (QuickConnectBehavior) receiver;
        // The status is read on each invoke, so the answer follows the channel's current value.
        return QuickConnectBehavior.isViewerLimitPerception(
                ViewerLimitedStatusReader.read(host.emptyCallbacks));
    }
}
