/*
 * Shows a screen for choosing between a personal and a professional inbox mode and sends analytics
 * events for that choice. onViewCreated builds a nav bar with a back action, then one rounded card
 * per entry in inboxItems, each holding a check cell and its description lines, and stores the
 * cells in itemViews. The choice lives only in the view model's inboxType: tapping a card or its
 * check writes it, and two subscriptions read it back to update the checkmarks and to enable
 * confirm. The subscriptions are registered before the initial mode is pushed, so they see that
 * first state.
 */
package com.ss.android.ugc.aweme.inbox.professional.switchcreatorinbox.ui.assem

import app.ui.AccessoryHolder
import app.ui.AccountService2
import shared.ActionButton
import app.ui.AssemArgsProvider
import app.ui.AssemVMFactory
import shared.AssemVMSupport
import shared.AttrResolver
import app.ui.BusinessChatServiceHolder
import shared.CacheModeConfig
import shared.CellIconConfig
import app.ui.CheckAccessory
import shared.ClickGuardConfig
import app.ui.CurrentUserProvider
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import shared.HierarchyData
import shared.InboxItem
import app.ui.InboxMode
import shared.InboxModeManager
import shared.LayoutParamsMonitor
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import shared.OfflineModeHolder
import shared.PageType
import shared.RoundedLinearLayout
import app.ui.StringResolver3
import app.ui.SubscribeHelper
import shared.SupervisorDataKey
import shared.SupervisorDataLazy
import shared.SwitchCreatorInboxState
import app.ui.ToggleAccessory
import shared.ViewInjector
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelStoreFactory
import shared.ViewUtils
import app.click.TrackedClickListener
import clickguard.ClickGuardWrapper
import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.inbox.professional.switchcreatorinbox.vm.SwitchCreatorInboxViewModel
import online.lihon.tiktok.R

class ManualSwitchCreatorInboxAssem : UISlotAssem() {

    val cacheMode: Int = CacheModeConfig.value

    /**
     * Supplies the page type and pre-previous page that the entry page, the initial mode and the
     * click events read; a missing value is treated as null everywhere it is read.
     */
    val hierarchyData = SupervisorDataLazy(checkSupervisorPrepared(), SupervisorDataKey(this, HierarchyData::class.java, "hierarchy_data_key"))

    /**
     * The delegate is the AssemVMLazy itself, keyed by the view model's class name and bound to
     * this assem before it is returned, so every read of vm goes through that lazy.
     */
    val vm: SwitchCreatorInboxViewModel by run {
        val viewModelClass = SwitchCreatorInboxViewModel::class
        val viewModelProducer = AssemVMSupport.viewModelProducer(this, viewModelClass)
        val vmLazy = AssemVMLazy(
            viewModelProducer,
            { viewModelClass.java.name },
            AssemVMFactory(),
            AssemVMSupport.storeOwnerProducer(this),
            AssemVMSupport.lifecycleOwnerProducer(this),
            { this },
            { it },
            ViewModelStoreFactory(this),
            ViewModelOwnerFactory(this),
            AssemArgsProvider(this),
        )
        AssemVMSupport.bindViewModel(this, viewModelProducer, vmLazy)
        vmLazy
    }

    /**
     * Cache for entryPageName; it is only written when cacheMode is zero or more.
     */
    var entryPage: String? = null

    // With a negative cache mode the values below come from lazies instead of the cached fields.
    val lazyEntryPage: Lazy<String>? = if (cacheMode < 0) lazy {
        val pageType = (hierarchyData.value as HierarchyData?)?.pageType
        when {
            pageType != null && pageType != PageType.GUIDE_SWITCH && pageType != PageType.MANUAL_SETTING_PAGE -> ""
            else -> "settings_and_privacy"
        }
    } else null

    /**
     * Resolves to "settings_and_privacy" when the page type is null, GUIDE_SWITCH or
     * MANUAL_SETTING_PAGE, and to "" for any other type. When cacheMode is negative it reads
     * lazyEntryPage, which is non-null in exactly that case. Otherwise it fills entryPage on first
     * use, and the empty result is cached as well.
     */
    val entryPageName: String
        get() = if (cacheMode < 0) { lazyEntryPage!!.value } else { entryPage ?: run {
                val pageType = (hierarchyData.value as HierarchyData?)?.pageType
                when {
                    pageType != null && pageType != PageType.GUIDE_SWITCH && pageType != PageType.MANUAL_SETTING_PAGE -> ""
                    else -> "settings_and_privacy"
                }
            }.also { entryPage = it }
        }

    var accountType: String? = null

    /**
     * Falls back to "" when the chat service or its resolver is absent, or when no type is found
     * for the current user id.
     */
    val lazyAccountType: Lazy<String>? = if (cacheMode < 0) lazy { BusinessChatServiceHolder.service?.getAccountTypeResolver()?.accountTypeOf(CurrentUserProvider.currentUserId()) ?: "" } else null

