/*
 * A Kotlin property reference to ContentStateHolder's contactSelectorStateUpdateEvent field, which
 * holds an AssemEvent according to the getter signature. get casts the receiver and reads the
 * field directly, so any other receiver type fails the cast.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContactSelectorStateEventProperty extends PropertyReference1Impl {
    public static final ContactSelectorStateEventProperty INSTANCE = new ContactSelectorStateEventProperty();

    public ContactSelectorStateEventProperty() {
        super(ContentStateHolder.class, "contactSelectorStateUpdateEvent", "getContactSelectorStateUpdateEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ContentStateHolder) obj).contactSelectorStateUpdateEvent;
    }
}
