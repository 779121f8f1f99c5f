/*
 * Shows a bottom-sheet dialog whose sheet is a set fraction of the screen height and opens fully
 * expanded. onCreateDialog builds a DraggableDialog and tags its window's decor view with this
 * fragment. onStart runs after the dialog is shown: it sizes the sheet view and its first child,
 * configures the sheet's BottomSheetBehavior, and registers the fragment as view-tree owner of the
 * dialog window. Subclasses change the size by overriding getHeightRatio or getSheetHeight, and
 * attachTouchListener installs one listener across a whole view subtree.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp;

import app.ViewUtils;
import app.ui.BaseDialog;
import app.ui.ScreenUtils3;
import app.ui.ActivityHelper2;
import app.ui.DraggableDialog;

import Y.ATListenerS347S0200000_15_I1;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import online.lihon.tiktok.R;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    public float initialOffset;

    public int getSheetHeight() {
        // Screen height times the ratio, truncated toward zero by the cast; for example, 2000 px
        // at the default 0.8 gives 1600 px.
        return (int) (ScreenUtils3.getScreenHeight(requireContext()) * getHeightRatio());
    }

    public double getHeightRatio() {
        // Default fraction of the screen height used by getSheetHeight; subclasses override it for
        // a taller or shorter sheet.
        return 0.8;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        DraggableDialog draggableDialog = new DraggableDialog(requireContext(), R.style.zg);
        Window window = draggableDialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Lets code that only holds the dialog's decor view find the fragment that owns
                // it.
                decorView.setTag(R.id.tux_business_dialog_fragment, this);
            }
        }
        ActivityHelper2.prepareDialog(draggableDialog);
        return draggableDialog;
    }

    @Override
    public void onStart() {
        View view;
        // super.onStart shows the dialog, so its views exist and can be looked up below.
        super.onStart();
        Dialog dialog = getDialog();
        if ((dialog instanceof DraggableDialog ? (DraggableDialog) dialog : null) != null) {
            BaseDialog dialogView = (BaseDialog) dialog;
            if (dialogView != null) {
                int i = R.id.g1i;
                View sheetView = dialogView.findViewById(i);
                if (sheetView != null) {
                    int sheetHeight = getSheetHeight();
                    ViewGroup.LayoutParams sheetParams = sheetView.getLayoutParams();
                    // The computed height replaces whatever height the sheet view's layout
                    // declared.
                    sheetParams.height = sheetHeight;
                    ViewUtils.applyLayoutParams(sheetView, sheetParams);
                    if (sheetView instanceof ViewGroup) {
                        ViewGroup viewGroup = sheetView instanceof ViewGroup ? (ViewGroup) sheetView : null;
                        if (viewGroup != null) {
                            view = viewGroup.getChildAt(0);
                        } else {
                            view = null;
                        }
                        if (view != null) {
                            // The content follows the sheet: wrap when the sheet wraps, otherwise fill it
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            int height;
                            // -2 is WRAP_CONTENT and -1 is MATCH_PARENT, so a 1600 px sheet makes
                            // its child fill the sheet.
                            if (sheetHeight == -2) {
                                height = -2;
                            } else {
                                height = -1;
                            }
                            layoutParams.height = height;
                            ViewUtils.applyLayoutParams(view, layoutParams);
                        }
                    }
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(sheetView);
                    // State 3 is STATE_EXPANDED; skipping the collapsed state means a downward
                    // drag goes straight from expanded to hidden.
                    behavior.setState(3);
                    behavior.setSkipCollapsed(true);
                    behavior.setFitToContents(true);
                    // A WRAP_CONTENT sheet has no fixed pixel height, so its peek height becomes
                    // -1, the behavior's automatic peek height; a 1600 px sheet peeks at 1600 px.
                    if (sheetHeight == -2) {
                        sheetHeight = -1;
                    }
                    behavior.setPeekHeight(sheetHeight);
                    behavior.setHideable(true);
                }
            }
        }
        // Runs even when the sheet view was not found or the dialog is not a DraggableDialog.
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Make this fragment the lifecycle, view model and saved state owner of the dialog window
                    ViewTreeLifecycleOwner.set(decorView, this);
                    ViewTreeViewModelStoreOwner.set(decorView, this);
                    decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
                }
            }
        }
    }

    public final void attachTouchListener(View view, View target) {
        // Each view gets its own listener instance, all holding this fragment and the same target;
        // the recursion reaches every descendant of a ViewGroup.
        view.setOnTouchListener(new ATListenerS347S0200000_15_I1(this, target, 0));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                attachTouchListener(viewGroup.getChildAt(i), target);
            }
        }
    }
}
