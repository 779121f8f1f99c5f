/*
 * Accessor shared through INSTANCE that returns the isPrefill flag of an InputState5, declared as
 * a boolean getter.
 */
package app.ui;

public final class IsPrefillAccessor extends PropertyReference {
    public static final IsPrefillAccessor INSTANCE = new IsPrefillAccessor();

    public final Object get(Object obj) {
        return ((InputState5) obj).isPrefill;
    }

    public IsPrefillAccessor() {
        super(InputState5.class, "isPrefill", "isPrefill()Z", 0);
    }
}
