/*
 * Lambda that reports one API timing event, built from the API type and whether the response came
 * from cache.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApiPerformanceReporter extends LambdaBase implements Function0 {
    public final String $apiType;
    public final boolean $fromCache;

    @Override
    public final Object invoke() {
        EventParams3 eventParams3 = new EventParams3();
        eventParams3.put("api_type", this.$apiType);
        // The boolean is sent as the integer 1 for cached and 0 otherwise.
        eventParams3.putInt(this.$fromCache ? 1 : 0, "is_from_cache");
        EventTracker2.onEvent("tool_performance_api", eventParams3.params);
        // Unit is returned because the class fills the Kotlin Function0 contract.
        return Unit.INSTANCE;
    }

    public ApiPerformanceReporter(String str, boolean z) {
        super(0);
        this.$apiType = str;
        this.$fromCache = z;
    }
}
