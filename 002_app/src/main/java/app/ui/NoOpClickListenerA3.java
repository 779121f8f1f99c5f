/*
 * Click listener that does nothing, shared through INSTANCE, so a view can be clickable without
 * reacting.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerA3
implements View.OnClickListener {
    public static final NoOpClickListenerA3 INSTANCE = new NoOpClickListenerA3();

    public NoOpClickListenerA3() {
    }

    @Override
    public final void onClick(View view) {
    }
}
