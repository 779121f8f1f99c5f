/*
 * Another singleton property reference with the same name, signature and get as
 * InputItemVOListProperty. It reads AddressEditState's inputItemVOList through that same getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState;

public final class InputItemVOListPropertyCopy extends PropertyReference1Impl {

    public static final InputItemVOListPropertyCopy INSTANCE = new InputItemVOListPropertyCopy();

    public InputItemVOListPropertyCopy() {
        super(AddressEditState.class, "inputItemVOList",
            "getInputItemVOList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not an AddressEditState makes the cast throw.
        return ((AddressEditState) receiver).getInputItemVOList();
    }
}