    /**
     * Works like entryPageName: it reads the lazy when cacheMode is negative and otherwise caches
     * the first result in accountType.
     */
    val userAccountType: String
        get() = if (cacheMode < 0) { lazyAccountType!!.value }
            else { accountType ?: (BusinessChatServiceHolder.service?.getAccountTypeResolver()?.accountTypeOf(CurrentUserProvider.currentUserId()) ?: "").also { accountType = it } }

    /**
     * Looks up contentView lazily, so the first read must come after the view exists;
     * onViewCreated is the first place that reads it.
     */
    val confirmTarget: ActionButton by lazy {
        contentView.findViewById<ActionButton>(R.id.a8p)
    }

    /**
     * Maps each mode to its cell so the inboxType subscription can check one cell and uncheck the
     * rest; it is filled while the cards are built.
     */
    val itemViews = mutableMapOf<InboxMode, AccessoryHolder>()

    /**
     * Each entry gives a mode, a title, description lines, an icon and a label. The personal card
     * gets two description lines and the professional card three.
     */
    val inboxItems = listOf(
        InboxItem(InboxMode.PERSONAL_INBOX, 2131837026, listOf(2131837027, 2131837028), R.raw.icon_person, "personal"),
        InboxItem(InboxMode.PRO_CREATOR_INBOX, 2131837020, listOf(2131837022, 2131837023, 2131837024), R.raw.icon_star_ring, "professional"),
    )

    override fun ur(): Int = R.layout.a5w

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The background color is applied only if the attribute resolves. Back finishes the
        // hosting Activity and does nothing when the context is not an Activity.
        contentView.findViewById<TuxNavBar?>(R.id.op1)?.let {
            AttrResolver.resolveColor(R.attr.a0_, it.context)?.let { color -> it.setNavBackground(color) }

            it.setNavActions(NavActionsBuilder().apply {
                addStartActions(NavIconAction().apply {
                    applyDefaults()
                    iconRes = R.raw.icon_arrow_left_ltr
                    setOnClick { (contentView.context as? Activity)?.finish() }
                })
                showDivider = false
            })
        }

