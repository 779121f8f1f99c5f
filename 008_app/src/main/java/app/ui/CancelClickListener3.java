/*
 * Handles the cancel button of the cover editing screen. After the parent listener debounces the
 * click, it logs it, sets result code 0 on the host activity with an encoded text argument, and
 * finishes that activity.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.effectcreatormobile.creatortiktok.cover.AMECoverEditFragment;

public final class CancelClickListener3 extends DebouncedClickListener2 {
    public final AMECoverEditFragment fragment;

    public CancelClickListener3(AMECoverEditFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View button) {
        AppLogger.info("AMECoverEditFragment", "click cancel");
        FragmentActivity activity = fragment.getActivity();
        // Both steps look the activity up again and skip silently when the fragment is detached,
        // so a late click does nothing.
        if (activity != null) {
            EditTextUtils.setResultCode(activity, 0, new EncodedText("dzBzEgAjS8/YVFkiQFyBYEX3a2w90uwm6aLMSbFiJWE1UvgwGwYwVn7+IBzUzvTPbQrCh2Sl/aS71IvTPbmw+Sw538TViBwAH5Qqw4woIkjqESPEckgbLJno0wtdodh+rgPdVesM3pWL", null));
        }
        FragmentActivity finishingActivity = fragment.getActivity();
        if (finishingActivity != null) {
            finishingActivity.finish();
        }
    }
}
