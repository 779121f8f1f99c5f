/*
 * Logs an urlless_aweme_fetch_complete event. invoke takes a list of aweme ids and a success flag,
 * fills parameters from the list and the stored source, and adds is_success as 1 or 0 before
 * sending.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UrllessFetchLogger extends FunctionBase implements Function2 {
    public final String $source;

    public UrllessFetchLogger(String str) {
        super(2);
        this.$source = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object urllessAwemeIds, Object isSuccess) {
        List list = (List) urllessAwemeIds;
        // Unboxing throws NullPointerException if the flag is null.
        boolean success = (Boolean) isSuccess;
        ParamBuilder paramBuilder = new ParamBuilder();
        LogParamsFiller.fill(paramBuilder, list, this.$source);
        paramBuilder.put(success ? 1 : 0, "is_success");
        EventTracker2.log("urlless_aweme_fetch_complete", paramBuilder.values);
        return Unit.INSTANCE;
    }
}
