/*
 * Result callback for the take-photo fragment's permission request: the result value is ignored,
 * and the permission view model's state is replaced by a RefreshPermissionState built from the
 * fragment's context.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.fragment.VisualSearchTakePhotoFragment;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.permission.PermissionVM;

public final class PermissionRequestCallback<O> implements ResultCallback {
    public final VisualSearchTakePhotoFragment fragment;

    public PermissionRequestCallback(VisualSearchTakePhotoFragment visualSearchTakePhotoFragment) {
        this.fragment = visualSearchTakePhotoFragment;
    }

    @Override
    public final void onResult(Object obj) {
        PermissionVM vm = this.fragment.getPermissionVM();
        Context context = ((Fragment) this.fragment).getContext();
        // A fragment that is not attached has no context, so no refresh happens then.
        if (context != null) {
            ((AssemViewModel) vm).setState(new RefreshPermissionState(vm, context));
        }
    }
}
