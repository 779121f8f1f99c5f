/*
 * Singleton property reference to InteractionState.likeEnable, with the JVM getter signature
 * getLikeEnable()Z; get returns the flag boxed.
 */
package app.ui;

public final class LikeEnableProperty extends PropertyReference {
    public static final LikeEnableProperty INSTANCE = new LikeEnableProperty();

    public LikeEnableProperty() {
        super(InteractionState.class, "likeEnable", "getLikeEnable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((InteractionState) obj).likeEnable);
    }
}
