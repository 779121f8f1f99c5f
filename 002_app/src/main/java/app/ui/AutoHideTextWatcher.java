/*
 * After each text edit, shows or hides the indicator of the wrapped InputWithIndicatorLayout from
 * its autoHideRules result, but only while the layout's auto-hide is enabled.
 */
package app.ui;

import android.text.Editable;

public final class AutoHideTextWatcher extends SimpleTextWatcherBase {
    public final InputWithIndicatorLayout inputLayout;

    public AutoHideTextWatcher(InputWithIndicatorLayout layout) {
        super();
        inputLayout = layout;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (inputLayout.getEnableAutoHide()) {
            inputLayout.setIndicatorVisible(inputLayout.autoHideRules.invoke().booleanValue());
        }
    }
}
