/*
 * Singleton property reference to AddressEditState's isAllKeyItemFilled flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState;

public final class AllKeyItemFilledProperty extends PropertyReference1Impl {

    public static final AllKeyItemFilledProperty INSTANCE = new AllKeyItemFilledProperty();

    public AllKeyItemFilledProperty() {
        // The JVM descriptor "()Z" marks a no-argument getter that returns a boolean.
        super(AddressEditState.class, "isAllKeyItemFilled",
            "isAllKeyItemFilled()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be an AddressEditState or the cast throws; the boolean result is boxed
        // to an Object.
        return ((AddressEditState) receiver).isAllKeyItemFilled();
    }
}
