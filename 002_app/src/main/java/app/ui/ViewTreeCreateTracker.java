/*
 * Reports the end of view-tree creation for a template as a monitoring event. The event is tagged
 * with the template name and the elapsed duration, together with the caller's extras.
 */
package app.ui;

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewTreeCreateTracker extends LambdaBase implements Function0 {
    public final NimbleTemplateContext context;
    public final long duration;
    public final Map<String, String> extras;

    public ViewTreeCreateTracker(NimbleTemplateContext nimbleTemplateContext, long j, Map<String, String> map) {
        super(0);
        this.context = nimbleTemplateContext;
        this.duration = j;
        this.extras = map;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ExecutorService executorService = MonitorReporter3.executor;
        // The duration is turned into a string to fit the String-to-String pairs; the extras
        // travel to report as a separate argument.
        MonitorReporter3.report("nimble_view_tree_create_end", MapUtils2.mapOf(new Pair("template_id", this.context.templateName), new Pair("duration", String.valueOf(this.duration))), this.extras, TrackerFactory.create());
        return Unit.INSTANCE;
    }
}
