/*
 * Shared OnClickListener that ignores every click; reuse INSTANCE instead of creating new
 * listeners.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListenerA2 implements View.OnClickListener {
    public static final NoOpClickListenerA2 INSTANCE = new NoOpClickListenerA2();

    @Override
    public final void onClick(View view) {}
}
