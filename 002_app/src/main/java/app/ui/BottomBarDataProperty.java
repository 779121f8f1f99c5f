/*
 * Property accessor that reads bottomBarData from a SeaPdpMainState. It registers the property
 * name and JVM getter signature with the base class and exposes one shared INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class BottomBarDataProperty extends PropertyAccessorBase {

    public static final BottomBarDataProperty INSTANCE = new BottomBarDataProperty();

    public BottomBarDataProperty() {
        super(SeaPdpMainState.class,
                "bottomBarData",
                "getBottomBarData()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/sea/biz/footer/bottombar/SeaPdpBottomBarData;",
                0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a SeaPdpMainState, or the cast throws ClassCastException.
        return ((SeaPdpMainState) receiver).getBottomBarData();
    }
}
