/*
 * Refreshes the permission view model on every permission result, whatever its key or state. It
 * does this by setting a state built from the view model and the fragment's current context.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.fragment.VisualSearchTakePhotoFragment;
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.permission.PermissionVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PermissionStateUpdater extends LambdaBase implements Function2<String, PermissionState, Unit> {
    public final VisualSearchTakePhotoFragment fragment;

    @Override
    public final Object invoke(Object permKey, Object permState) {
        PermissionVM vm = fragment.getPermissionVM3();
        Context ctx = ((Fragment)fragment).getContext();
        // A fragment that is not attached to a context returns null here, so the refresh is
        // skipped and no null context reaches the setter.
        if (ctx != null) {
                ((AssemViewModel)vm).setState(new PermissionStateSetter(vm, ctx));
        }
        return Unit.INSTANCE;
    }

    public PermissionStateUpdater(VisualSearchTakePhotoFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

}
