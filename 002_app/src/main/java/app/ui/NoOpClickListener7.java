/*
 * A single shared click listener whose clicks do nothing.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener7 implements View.OnClickListener {
    public static final NoOpClickListener7 INSTANCE = new NoOpClickListener7();

    @Override
    public void onClick(View view) {}
}
