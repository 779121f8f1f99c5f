/*
 * Singleton reference to EditToolbarState's autoEnhanceStatus, whose descriptor declares an
 * AutoEnhanceStatus result.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarState;

// Property reference to EditToolbarState.autoEnhanceStatus.
public final class AutoEnhanceStatusProperty extends StatePropertyReference {
    public static final AutoEnhanceStatusProperty INSTANCE = new AutoEnhanceStatusProperty();

    /**
     * The receiver is cast before the getter call, so passing anything but an EditToolbarState
     * throws ClassCastException.
     */
    @Override
    public Object get(Object receiver) {
        return ((EditToolbarState) receiver).getAutoEnhanceStatus();
    }

    public AutoEnhanceStatusProperty() {
        super(EditToolbarState.class, "autoEnhanceStatus", "getAutoEnhanceStatus()Lcom/ss/android/ugc/gamora/editor/toolbar/AutoEnhanceStatus;", 0);
    }
}
