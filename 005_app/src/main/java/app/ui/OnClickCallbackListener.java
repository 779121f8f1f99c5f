/*
 * Calls the owner FeedbackAssem's dismissCallback on click, passing 700 to its base listener.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnClickCallbackListener extends DebouncedClickListener3 {
    public final FeedbackAssem owner;

    public OnClickCallbackListener(FeedbackAssem sa) {
        super(700L);
        owner = sa;
    }

    @Override
    public void onClick(View v) {
        // A null view or an unset callback does nothing.
        if (v != null) {
            Function0<Unit> callback = owner.dismissCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
