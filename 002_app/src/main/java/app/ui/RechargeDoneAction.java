/*
 * Two-argument callback that logs the difference between the local price and the diamond count as
 * a price-gap event. It then runs the optional completion callback. Both invoke arguments are
 * ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RechargeDoneAction extends LambdaBase implements Function2 {

    public final Function0<Unit> onDone;

    public final int localPrice;

    public final Diamond diamond;

    public RechargeDoneAction(Function0<Unit> onDone, int localPrice, Diamond diamond) {
        super(2);
        this.onDone = onDone;
        this.localPrice = localPrice;
        this.diamond = diamond;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        ErrorEvent3 e = ErrorEvent3.LOCAL_CURRENCY_GIFT_PRICE_GAP;
        HashMap map = new HashMap();
        // Example: localPrice 120 and diamond.count 100 log price_gap 20. A negative difference is
        // logged as it is.
        map.put("price_gap", Integer.valueOf(this.localPrice - this.diamond.count));
        EventLogger9.log(e, map);
        Function0 callback = this.onDone;
        // onDone may be null, in which case the completion step is skipped.
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
