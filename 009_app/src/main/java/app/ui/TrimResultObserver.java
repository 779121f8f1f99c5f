/*
 * Passes each emitted editor state to the crop panel's applyTrim; the value is cast to
 * EditorState4, so any other type would fail.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class TrimResultObserver<T> implements Observer<T> {
    public final VideoCropPanel2 host;

    public TrimResultObserver(VideoCropPanel2 videoCropPanel) {
        this.host = videoCropPanel;
    }

    @Override
    public final void onChanged(T t) {
        EditorState4 state;
        state = (EditorState4) t;
        this.host.applyTrim(state);
    }
}
