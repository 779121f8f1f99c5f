/*
 * Declares a marker ability that adds no members beyond Ability.
 */
package com.ss.android.ugc.aweme.feed.assem.desc;

import helpers.Ability;

public interface VideoDescProviderAbility extends Ability {
}
