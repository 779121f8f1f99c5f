/*
 * Passes text header record events to a dialog controller. A result marks recording as completed
 * and onFinished dismisses the dialog, while start and stop are ignored.
 */
package app.ui;

import webcast.data.multi_guest_play.TextHeaderRecordInfo;

public final class TextHeaderRecordCallback implements TextHeaderRecordContract {
    public final DialogController2 delegate;

    public TextHeaderRecordCallback(DialogController2 dialogController) {
        this.delegate = dialogController;
    }

    @Override
    public final void onRecordResult(TextHeaderRecordInfo result) {
        this.delegate.onRecordCompleted();
    }

    @Override
    public final void onFinished() {
        this.delegate.dismiss(false, true);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
