/*
 * Singleton click listener that ignores every click; setting it on a view still makes that view
 * clickable.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener19 implements View.OnClickListener {
    public static final NoOpClickListener19 INSTANCE = new NoOpClickListener19();

    @Override
    public final void onClick(View view) {
    }
}
