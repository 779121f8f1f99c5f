/*
 * Ability with one hook that shows the saved search keywords.
 */
package com.ss.android.ugc.aweme.im.ability;

import common.Ability2;

public interface HistorySearchKeyWordAbility extends Ability2 {
    void showSearchHistory();
}
