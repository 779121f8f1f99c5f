/*
 * Empty marker ability: it declares no methods and only gives implementers this type.
 */
package com.ss.android.ugc.aweme.feed.assem.ability;

import app.ui.Ability;

public interface IStickerAbility extends Ability {

}
