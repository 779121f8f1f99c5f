/*
 * Runs the dialog's onComplete callback when a fetch succeeds; a failure does nothing, so
 * onComplete is skipped.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.more.PlaybookEditorMoreDialog;

public final class DialogRefreshCallback implements FetchCallback {
    public final PlaybookEditorMoreDialog dialog;

    public DialogRefreshCallback(final PlaybookEditorMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(final Object o) {
        ((Boolean)o).booleanValue();
        this.dialog.onComplete.invoke();
    }

    @Override
    public final void onFailed(final Throwable t) {
    }
}
