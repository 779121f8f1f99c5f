/*
 * Accessor for BottomBarState2.isVisible; ComposeStickerFragment subscribes through INSTANCE to
 * drive the fade of its root view.
 */
package app.ui;

public final class IsVisibleAccessor2 extends PropertyReference {
    public static final IsVisibleAccessor2 INSTANCE = new IsVisibleAccessor2();

    public final Object get(Object obj) {
        return ((BottomBarState2) obj).isVisible;
    }

    public IsVisibleAccessor2() {
        super(BottomBarState2.class, "isVisible", "isVisible()Z", 0);
    }
}
