/*
 * Property reference to PdpMainState's flashSaleCountDown. Its get casts the given object to
 * PdpMainState and returns the Long countdown as the getter gives it, unboxed nowhere.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpMainState;

public final class PdpFlashSaleCountDownAccessor extends StatePropertyReference {
    public static final PdpFlashSaleCountDownAccessor INSTANCE = new PdpFlashSaleCountDownAccessor();

    public PdpFlashSaleCountDownAccessor() {
        super(PdpMainState.class, "flashSaleCountDown", "getFlashSaleCountDown()Ljava/lang/Long;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getFlashSaleCountDown();
    }
}
