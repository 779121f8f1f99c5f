/*
 * Ability contract that decides single-tap interception from a type code, a long time value and an
 * extra object.
 */
package com.ss.android.ugc.aweme.feed.assem.ability;

import app.ui.Ability;

public interface PanelSingleTapInterceptAbility extends Ability {
    boolean shouldInterceptSingleTap(int type, long time, Object extra);
}
