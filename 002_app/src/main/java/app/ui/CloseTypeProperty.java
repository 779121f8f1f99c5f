/*
 * Shared property descriptor that reads closeType from a SubCashierState. It gives the _02qU base
 * the class, the name and the getter signature.
 */
package app.ui;

import X._02qU;

public final class CloseTypeProperty extends _02qU {
    public static final CloseTypeProperty INSTANCE = new CloseTypeProperty();

    public CloseTypeProperty() {
        super(SubCashierState.class, "closeType", "getCloseType()Lcom/ss/android/ugc/aweme/pipo/cashier/cashier/subcashier/SubCashierState$CloseType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SubCashierState) obj).closeType;
    }
}
