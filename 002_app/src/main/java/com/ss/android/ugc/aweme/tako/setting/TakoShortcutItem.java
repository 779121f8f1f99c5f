/*
 * Holds shortcut display limits, maxShowCount and minShowIntervalDay, which are 3 and 14 when
 * built without arguments.
 */
package com.ss.android.ugc.aweme.tako.setting;

import X._02u2;

public final class TakoShortcutItem {

    @_02u2("max_show_count")
    public final int maxShowCount;

    @_02u2("min_show_interval_day")
    public final int minShowIntervalDay;

    /**
     * TakoShortcutModel repeats these literals instead of calling this constructor, so keep both
     * in step.
     */
    public TakoShortcutItem() {
        this(3, 14);
    }

    public TakoShortcutItem(int maxShowCount, int minShowIntervalDay) {
        this.maxShowCount = maxShowCount;
        this.minShowIntervalDay = minShowIntervalDay;
    }
}
