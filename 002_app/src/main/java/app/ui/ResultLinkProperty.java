/*
 * Singleton accessor reading the resultLink string from a RechargeState; get requires a
 * RechargeState argument.
 */
package app.ui;

import X._02qU;

public final class ResultLinkProperty extends _02qU {
    public static final ResultLinkProperty INSTANCE = new ResultLinkProperty();

    public ResultLinkProperty() {
        super(RechargeState.class, "resultLink", "getResultLink()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).resultLink;
    }
}
