/*
 * Runs the crop action from the host's view state, read at click time through a BaseEditFragment
 * cast to VideoTrimState; the host must be a BaseEditFragment.
 */
package app.ui;

import android.view.View;

// Invokes the view state's cropAction on click.
public final class VideoCropSecondClickListener implements View.OnClickListener {

    public final VideoTrimScene host;

    public VideoCropSecondClickListener(VideoTrimScene host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        VideoTrimState actions =
                (VideoTrimState)
                        ((BaseEditFragment) host).getViewState();

        actions.cropAction.invoke();
    }
}
