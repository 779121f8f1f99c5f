/*
 * Builds the guide action bar from the suggestion view model's action items, making one
 * ActionBarView for each item of type "send". onViewCreated draws the current display items, then
 * adds a message-ability listener and state subscriptions. Each render normalizes the list, adds
 * views to the inherited actionViews, inflates the layout once, empties both rows and places the
 * views. removeActionBarItem edits sugVM.displayItems and pushes new state, while open hooks let
 * subclasses change filtering, style and status text.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityLocator
import app.ui.ActionBarRenderData
import app.ui.ActionBarRenderStyle
import app.ui.ActionBarView
import app.ui.AgentFeature
import app.ui.AssemVMArgs
import app.ui.AssemVMFactory
import app.ui.DefaultVMScope
import app.ui.MessageStateSelector
import app.ui.MessageVmInitializer
import app.ui.SubscribeHelper
import app.ui.SugStateSelector
import app.ui.SugVmInitializer
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.CommerceAgentActionBarItem
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.model.CommerceAgentActiveActionItem
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.sug.CommerceAgentSugDataVM
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.ability.IMessageAbility
import kotlin.jvm.internal.AwS224S0300000_33_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1
import lambdas.KClassLambda
import online.lihon.tiktok.R

/**
 * 功能引导栏
 */
