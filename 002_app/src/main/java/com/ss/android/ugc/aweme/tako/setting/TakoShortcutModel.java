/*
 * Wraps one TakoShortcutItem under the config key, and the default builds that item with 3 and 14.
 */
package com.ss.android.ugc.aweme.tako.setting;

import X._02u2;

public final class TakoShortcutModel {

    @_02u2("config")
    public final TakoShortcutItem item;

    public TakoShortcutModel() {
        this(new TakoShortcutItem(3, 14));
    }

    public TakoShortcutModel(TakoShortcutItem takoShortcutItem) {
        this.item = takoShortcutItem;
    }
}
