/*
 * Panel show/hide callback for the video animation fragment; only showing the panel does any work.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.capabilities.effects.videoanim.ui.VideoAnimFragment;

public final class AnimPanelCallback implements EditorNavigator {
    public final VideoAnimFragment fragment;

    public AnimPanelCallback(VideoAnimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShown() {
        AnimSelectionHolder selectionHolder = this.fragment.getSelectionHolder();
        // The boolean argument is true when no animation type is selected, either because there is
        // no holder or because its type is null.
        VideoAnimFragment.refreshPanel(this.fragment, null, (selectionHolder != null ? selectionHolder.getSelectedAnimType() : null) == null, 1);
    }

    @Override
    public final void onHidden() {
    }
}
