/*
 * Click listener that ignores every click, with a shared INSTANCE to pass wherever a listener is
 * required.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener10 implements View.OnClickListener {
    public static final NoOpClickListener10 INSTANCE = new NoOpClickListener10();

    public NoOpClickListener10() {
    }

    @Override
    public void onClick(View v) {
        // no-op
    }
}
