/*
 * Singleton accessor for RechargeState.pageLoadingStatus, typed by its getter signature as a
 * loading-status model; get throws ClassCastException on anything but a RechargeState.
 */
package app.ui;

import X._02qU;

public final class PageLoadingStatusProperty extends _02qU {
    public static final PageLoadingStatusProperty INSTANCE = new PageLoadingStatusProperty();

    public PageLoadingStatusProperty() {
        super(RechargeState.class, "pageLoadingStatus", "getPageLoadingStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).pageLoadingStatus;
    }
}
