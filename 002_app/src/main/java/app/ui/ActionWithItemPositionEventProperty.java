/*
 * Wraps the actionWithItemPositionEvent getter of EditToolbarState as a singleton property
 * reference that any EditToolbarState can be read through.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarState;

// Property reference to EditToolbarState.actionWithItemPositionEvent.
public final class ActionWithItemPositionEventProperty extends StatePropertyReference {
    public static final ActionWithItemPositionEventProperty INSTANCE = new ActionWithItemPositionEventProperty();

    /**
     * Casts the receiver first, so any argument that is not an EditToolbarState throws
     * ClassCastException before the getter runs.
     */
    @Override
    public Object get(Object receiver) {
        return ((EditToolbarState) receiver).getActionWithItemPositionEvent();
    }

    public ActionWithItemPositionEventProperty() {
        super(EditToolbarState.class, "actionWithItemPositionEvent", "getActionWithItemPositionEvent()Lcom/bytedance/jedi/arch/JediPairEvent;", 0);
    }
}
