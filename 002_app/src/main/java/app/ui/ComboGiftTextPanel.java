/*
 * Exposes the combo count text view, whose paint the section listener measures, along with the
 * badge and root layout.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.TextView;

public interface ComboGiftTextPanel {
    TextView getComboTextView();
    StyledTextView getBadge();
    ViewGroup getRootLayout();
}
