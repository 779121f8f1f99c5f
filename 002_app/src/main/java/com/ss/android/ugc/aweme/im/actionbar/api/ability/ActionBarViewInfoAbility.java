/*
 * Ability that reports the action bar's view style as an int.
 */
package com.ss.android.ugc.aweme.im.actionbar.api.ability;

import common.Ability2;

public interface ActionBarViewInfoAbility extends Ability2 {
    int getViewStyle();
}
