/*
 * Switches sheet content between fragments. replaceInSheet puts a new fragment into the TuxSheet
 * that hosts the current one, and detachFragment dismisses a fragment. Both first detach the
 * fragment's view through ViewDetacher2 when the view exists.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.foundation.fragment.BaseFragment;
import com.bytedance.tux.sheet.sheet.TuxSheet;

public final class DisplayMetricsHelper {
    public static final DisplayMetricsHelper INSTANCE = new DisplayMetricsHelper();

    /**
     * If the fragment sits in an added [TuxSheet], replaces the sheet's content with [newFragment].
     * Returns whether the fragment was inside such a sheet.
     */
    public static boolean replaceInSheet(BaseFragment fragment, BaseFragment newFragment) {
        Fragment parentFragment = fragment.getParentFragment();
        // Only a parent that is a TuxSheet and is currently added counts; in any other case
        // nothing is detached and false is returned.
        if (parentFragment instanceof TuxSheet && parentFragment.isAdded()) {
            View view = fragment.getView();
            if (view != null) {
                ViewDetacher2.detach(view);
            }
            String pageId = TuxSheet._pnsPageId;
            // The sheet is located through ViewBinder2, not taken from parentFragment; if none is
            // found the content stays as it is, yet true is still returned.
            TuxSheet sheet = ViewBinder2.findSheet(fragment);
            if (sheet != null) {
                sheet.replaceContent(newFragment, true, SheetAnimation.SCALE_ALPHA);
            }
            return true;
        }
        return false;
    }

    public static void detachFragment(BaseFragment fragment) {
        View view = fragment.getView();
        if (view != null) {
            ViewDetacher2.detach(view);
        }
        String pageId = TuxSheet._pnsPageId;
        ViewBinder2.dismissFragment(fragment);
    }
}
