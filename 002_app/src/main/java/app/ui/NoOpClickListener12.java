/*
 * Shared singleton click listener whose onClick does nothing.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener12 implements android.view.View.OnClickListener {
    public static final NoOpClickListener12 INSTANCE = new NoOpClickListener12();

    @Override
    public final void onClick(View view) {
    }
}
