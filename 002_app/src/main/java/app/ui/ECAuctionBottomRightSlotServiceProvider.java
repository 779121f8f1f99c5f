/*
 * Factory that ECAuctionBottomRightSlotLoader passes to LazyFactory; each call to invoke performs
 * a fresh ServiceLocator lookup of ISlotService.
 */
package app.ui;

import com.bytedance.android.live.slot.ISlotService;

import kotlin.jvm.functions.Function0;

public final class ECAuctionBottomRightSlotServiceProvider extends LambdaBase implements Function0 {
    public ECAuctionBottomRightSlotServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceLocator.get(ISlotService.class);
    }
}
