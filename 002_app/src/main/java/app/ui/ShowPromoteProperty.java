/*
 * Shared reference to the showPromote getter of EditToolbarState; its pair-event descriptor
 * differs from hidePromote's UI-event one, and get returns the getter's result after a receiver
 * cast.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarState;

// Property reference to EditToolbarState.showPromote.
public final class ShowPromoteProperty extends StatePropertyReference {
    public static final ShowPromoteProperty INSTANCE = new ShowPromoteProperty();

    @Override
    public Object get(Object receiver) {
        return ((EditToolbarState) receiver).getShowPromote();
    }

    public ShowPromoteProperty() {
        super(EditToolbarState.class, "showPromote", "getShowPromote()Lcom/bytedance/jedi/arch/JediPairEvent;", 0);
    }
}
