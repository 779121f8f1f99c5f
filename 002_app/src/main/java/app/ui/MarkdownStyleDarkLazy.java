/*
 * Builds a markdown style from the current activity, resolving its theme with the flag set to
 * true, or returns null when there is no current activity.
 */
package app.ui;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class MarkdownStyleDarkLazy extends Lambda implements Function0 {
    public MarkdownStyleDarkLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ActivityRef activity = ActivityProvider2.getCurrent();
        MarkdownStyle style = null;
        if (activity != null) {
            Activity act = activity.getActivity();
            if (act != null) {
                // This true flag is the only difference from MarkdownStyleLazy, which passes
                // false.
                ThemedContext themed = ThemeResolver.resolve(act, true);
                style = MarkdownStyleProvider.buildStyle(themed, null);
            }
        }
        return style;
    }
}
