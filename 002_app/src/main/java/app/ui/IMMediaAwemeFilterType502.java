/*
 * Accepts an event when its aweme type is 502 and the IM media service is found; for other types
 * the short-circuit skips the service lookup. IMMediaSpec uses this filter.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.service.IIMMediaService;

import kotlin.jvm.functions.Function1;

public final class IMMediaAwemeFilterType502 extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        return ((WrappedEvent) input).aweme.getAwemeType() == 502
            && PluggableExtentionKt.pluggableSpiForReal(IIMMediaService.class) != null;
    }

    public IMMediaAwemeFilterType502() {
        super(1);
    }
}
