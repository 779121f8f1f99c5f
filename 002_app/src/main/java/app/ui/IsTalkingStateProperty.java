/*
 * Read-only property handle for CardState6.isTalking; get casts its argument to CardState6 and
 * boxes the boolean field as a Boolean.
 */
package app.ui;

public final class IsTalkingStateProperty extends PropertyReference {
    public static final IsTalkingStateProperty INSTANCE = new IsTalkingStateProperty();

    public IsTalkingStateProperty() {
        super(CardState6.class, "isTalking", "isTalking()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((CardState6) obj).isTalking);
    }
}
