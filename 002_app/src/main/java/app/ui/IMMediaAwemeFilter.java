/*
 * Accepts an event when its aweme type is 501 and pluggableSpiForReal finds the IM media service;
 * for any other type the lookup is skipped. PrivateMessageSpec uses it.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.service.IIMMediaService;

import kotlin.jvm.functions.Function1;

public final class IMMediaAwemeFilter extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        return ((WrappedEvent) input).aweme.getAwemeType() == 501
            && PluggableExtentionKt.pluggableSpiForReal(IIMMediaService.class) != null;
    }

    public IMMediaAwemeFilter() {
        super(1);
    }
}
