/*
 * Permission-result callback for a TTNewCreatorFragment. If the first grant result is granted, it
 * asks the fragment to swap camera and schedules an AigeReapplyRunnable on the fragment's root
 * view 800 ms later. Otherwise it only logs.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CameraPermissionResultHandler extends LambdaBase implements
        Function2<String[], int[], Unit> {
    public final TTNewCreatorFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int[] results = (int[]) obj2;
        // A null or empty results array counts as denied, so results[0] is never read out of
        // range.
        boolean hasResults = results != null && results.length != 0;
        // 0 is PackageManager.PERMISSION_GRANTED, so any other first result takes the denied
        // branch.
        if (hasResults && results[0] == 0) {
            Logger.i("TTNewCreatorFragment", "AIGE camera permission granted → retry camera swap");

            this.fragment.swapCamera();
            TTNewCreatorFragment fragment = this.fragment;
            View root = ((Fragment) fragment).getView();
            // getView is null when the fragment has no view, and then the delayed reapply is
            // skipped.
            if (root != null) {
                HandlerHook.viewPostDelay(root, new AigeReapplyRunnable(fragment), 800L);
            }
        } else {
            Logger.i("TTNewCreatorFragment", "AIGE camera permission denied, keep model frame");
        }
        return Unit.INSTANCE;
    }

    public CameraPermissionResultHandler(TTNewCreatorFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
