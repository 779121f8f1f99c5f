/*
 * Property accessor for bottomMynaBannerState on SeaPdpMainState. It registers the name and getter
 * signature with the base class and is reached through its shared INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class BottomMynaBannerStateProperty extends PropertyAccessorBase {

    public static final BottomMynaBannerStateProperty INSTANCE = new BottomMynaBannerStateProperty();

    public BottomMynaBannerStateProperty() {
        super(SeaPdpMainState.class,
                "bottomMynaBannerState",
                "getBottomMynaBannerState()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/sea/vm/manager/popup/BottomMynaBannerState;",
                0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a SeaPdpMainState, or the cast throws ClassCastException.
        return ((SeaPdpMainState) receiver).getBottomMynaBannerState();
    }
}
