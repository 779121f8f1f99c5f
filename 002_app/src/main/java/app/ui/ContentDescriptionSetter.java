/*
 * Accessibility callback that sets a fixed description, captured at construction, as the content
 * description of the node it is given; the view argument is ignored and the result is always Unit.
 */
package app.ui;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentDescriptionSetter extends Lambda implements Function2 {
    public final String description;

    public ContentDescriptionSetter(final String description) {
        super(2);
        this.description = description;
    }

    @Override
    public final Object invoke(final Object view, final Object accessibilityNodeInfoCompat) {
        ((AccessibilityNodeInfoCompat) accessibilityNodeInfoCompat).setContentDescription(this.description);
        return Unit.INSTANCE;
    }
}
