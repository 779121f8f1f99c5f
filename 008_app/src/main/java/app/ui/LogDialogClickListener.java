/*
 * Opens an on-screen debug log dialog over the activity that ActivityTrackerConsumer last
 * recorded, building its whole view tree in code. A full-screen frame holds a translucent black
 * backdrop and a dark panel anchored to the bottom. The panel has Copy, Clear and Close buttons
 * above a scrolling, selectable text view. The text view and the dialog are published on
 * DebugLogger5, so refreshLog can fill in the log and later clicks can see that a dialog is
 * already showing.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.ref.Reference;

public final class LogDialogClickListener extends DebouncedClickListener {
    public final void doClick(View view) {
        Reference<Activity> reference = DebugLogger5.activityRef;
        // Nothing is shown if no activity was recorded, its reference was cleared, or it is
        // finishing or destroyed.
        if (reference != null) {
            Activity activity = (Activity) reference.get();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                Dialog shownDialog = DebugLogger5.dialog;
                // A click while the dialog is showing does nothing; a dismissed dialog is replaced
                // by a new one.
                if (shownDialog == null || !shownDialog.isShowing()) {
                    float density = activity.getResources().getDisplayMetrics().density;
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setBackgroundColor(Color.argb(89, 0, 0, 0));
                    // Taps on the backdrop call DebugLogger5.clearLog through
                    // ClearLogClickListener.
                    ViewUtils.bindClickListener(new ClearLogClickListener(), frameLayout);
                    LinearLayout view2 = new LinearLayout(activity);
                    view2.setOrientation(1);
                    // Padding is given in dp and converted with density; at density 3.0 it is 36
                    // px left and right and 30 px top and bottom.
                    view2.setPadding((int) (12 * density), (int) (10 * density), (int) (12 * density), (int) (10 * density));
                    view2.setBackgroundColor(Color.argb(242, 26, 26, 26));
                    // consumes clicks so they do not reach the backdrop
                    ViewUtils.bindClickListener(new NoOpClickListener21(), view2);
                    LinearLayout view3 = new LinearLayout(activity);
                    view3.setOrientation(0);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the button row spans the
                    // panel width at its natural height.
                    ViewUtils.setLayoutParams(view3, new LinearLayout.LayoutParams(-1, -2));
                    view3.addView(DebugLogger5.createButton(activity, density, "Copy", (int) (8 * density), new CopyDebugTextAction(activity)));
                    view3.addView(DebugLogger5.createButton(activity, density, "Clear", (int) (8 * density), new ClearDebugLogAction()));
                    view3.addView(DebugLogger5.createButton(activity, density, "Close", 0, new ReloadDebugAction()));
                    ScrollView view4 = new ScrollView(activity);
                    // Height 0 with weight 1 makes the scroll view take all the panel height left
                    // below the button row.
                    LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(-1, 0, 1.0f);
                    scrollParams.topMargin = (int) (8 * density);
                    ViewUtils.setLayoutParams(view4, scrollParams);
                    TextView logView = new TextView(activity);
                    logView.setTextColor(-1);
                    logView.setTextSize(2, 11);
                    logView.setTextIsSelectable(true);
                    // Publishing the text view lets DebugLogger5.refreshLog, called after the
                    // dialog is shown, write the log into it.
                    DebugLogger5.logView = logView;
                    view4.addView(logView);
                    view2.addView(view3);
                    view2.addView(view4);
                    FrameLayout frameLayout2 = new FrameLayout(activity);
                    ViewUtils.setLayoutParams(frameLayout2, new ViewGroup.LayoutParams(-1, -1));
                    frameLayout2.addView(frameLayout, new FrameLayout.LayoutParams(-1, -1));
                    // The panel fills the width minus 12 dp margins and is half the screen height,
                    // for example 1200 px on a 2400 px screen. Gravity 80, Gravity.BOTTOM, pins it
                    // to the bottom.
                    FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(-1, (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.5f), 80);
                    fl.setMarginStart((int) (12 * density));
                    fl.setMarginEnd((int) (12 * density));
                    fl.bottomMargin = (int) (12 * density);
                    frameLayout2.addView(view2, fl);
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(frameLayout2);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(-1, -1);
                        // Clearing flag 2, FLAG_DIM_BEHIND, and setting a transparent background
                        // leave the backdrop colour as the only dimming.
                        window.clearFlags(2);
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    dialog.setCancelable(true);
                    try {
                        ViewUtils.show(dialog);
                    } catch (Throwable ignored) {
                        // a failure to show the dialog is ignored
                    }
                    // Storing the dialog lets the check above detect it on the next click.
                    DebugLogger5.dialog = dialog;
                    DebugLogger5.refreshLog();
                }
            }
        }
    }
}
