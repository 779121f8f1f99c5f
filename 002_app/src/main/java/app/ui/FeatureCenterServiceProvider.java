/*
 * Fetches ILiveFeatureCenterService from ServiceLocator7 each time invoke is called, so a lazy
 * holder can put off the lookup until the service is first needed.
 */
package app.ui;

import com.bytedance.android.livestrategy.ILiveFeatureCenterService;

import kotlin.jvm.functions.Function0;

/** 延迟获取 ILiveFeatureCenterService 的 Function0。 */
public final class FeatureCenterServiceProvider extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return ServiceLocator7.getService(ILiveFeatureCenterService.class);
    }

    public FeatureCenterServiceProvider() {
        super(0);
    }
}
