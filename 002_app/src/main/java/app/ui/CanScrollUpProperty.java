/*
 * A Kotlin property reference to ContentStateHolder's boolean canScrollUp field. get casts the
 * receiver and reads the field directly, so a receiver of another type fails with
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CanScrollUpProperty extends PropertyReference1Impl {
    public static final CanScrollUpProperty INSTANCE = new CanScrollUpProperty();

    public CanScrollUpProperty() {
        super(ContentStateHolder.class, "canScrollUp", "getCanScrollUp()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ContentStateHolder) obj).canScrollUp;
    }
}
