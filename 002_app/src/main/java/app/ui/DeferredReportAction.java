/*
 * Zero-argument callback that stores report arguments at construction and, when invoked, sends
 * them to the shared ReportDispatcher in one report call, returning Unit.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredReportAction extends LambdaBase implements Function0 {

    public final String source;

    public final Context context;

    public final String eventName;

    public final boolean enabled;

    public final Map<String, String> extras;

    public final int position;

    public DeferredReportAction(int pos, Context ctx, String event, String src, Map map, boolean
            enabled) {
        super(0);
        this.context = ctx;
        this.eventName = event;
        this.enabled = enabled;
        this.position = pos;
        this.source = src;
        this.extras = map;
    }

    @Override
    public final Object invoke() {
        ReportDispatcher dispatcher = ReportDispatcher.INSTANCE;
        Context ctx = this.context;
        // The sixth argument is always null. The extras map is passed on by reference, so changes
        // its owner makes before invoke are included in the report.
        dispatcher.report(ctx, this.eventName, this.enabled, this.position, this.source, null,
                this.extras);
        return Unit.INSTANCE;
    }
}
