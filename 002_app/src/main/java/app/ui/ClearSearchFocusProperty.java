/*
 * Shared property descriptor that reads clearSearchFocus from a SubCashierState. It gives the
 * _02qU base the class, the field name and the getter signature.
 */
package app.ui;

import X._02qU;

public final class ClearSearchFocusProperty extends _02qU {
    public static final ClearSearchFocusProperty INSTANCE = new ClearSearchFocusProperty();

    public ClearSearchFocusProperty() {
        super(SubCashierState.class, "clearSearchFocus", "getClearSearchFocus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SubCashierState) obj).clearSearchFocus;
    }
}
