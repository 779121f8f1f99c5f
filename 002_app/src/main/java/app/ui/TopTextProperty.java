/*
 * Singleton property reference to AddressEditState's topText getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState;

public final class TopTextProperty extends PropertyReference1Impl {

    public static final TopTextProperty INSTANCE = new TopTextProperty();

    public TopTextProperty() {
        // The descriptor marks a no-argument getter that returns an ECRichText.
        super(AddressEditState.class, "topText",
            "getTopText()Lcom/ss/android/ugc/aweme/ecommerce/richtext/dto/ECRichText;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver to AddressEditState and returns its rich top text as an Object.
        return ((AddressEditState) receiver).getTopText();
    }
}
