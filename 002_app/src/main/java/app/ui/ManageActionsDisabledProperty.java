/*
 * Property reference for the boolean manageActionsDisabled field of SeriesVipSubscriptionState;
 * get casts the argument to that class and returns the flag boxed as a Boolean.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ManageActionsDisabledProperty extends PropertyReference1Impl {
    public static final ManageActionsDisabledProperty INSTANCE = new ManageActionsDisabledProperty();

    public ManageActionsDisabledProperty() {
        super(SeriesVipSubscriptionState.class, "manageActionsDisabled", "getManageActionsDisabled()Z", 0);
    }

    @Override // kotlin.reflect.KProperty1
    public final Object get(Object obj) {
        return Boolean.valueOf(((SeriesVipSubscriptionState) obj).manageActionsDisabled);
    }
}
