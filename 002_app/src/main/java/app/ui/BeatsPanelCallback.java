/*
 * On a successful sync, sends a music-beat action, serialised to JSON, to the editor held by the
 * beats panel fragment; a failed sync does nothing.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.capabilities.audio.beats.ui.AudioBeatsPanelFragment;
import com.ss.ugc.android.editor.core.listener.ActionMsg;

public final class BeatsPanelCallback implements SyncListener {
    public final AudioBeatsPanelFragment fragment;

    public BeatsPanelCallback(AudioBeatsPanelFragment audioBeatsPanelFragment) {
        this.fragment = audioBeatsPanelFragment;
    }

    @Override
    public final void onSync(int i) {
        AudioBeatsPanelFragment audioBeatsPanelFragment = this.fragment;
        // The editor is read from the fragment at callback time, not captured at construction, so
        // it reflects the fragment's current state.
        EditorHost3 viewModel = audioBeatsPanelFragment.featureEnabledCache;
        // If the fragment has no editor at that moment, the sync produces no action.
        if (viewModel != null) {
            // Only the MUSIC_BEAT name id is filled; the other four ActionMsg fields are empty
            // strings.
            ActionDispatcher7.dispatch(viewModel, GsonHelper2.toJson(new ActionMsg(ActionType8.MUSIC_BEAT.getNameId(), "", "", "", "")));
        }
    }

    @Override
    public final void onFailed() {
    }
}