            // If this container is missing, no cards are built, itemViews stays empty and the
            // checkmark subscription has nothing to update.
            contentView.findViewById<ViewGroup?>(R.id.xzm)?.let { parent ->
                val dialogItemContext = ContextThemeWrapper(parent.context, R.style.a_y)
                inboxItems.forEachIndexed { index, item ->
                    val itemView = RoundedLinearLayout(parent.context, null).apply {
                        val itemLayoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                        LayoutParamsMonitor.beforeSetLayoutParams(this)
                        layoutParams = itemLayoutParams
                        orientation = LinearLayout.VERTICAL
                        setRadius(DimenUtils.round(DpConverter.toPx(8)))
                        AttrResolver.resolveColor(R.attr.a0b, context)?.let { setBackgroundColor(it) }
                        // The listener is wrapped for click guarding and tracking before it is set.
                        var clickListener: View.OnClickListener = View.OnClickListener { vm.setState { copy(inboxType = item.mode) } }
                        // The click guard wraps the listener only when enabled; the tracked
                        // wrapper is always applied outermost.
                        if (ClickGuardConfig.enabled) {
                            clickListener = ClickGuardWrapper(clickListener)
                        }
                        val trackedListener = TrackedClickListener(clickListener)
                        // In offline mode the view listener injection runs before the tracked
                        // listener is set on the card.
                        if (OfflineModeHolder.instance.isOffline()) {
                            ViewInjector.instance.injectViewListener(this)
                        }
                        setOnClickListener(trackedListener)
                    }
                    val accessoryHolder = AccessoryHolder(dialogItemContext).apply {
                        ViewUtils.setCellLayoutParams(this, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                        title = context.getString(item.titleRes)
                        icon = CellIconConfig().apply {
                            iconRes = item.iconRes
                            tintColorAttr = R.attr.a2a
                        }
                        // The initial check reflects the state at build time, and a toggle writes
                        // the same state a card click does.
                        accessory = CheckAccessory(context).apply { setChecked(vm.getState_2().inboxType == item.mode)
                            setOnToggle { vm.setState { copy(inboxType = item.mode) } }
                        }
                        // The cell and its inner view are made non-clickable and non-focusable,
                        // and the inner foreground is removed, so taps are left to the card's
                        // listener.
                        isClickable = false
                        isFocusable = false
                        findViewById<View>(R.id.dtl)?.apply {
                            isClickable = false
                            isFocusable = false
                            foreground = null
                        }
                    }
                    itemViews[item.mode] = accessoryHolder
                    itemView.addView(accessoryHolder)

                    // A card with no description lines gets no label container at all.
                    if (item.descriptionRes.isNotEmpty()) {
                        val labelContainer = LinearLayout(this@ManualSwitchCreatorInboxAssem.contentView.context).apply {
                            orientation = LinearLayout.VERTICAL
                            ViewUtils.setContainerLayoutParams(this, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                            // The container is inset 42dp at the start, 16dp at the end and 16dp
                            // at the bottom, with a 4dp top margin.
                            setPadding(DimenUtils.round(DpConverter.toPx(42)), 0, DimenUtils.round(DpConverter.toPx(16)), DimenUtils.round(DpConverter.toPx(16)))
                            StringResolver3.updateLayoutParams(this) { topMargin = DimenUtils.round(DpConverter.toPx(4)) }
                        }

                        item.descriptionRes.forEachIndexed { labelIndex, labelResId ->
                            val labelItemView = ViewUtils.inflate(ViewUtils.layoutInflaterFrom(labelContainer.context), R.layout.aa5, labelContainer, false).apply {
                                // Only the lines after the first get a 4dp top margin; for the
                                // professional card's three lines that means indices 1 and 2.
                                if (labelIndex > 0) { StringResolver3.updateLayoutParams(this) { topMargin = DimenUtils.round(DpConverter.toPx(4)) } }
                                findViewById<TextView?>(R.id.l76)?.text = labelContainer.context.getString(labelResId)
                            }
                            labelContainer.addView(labelItemView)
                        }

                        itemView.addView(labelContainer)
                    }

                    // This gives a 12dp gap between cards; with two items only the second card
                    // (index 1) gets it.
                    if (index > 0) {
                        StringResolver3.updateLayoutParams(itemView) { topMargin = DimenUtils.round(DpConverter.toPx(12)) }
                    }
                    parent.addView(itemView)
                }
            }

        // This always sends the click variant of the confirm event, with button_name "confirm".
        ViewUtils.setOnClickListener(confirmTarget, View.OnClickListener { sendConfirmEvent("confirm") })

        // Confirm is enabled only while the pick differs from the initial mode. For example, with
        // an initial PERSONAL_INBOX, picking PRO_CREATOR_INBOX enables it and picking
        // PERSONAL_INBOX again disables it.
        selectSubscribe(vm, SwitchCreatorInboxState::inboxType, SwitchCreatorInboxState::initialInboxType, DispatcherProvider.main(), null) { selectedMode, initialMode ->
            confirmTarget.isEnabled = selectedMode != initialMode
        }

        // Each cell is checked only if its mode equals the selection. Cells whose accessory is not
        // a ToggleAccessory are skipped.
        SubscribeHelper.subscribe(this, vm, SwitchCreatorInboxState::inboxType, null, { selectedMode: InboxMode ->
            itemViews.forEach { (mode, cell) -> (cell.accessory as? ToggleAccessory)?.setChecked(mode == selectedMode) }
        }, 6)

        // On the guide-switch page the professional inbox is preselected; otherwise the selection
        // starts at the mode InboxModeManager reports.
        val initialMode = when ((hierarchyData.value as HierarchyData?)?.pageType == PageType.GUIDE_SWITCH) {
                true -> InboxMode.PRO_CREATOR_INBOX
                else -> InboxModeManager.currentMode()
            }
        vm.setState { copy(inboxType = initialMode) }
    }

    /**
     * inbox_mode is taken from InboxModeManager, not from the pending selection in the view model.
     * to_mode is added only when it is non-null, and pre_previous_page defaults to
     * "personal_homepage".
     */
    fun sendSelectionClick(buttonName: String, toMode: String?, previousPage: String) {
        buildMap<String, String> {
                put("previous_page", previousPage)
                put("pre_previous_page", (hierarchyData.value as HierarchyData?)?.prePreviousPage ?: "personal_homepage")
                put("account_type", userAccountType)
                put("inbox_mode", InboxModeManager.currentMode().mobValue)
                put("button_name", buttonName)
                if (toMode != null) put("to_mode", toMode)
            }.let { params -> AccountService2.getInstance().sendEvent("ttsocial_inbox_selection_click", params) }
    }

    /**
     * A null buttonName sends the "show" event without button_name; any other value sends the
     * "click" event. buildMap runs its builder at once, so eventName is already updated when
     * sendEvent reads it.
     */
    fun sendConfirmEvent(buttonName: String?) {
        var eventName = "ttsocial_inbox_selection_confirm_show"
        buildMap<String, String> {
                put("account_type", userAccountType)
                put("inbox_mode", InboxModeManager.currentMode().mobValue)
                if (buttonName != null) {
                    put("button_name", buttonName)
                    eventName = "ttsocial_inbox_selection_confirm_click"
                }
            }.let { params -> AccountService2.getInstance().sendEvent(eventName, params) }
    }
}
