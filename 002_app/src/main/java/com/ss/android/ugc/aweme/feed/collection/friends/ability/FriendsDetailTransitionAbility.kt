/*
 * Declares, as an IAbility, the hooks an implementer supplies to run a transition, set its enter
 * and exit listeners, and queue work until it ends.
 */
package com.ss.android.ugc.aweme.feed.collection.friends.ability

import app.ui.IAbility
import kotlin.jvm.internal.AwS529S0100000_26_I1

interface FriendsDetailTransitionAbility : IAbility {
    fun prepareTransition()
    fun shouldAnimate(animate: Boolean): Boolean
    fun finishTransition()
    fun setEnterListener(value: AwS529S0100000_26_I1?)
    fun runAfterTransition(task: () -> Unit)
    fun setExitListener(value: AwS529S0100000_26_I1?)
}
