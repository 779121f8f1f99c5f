/*
 * Accessor shared through INSTANCE that casts its argument to BottomBarState2 and returns its
 * allowEditOnAnimated field as an Object, a boolean per the Z descriptor.
 */
package app.ui;

public final class AllowEditOnAnimatedAccessor extends PropertyReference {
    public static final AllowEditOnAnimatedAccessor INSTANCE = new AllowEditOnAnimatedAccessor();

    public final Object get(Object obj) {
        return ((BottomBarState2) obj).allowEditOnAnimated;
    }

    public AllowEditOnAnimatedAccessor() {
        super(BottomBarState2.class, "allowEditOnAnimated", "getAllowEditOnAnimated()Z", 0);
    }
}
