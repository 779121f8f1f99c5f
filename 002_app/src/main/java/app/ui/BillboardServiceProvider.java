/*
 * Zero-argument function that, on each call, looks up the billboard service through
 * ServiceLocator3 by its interface class and returns it.
 */
package app.ui;

import com.bytedance.android.live.billboard.IBillboardService;

import kotlin.jvm.functions.Function0;

public final class BillboardServiceProvider extends LambdaBase implements Function0 {
    public BillboardServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceLocator3.getService(IBillboardService.class);
    }
}
