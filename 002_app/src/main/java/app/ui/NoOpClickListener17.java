/*
 * Shared click listener whose onClick does nothing; reuse INSTANCE instead of creating new
 * objects.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener17 implements View.OnClickListener {
    public static final NoOpClickListener17 INSTANCE = new NoOpClickListener17();

    @Override
    public final void onClick(final View view) {
    }
}
