/*
 * Ability contract with one boolean query, shouldInterceptDoubleTap, which takes no arguments.
 */
package com.ss.android.ugc.aweme.feed.assem.ability;

import app.ui.Ability;

public interface PanelDoubleTapInterceptAbility extends Ability {
    boolean shouldInterceptDoubleTap();
}
