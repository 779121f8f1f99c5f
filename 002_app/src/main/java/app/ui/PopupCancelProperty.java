/*
 * A property-reference singleton that reads the popupCancel flag from a CardModel3, carrying the
 * property's name and getter signature for reflective use.
 */
package app.ui;

public final class PopupCancelProperty extends PropertyGetter {

    public static final PopupCancelProperty INSTANCE = new PopupCancelProperty();

    @Override
    public final Object get(Object target) {
        return ((CardModel3) target).popupCancel;
    }

    public PopupCancelProperty() {
        super(CardModel3.class, "popupCancel", "getPopupCancel()Z", 0);
    }
}
