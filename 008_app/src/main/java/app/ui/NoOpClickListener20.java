/*
 * Click listener whose onClick does nothing; the single shared INSTANCE can be reused wherever a
 * listener is needed.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener20 implements View.OnClickListener {
    public static final NoOpClickListener20 INSTANCE = new NoOpClickListener20();

    @Override
    public final void onClick(View v) {
    }
}
