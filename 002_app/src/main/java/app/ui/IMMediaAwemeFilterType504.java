/*
 * Accepts an event when its aweme type is 504 and the IM media service is found; for other types
 * the short-circuit skips the service lookup. IMMediaCardSpec uses this filter.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.service.IIMMediaService;

import kotlin.jvm.functions.Function1;

public final class IMMediaAwemeFilterType504 extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        return ((WrappedEvent) input).aweme.getAwemeType() == 504
            && PluggableExtentionKt.pluggableSpiForReal(IIMMediaService.class) != null;
    }

    public IMMediaAwemeFilterType504() {
        super(1);
    }
}
