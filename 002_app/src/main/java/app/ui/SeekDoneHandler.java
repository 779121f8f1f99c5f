package app.ui;

/** Starts playback through the editor state holder once a seek is done with result 0. */
public final class SeekDoneHandler implements SeekListener {

    public final TransitionPresenter3 presenter;

    public SeekDoneHandler(TransitionPresenter3 transitionPresenter3) {
        this.presenter = transitionPresenter3;
    }

    @Override
    public final void onSeekDone(int i) {
        // Only a seek result of 0 resumes playback. Other results are ignored, unlike
        // EffectSeekListener, which plays regardless of its argument.
        if (i == 0) {
            TransitionPresenter3 transitionPresenter3 = this.presenter;
            EditorState4 editorState4 = (EditorState4) transitionPresenter3.getStateHolder().getStateLiveData().getValue();
            if (editorState4 != null) {
                editorState4.play();
            }
        }
    }
}
