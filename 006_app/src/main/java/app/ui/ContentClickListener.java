/*
 * Forwards a click to the card's onContentClick method, whichever view was clicked.
 */
package app.ui;

import android.view.View;

public final class ContentClickListener implements View.OnClickListener {
    public final StageTrendCard target;
    public ContentClickListener(StageTrendCard target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.onContentClick();
    }
}
