/*
 * Builds the content of a bottom-sheet dialog. It inflates a wrapper layout and places the
 * caller's view, or an inflated layout id, into an inner container that carries a
 * BottomSheetBehavior. Hiding the sheet, or clicking the touch layout, cancels the dialog, and
 * touches on the container are consumed. updateHideable and setCancelableState may run before
 * createContentView; the stored hideable value is pushed to the behavior once it exists.
 */
package app.ui;

import app.listener.DialogCancelListener;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import online.lihon.tiktok.R;

import app.compat.AppConfig;

public final class BottomSheetDialogDelegate implements DialogCallbacks {

    /**
     * XML 里的组件
     */
    public BottomSheetBehavior<FrameLayout> behavior;

    /**
     * Becomes true on the first setCancelableState call and stays true.
     */
    public boolean cancelableStateSet;

    /**
     * 掩体是否可以被拖动
     */
    public boolean hideable = true;

    /**
     * Defaults to true, and is replaced by whatever value setCancelableState receives.
     */
    public boolean cancelable = true;

    @Override
    public final void updateHideable(boolean canNotResponseTouchOutsideEvent) {
        // Acts only when the value changes. Before createContentView the behavior is null, so the
        // value is only stored and is applied when the content view is built.
        if (hideable != canNotResponseTouchOutsideEvent) {
            hideable = canNotResponseTouchOutsideEvent;
            BottomSheetBehavior<FrameLayout> delegate = behavior;
            if (delegate != null) {
                delegate.setHideable(canNotResponseTouchOutsideEvent);
            }
        }
    }

    @Override
    public final void setCancelableState(boolean canceledOnOutsideEvent) {
        // Turning cancel on also turns the stored hideable flag on; turning it off leaves hideable
        // unchanged.
        if (canceledOnOutsideEvent && !hideable) {
            hideable = true;
        }
        cancelable = canceledOnOutsideEvent;
        cancelableStateSet = true;
    }

    @Override
    public final View createContentView(Dialog dialog, int layoutResId, View contentView, ViewGroup.LayoutParams contentLayoutParams, ThemedContext context) {
        View root = ViewUtils.inflate(context, R.layout.bkx, null);
        ViewGroup dialogContainer = root.findViewById(R.id.f8_);

        // A layout id is inflated only when no view was passed in, and is not attached to the
        // parent so that it can be added below with the caller's params.
        if (layoutResId != 0 && contentView == null) {
            contentView = ViewUtils.inflateInto(ViewUtils.layoutInflaterOf(context), layoutResId, dialogContainer, false);
        }

        ViewGroup lifecycleContainer = dialogContainer.findViewById(R.id.g1i);
        // The behavior is taken from the inner container, so that container is the sheet that
        // drags and hides.
        behavior = (BottomSheetBehavior) BottomSheetBehavior.from(lifecycleContainer);

        if (behavior != null) {
            behavior.setBottomSheetCallback(new BottomSheetDismissCallback(dialog));
        }

        // Applies the hideable value that may have been set before this method ran.
        BottomSheetBehavior<FrameLayout> b = behavior;
        if (b != null) {
            b.setHideable(hideable);
        }

        // Without layout params, addView falls back to the container's default params.
        if (contentLayoutParams == null) {
            lifecycleContainer.addView(contentView);
        } else {
            lifecycleContainer.addView(contentView, contentLayoutParams);
        }

        View dialogTouchLayout = dialogContainer.findViewById(R.id.zo7);
        ViewUtils.bindClickListener(new DialogCancelListener(this, dialog, 103), dialogTouchLayout);

        AppConfig.attachListener(lifecycleContainer, new BottomSheetLayoutListener(this, dialog));

        // Consume touches so they do not fall through the sheet.
        lifecycleContainer.setOnTouchListener(NoOpTouchListener2.INSTANCE);
        return root;
    }

    @Override
    public final void onDialogShow(Dialog dialog) {}

    @Override
    public final void onDialogDismiss(Dialog dialog) {}

    @Override
    public final void onDialogCancel(Dialog dialog) {}
}
