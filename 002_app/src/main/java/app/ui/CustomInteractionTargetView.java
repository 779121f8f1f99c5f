/*
 * Button view factory that never builds a view: createTargetView always throws
 * IllegalStateException, so the target view must be supplied by the caller instead.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class CustomInteractionTargetView implements ButtonViewFactory {

    @Override
    public final View createTargetView(Context context) {
        throw new IllegalStateException(
            "must provide target view when using StandardCustomInteractionAction");
    }
}
