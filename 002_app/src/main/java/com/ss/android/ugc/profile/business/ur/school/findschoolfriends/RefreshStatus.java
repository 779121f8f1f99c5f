/*
 * Base for refresh status values; toString returns the concrete class's Kotlin simple name, or the
 * default Object string when no simple name is available.
 */
package com.ss.android.ugc.profile.business.ur.school.findschoolfriends;

import app.ui.Reflection;

public abstract class RefreshStatus {
    public static final int $stable = 0;

    @Override
    public String toString() {
        String name = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
        return name == null ? super.toString() : name;
    }
}
