/*
 * Three-argument function that takes a LinearLayoutManager, a Context and a position. When built
 * with enabled set, it starts a smooth scroll through LocateUtils, using a ratio derived from
 * offset by CustomLocateFactory, and returns true; otherwise it returns false without scrolling.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollToPositionLambda extends LambdaBase implements ThreeArgFunction {
    public final boolean enabled;
    public final Integer offset;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) o;
        Context context = (Context) o1;
        int intValue = ((Number) o2).intValue();
        boolean z;
        if (this.enabled) {
            Integer num = this.offset;
            LocateUtils.smoothScrollToPositionAt80(linearLayoutManager, intValue, context, CustomLocateFactory.toRatio(num), 8);
            z = true;
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }

    public ScrollToPositionLambda(boolean z, Integer num) {
        super(3);
        this.enabled = z;
        this.offset = num;
    }
}
