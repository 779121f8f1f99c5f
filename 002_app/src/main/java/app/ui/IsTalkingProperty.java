/*
 * Read-only property handle for CardState6.isTalking; get casts its argument to CardState6 and
 * boxes the boolean as a Boolean.
 */
package app.ui;

public final class IsTalkingProperty extends PropertyReference {
    public static final IsTalkingProperty INSTANCE = new IsTalkingProperty();

    public IsTalkingProperty() {
        super(CardState6.class, "isTalking", "isTalking()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((CardState6) obj).isTalking);
    }
}
