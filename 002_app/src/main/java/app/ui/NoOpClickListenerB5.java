/*
 * Shared click listener whose onClick is empty, so clicks are accepted but ignored.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerB5
implements View.OnClickListener {
    public static final NoOpClickListenerB5 INSTANCE = new NoOpClickListenerB5();

    public NoOpClickListenerB5() {
    }

    @Override
    public final void onClick(View view) {
    }
}
