/*
 * On success, re-reads the slot at a stored index from the editor's current track, passes it to
 * the presenter for updating, and shows a toast on the presenter's activity. Failure does nothing.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;

public final class SlotOperationCallback implements SyncCallback {

    public final EditorHost3 editor;

    public final int index;

    public final EditPresenter presenter;

    public SlotOperationCallback(int i, EditPresenter editPresenter, EditorHost3 editorHost) {
        this.editor = editorHost;
        this.index = i;
        this.presenter = editPresenter;
    }

    @Override
    public final void onFailed() {
    }

    @Override
    public final void onSuccess() {
        // The index is resolved against the sorted slot list at the moment success arrives, not
        // when the callback was created, so slots inserted or removed in between change which slot
        // is picked.
        NLETrackSlot nLETrackSlot = this.editor.getCurrentTrack().getSortedSlots().get(this.index);
        EditPresenter editPresenter = this.presenter;
        // The presenter is updated before the toast is shown.
        editPresenter.updateSlot(nLETrackSlot);
        Activity activity = editPresenter.getActivity();
        CreativeToastBuilder builder = new CreativeToastBuilder();
        builder.messageRes(2131852046);
        ToastHelper10.show(activity, 1063, builder);
    }
}
