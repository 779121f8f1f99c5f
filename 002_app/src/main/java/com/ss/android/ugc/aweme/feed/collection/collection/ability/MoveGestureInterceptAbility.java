/*
 * Ability2 contract with a single boolean switch, setInterceptEnabled.
 */
package com.ss.android.ugc.aweme.feed.collection.collection.ability;

import app.ui.Ability2;

public interface MoveGestureInterceptAbility extends Ability2 {
    void setInterceptEnabled(boolean z);
}
