package app.ui;

import android.view.View;

// Invokes the back action of the host's view state.
public final class PhotoToStickerClickListener implements View.OnClickListener {

    public final BackArrowScene host;

    public PhotoToStickerClickListener(BackArrowScene host) {
        this.host = host;
    }

    /**
     * The host must be a BaseEditFragment whose view state is a BackArrowState, or the casts
     * throw.
     */
    @Override
    public final void onClick(View v) {
        ((BackArrowState) ((BaseEditFragment) host).getViewState()).backAction.invoke();
    }
}
