/*
 * Fixed set of three EnterType values, SECOND_REFRESH, PULL_DOWN and CLICK_HOME, grouped as
 * refresh triggers.
 */
package app.ui;

import java.util.Set;

public final class RefreshTriggers {
    public static final Set<EnterType> REFRESH_TRIGGERS = ArrayUtils.setOf(new EnterType[]{EnterType.SECOND_REFRESH, EnterType.PULL_DOWN, EnterType.CLICK_HOME});
}
