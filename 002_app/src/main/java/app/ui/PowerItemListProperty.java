/*
 * Shared property descriptor that reads powerItemList from a CardViewState2. It gives the _02qU
 * base the class, name and getter signature.
 */
package app.ui;

import X._02qU;

public final class PowerItemListProperty extends _02qU {
    public static final PowerItemListProperty INSTANCE = new PowerItemListProperty();

    public PowerItemListProperty() {
        super(CardViewState2.class, "powerItemList", "getPowerItemList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CardViewState2) obj).powerItemList;
    }
}
