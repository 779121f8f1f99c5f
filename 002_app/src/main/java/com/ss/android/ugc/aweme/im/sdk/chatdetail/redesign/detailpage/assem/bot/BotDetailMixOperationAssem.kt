/*
 * Builds the operation cells on a bot chat's detail page and keeps their enabled state in step
 * with a shared BotDetailViewModel. bindOperationCell uses the item type and the smart-reply
 * service to decide whether a cell is shown. It then styles the icon, text and accessory,
 * registers the holder in cellsByType, and sends clicks to vm.onOperationClick. onViewCreated sets
 * the mute, open-chat and settings cells from the state's auto-reply flag and applies the flag
 * again on each StateChangeEvent, so only cells bound through bindOperationCell are reached.
 * Suggested-replies and auto-replies cells also disable themselves while their event runs and
 * enable again on the matching done event.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.bot

import app.ui.AccessoryHolder
import app.ui.ActionMuteToggle
import app.ui.ActionOpenChat
import app.ui.ActionOpenSettings
import app.ui.ActionReport
import app.ui.ActionSetMute
import app.ui.ActionStickTop
import app.ui.ActionType
import app.ui.ActivityAttachedChecker
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.AutoRepliesDoneEvent
import app.ui.AutoRepliesEvent
import app.ui.BotAction
import app.ui.BotDetailState
import app.ui.DefaultViewModelArgs
import app.ui.FeatureFlags
import app.ui.IMSmartReplyServiceHolder
import app.ui.InitEvent
import app.ui.InsetSize
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.OperationClickHandler
import app.ui.OperationItem
import app.ui.PromptCellAccessory
import app.ui.StateChangeEvent
import app.ui.SubscribeHelper
import app.ui.SuggestedRepliesDoneEvent
import app.ui.SuggestedRepliesEvent
import app.ui.SwitchAccessory
import app.ui.TuxIconParams
import app.ui.ViewModelStoreScope
import app.ui.ViewVisibility
import app.ui.resolve
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common.ChatDetailMixOperationAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.BotDetailViewModel
import online.lihon.tiktok.R

class BotDetailMixOperationAssem : ChatDetailMixOperationAssem() {
    /**
     * These fields back the lazies below; each lazy's block reads the matching field through this
     * instance, not a value captured here.
     */
    var firstOperationItem: OperationItem? = null
    var secondOperationItem: OperationItem? = null
    var thirdOperationItem: OperationItem? = null
    var lastOperationItem: OperationItem? = null
    var operationItem: OperationItem? = null

    val lazyViewsMode: Int = FeatureFlags.lazyViewsMode

    /**
     * The key is the view model class name and the state mapper returns the state unchanged; the
     * store owner comes from storeOwnerOf for this assem.
     */
    val vm: BotDetailViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.storeOwnerOf(this, BotDetailViewModel::class),
        ViewModelStoreScope,
        DefaultViewModelArgs,
        { BotDetailViewModel::class.java.name },
        { state: BotDetailState -> state },
        null,
        true
    )

    // These lazies are only created when the flag value is negative.
    val firstItemLazy: LazyValue<OperationItem?>? =
        if (lazyViewsMode < 0) LazyFactory.create { firstOperationItem } else null
    val secondItemLazy: LazyValue<OperationItem?>? =
        if (lazyViewsMode < 0) LazyFactory.create { secondOperationItem } else null
    val thirdItemLazy: LazyValue<OperationItem?>? =
        if (lazyViewsMode < 0) LazyFactory.create { thirdOperationItem } else null
    val lastItemLazy: LazyValue<OperationItem?>? =
        if (lazyViewsMode < 0) LazyFactory.create { lastOperationItem } else null
    val operationItemLazy: LazyValue<OperationItem?>? =
        if (lazyViewsMode < 0) LazyFactory.create { operationItem } else null

    /**
     * Only cells already in cellsByType are touched; mapNotNull drops any of the three actions
     * whose cell was never bound, so a call before binding leaves those cells alone.
     */
    fun setCellsEnabled(enable: Boolean) {
        ListUtils.listOf<BotAction>(
            ActionSetMute,
            ActionOpenChat,
            ActionOpenSettings
        ).mapNotNull { cellsByType[it] }.forEach { it.setCellEnabled(enable) }
    }

    fun bindOperationCell(accessoryHolder: AccessoryHolder, item: OperationItem?) {
        if (item == null) {
            ActivityAttachedChecker.hide(accessoryHolder)
            return
        }
        // Makes sure the view model is created before the cell is bound.
        vm
        // Example: ActionOpenChat shows when smart reply is enabled, while ActionSetMute also
        // needs auto reply, so with smart reply on and auto reply off only the first appears; any
        // type not listed is hidden.
        val canShow = when (item.type) {
            ActionMuteToggle,
            ActionStickTop,
            ActionOpenSettings,
            ActionReport -> {
                true
            }
            ActionOpenChat -> {
                IMSmartReplyServiceHolder.getService().isSmartReplyEnabled()
            }
            ActionSetMute -> {
                IMSmartReplyServiceHolder.getService().isSmartReplyEnabled()
                        && IMSmartReplyServiceHolder.getService().isAutoReplyEnabled()
            }
            else -> {
                false
            }
        }
        val defaultOperationClickHandler =
            OperationClickHandler(canShow, item) {
                vm.onOperationClick(item.type)
            }
        // The holder is registered before the canShow check, so hidden cells are still reached by
        // setCellsEnabled.
        cellsByType[item.type] = accessoryHolder
        if (canShow) {
            accessoryHolder.apply {
                val iconParams = TuxIconParams()
                iconParams.iconRes = item.iconRes
                // An explicit tint wins; otherwise a negative item gets the a0f attribute, and a
                // plain item keeps the default tint and, below, gets the a2a enable color when it
                // resolves. Example: tint 0 with negative true gives a0f and no enable color.
                if (item.iconTintColor != 0) {
                    iconParams.tintColor = item.iconTintColor
                } else if (item.negative) {
                    iconParams.tintColor = R.attr.a0f
                }
                setIcon(iconParams)
                if (item.iconTintColor == 0 && !item.negative) {
                    AttrResolver.resolveColor(R.attr.a2a, context)?.let {
                        setIconEnableColor(it)
                    }
                }
                // An empty title or subtitle is skipped rather than passed to the setter.
                item.title.resolve().takeIf { it.isNotEmpty() }?.let {
                    setTitle(it)
                }
                item.subTitle.resolve().takeIf { it.isNotEmpty() }?.let {
                    setSubtitle(it)
                }
                setInset(InsetSize.PADDING_16)
                // Both accessory kinds send clicks through the same handler, which calls
                // vm.onOperationClick with this item's type.
                if (item.useSwitchStyle) {
                    val switchAccessory = SwitchAccessory(context)
                    switchAccessory.setOnSwitchClickListener {
                        defaultOperationClickHandler.performClick(switchAccessory)
                    }
                    setAccessory(switchAccessory)
                } else {
                    val promptAccessory = PromptCellAccessory(context, null)
                    promptAccessory.setShowArrow(item.showArrow)
                    promptAccessory.setOnAccessoryClickListener(View.OnClickListener {
                        defaultOperationClickHandler.performClick(it)
                    })
                    promptAccessory.setEndLabel(item.endLabel.resolve())
                    setAccessory(promptAccessory)
                    // The arrow icon is looked up inside the accessory container, so this lookup
                    // must come after setAccessory has attached the prompt accessory.
                    if (item.showArrow) {
                        findViewById<View>(R.id.tux_textCell_accessory)
                            .findViewById<TuxIconView>(R.id.kjp).apply {
                                setTintColorRes(R.attr.a2i)
                            }
                    }
                    findViewById<TuxTextView>(R.id.msw).apply {
                        setTuxFont(101)
                    }
                }
                ViewVisibility.show(this)
                // The destructive variant is applied after the cell is shown, and only for
                // negative items.
                if (item.negative) {
                    setVariant(ActionType.DESTRUCTIVE)
                }
            }
            // Only these two items listen for progress: the start event disables the cell and the
            // done event enables it again.
            when (item) {
                OperationItem.SUGGESTED_REPLIES -> {
                    SubscribeHelper.selectSubscribe(this, vm, SuggestedRepliesEvent) {
                        accessoryHolder.setCellEnabled(false)
                    }
                    SubscribeHelper.selectSubscribe(this, vm, SuggestedRepliesDoneEvent) {
                        accessoryHolder.setCellEnabled(true)
                    }
                    return
                }
                OperationItem.AUTO_REPLIES -> {
                    SubscribeHelper.selectSubscribe(this, vm, AutoRepliesEvent) {
                        accessoryHolder.setCellEnabled(false)
                    }
                    SubscribeHelper.selectSubscribe(this, vm, AutoRepliesDoneEvent) {
                        accessoryHolder.setCellEnabled(true)
                    }
                    return
                }
                else -> {
                }
            }
        } else {
            ViewVisibility.hide(accessoryHolder)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        SubscribeHelper.selectSubscribe(this, vm, InitEvent) {
        }
        // The starting enabled state comes from the current auto-reply flag; later changes arrive
        // through StateChangeEvent with the new value.
        setCellsEnabled(vm.state.isAutoReplyEnabled)
        SubscribeHelper.selectSubscribe(this, vm, StateChangeEvent) { enabled: Boolean ->
            setCellsEnabled(enabled)
        }
    }
}
