/*
 * Disabled tab configuration singleton that reports no tabs: the primary and full tab lists are
 * the same shared empty list instance.
 */
package app.ui;

import java.util.List;

public final class EmptyTabProvider extends TabConfig {
    public static final EmptyTabProvider INSTANCE = new EmptyTabProvider();
    public static final EmptyList emptyList = EmptyList.INSTANCE;
    public static final EmptyList emptyTabs = emptyList;

    @Override
    public final List<IconTag> getPrimaryTabs() {
        return emptyTabs;
    }

    @Override
    public final List<IconTag> getAllTabs() {
        return emptyList;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
