/*
 * Shows a full-screen dialog with no frame that hosts one child fragment, supplied through
 * contentFragment. The dialog window is transparent, has no dim and no animation, and its status
 * and navigation bar icons follow dark mode. onCreateView builds the FrameLayout that holds the
 * child. onViewCreated adds contentFragment into it, or dismisses the dialog when none was set.
 * contentFragment must therefore be assigned before the view is created, and onDismiss clears it.
 * Cancelling also stops and closes the host activity's motion state.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.motion;

import app.ui.ActivityBinder;
import app.ui.ActivityHelper2;
import app.ui.ActivityHost;
import app.ui.ChildTransaction;
import app.ui.DarkModeChecker;
import app.ui.DialogKeyListener;
import app.ui.HostActivity;
import app.ui.LightStatusBarHelper;
import app.ui.MotionHelper;
import app.ui.MotionState;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.StatusBarUtils;
import app.ui.ViewUtils;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import kotlin.Unit;

public final class MiddlePageDialogFragment extends AppCompatDialogFragment {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpKD0wIGs8KCg2O2s+LDwmJDFiOSHELIOSAlZiktJys6JiI8KCg2ZigjPSY8JmsBICs3JCAcKCg2DCwtJSA0DjctLiI2JjE=";
    /**
     * Generated once per process, so every instance uses the same container id. onViewCreated
     * relies on this id when it looks for a child already placed in the container.
     */
    public static final int CONTAINER_ID = View.generateViewId();
    /**
     * Must be set before the view is created, because onViewCreated dismisses the dialog when it
     * is null; onDismiss sets it back to null.
     */
    public Fragment contentFragment;

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        HostActivity activity = ((Fragment) this).getActivity();
        if (activity != null) {
            // Stop any running transition and close the motion state of the host activity.
            MotionState state = MotionHelper.from(activity);
            AnimatorSet set = state.animatorSet;
            if (set != null) {
                set.cancel();
            }
            state.animatorSet = null;
            state.close();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME; the second argument is the theme resource
        // applied to the dialog.
        setStyle(2, 2114256896);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background and MATCH_PARENT on both axes let the hosted content fill
            // the screen without the default dialog frame. Clearing flag 2 (FLAG_DIM_BEHIND)
            // removes the dark scrim, and passing zero turns off the window's enter and exit
            // animations.
            window.setBackgroundDrawable(new ColorDrawable(0));
            StatusBarUtils.setFullscreen(window, false);
            window.setLayout(-1, -1);
            window.clearFlags(2);
            window.setWindowAnimations(0);
            // Light bar icons are used only when the system is not in dark mode, and the same
            // choice applies to both the status bar and the navigation bar.
            boolean isLightStatusBar = !DarkModeChecker.isDarkMode(dialog.getContext());
            LightStatusBarHelper statusBarHelper = new LightStatusBarHelper(window, window.getDecorView());
            statusBarHelper.setLightStatusBar(isLightStatusBar);
            statusBarHelper.setLightNavigationBar(isLightStatusBar);
        }
        dialog.setOnKeyListener(new DialogKeyListener(this));
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            View decorView = window2.getDecorView();
            if (decorView != null) {
                // Stores this fragment on the decor view under a tag key, so it can be read back
                // from the window's root view.
                decorView.setTag(2131397806, ((Fragment) this));
            }
        }
        ActivityHelper2.applyDialogDefaults(dialog);
        return dialog;
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = inflater.getContext();
        FrameLayout container2 = new FrameLayout(ctx);
        container2.setId(CONTAINER_ID);
        // MATCH_PARENT on both axes, so the child fragment gets the whole dialog area.
        ViewUtils.setLayoutParams(container2, new ViewGroup.LayoutParams(-1, -1));
        // Any throwable from wiring the owners or binding the activity is caught and wrapped as a
        // failed result. The container is still returned, so view creation itself does not fail
        // here.
        try {
            // Registering the view lifecycle owner and this fragment as ViewModel store owner on
            // the container lets its descendants find them through the ViewTree lookup helpers.
            ViewTreeLifecycleOwner.set(container2, ((Fragment) this).getViewLifecycleOwner());
            ViewTreeViewModelStoreOwner.set(container2, this);
            container2.setTag(2131401996, ((Fragment) this));
            HostActivity activity = ((Fragment) this).getActivity();
            // Passes null when the activity is not an ActivityHost.
            ActivityBinder.bind((Object) activity instanceof ActivityHost ? (ActivityHost) (Object) activity : null);
            Result2.constructor_impl(Unit.INSTANCE);
            return container2;
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
            return container2;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // With the reference dropped, a view created again later finds no content and dismisses
        // itself in onViewCreated.
        this.contentFragment = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment fragment = this.contentFragment;
        Unit unit = null;
        if (fragment != null) {
            // Adding is skipped when a child already sits in the container, for example one the
            // child fragment manager restored after recreation, so the content is never added
            // twice.
            if (((Fragment) this).getChildFragmentManager().findFragmentById(CONTAINER_ID) == null) {
                ChildTransaction beginTransaction = ((Fragment) this).getChildFragmentManager().beginTransaction();
                beginTransaction.add(CONTAINER_ID, fragment, "MiddlePageDialogFragment.inner");
                beginTransaction.commit();
            }
            unit = Unit.INSTANCE;
        }
        // unit stays null only when contentFragment was null. With nothing to show, the dialog
        // dismisses itself, and allowing state loss lets this succeed even after state has been
        // saved.
        if (unit == null) {
            ((DialogFragment) this).dismissAllowingStateLoss();
        }
    }
}
