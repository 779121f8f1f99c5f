/*
 * Property reference to SeaPdpMainState's flashSaleCountDown. Its get casts the given object to
 * SeaPdpMainState and returns the Long countdown exactly as the getter gives it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaFlashSaleCountDownProperty extends StatePropertyReference {
    public static final SeaFlashSaleCountDownProperty INSTANCE = new SeaFlashSaleCountDownProperty();

    public SeaFlashSaleCountDownProperty() {
        super(SeaPdpMainState.class, "flashSaleCountDown", "getFlashSaleCountDown()Ljava/lang/Long;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).getFlashSaleCountDown();
    }
}
