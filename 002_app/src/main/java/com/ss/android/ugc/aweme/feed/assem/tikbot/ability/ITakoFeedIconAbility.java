/*
 * Empty marker ability that only adds a distinct type under Ability2.
 */
package com.ss.android.ugc.aweme.feed.assem.tikbot.ability;

import helpers.Ability2;

public interface ITakoFeedIconAbility extends Ability2 {

}
