/*
 * Binds an auto-filled input content ability for this group chat input assem, keyed by what is
 * resolved from its activity, building the ability either lazily or on first use.
 */
package com.ss.android.ugc.aweme.chatroom

import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.FeatureFlags
import app.ui.FragmentUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.StringResolver
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.extrainput.IAutoFilledInputContentAbility
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.quickreply.AutoFilledInputAbilityImpl

class BusinessGroupChatInputAssem : GroupChatroomInputAssem() {
    val modeFlag: Int = FeatureFlags.enabledFlag
    var autoFilledInputAbility: AutoFilledInputAbilityImpl? = null
    /**
     * Built only when modeFlag is negative, so the `!!` in onCreate holds because both read the
     * same flag.
     */
    val autoFillLazy: LazyValue? = if (modeFlag >= 0) null else LazyFactory.createLazy { AutoFilledInputAbilityImpl(this.createInputConfig()) }

    override fun onCreate() {
        super.onCreate()
        // When the resolver returns null, nothing is bound.
        StringResolver.resolveStringOrEmpty(FragmentUtils.activityOf(this))?.let { host ->
            // a negative mode flag selects the lazily created ability, otherwise it is cached in the field
            val ability: Ability = if (modeFlag < 0) {
                this.autoFillLazy!!.getValue() as Ability
            } else {
                // Reusing the cached instance means repeated onCreate calls bind the same object.
                this.autoFilledInputAbility ?: AutoFilledInputAbilityImpl(this.createInputConfig()).also { this.autoFilledInputAbility = it }
            }
            AbilityLocator.bind(host, ability, IAutoFilledInputContentAbility::class.java, null, null)
        }
    }
}
