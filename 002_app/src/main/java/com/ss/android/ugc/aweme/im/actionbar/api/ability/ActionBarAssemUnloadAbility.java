/*
 * Marker ability with no methods, used only by its type.
 */
package com.ss.android.ugc.aweme.im.actionbar.api.ability;

import common.Ability2;

public interface ActionBarAssemUnloadAbility extends Ability2 {
}
