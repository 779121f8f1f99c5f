/*
 * A Kotlin property reference to ContentEventsHolder's contentConstraintToWidgetEvent field, typed
 * as an AssemEvent by the getter signature. get casts the receiver to ContentEventsHolder and
 * reads the field directly, so other receiver types fail.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContentConstraintToWidgetEventProperty extends PropertyReference1Impl {
    public static final ContentConstraintToWidgetEventProperty INSTANCE = new ContentConstraintToWidgetEventProperty();

    public ContentConstraintToWidgetEventProperty() {
        super(ContentEventsHolder.class, "contentConstraintToWidgetEvent", "getContentConstraintToWidgetEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ContentEventsHolder) obj).contentConstraintToWidgetEvent;
    }
}
