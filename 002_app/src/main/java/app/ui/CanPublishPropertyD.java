/*
 * Property reference for canPublish, but owned by EffectState4 rather than BulletinInputState.
 * INSTANCE is shared.
 */
package app.ui;

/**
 * Property reference to {@code canPublish} of {@link EffectState4}.
 */
public final class CanPublishPropertyD extends PropertyReference {
    public static final CanPublishPropertyD INSTANCE = new CanPublishPropertyD();

    public CanPublishPropertyD() {
        super(EffectState4.class, "canPublish", "getCanPublish()Z", 0);
    }

    @Override
    public final Object get(Object args) {
        // The cast targets EffectState4, so passing a BulletinInputState here throws
        // ClassCastException.
        return ((EffectState4) args).canPublish;
    }
}
