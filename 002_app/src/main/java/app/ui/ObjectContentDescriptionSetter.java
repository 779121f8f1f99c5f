/*
 * Accessibility callback that sets the captured object, cast to CharSequence, as the node's
 * content description; the view argument is ignored.
 */
package app.ui;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObjectContentDescriptionSetter extends Lambda implements Function2 {
    public final Object description;

    /**
     * The description must be null or a CharSequence, or the cast in invoke throws
     * ClassCastException.
     */
    public ObjectContentDescriptionSetter(final Object description) {
        super(2);
        this.description = description;
    }

    @Override
    public final Object invoke(final Object view, final Object accessibilityNodeInfoCompat) {
        ((AccessibilityNodeInfoCompat) accessibilityNodeInfoCompat).setContentDescription((CharSequence) this.description);
        return Unit.INSTANCE;
    }
}
