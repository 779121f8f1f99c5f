/*
 * On a confirmed single tap with action ACTION_DOWN, hides the scene's toolbar panel if it is
 * shown and consumes the tap. Otherwise it returns whether this instance is a TapMarker.
 */
package app.ui;

import android.view.MotionEvent;

import app.toolbar.ToolbarView;

/**
 * 点击切换手势监听器
 */
public final class TapToggleGestureListener extends BaseTouchView {
    public final NewEditToolbarScene editorRef;

    public TapToggleGestureListener(NewEditToolbarScene editor) {
        this.editorRef = editor;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            ToolbarView toolbarV2 = this.editorRef.toolbarView;
            if ((toolbarV2 == null ? null : toolbarV2).isPanelShown()) {
                ToolbarView toolbarV22 = this.editorRef.toolbarView;
                if (toolbarV22 == null) {
                    toolbarV22 = null;
                }
                toolbarV22.hidePanel();
                return true;
            }
        }
        // Reached for null events, for actions other than down, and when no panel is shown.
        return (Object) this instanceof TapMarker;
    }
}
