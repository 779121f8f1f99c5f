/*
 * Click listener with an empty onClick, reused through the INSTANCE singleton.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerC3
implements View.OnClickListener {
    public static final NoOpClickListenerC3 INSTANCE = new NoOpClickListenerC3();

    public NoOpClickListenerC3() {
    }

    @Override
    public final void onClick(View view) {
    }
}
