/*
 * On click, sets the intro view's close type to "confirm" and then runs the dismiss action, so the
 * close type is in place before the dismissal runs.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements View.OnClickListener {
    public final VideoTagIntroView introView;
    public final Function0<Unit> dismissAction;

    public ConfirmClickListener(VideoTagIntroView videoTagIntroView, ViewDismissAction viewDismissAction) {
        this.introView = videoTagIntroView;
        this.dismissAction = viewDismissAction;
    }

    @Override
    public final void onClick(View view) {
        this.introView.setCloseType("confirm");
        this.dismissAction.invoke();
    }
}
