/*
 * Singleton reference to EditToolbarState's hidePromote getter; unlike the pair-event properties
 * beside it, its descriptor declares a UI event return type, passed through get unchanged.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarState;

// Property reference to EditToolbarState.hidePromote.
public final class HidePromoteProperty extends StatePropertyReference {
    public static final HidePromoteProperty INSTANCE = new HidePromoteProperty();

    @Override
    public Object get(Object receiver) {
        return ((EditToolbarState) receiver).getHidePromote();
    }

    public HidePromoteProperty() {
        super(EditToolbarState.class, "hidePromote", "getHidePromote()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
