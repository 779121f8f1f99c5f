/*
 * Resumes playback after a seek by reading the current editor state from the presenter's preview
 * API.
 */
package app.ui;

/** Resumes editor playback once a seek is done. */
public final class EffectSeekListener implements SeekListener {

    public final EditRecommendEffectPresenter presenter;

    public EffectSeekListener(EditRecommendEffectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSeekDone(int seekTimeMs) {
        EditorState4 state = (EditorState4) presenter.getEditPreviewApi().getStateLiveData().getValue();
        // Playback resumes only when the live data already holds a state; when it holds none, the
        // call does nothing.
        if (state != null) {
            state.play();
        }
    }
}
