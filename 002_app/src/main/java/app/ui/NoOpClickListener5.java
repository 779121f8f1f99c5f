/*
 * Shared click listener whose onClick does nothing; OpacityPanel attaches it to its opacity area.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener5 implements View.OnClickListener {

    public static final NoOpClickListener5 INSTANCE = new NoOpClickListener5();

    @Override
    public final void onClick(View v) {
        // Empty implementation
    }
}
