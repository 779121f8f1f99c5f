/*
 * Exposes the reveal button's listener, lifecycle hook, hiding and revealed-state setter to other
 * components.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.reveal

import app.ui.Ability

interface StoryRevealUnlockButtonAbility : Ability {
    fun setRevealListener(listener: (Boolean) -> Boolean)

    fun runOnLifecycle()

    fun hide()

    fun setRevealed(revealed: Boolean)
}
