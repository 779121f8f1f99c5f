/*
 * Accessor shared through INSTANCE that reads bottomBarMode from a BottomBarState2 passed as
 * Object; the constructor gives PropertyReference the owner class, property name and getter
 * signature.
 */
package app.ui;

public final class BottomBarModeAccessor extends PropertyReference {
    public static final BottomBarModeAccessor INSTANCE = new BottomBarModeAccessor();

    public final Object get(Object obj) {
        return ((BottomBarState2) obj).bottomBarMode;
    }

    public BottomBarModeAccessor() {
        super(BottomBarState2.class, "bottomBarMode", "getBottomBarMode()Lcom/ss/android/ugc/aweme/im/sticker/ugc/photo2sticker/bottombar/BottomBarMode;", 0);
    }
}
