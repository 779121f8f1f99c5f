/*
 * Click listener that ignores every click; shared through the INSTANCE field.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener2
        implements
        View.OnClickListener {

    public static final NoOpClickListener2 INSTANCE = new NoOpClickListener2();

    @Override
    public final void onClick(View it) {
    }
}
