/*
 * Singleton property reference for RechargePanelState's titleBar; get casts its receiver to
 * RechargePanelState and reads the field directly, so any other receiver throws
 * ClassCastException.
 */
package app.ui;

public final class TitleBarProperty extends PropertyReference {
    public static final TitleBarProperty INSTANCE = new TitleBarProperty();

    public TitleBarProperty() {
        super(RechargePanelState.class, "titleBar", "getTitleBar()Lcom/bytedance/android/live/walletclean/presentation/assem/header/state/RechargePanelTitleBarState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargePanelState) obj).titleBar;
    }
}
