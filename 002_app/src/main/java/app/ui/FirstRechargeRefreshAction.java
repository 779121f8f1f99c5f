/*
 * One-argument callback that posts a GiftService2 event on the shared EventBus7 instance every
 * time it runs. For type 102 or 2 only, it then also updates the first-recharge holder state.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.strategy.firstrecharge.LiveFastFirstRechargeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FirstRechargeRefreshAction extends LambdaBase implements Function1 {
    public final int type;

    public FirstRechargeRefreshAction(int i) {
        super(1);
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EventBus7.getInstance().post(new GiftService2());
        int i = this.type;
        if (i == 102 || i == 2) {
            // clearState runs only when the firstRechargeSetting value is true, while
            // updateFirstRecharge(false) runs for both types either way.
            if (ViewUtils4.isTrue((Boolean) LiveSettings5.firstRechargeSetting.getValue())) {
                LiveFastFirstRechargeHolder.clearState();
            }
            LiveFastFirstRechargeHolder.updateFirstRecharge(false);
        }
        return Unit.INSTANCE;
    }
}
