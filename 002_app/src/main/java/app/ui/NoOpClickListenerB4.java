/*
 * Single shared OnClickListener that ignores every click it receives; use INSTANCE.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerB4 implements View.OnClickListener {
    public static final NoOpClickListenerB4 INSTANCE = new NoOpClickListenerB4();

    @Override
    public final void onClick(final View view) {
    }
}
