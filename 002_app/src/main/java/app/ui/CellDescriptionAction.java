/*
 * Two-argument callback that sets an accessibility node's content description to a string
 * resource, looked up through the context of the cell's item view.
 */
package app.ui;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ss.android.ugc.aweme.inbox.skylight.template.SkylightTemplateCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CellDescriptionAction extends LambdaBase implements Function2 {
    public final SkylightTemplateCell cell;
    public final Object value;
    @Override
    public final Object invoke(Object host, Object info) {
        // Only the second argument is used, and it must be an AccessibilityNodeInfoCompat or the
        // cast throws ClassCastException.
        AccessibilityNodeInfoCompat accessibilityNodeInfoCompat = (AccessibilityNodeInfoCompat) info;
        // The value must be a Number holding a string resource id: a non-Number throws
        // ClassCastException, and an id with no string resource makes getString throw.
        String string = this.cell.itemView.getContext().getString(((Number) this.value).intValue());
        accessibilityNodeInfoCompat.setContentDescription(string);
        return Unit.INSTANCE;
    }

    public CellDescriptionAction(SkylightTemplateCell skylightTemplateCell, Object number) {
        super(2);
        this.cell = skylightTemplateCell;
        this.value = number;
    }
}
