/*
 * Drives the message request list screen. It sets up the list view with an adapter, an optional
 * decoration and a fluency monitor, then ties view model properties to whether the list or a
 * status view is visible. updateSection is the one place that switches between the two. The list
 * shows only for DismissAction3, and any other action shows the status view. For PrimaryAction,
 * the status view is filled with an empty-state icon, title and subtitle, chosen from the page
 * view model's request type and the tab in the page key. onViewCreated sets up its subscriptions
 * first and only then clears the status view and asks the list view model to load the landing
 * page.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem

import X.AbilityInjectConfig
import X.AbilityLocator
import X.AssemHostScope
import X.AssemVMFactory
import X.ChatItemListProperty
import X.DimenUtils
import X.DismissAction3
import X.DispatcherProvider
import X.DpConverter
import X.DrawableBuilder
import X.FeatureToggle17
import X.FluencyMonitor
import X.ListEmptyProperty
import X.ListItemAdapter
import X.ListModeProperty
import X.ListStatusProperty
import X.MessageRequestListDecoration
import X.MessageRequestPageKey
import X.MessageRequestTab
import X.MessageRequestType
import X.PageTypeProperty
import X.PowerListView
import X.PrimaryAction
import X.PriorityItemListProperty
import X.RequestAction
import X.SecondaryAction
import X.SpamExperiment
import X.StatusModel
import X.StatusView
import X.SubscribeHelper
import X.TuxIconParams
import X.VMCreationPolicies
import X.ViewUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.notice.engine.MessageRequestNoticeAbility
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVMV2
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestPageVM
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class MessageRequestListAssemV2 : UIContentAssem() {
    var noticeAbilityCache: MessageRequestNoticeAbility? = null
    /**
     * Read once when the assem is built. A negative value selects the lazy lookup path in
     * noticeAbility, and any other value selects the cached lookup.
     */
    val enabledFlag = AbilityInjectConfig.mode

    val vm: MessageRequestListVMV2 by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerScope(this, MessageRequestListVMV2::class),
        AssemHostScope,
        VMCreationPolicies.DEFAULT,
        { MessageRequestListVMV2::class.java.name },
        { it },
        null,
        true
    )

    private val pageVM: MessageRequestPageVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerScope(this, MessageRequestPageVM::class),
        AssemHostScope,
        VMCreationPolicies.DEFAULT,
        { MessageRequestPageVM::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Created only when enabledFlag is negative, which is the same test noticeAbility makes before
     * dereferencing it with !!.
     */
    val noticeAbilityLazy = if (enabledFlag < 0) lazy {
        AbilityLocator.locate(AbilityLocator.host(this), MessageRequestNoticeAbility::class.java, null)
    } else null
    /**
     * Both view lookups wait until first use and are later cast to nullable types, so a missing
     * view just skips the steps that need it.
     */
    val listViewLazy = lazy { findViewById<View>(R.id.a44) }
    val statusViewLazy = lazy { findViewById<View>(R.id.n9h) }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val matcherView = listViewLazy.value as PowerListView?
        matcherView?.apply {
            // A null item animator turns off change animations on the list.
            itemAnimator = null
            if (FeatureToggle17.isNewStyleEnabled(false)) {
                addComponent(MessageRequestListDecoration())
            }
            addComponent(ListItemAdapter(layoutManager))
            FluencyMonitor.create("im_message_request_page_fluency", false).bindTo(this)
        }
        // When the chat item list, the priority item list or the list mode changes, the list lays
        // out its item decorations again for the new rows or mode.
        selectSubscribe(
            vm,
            ChatItemListProperty,
            PriorityItemListProperty,
            ListModeProperty,
            DispatcherProvider.dispatcher(),
            null
        ) { _, _, _ ->
            matcherView?.invalidateItemDecorations()
        }

        // The collection runs in the lifecycle scope, so it is cancelled along with the assem's
        // lifecycle.
        lifecycleScope.launch {
            vm.collectRequestUpdates()
        }

        // Each list status goes to updateSection with a null key, so any empty state shown this
        // way uses the request type only and never a tab illustration.
        SubscribeHelper.bindEvent(this, vm, ListStatusProperty, DispatcherProvider.dispatcher()) {
            updateSection(it, null)
        }
        // A change of page type reloads the landing page so the list follows the new type.
        SubscribeHelper.bindEvent(this, pageVM, PageTypeProperty, DispatcherProvider.dispatcher()) {
            vm.refreshLandingPage()
        }
        // An empty-list event carries the page key, whose tab picks the empty-state illustration
        // and strings.
        SubscribeHelper.bindEvent(this, vm, ListEmptyProperty, DispatcherProvider.dispatcher()) {
            updateSection(PrimaryAction, it)
        }
        // Before the first load the status view is shown and cleared. Later status events switch
        // to the list or to the empty state.
        updateSection(SecondaryAction, null)
        vm.refreshLandingPage()
    }

    /**
     * With a negative enabledFlag the ability comes from the lazy delegate, located on first use.
     * Otherwise it is located on the first call and kept in noticeAbilityCache for later calls.
     */
    fun noticeAbility(): MessageRequestNoticeAbility {
        if (enabledFlag < 0) {
            return noticeAbilityLazy!!.value as MessageRequestNoticeAbility
        }
        return noticeAbilityCache ?: AbilityLocator.locate(
            AbilityLocator.host(this), MessageRequestNoticeAbility::class.java, null
        ).also { noticeAbilityCache = it }
    }

    /**
     * 各类页面状态切换
     */
    fun updateSection(section: RequestAction, key: MessageRequestPageKey?) {
        // The status view and the list always get opposite visibility: DismissAction3 shows the
        // list and hides the status view, and every other action does the reverse.
        val matchByView = statusViewLazy.value as View?
        matchByView?.let {
            ViewUtils.setVisibility(if (section != DismissAction3) View.VISIBLE else View.GONE, it)
        }

        val matcherView = listViewLazy.value as View?
        matcherView?.let {
            ViewUtils.setVisibility(if (section == DismissAction3) View.VISIBLE else View.GONE, it)
        }

        // PrimaryAction builds a fresh StatusModel on each call. SecondaryAction only clears the
        // status view, and other actions change visibility alone.
        if (section == PrimaryAction) {
            val type = pageVM.getRequestType()
            val matchByStatusView = statusViewLazy.value as StatusView?
            matchByStatusView?.apply {
                val ctx = this@MessageRequestListAssemV2.LJJIZ().context
                val model = StatusModel()

                // A tab illustration is used only when the key has a tab and FeatureToggle17 is
                // active. For example, BUSINESS gives R.drawable.n_, while a tab with no mapping
                // here, such as MESSAGE_REQUEST_SPAM, falls through to the icon branch below.
                val imageRes = if (key?.tabType != null && FeatureToggle17.isActive()) {
                    when (key.tabType) {
                        MessageRequestTab.ALL,
                        MessageRequestTab.ALL_WITHOUT_STORY_REACTIONS -> R.drawable.n5
                        MessageRequestTab.BUSINESS -> R.drawable.n_
                        MessageRequestTab.CREATOR -> R.drawable.na
                        MessageRequestTab.NEW_FOLLOWER -> R.drawable.nn
                        MessageRequestTab.AI_REPLIED -> R.drawable.n5
                        else -> null
                    }
                } else null
                // Illustrations use status style 2 and a fixed 130 by 98 dp size, converted to
                // pixels.
                if (imageRes != null) {
                    val drawable = DrawableBuilder().apply { resID = imageRes }.build(ctx)
                    model.style = 2
                    model.icon = drawable
                    model.iconWidth = DimenUtils.toPx(DpConverter.dp(130))
                    model.iconHeight = DimenUtils.toPx(DpConverter.dp(98))
                } else {
                    // Without an illustration, a tinted 70 by 70 dp icon is picked by request
                    // type. For example, ALL_STRANGER shows the inbox icon and STRANGER_NOT_RISKY
                    // the paper plane, but both switch to the empty box on the spam tab.
                    val iconParams = TuxIconParams()
                    iconParams.resId = when (type) {
                        MessageRequestType.ALL_STRANGER ->
                            if (key?.tabType != MessageRequestTab.MESSAGE_REQUEST_SPAM)
                                R.raw.icon_large_inbox else R.raw.icon_large_empty_box
                        MessageRequestType.STRANGER_NOT_RISKY ->
                            if (key?.tabType == MessageRequestTab.MESSAGE_REQUEST_SPAM)
                                R.raw.icon_large_empty_box else R.raw.icon_2pt_paperplane
                        MessageRequestType.ALL_RISKY -> R.raw.icon_2pt_paperplane
                    }
                    iconParams.colorResAttr = R.attr.a2i
                    iconParams.width = DimenUtils.toPx(DpConverter.dp(70))
                    iconParams.height = DimenUtils.toPx(DpConverter.dp(70))
                    model.applyIcon(iconParams)
                }

                // The title rules are checked in order. ALL_RISKY beats any tab, the spam tab
                // beats AI_REPLIED and the toggle, and the request type counts only when none of
                // those apply. The spam experiment picks between two spam titles.
                model.title = ctx.getString(when {
                    type == MessageRequestType.ALL_RISKY -> 2131838279
                    key?.tabType == MessageRequestTab.MESSAGE_REQUEST_SPAM ->
                        if (SpamExperiment.setting.isSpamEnabled()) 2131848926 else 2131847391
                    key?.tabType == MessageRequestTab.AI_REPLIED -> 2131850088
                    FeatureToggle17.isActive() -> 2131846670
                    type == MessageRequestType.ALL_STRANGER -> 2131836701
                    type == MessageRequestType.STRANGER_NOT_RISKY -> 2131838277
                    else -> 0
                })
                // The subtitle follows the same order, except that AI_REPLIED is matched only
                // inside the toggle branch. So with the toggle off, an AI_REPLIED tab gets its
                // title from the tab but its subtitle from the request type.
                model.subtitle = ctx.getString(when {
                    type == MessageRequestType.ALL_RISKY -> 2131838278
                    key?.tabType == MessageRequestTab.MESSAGE_REQUEST_SPAM ->
                        if (SpamExperiment.setting.isSpamEnabled()) 2131848925 else 2131847390
                    FeatureToggle17.isActive() -> when (key?.tabType) {
                        MessageRequestTab.ALL,
                        MessageRequestTab.ALL_WITHOUT_STORY_REACTIONS -> 2131846669
                        MessageRequestTab.BUSINESS -> 2131847976
                        MessageRequestTab.CREATOR -> 2131847977
                        MessageRequestTab.NEW_FOLLOWER -> 2131847978
                        MessageRequestTab.AI_REPLIED -> 2131850087
                        else -> 0
                    }
                    type == MessageRequestType.ALL_STRANGER -> 2131836700
                    type == MessageRequestType.STRANGER_NOT_RISKY -> 2131838276
                    else -> 0
                })
                setStatus(model)
            }
        } else if (section == SecondaryAction) {
            (statusViewLazy.value as StatusView?)?.clear()
        }
    }
}
