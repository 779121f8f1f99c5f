/*
 * Builds a dialog for the top bar component's activity, with its message from a string resource.
 * Both cancel options are turned off so the user cannot dismiss it; it is returned for the caller
 * to show.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class LoadingDialogProvider2 extends LambdaBase implements Function0<FeedbackPanelViewModel> {
    public final Video2StickerTopBarComponent owner;

    public LoadingDialogProvider2(Video2StickerTopBarComponent component) {
        super(0);
        this.owner = component;
    }

    @Override
    public final FeedbackPanelViewModel invoke() {
        FeedbackPanelViewModel dialog = new FeedbackPanelViewModel(this.owner.getActivity());
        dialog.setMessage(((Context) this.owner.getActivity()).getString(2131860633));
        dialog.setCancelableByTouch(false);
        dialog.setCancelable(false);
        return dialog;
    }
}
