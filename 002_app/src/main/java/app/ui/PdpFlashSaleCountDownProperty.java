/*
 * Names PdpMainState's flashSaleCountDown property for state selection. Its get returns the
 * getter's Long result directly after casting the given state object to PdpMainState.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpMainState;

public final class PdpFlashSaleCountDownProperty extends StatePropertyReference {
    public static final PdpFlashSaleCountDownProperty INSTANCE = new PdpFlashSaleCountDownProperty();

    public PdpFlashSaleCountDownProperty() {
        super(PdpMainState.class, "flashSaleCountDown", "getFlashSaleCountDown()Ljava/lang/Long;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getFlashSaleCountDown();
    }
}
