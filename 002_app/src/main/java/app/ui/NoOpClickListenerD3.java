/*
 * Stateless click listener that ignores every click, exposed as INSTANCE.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerD3
implements View.OnClickListener {
    public static final NoOpClickListenerD3 INSTANCE = new NoOpClickListenerD3();

    public NoOpClickListenerD3() {
    }

    @Override
    public final void onClick(View view) {
    }
}
