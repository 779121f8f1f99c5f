/*
 * Provides the emoji button of the bulletin edit input and connects it to the shared emoji panel
 * service. After the parent is set, it registers itself with AbilityLocator, so ability lookups by
 * name can reach provideAbility. Once its view exists, it gives the panel service two abilities.
 * The first focuses the edit view model when a keyboard is requested. The second stores the icon
 * view and click listener that the service supplies. applyTint later uses those stored references
 * to push a theme colour to both.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.input

import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.ability.InputEmojiButtonAbility
import com.ss.android.ugc.aweme.im.ability.RequestKeyboardAbility
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditInputEmojiAbility
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEditViewModel
import ui.Ability
import ui.AbilityLocator
import app.ui.AbilityProvider
import ui.ArgumentsAcceptor
import ui.AssemViewModels
import ui.BulletinBoardParam
import ui.BulletinEditParam
import ui.DarkModeChecker
import ui.HierarchyDataLazy
import ui.HierarchyDataProvider
import ui.HierarchyViewModelLazy
import app.ui.IMServiceProvider
import ui.LifecycleBinder
import ui.ThemedContext
import ui.ViewModelFactories
import ui.ViewModelScopeConfig

/**
 * Emoji 按钮 Assem，通过组件化能力绑定表情面板。
 */
class BulletinEmojiButtonAssem :
    UISlotAssem(),
    BulletinEditInputEmojiAbility,
    AbilityProvider {

    /**
     * Stays null until the panel service calls the setter bound in onViewCreated. Until then,
     * applyTint skips the tint.
     */
    var emojiIconView: TuxIconView? = null
    /**
     * Set by the panel service through the ability bound in onViewCreated. applyTint passes it the
     * resolved colour; if the listener is still null, nothing is invoked.
     */
    var emojiClickListener: ((Int) -> Unit)? = null

    val boardParamData = HierarchyDataLazy<BulletinBoardParam>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, BulletinBoardParam::class.java, "bulletin_board_param")
    )
    val editParamData = HierarchyDataLazy<BulletinEditParam>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, BulletinEditParam::class.java, "bulletin_board_edit_param")
    )

    val editViewModel: BulletinEditViewModel by HierarchyViewModelLazy(
        BulletinEditViewModel::class,
        { this },
        ArgumentsAcceptor(),
        AssemViewModels.hostOf(this),
        ViewModelFactories.of(this),
        { it },
        { this },
        ViewModelScopeConfig(this, true, true),
        LifecycleBinder(this)
    )

    override fun getLayoutId(): Int = online.lihon.tiktok.R.layout.a70

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onParentSet() {
        super.onParentSet()
        // Registers this assem as an ability provider, so named lookups go through provideAbility
        // below.
        AbilityLocator.bindAbilityProvider(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The keyboard ability only asks the edit view model for focus. The emoji ability only
        // records what the service hands over; it does no drawing itself.
        IMServiceProvider.get().assembleEmojiPanelService.bindEmojiAbility(
            this,
            object : RequestKeyboardAbility {
                override fun requestKeyboard() {
                    editViewModel.requestFocus(true)
                }
            },
            object : InputEmojiButtonAbility {
                override fun setOnEmojiClickListener(listener: (color: Int) -> Unit) {
                    emojiClickListener = listener
                }

                override fun setEmojiIconView(view: TuxIconView) {
                    emojiIconView = view
                }
            }
        )
    }

    /**
     * Every other name yields null, so this assem answers for exactly one ability and returns
     * itself for it.
     */
    override fun provideAbility(name: String): Ability? {
        // only the hash code of the requested ability name is compared
        if (name.hashCode() != 658253938) {
            return null
        }
        return this
    }

    override fun applyTint(theme: Int) {
        // The attribute is resolved against a context themed with the given theme. If it cannot be
        // resolved, both the icon tint and the listener receive 0.
        val ctx = ThemedContext(getContext(), theme)
        emojiIconView?.setTintColor(
            DarkModeChecker.resolveAttr(online.lihon.tiktok.R.attr.a2a, ctx) ?: 0
        )
        emojiClickListener?.invoke(
            DarkModeChecker.resolveAttr(online.lihon.tiktok.R.attr.a2a, ctx) ?: 0
        )
    }
}
