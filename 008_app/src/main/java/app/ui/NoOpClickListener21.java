/*
 * Click listener with an empty doClick, so a click on its view goes no further.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener21 extends DebouncedClickListener {
    public final void doClick(View view) {
    }
}
