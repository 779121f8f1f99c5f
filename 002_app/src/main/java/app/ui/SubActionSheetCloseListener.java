/*
 * Click listener that closes the subscription action-sheet dialog with close(1) on any click,
 * ignoring which view was clicked.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.commonui.SubActionSheetDialog;

public final class SubActionSheetCloseListener implements View.OnClickListener {

    public final SubActionSheetDialog dialog;

    public SubActionSheetCloseListener(SubActionSheetDialog subActionSheetDialog) {

        this.dialog = subActionSheetDialog;
    }

    @Override
    public final void onClick(View view) {

        dialog.close(1);
    }
}
