/*
 * Builds a markdown style from the current activity, resolving its theme with the flag set to
 * false, or returns null when there is no current activity.
 */
package app.ui;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class MarkdownStyleLazy extends Lambda implements Function0 {
    public MarkdownStyleLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ActivityRef activity = ActivityProvider2.getCurrent();
        MarkdownStyle style = null;
        if (activity != null) {
            Activity act = activity.getActivity();
            if (act != null) {
                // This false flag is the only difference from MarkdownStyleDarkLazy, which passes
                // true.
                ThemedContext themed = ThemeResolver.resolve(act, false);
                style = MarkdownStyleProvider.buildStyle(themed, null);
            }
        }
        return style;
    }
}
