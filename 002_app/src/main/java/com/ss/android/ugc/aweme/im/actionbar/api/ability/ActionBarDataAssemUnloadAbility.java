/*
 * Ability that decides, for a given class reference, whether to unload.
 */
package com.ss.android.ugc.aweme.im.actionbar.api.ability;

import common.Ability2;
import app.ui.KClassRef;

public interface ActionBarDataAssemUnloadAbility extends Ability2 {
    boolean shouldUnload(KClassRef kClassRef);
}
