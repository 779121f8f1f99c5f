/*
 * Shared singleton click listener that ignores every click.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener22 implements android.view.View.OnClickListener {
    public static final NoOpClickListener22 INSTANCE = new NoOpClickListener22();

    @Override
    public final void onClick(View it) {
    }
}
