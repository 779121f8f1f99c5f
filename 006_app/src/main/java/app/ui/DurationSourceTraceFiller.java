/*
 * Puts the captured duration and source id into a string map for tracing, as two entries.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DurationSourceTraceFiller extends LambdaBase implements Function1<Map<String, String>, Unit> {
    public final long duration;
    public final String sourceId;

    public DurationSourceTraceFiller(long duration, String sourceId) {
        super(1);
        this.duration = duration;
        this.sourceId = sourceId;
    }

    @Override
    public final Object invoke(Object it) {
        Map<String, String> $this$invoke = (Map) it;
        $this$invoke.put("duration", String.valueOf(duration));
        // A null source id is stored as an empty string, so this entry never holds null. A
        // duration of 1500 is stored as "1500".
        $this$invoke.put("source_id", sourceId != null ? sourceId : "");
        return Unit.INSTANCE;
    }
}
