/*
 * Single shared click listener instance; onClick accepts any view and has no effect.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerB3 implements View.OnClickListener {
    public static final NoOpClickListenerB3 INSTANCE = new NoOpClickListenerB3();

    @Override
    public void onClick(View view) {
    }
}
