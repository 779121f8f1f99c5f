/*
 * Stateless OnClickListener whose onClick does nothing, shared through a single INSTANCE.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerB2 implements View.OnClickListener {
    public static final NoOpClickListenerB2 INSTANCE = new NoOpClickListenerB2();

    @Override
    public final void onClick(View view) {
    }
}
