/*
 * Empty OnClickListener shared as INSTANCE, for views that need a listener which does nothing.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerD2 implements View.OnClickListener {
    public static final NoOpClickListenerD2 INSTANCE = new NoOpClickListenerD2();

    @Override
    public final void onClick(View view) {
    }
}
