/*
 * Adds a single "duration" entry to the given string map, holding the captured long as decimal
 * text (250 becomes "250"). Any earlier value under that key is replaced.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DurationTraceFiller extends LambdaBase implements Function1<Map<String, String>, Unit> {
    public final long duration;

    public DurationTraceFiller(long duration) {
        super(1);
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object it) {
        ((Map) it).put("duration", String.valueOf(duration));
        return Unit.INSTANCE;
    }
}
