/*
 * Boots an SSP lifecycle by asking an optional delegate to create one from the spark context info
 * and the schema parameters.
 */
package app.ui;

import android.content.Context;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.bytedance.lynx.hybrid.service.ISSPService;

public final class SSPServiceImpl extends BaseBidHolder implements ISSPService {
    public final SSPLifecycleDelegate delegate;

    public SSPServiceImpl(SSPLifecycleDelegate sSPLifecycleDelegate) {
        this.delegate = sSPLifecycleDelegate;
    }

    @Override // com.bytedance.lynx.hybrid.service.ISSPService
    public final SSPLifecycle bootSSPLifecycle(Context context, SparkContextInfo sparkContextInfo, HybridSchemaParam hybridSchemaParam) {
        SSPLifecycleDelegate sSPLifecycleDelegate = this.delegate;
        // Without a delegate the result is null, so callers must handle a missing lifecycle.
        if (sSPLifecycleDelegate != null) {
            return sSPLifecycleDelegate.create(sparkContextInfo, hybridSchemaParam);
        }
        return null;
    }
}
