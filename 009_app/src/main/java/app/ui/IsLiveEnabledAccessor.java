/*
 * Accessor shared through INSTANCE that reads the isLiveEnabled flag from a BottomBarState2 and
 * registers a boolean getter signature.
 */
package app.ui;

public final class IsLiveEnabledAccessor extends PropertyReference {
    public static final IsLiveEnabledAccessor INSTANCE = new IsLiveEnabledAccessor();

    public final Object get(Object obj) {
        return ((BottomBarState2) obj).isLiveEnabled;
    }

    public IsLiveEnabledAccessor() {
        super(BottomBarState2.class, "isLiveEnabled", "isLiveEnabled()Z", 0);
    }
}
