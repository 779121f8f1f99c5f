package com.ss.android.ugc.aweme.im.ability

import android.view.View
import app.ui.Ability
import com.bytedance.tux.icon.TuxIconView

/**
 * Ability for message input emoji button
 */
interface InputEmojiButtonAbility : Ability {

    /**
     * Set emoji ic icon
     */
    fun setEmojiIconView(icon: TuxIconView)

    /**
     * Set emoji ic click listener
     */
    fun setOnEmojiClickListener(listener: ((View) -> Unit))
}
