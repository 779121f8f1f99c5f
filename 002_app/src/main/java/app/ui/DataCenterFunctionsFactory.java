/*
 * Builds the name-to-function map that DataCenterFunctionsHolder keeps lazily, binding
 * current_datetime_utc0 and get_feature_set to their function objects.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DataCenterFunctionsFactory extends Lambda implements Function0 {

    public DataCenterFunctionsFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {

        // The LinkedHashMap keeps registration order, and each invoke builds a new map.
        HashMap<String, Object> localMap = new LinkedHashMap<>();

        localMap.put("current_datetime_utc0", new CurrentDatetimeUtcFunction());
        localMap.put("get_feature_set", new GetFeatureSetFunction(null));

        return localMap;


    }
}
