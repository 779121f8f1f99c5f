/*
 * Singleton reference to the aiLiveState property of EditToolbarState; get delegates to
 * getAiLiveState after a cast, and the constructor supplies the class, name and getter descriptor.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarState;

// Property reference to EditToolbarState.aiLiveState.
public final class AiLiveStateProperty extends StatePropertyReference {
    public static final AiLiveStateProperty INSTANCE = new AiLiveStateProperty();

    @Override
    public Object get(Object receiver) {
        return ((EditToolbarState) receiver).getAiLiveState();
    }

    public AiLiveStateProperty() {
        super(EditToolbarState.class, "aiLiveState", "getAiLiveState()Lcom/ss/android/ugc/gamora/editor/ailive/ToolBarState;", 0);
    }
}
