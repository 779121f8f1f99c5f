/*
 * OnClickListener that swallows clicks without any effect, exposed as one shared INSTANCE.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerC2 implements View.OnClickListener {
    public static final NoOpClickListenerC2 INSTANCE = new NoOpClickListenerC2();

    @Override
    public final void onClick(View view) {
    }
}