open class CommerceAgentActionBarAssem :
    CommerceAgentBottomBarAssem<CommerceAgentActiveActionItem>() {
    /**
     * The suggestion view model is resolved lazily through AssemVMFactory. Its displayItems is the
     * list this bar renders and edits.
     */
    val sugVM: CommerceAgentSugDataVM by AssemVMFactory.createLazy(
        this,
        AssemVMFactory.resolveOwner(this, CommerceAgentSugDataVM::class),
        DefaultVMScope,
        AssemVMArgs.DEFAULT,
        KClassLambda(CommerceAgentSugDataVM::class, 6),
        SugVmInitializer,
        null,
        true
    )
    private val messageModel: MessageViewModel by AssemVMFactory.createLazy(
        this,
        AssemVMFactory.resolveOwner(this, MessageViewModel::class),
        DefaultVMScope,
        AssemVMArgs.DEFAULT,
        KClassLambda(MessageViewModel::class, 7),
        MessageVmInitializer,
        null,
        true
    )
    var actionBarItems: List<CommerceAgentActionBarItem> = emptyList()

    /**
     * This hook runs once for each "send" item, after its render data is set and before its
     * listener and tag are attached. It does nothing here.
     */
    open fun onBeforeRender() {
    }

    /**
     * 是否要展示actionBar
     */
    open fun shouldRenderItems(actionBarItems: List<CommerceAgentActionBarItem>): Boolean {
        // The base answer is false, and subclasses override it to decide from the items.
        return false
    }

    fun renderActionBarItems(actionBarItems: List<CommerceAgentActionBarItem>) {
        // Without a context nothing is built, and actionBarItems keeps its old value.
        val context = contextOrNull ?: return
        this.actionBarItems = normalizeActionBarItems(actionBarItems)
        // The index counts every item in the normalized list, so other types still use up a
        // position: for [other, send], the send view gets index "1".
        this.actionBarItems.forEachIndexed { index, item ->
            when (item.type) {
                "send" -> {
                    // 推荐消息
                    val itemView = ActionBarView(context)
                    itemView.setRenderData(
                        ActionBarRenderData(
                            item.id,
                            item.name.toString(),
                            index.toString(),
                            item.enterHint,
                            item.exitHint,
                            item.name,
                            item.hint,
                            AgentFeature.botConfig?.agentFormatType,
                            getRenderStyle(item),
                            getAgentStatus()
                        )
                    )
                    onBeforeRender()
                    itemView.setOnItemHandledListener(AwS224S0300000_33_I1(this, item, itemView, 2))
                    itemView.setViewTag("Popup ${item.name}")
                    // Views are appended to the inherited actionViews list and are placed into
                    // rows further down.
                    actionViews.add(itemView)
                }
            }
        }
        // The layout is inflated only once. The flag is set first, so if barContainer is null or
        // inflation returns nothing, later renders do not retry.
        if (!layoutInflated) {
            layoutInflated = true
            barContainer?.let { container ->
                ViewUtils.inflate(
                    ViewUtils.wrapContext(container.context),
                    layoutId(),
                    null,
                    false
                )?.let { inflated ->
                    container.addView(inflated)
                    // The anchor falls back to the inflated root when ep7 is absent. A row whose
                    // id is missing stays null and receives no views.
                    anchorView = inflated.findViewById<View>(R.id.ep7) ?: inflated
                    primaryRow = inflated.findViewById<ViewGroup?>(R.id.ep5)
                    secondaryRow = inflated.findViewById<ViewGroup?>(R.id.ep6)
                }
            }
        }
        // Both rows are emptied before views are placed, so a new render does not leave earlier
        // children in them.
        primaryRow?.let { target ->
            target.childCount?.let { count ->
                if (count > 0) {
                    primaryRow?.let { tar ->
                        ViewUtils.removeAllChildren(
                            tar
                        )
                    }
                }
            }
        }
        secondaryRow?.let { target ->
            target.childCount?.let { count ->
                if (count > 0) {
                    secondaryRow?.let { tar ->
                        ViewUtils.removeAllChildren(
                            tar
                        )
                    }
                }
            }
        }

        if (actionViews.isNotEmpty()) {
            if ((activeActionItem?.id ?: 0L) > 0L) {
                anchorView?.let {
                    if (it.visibility != View.VISIBLE) {
                        ViewUtils.setVisibility(View.VISIBLE, it)
                    }
                }
            } else {
                anchorView?.let {
                    if (it.visibility != View.VISIBLE) {
                        ViewUtils.setVisibility(View.VISIBLE, it)
                    }
                }
            }
            // With alternating on, odd indices go to secondaryRow and even ones to primaryRow: for
            // four views, 0 and 2 go to primaryRow and 1 and 3 to secondaryRow. Otherwise all
            // views go to primaryRow.
            val alternating = isAlternatingLayout()
            actionViews.forEachIndexed { actionIndex, actionView ->
                val target = if (alternating && actionIndex % 2 != 0) {
                    secondaryRow
                } else {
                    primaryRow
                }
                // Only the last view in actionViews gets layoutParamsFor(true), for example index
                // 3 of four.
                target?.addView(
                    actionView as View,
                    layoutParamsFor(actionIndex == actionViews.size - 1)
                )
            }
        } else {
            // When there are no views, the whole anchor is hidden with GONE.
            anchorView?.let { ViewUtils.setVisibility(View.GONE, it) }
        }
    }

    /**
     * The method is final so the order stays fixed: the first render uses the current
     * displayItems, with null counting as empty, before any listener or subscription is added.
     */
    final override fun onViewCreated(container: View) {
        super.onViewCreated(container)
        renderActionBarItems(sugVM.displayItems ?: emptyList())
        AbilityLocator.findAbility(AbilityLocator.getAbilityOwner(this), IMessageAbility::class.java, null)
            ?.addListener(AwS567S0100000_33_I1(this, 486))
        val vm = sugVM
        val onSugChanged = AwS567S0100000_33_I1(this, 487)
        vm.selectSubscribe(SugStateSelector, subscriber = AwS555S0100000_21_I1(onSugChanged, 702))
        SubscribeHelper.bindState(this, messageModel, MessageStateSelector, null, AwS598S0100000_33_I1(this, 159), 6)
    }

    /**
     * Removes matching entries from sugVM.displayItems and publishes new state only when the list
     * has changed.
     */
    open fun removeActionBarItem(
        actionItem: CommerceAgentActionBarItem?,
        itemKey: String?
    ) {
        val vm = sugVM
        val isSpecial = vm.isSpecialHint(actionItem)
        // A special hint is matched by key, so every special item sharing that key is removed, not
        // just one. Other items, or a null actionItem, fall back to isSameItem.
        val key = if (isSpecial && actionItem != null) {
            CommerceAgentSugDataVM.buildItemKey(actionItem)
        } else {
            null
        }
        val newList = if (key != null) {
            (vm.displayItems ?: emptyList()).filterNot { item ->
                vm.isSpecialHint(item) && CommerceAgentSugDataVM.buildItemKey(item) == key
            }
        } else {
            (vm.displayItems ?: emptyList()).filterNot { item ->
                // 更新需要展示的items
                CommerceAgentSugDataVM.isSameItem(item, actionItem)
            }
        }
        // List equality compares elements, so when nothing was filtered out, displayItems and the
        // state are left untouched.
        if (newList != vm.displayItems) {
            vm.displayItems = newList
            vm.setState(AwS567S0100000_33_I1(vm, 784))
        }
    }

    open fun getAgentStatus(): String {
        return "closed_agent"
    }

    /**
     * Null becomes an empty list, and subclasses may filter or reorder the items here.
     */
    open fun normalizeActionBarItems(items: List<CommerceAgentActionBarItem>?): List<CommerceAgentActionBarItem> {
        return items ?: emptyList()
    }

    open fun getRenderStyle(item: CommerceAgentActionBarItem): ActionBarRenderStyle {
        return ActionBarRenderStyle.DEFAULT
    }
}
