/*
 * Merges text-change and focus-change callbacks into one listener type.
 */
package app.ui;

import android.text.TextWatcher;
import android.view.View;

public interface FocusTextWatcher extends TextWatcher, View.OnFocusChangeListener {
}
