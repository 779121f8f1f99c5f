/*
 * Records a duration event for the given target through DurationPerfMon, always under the shared
 * DefaultEnterConfig. It returns Unit so it fits a Function0 that yields no result.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DurationPerfLambda extends LambdaBase implements Function0<Object> {

    public final PerfEvent2 target;

    public DurationPerfLambda(PerfEvent2 target) {
        super(0);
        this.target = target;
    }

    @Override
    public Object invoke() {
        DurationPerfMon.INSTANCE.record(target, DefaultEnterConfig.INSTANCE);
        return Unit.INSTANCE;
    }
}
