/*
 * Marker ability with no methods; the Ability2 type can be looked up, but it adds no behavior.
 */
package com.ss.android.ugc.aweme.feed.landscape.cell.assem.ability;

import app.ui.Ability2;

public interface LandscapeFeedVideoViewCellIdentityAbility extends Ability2 {}
