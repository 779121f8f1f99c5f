/*
 * Property accessor for bottomBarVO on SeaPdpMainState. It gives the base class the property name
 * and getter signature and offers one shared INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class BottomBarVOProperty extends PropertyAccessorBase {

    public static final BottomBarVOProperty INSTANCE = new BottomBarVOProperty();

    public BottomBarVOProperty() {
        super(SeaPdpMainState.class,
                "bottomBarVO",
                "getBottomBarVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/common/BottomBarVO;",
                0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a SeaPdpMainState, or the cast throws ClassCastException.
        return ((SeaPdpMainState) receiver).getBottomBarVO();
    }
}
