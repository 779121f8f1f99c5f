/*
 * Click listener whose onClick does nothing; one shared copy is held in INSTANCE.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerAlt
        implements
        View.OnClickListener {

    public static final NoOpClickListenerAlt INSTANCE = new NoOpClickListenerAlt();

    @Override
    public final void onClick(View v) {
    }
}
