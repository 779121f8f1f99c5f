/*
 * Ability with two operations: running a given callback and setting a visibility flag.
 */
package com.ss.android.ugc.aweme.feed.assem.bubblelist;

import app.ui.Ability2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IBubbleListAssemAbility extends Ability2 {
    void runBubbleListAction(Function0<Unit> function0);

    void setBubbleListVisible(boolean z);
}
