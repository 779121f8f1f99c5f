/*
 * Zero-argument function that looks up the real IIMQueryExpManager implementation through
 * pluggableSpiForReal. ImQueryExpManagerHolder passes it to LazyFactory.create as the initializer
 * of its queryExpManager field.
 */
package app.ui;

import com.bytedance.ies.im.core.api.service.IIMQueryExpManager;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;

import kotlin.jvm.functions.Function0;

public final class ImQueryExpManagerProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return PluggableExtentionKt.pluggableSpiForReal(IIMQueryExpManager.class);
    }

    public ImQueryExpManagerProvider() {
        super(0);
    }
}
