/*
 * Forwards a view click to the card's optional onActionClick callback.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final StageTrendCard target;
    public ActionClickListener(StageTrendCard target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Read on each click, so a callback assigned later is used; a null callback makes the
        // click do nothing.
        Function0<Unit> onActionClick = target.onActionClick;
        if (onActionClick != null) {
            onActionClick.invoke();
        }
    }
}
