/*
 * Same canPublish accessor on BulletinInputState, kept as its own singleton class. The getter
 * signature marks a boolean.
 */
package app.ui;

/**
 * Property reference to {@code canPublish} of {@link BulletinInputState}.
 */
public final class CanPublishPropertyC extends PropertyReference {
    public static final CanPublishPropertyC INSTANCE = new CanPublishPropertyC();

    public CanPublishPropertyC() {
        super(BulletinInputState.class, "canPublish", "getCanPublish()Z", 0);
    }

    @Override
    public final Object get(Object args) {
        // Reads the field directly and boxes it; a null argument throws NullPointerException.
        return ((BulletinInputState) args).canPublish;
    }
}
