/*
 * A sheet callback for the one-step checkout that acts only when the sheet is closed. It forwards
 * the exit event level to the view model's retention-exit handling, if a view model exists. It
 * then records an exit method code on both the fragment and, when the host is an
 * AbsCommerceActivity, the activity, and hides the sheet through its BottomSheetBehavior.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutFragment;

public final class OnestepSheetCallback implements SheetCallback2 {
    public final OnestepCheckoutFragment fragment;

    public OnestepSheetCallback(OnestepCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Show and hide events need no handling here; only onSheetClosed has effects.
     */
    @Override
    public final void onSheetShown(CheckoutExitEvent checkoutExitEvent) {
    }

    @Override
    public final void onSheetHidden(CheckoutExitEvent checkoutExitEvent) {
    }

    /**
     * 记录退出方式并关闭 onestep 弹窗
     */
    @Override
    public final void onSheetClosed(CheckoutExitEvent event) {
        CheckoutViewModel checkoutViewModel = fragment.checkoutViewModel;
        if (checkoutViewModel != null) {
            // Retention exit is reported before the exit method is recorded and the sheet is
            // hidden.
            checkoutViewModel.onRetentionExit(event.level);
        }
        // A backPressSource of 1 records exit method 1; any other source records 4. Both branches
        // otherwise do the same steps.
        if (fragment.backPressSource == 1) {
            OnestepCheckoutFragment oneStep = fragment;
            oneStep.exitMethodCode = 1;
            HostActivity hostActivity = oneStep.getActivity();
            AbsCommerceActivity activity = null;

            // The activity exit method is set only when the host is an AbsCommerceActivity; other
            // hosts are skipped.
            if (hostActivity instanceof AbsCommerceActivity) {
                activity = (AbsCommerceActivity) hostActivity;
            }
            if (activity != null) {
                activity.setExitMethod(1);
            }

            String pageId = TuxSheet._pnsPageId;
            CoordinatorBehavior behavior = FragmentNavigator.behaviorOf(oneStep);
            // 关闭弹窗
            if (behavior instanceof BottomSheetBehavior) {
                BottomSheetBehavior bottomSheetBehavior = ((BottomSheetBehavior) behavior);
                // State 5 is BottomSheetBehavior.STATE_HIDDEN. Nothing is hidden if the fragment's
                // behavior is not a BottomSheetBehavior.
                if (bottomSheetBehavior != null) bottomSheetBehavior.setState(5);
            }
        } else {
            fragment.exitMethodCode = 4;
            HostActivity hostActivity = fragment.getActivity();
            AbsCommerceActivity activity = null;

            if (hostActivity instanceof AbsCommerceActivity) {
                activity = (AbsCommerceActivity) hostActivity;
            }
            if (activity != null) {
                activity.setExitMethod(4);
            }

            OnestepCheckoutFragment oneStep = fragment;
            oneStep.getClass();
            String pageId = TuxSheet._pnsPageId;
            CoordinatorBehavior behavior = FragmentNavigator.behaviorOf(oneStep);
            // 关闭弹窗
            if (behavior instanceof BottomSheetBehavior) {
                BottomSheetBehavior bottomSheetBehavior = ((BottomSheetBehavior) behavior);
                if (bottomSheetBehavior != null) bottomSheetBehavior.setState(5);
            }
        }
    }
}
