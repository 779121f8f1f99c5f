/*
 * Provides one shared View.OnClickListener instance that ignores every click it receives.
 */
package app.ui;

import android.view.View;

// Alternate empty click listener variant.
public final class ClickNoOpListenerAlt implements View.OnClickListener {
    public static final ClickNoOpListenerAlt INSTANCE = new ClickNoOpListenerAlt();

    @Override
    public void onClick(View v) {
    }
}
