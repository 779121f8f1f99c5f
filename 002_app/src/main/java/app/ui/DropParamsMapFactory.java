/*
 * Builds a string map for reporting frame-drop figures. Each invoke creates a new HashMap that
 * holds the list name under host and each of the six drop ratios of the wrapped
 * ListDropPerformanceParams as text.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DropParamsMapFactory extends LambdaBase implements Function0<Map<String, String>> {
    public final ListDropPerformanceParams params;

    @Override // kotlin.jvm.functions.Function0
    public final Map<String, String> invoke() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("host", this.params.listName);
        // String.valueOf on a float gives text such as 0.25 for a ratio of one quarter, or NaN or
        // Infinity when the ratio was computed from a zero count.
        hashMap.put("drop_0", String.valueOf(this.params.drop0));
        hashMap.put("drop1_2", String.valueOf(this.params.drop1_2));
        hashMap.put("drop3_6", String.valueOf(this.params.drop3_6));
        hashMap.put("drop7_13", String.valueOf(this.params.drop7_13));
        hashMap.put("drop14_25", String.valueOf(this.params.drop14_25));
        hashMap.put("drop25", String.valueOf(this.params.drop25));
        return hashMap;
    }

    public DropParamsMapFactory(ListDropPerformanceParams params) {
        super(0);
        this.params = params;
    }
}
