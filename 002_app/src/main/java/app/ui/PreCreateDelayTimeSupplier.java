/*
 * Supplier that returns the delay time from the pre-create-next-room experiment based on the
 * performance score, asking the experiment again on every call.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.LivePreCreateNextRoomByDeviceExp;

import kotlin.jvm.functions.Function0;

public final class PreCreateDelayTimeSupplier extends LambdaBase implements Function0<Integer> {
    public PreCreateDelayTimeSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return LivePreCreateNextRoomByDeviceExp.INSTANCE.getDelayTimeByPerformanceScore();
    }
}
