/*
 * Counts calls per key in the shared static CalcCounter.calculateCounts map. It writes the count
 * from before this call into the incoming map under calculate_count, then hands that same map to
 * the optional callback. Instances built with equal keys share one counter.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CalculateCountFunction extends LambdaBase implements Function1 {
    public final Function1<Map<String, String>, Unit> callback;
    public final String key;
    
    public CalculateCountFunction(String key, Function1<? super Map<String, String>, Unit> callback) {
        super(1);
        this.key = key;
        this.callback = (Function1<Map<String, String>, Unit>) (Function1) callback;
    }
    
    @Override
    public final Object invoke(Object value) {
        Map map = (Map) value;
        String countKey = this.key;
        // A missing key counts as 0. So the first call for a key writes "0" and stores 1, and the
        // second writes "1" and stores 2.
        HashMap<String, Integer> counts = CalcCounter.calculateCounts;
        Integer count = counts.get(countKey);
        int current;
        if (count != null) {
            current = count.intValue();
        } else {
            current = 0;
        }
        counts.put(countKey, Integer.valueOf(current + 1));
        map.put("calculate_count", String.valueOf(current));
        Function1<Map<String, String>, Unit> function = callback;
        if (function != null) {
            function.invoke(map);
        }
        return Unit.INSTANCE;
    }
}
