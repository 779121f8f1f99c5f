/*
 * Lazy value factory used by ECWatcherWaterMarkSlotLoader in its negative mode; each invoke
 * returns ISlotService from ServiceLocator.
 */
package app.ui;

import com.bytedance.android.live.slot.ISlotService;

import kotlin.jvm.functions.Function0;

public final class WatcherWaterMarkSlotServiceProvider extends LambdaBase implements Function0 {
    public WatcherWaterMarkSlotServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceLocator.get(ISlotService.class);
    }
}
