/*
 * Turns a ListFpsPerformanceParams into a new string map on each invoke. The map holds the list
 * name under host and the fps value converted by String.valueOf, so 59.5 becomes "59.5".
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class FpsParamsMapProvider extends LambdaBase implements Function0<Map<String, String>> {
    public final ListFpsPerformanceParams params;

    @Override // kotlin.jvm.functions.Function0
    public final Map<String, String> invoke() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("host", this.params.listName);
        hashMap.put("fps", String.valueOf(this.params.fps));
        return hashMap;
    }

    public FpsParamsMapProvider(ListFpsPerformanceParams params) {
        super(0);
        this.params = params;
    }
}
