/*
 * Opens a destructive-style confirmation dialog whose confirm action goes to a
 * MakeupDeleteListener for this fragment and resource. It then dismisses the fragment's popup
 * dialog if one is showing.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final MakeupPageFragment fragment;
    public final ResourceItem resource;

    public DeleteConfirmClickListener(MakeupPageFragment makeupPageFragment, ResourceItem resourceItem) {
        this.fragment = makeupPageFragment;
        this.resource = resourceItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The title is passed as an empty string, and the next three texts come from the
        // fragment's string resources.
        DialogHelper.showConfirmDialog(DialogDispatcher.getInstance(), this.fragment.requireContext(), "", this.fragment.getString(2131821101), this.fragment.getString(2131821100), this.fragment.getString(2131821099), new MakeupDeleteListener(this.fragment, this.resource), null, null, DialogButtonStyle.DESTRUCTIVE, null, 3008);
        PopupDialog popupDialog = this.fragment.dialog;
        // A null popup is skipped, so the click still works when no popup is open.
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
    }
}
