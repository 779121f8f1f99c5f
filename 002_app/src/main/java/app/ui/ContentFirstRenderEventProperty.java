/*
 * A Kotlin property reference to ContentEventsHolder's contentFirstRenderDataFinishedEvent field,
 * typed as an AssemEvent by the getter signature. get casts the receiver to ContentEventsHolder
 * and reads the field directly, so other receiver types fail.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContentFirstRenderEventProperty extends PropertyReference1Impl {
    public static final ContentFirstRenderEventProperty INSTANCE = new ContentFirstRenderEventProperty();

    public ContentFirstRenderEventProperty() {
        super(ContentEventsHolder.class, "contentFirstRenderDataFinishedEvent", "getContentFirstRenderDataFinishedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ContentEventsHolder) obj).contentFirstRenderDataFinishedEvent;
    }
}
