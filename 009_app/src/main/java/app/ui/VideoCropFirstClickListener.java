/*
 * Sends a click to the text-sticker edit action in the host's view state. The host is cast to
 * BaseEditFragment to read that state, so it must be one.
 */
package app.ui;

import android.view.View;

// Invokes the view state's showEditTextStickerAction on click.
public final class VideoCropFirstClickListener implements View.OnClickListener {
    public final VideoTrimScene host;

    public VideoCropFirstClickListener(VideoTrimScene host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // The state is read at click time, so whichever action it holds then is run.
        VideoTrimState actions =
                (VideoTrimState)
                        ((BaseEditFragment) host).getViewState();

        actions.showEditTextStickerAction.invoke();
    }
}
