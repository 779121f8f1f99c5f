/*
 * Consumer2 that casts each event to ShareReportEvent and hands it to the owning
 * MiddleGroundShareHelper, inside TraceLogger begin and end calls that share one label.
 */
package app.ui;

public final class MiddleGroundShareSubscriber implements Consumer2 {
    public final MiddleGroundShareHelper owner;

    public MiddleGroundShareSubscriber(MiddleGroundShareHelper middleGroundShareHelper) {
        this.owner = middleGroundShareHelper;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MiddleGroundShareHelper@9a69.<init>$1");
        ShareReportEvent shareReportEvent = (ShareReportEvent) obj;
        this.owner.onEvent(shareReportEvent);
        TraceLogger.end("MiddleGroundShareHelper@9a69.<init>$1");
    }
}
