package app.ui;

import android.view.View;

import u4.AppConfig;

/**
 * Sets accessibility content descriptions on views, choosing one of two
 * texts by a flag.
 */
public final class AccessibilityDescriber {

    public static final int NO_ROLE = 0;

    /**
     * Set the same accessibility text for both states.
     */
    public static void setAccessibilityText(int resId, final View view) {
        // Both states get the same text, so the state passed below has no effect.
        String text = ResourceUtils.getString(resId);
        applyAccessibility(view, true, text, text);
    }

    /**
     * Set accessibility text: {@code textId} when {@code currentState} is true,
     * {@code detachText} otherwise.
     */
    public static void setAccessibilityRangeText(View view, int textId,
                                                  int detachText, boolean currentState) {
        // currentState is captured now. A later change of state needs another call.
        applyAccessibility(view, currentState,
                ResourceUtils.getString(textId),
                ResourceUtils.getString(detachText));
    }

    public static void applyAccessibility(View view, boolean state,
                                            CharSequence trueText,
                                            CharSequence falseText) {
        // A new delegate is built on every call.
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        AccessibilityRoleDelegate delegate =
                new AccessibilityRoleDelegate(view, state, trueText, falseText);
        AppConfig.setAccessibilityDelegate(view, delegate);
    }
}
