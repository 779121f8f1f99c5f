/*
 * Click listener that calls dismiss on the card it was built with, whichever view was clicked.
 */
package app.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final StageTrendCard target;
    public DismissClickListener(StageTrendCard target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.dismiss();
    }
}
