/*
 * Ability with a no-argument check and a gate method that takes a string key and a Kotlin
 * Function0 block.
 */
package com.ss.android.ugc.aweme.story.ability;

import helpers.Ability;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IStorySafPostEntryGateAbility extends Ability {
   public void checkSafPostEntry();
   public void runSafPostGate(final String safKey, final Function0<Unit> block);
}
