/*
 * Forwards an event of a fixed type to the protocol's banner event reporter. eventType is captured
 * at construction, and each invoke calls reportEvent with it and the argument. When the protocol
 * returns no reporter, invoke does nothing and still returns Unit.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannerEventDispatchAction extends LambdaBase implements Function1 {
    public final FeedCommonBannerProtocol protocol;
    /**
     * Passed as-is to reportEvent on every invoke; this class never checks its range.
     */
    public final int eventType;

    public BannerEventDispatchAction(FeedCommonBannerProtocol protocol, int eventType) {
        super(1);
        this.protocol = protocol;
        this.eventType = eventType;
    }

    @Override
    public final Object invoke(Object input) {
        BannerEventReporter reporter = protocol.getBannerEventReporter();
        if (reporter != null) {
            // Non-string input is passed on as null
            String value = input instanceof String ? (String) input : null;
            reporter.reportEvent(eventType, value);
        }
        return Unit.INSTANCE;
    }
}
