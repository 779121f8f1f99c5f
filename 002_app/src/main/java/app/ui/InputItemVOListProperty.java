/*
 * Singleton property reference to AddressEditState's inputItemVOList getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState;

public final class InputItemVOListProperty extends PropertyReference1Impl {

    public static final InputItemVOListProperty INSTANCE = new InputItemVOListProperty();

    public InputItemVOListProperty() {
        // The descriptor marks a no-argument getter that returns a java.util.List.
        super(AddressEditState.class, "inputItemVOList",
            "getInputItemVOList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver to AddressEditState and returns its list as an Object.
        return ((AddressEditState) receiver).getInputItemVOList();
    }
}
