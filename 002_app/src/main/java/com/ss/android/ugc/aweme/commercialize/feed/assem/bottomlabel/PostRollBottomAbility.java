/*
 * Marker interface that extends Ability2 and declares no members of its own.
 */
package com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel;

import app.Ability2;

public interface PostRollBottomAbility extends Ability2 {
}
