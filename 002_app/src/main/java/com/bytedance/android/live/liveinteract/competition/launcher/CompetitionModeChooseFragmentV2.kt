/*
 * Runs a panel for choosing a competition mode: createDialogParams builds the sheet's title, right
 * button, chip and close/back handlers, and onViewCreated fills a RecyclerView through a
 * MultiTypeAdapter with one delegate per item class. The list's contents come from diContainer,
 * and onSubmitted, onRangeChanged and onSeatChanged push its later changes into the adapter.
 * isGateEnabled decides whether the back button is hidden and whether the chip follows the
 * selected gift option. onViewCreated opens a reporting session and marks the panel as opened,
 * onDestroyView reports the close to the panel state handler and to controllerRef's listener, and
 * onDestroy dismisses the guide sheet and ends the session.
 */
package com.bytedance.android.live.liveinteract.competition.launcher

import app.ui.ActionListener
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AiCommentaryUtils
import app.ui.BackEventInfo
import app.ui.BackgroundConfig
import app.ui.BooleanUtils3
import app.ui.ChannelBinder
import app.ui.ChannelEventReporter
import app.ui.ChannelHelper2
import app.ui.CompetitionListSource
import app.ui.CompetitionModeAdapter
import app.ui.CompetitionModeItem
import app.ui.CompetitionType
import app.ui.ConfirmDialogConfig
import app.ui.ConfirmDialogItem
import app.ui.DialogButtonConfig
import app.ui.DialogHelper7
import app.ui.DisableChangeItemAnimator
import app.ui.EmptyItem
import app.ui.ExtraItemDelegate
import app.ui.FeatureFlags
import app.ui.GiftModeManager
import app.ui.GiftRecyclerView
import app.ui.GuideShownChecker
import app.ui.HeaderItemDelegate
import app.ui.HostWithGuestsGate
import app.ui.LiveFeatureGate
import app.ui.LiveSettings5
import app.ui.LiveSwitchItem
import app.ui.Logger13
import app.ui.MatchListDelegate
import app.ui.MatchSource
import app.ui.MatchTagEventA
import app.ui.MatchTagEventC
import app.ui.MatchType
import app.ui.MultiHostListListener
import app.ui.MultiMatchCache
import app.ui.MultiTypeAdapter
import app.ui.PanelConfig12
import app.ui.PanelHelper
import app.ui.PanelItemType
import app.ui.PlaceholderItem
import app.ui.QuadCallback
import app.ui.RecommendationsAdapter
import app.ui.ReportParams
import app.ui.ResourceUtils
import app.ui.SettingItemType
import app.ui.SettingsChipHelper
import app.ui.SheetConfig
import app.ui.SheetHelper
import app.ui.ViewPostHelper
import app.ui.ViewPostUtils2
import app.ui.ViewUtils

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.android.live.liveinteract.api.HostWithGuestsModeChangeEvent
import com.bytedance.android.live.liveinteract.competition.takestage.event.TakeStageCustomSettingsPanelSendInvitationEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.biz.PlaybookBizDataChanged
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.tux.sheet.intro.TuxPanel

import online.lihon.tiktok.R

class CompetitionModeChooseFragmentV2 :
    CompetitionModeChooseContract.View(),
    MultiHostListListener {

    // region Fields
    var gateEnabled: Boolean? = null
    var matchTypeCallback: QuadCallback<MatchType, Boolean, String, Boolean, Unit>? = null
    /**
     * Run by the panel's close click and by the second button of the guide sheet.
     */
    var onCloseAction: (() -> Unit)? = null
    /**
     * Run by the panel's back click and by the first button of the guide sheet.
     */
    var onConfirmAction: (() -> Unit)? = null
    /**
     * When set, onDestroyView reports the panel as closed and passes coHostEnabled to its
     * listener.
     */
    var controllerRef: MatchSource? = null
    var sourceTag: String? = null
    var reporterKey: String? = null
    /** 关闭面板时回传给 controllerRef 的监听方。 */
    var coHostEnabled = false
    /**
     * Read together with competitionType by GuideShownChecker to decide the title variant and
     * whether the panel counts as opened from PK.
     */
    var pkSessionId: String? = null
    var competitionType: CompetitionType? = null
    /**
     * Receives PlaybookBizDataChanged after a submit, is handed to the binder and delegates, and
     * its invitation event dismisses the panel.
     */
    var dataChannel: DataChannel? = null
    var recyclerView: GiftRecyclerView? = null
    var panelHelper: PanelHelper? = null
    var tuxPanel: TuxPanel? = null
    /**
     * Last value passed to onOptionCountChanged, replayed when the back stack changes while the
     * panel is visible.
     */
    var lastCount: Int = 0

    /** 小于 0 时取懒加载的实验值，否则读取设置值并缓存。 */
    val abTestFlag: Int = FeatureFlags.gateOverride
    val adapter = MultiTypeAdapter()
    val startTime: Long = System.currentTimeMillis()
    /**
     * Built only for a negative override, which is exactly when isGateEnabled reads it with !!;
     * NONE skips locking, so the first reader computes it without synchronization.
     */
    val lazyGate: Lazy<Boolean>? = if (abTestFlag < 0) lazy(LazyThreadSafetyMode.NONE) {
        LiveFeatureGate.settings().isV2Enabled()
    } else null

    /** 是否启用 V2 能力；非实验模式下缓存首次读取的结果。 */
    val isGateEnabled: Boolean
        get() = if (abTestFlag < 0) {
            lazyGate!!.value
        } else {
            // gateEnabled also serves as the cache, so a value assigned before the first read wins
            // over settings: gateEnabled = false with the setting true returns false.
            gateEnabled ?: LiveFeatureGate.settings().isV2Enabled().also { gateEnabled = it }
        }
    // endregion

    // region createDialogParams
    override fun createDialogParams(): PanelConfig12 {
        // The title is chosen in priority order: the variant for this competition type and session
        // first, then the alternate-title setting, then the default string.
        return PanelConfig12().apply {
            title = SpannableString.valueOf(
                if (GuideShownChecker.isTitleVariant(competitionType, pkSessionId)) {
                    ResourceUtils.getString(2131857083)
                } else if (LiveFeatureGate.settings().useAlternateTitle()) {
                    ResourceUtils.getString(2131848113)
                } else {
                    ResourceUtils.getString(2131853590)
                },
            )
            showTitleDivider = false
            showRightButton = true
            // Stays null while panelHelper is unset, and panelHelper is only assigned in
            // onViewCreated.
            rightButtonContent = panelHelper?.let {
                it.iconHelper.createIconView(it.iconConfig, false, it.owner, GuideShownChecker.isFromPk(competitionType, pkSessionId))
            }
            // Close hands true back to the panel and back hands false, each after running its
            // optional action.
            onCloseClick = {
                onCloseAction?.invoke()
                true
            }
            onBackClick = {
                onConfirmAction?.invoke()
                false
            }
            bottomMargin = 0
            applyDefaultStyle()
            applyDefaultHeight()
            // With the gate on, the back button is hidden, and the chip shows the selected gift
            // option only when opened from PK.
            if (isGateEnabled) {
                showBackButton = false
                if (GuideShownChecker.isFromPk(competitionType, pkSessionId)) {
                    val opt = GiftModeManager.getSelectedOption()
                    chipText = SettingsChipHelper.chipText(opt)
                }
            }
            Logger13.info(
                "CompetitionModeChooseFragment",
                "createDialogParams(V2) gate=$isGateEnabled, fromPk=${GuideShownChecker.isFromPk(competitionType, pkSessionId)}, " +
                    "option=${GiftModeManager.getSelectedOption()}, chip='${chipText ?: ""}', isVisible=$isVisible",
            )
        }
    }
    // endregion

    // region updateChip
    override fun updateChip(optionId: Int?, chipText: String?) {
        // If the icon view model exists, the FAQ item is copied with the new chip values;
        // otherwise they are parked on the helper as pending. Nothing happens while panelHelper is
        // null.
        panelHelper?.run {
            val model = iconHelper.iconViewModel
            if (model != null) {
                model.updateItem(SettingItemType.FAQ) { it.copy(chipText = chipText, optionId = optionId) }
            } else {
                iconHelper.pendingChipText = chipText
                iconHelper.pendingOptionId = optionId
            }
        }
    }
    // endregion

    override fun onOptionCountChanged(optionId: Int) {
        // Passes the previous and new value and then stores the new one: with lastCount 2, a call
        // with 3 reports (2, 3) and leaves lastCount at 3.
        featureEnabledCache.onSelectionChanged(lastCount, optionId)
        lastCount = optionId
    }

    // region onSeatChanged
    override fun onSeatChanged(index: Int) {
        adapter.notifyItemChanged(index)
    }
    // endregion

    // region onSubmitted
    override fun onSubmitted() {
        // Replaces the whole list from diContainer, redraws every row, then tells the data channel
        // the playbook data changed.
        adapter.apply {
            items = (diContainer as CompetitionListSource).modeItems
            notifyDataSetChanged()
        }
        dataChannel?.postEvent(PlaybookBizDataChanged::class.java)
    }
    // endregion

    // region onRangeChanged
    override fun onRangeChanged(offset: Int, count: Int, isInsert: Boolean) {
        // items is reassigned before the range notification so the adapter's size already matches
        // it: inserting 2 rows at offset 1 into 3 rows means modeItems holds 5 when
        // notifyItemRangeInserted(1, 2) runs.
        adapter.apply {
            items = (diContainer as CompetitionListSource).modeItems
            if (isInsert) {
                notifyItemRangeInserted(offset, count)
            } else {
                notifyItemRangeRemoved(offset, count)
            }
        }
    }
    // endregion

    // region onBackStack
    override fun onBackStackChangeCancelled() {}

    /**
     * Only onBackStackChanged reacts; the other back stack callbacks do nothing.
     */
    override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {}

    override fun onBackStackChangeProgressed(backEventInfo: BackEventInfo) {}

    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {}

    /**
     * While visible, swaps in a fresh, hidden icon helper bound to the existing root, refreshes
     * the helper from its callback and resets the gift event text.
     */
    override fun onBackStackChanged() {
        if (isVisible) {
            panelHelper?.let { helper ->
                helper.iconHelper = DialogHelper7(helper.channel).also { it.setShowing(false) }
                helper.viewHolder?.rootView?.let { root ->
                    helper.iconHelper.bind(root, helper.owner) { helper.refresh() }
                    // 未拿到匹配准备数据时使用空文案
                    val giftEventDesc = MultiMatchCache.prepareResponse?.giftEventDesc
                        ?: Text().apply { defaultPattern = "" }
                    helper.iconHelper.updateGiftEventDesc(false, giftEventDesc, true)
                }
            }
            // Replays the stored value, so onSelectionChanged receives the same number as old and
            // new.
            onOptionCountChanged(lastCount)
        }
    }
    // endregion

    // region onCreateView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Registers this fragment as the root's lifecycle, view model store and saved-state owner
        // so views inside can look them up; runCatching drops any failure, and the root is
        // returned either way.
        val root = ViewUtils.inflate(inflater, R.layout.gcf, container, false)
        runCatching {
            if (root != null) {
                ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(root, this)
                root.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return root
    }
    // endregion

    // region onDestroy / onDestroyView
    override fun onDestroy() {
        // Dismisses the guide sheet if one was shown, then ends the reporting session opened in
        // onViewCreated and clears its key.
        super.onDestroy()
        tuxPanel?.dismiss()
        ChannelEventReporter.endSession(reporterKey)
        reporterKey = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        childFragmentManager.LLD(this)
        // Each close step is guarded: the listener call is skipped when controllerRef, its
        // listenerRef or the referenced listener is null.
        if (controllerRef != null) {
            LiveFeatureGate.interactService().panelStateHandler()?.onPanelClosed()
        }
        if (coHostEnabled) {
            LiveFeatureGate.interactService().panelStateHandler()?.setCoHostState(false)
        }
        controllerRef?.listenerRef?.get()?.onPanelClosed(coHostEnabled)
    }
    // endregion

    // region onStart
    override fun onStart() {
        super.onStart()
        childFragmentManager.LLD(this)
        // Runs on every start, so the cache is attached again each time the fragment becomes
        // visible.
        featureEnabledCache.attach(this)
    }
    // endregion

    // region onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LiveFeatureGate.interactService().panelStateHandler()?.onPanelOpened("1000")

        // The session key is kept in reporterKey so onDestroy can end the same session.
        val tag = ChannelEventReporter.buildSourceTag(sourceTag, BooleanUtils3.isTrue(controllerRef?.isActive))
        reporterKey = ChannelEventReporter.startSession(tag)

        // Change animations are switched off when the animator is a DisableChangeItemAnimator, so
        // single-row updates from onSeatChanged redraw without one.
        recyclerView = view.findViewById<GiftRecyclerView>(R.id.v0a)?.apply {
            adapter = this@CompetitionModeChooseFragmentV2.adapter
            layoutManager = LinearLayoutManager(this@CompetitionModeChooseFragmentV2.context)
            if (this.itemAnimator is DisableChangeItemAnimator) {
                (this.itemAnimator as? DisableChangeItemAnimator)?.changeAnimationsEnabled = false
            }
        }
        // Prefers the reporter's current tag and falls back to the locally built one when that is
        // empty.
        val resolvedTag = ChannelEventReporter.currentSourceTag().ifEmpty { tag }
        recyclerView?.let { rv ->
            ChannelBinder.bind(rv, this, dataChannel, ReportParams("match_panel", "match_panel", 1000, resolvedTag), true)
        }

        // Each item class gets its delegate here; panelHelper is created and registered in this
        // step, so updateChip and the right button only work afterward.
        adapter.apply {
            register(EmptyItem::class.java, ExtraItemDelegate())
            register(CompetitionModeItem::class.java, CompetitionModeAdapter())
            panelHelper = PanelHelper(featureEnabledCache, this@CompetitionModeChooseFragmentV2, dataChannel).also {
                register(PanelItemType::class.java, it)
            }
            register(LiveSwitchItem::class.java, HeaderItemDelegate())
            register(PlaceholderItem::class.java, ViewPostUtils2())
            register(ConfirmDialogConfig::class.java, ConfirmDialogItem())
            register(MatchTagEventA::class.java, MatchListDelegate(diContainer))
            register(
                MatchTagEventC::class.java,
                RecommendationsAdapter(
                    dataChannel,
                    ChannelHelper2.createHandler(dataChannel, this@CompetitionModeChooseFragmentV2.adapter, ActionListener(this@CompetitionModeChooseFragmentV2)),
                    BackgroundConfig(R.attr.f26),
                ),
            )
        }

        // A host-with-guests mode change redraws every row.
        if (HostWithGuestsGate.isEnabled()) {
            DataChannelGlobal.observeWithOwner(this, this, HostWithGuestsModeChangeEvent::class.java) {
                this.adapter.notifyDataSetChanged()
            }
        }

        // Loaded only after every delegate is registered, so each item class in the list already
        // has a delegate.
        diContainer.loadItems()

        // The option observer exists only with the gate on and a PK origin, and it stops with the
        // view's lifecycle.
        if (isGateEnabled) {
            if (GuideShownChecker.isFromPk(competitionType, pkSessionId)) {
                SettingsChipHelper.observeOptionChange(viewLifecycleOwner) {
                    this.adapter.notifyDataSetChanged()
                }
            }
        }

        // Asks for another layout pass after the current one, skipped if the fragment is no longer
        // added.
        ViewPostHelper.post(view, Runnable {
            if (isAdded) {
                view.requestLayout()
            }
        })

        // 引导弹窗只展示一次。
        if (GuideShownChecker.isFromPk(competitionType, pkSessionId) && AiCommentaryUtils.isEnabled()) {
            // The stored count keeps the guide to one showing: it is shown only while the count is
            // below 1, and the count rises only after a show.
            val hk = LiveSettings5.TURN_ON_GUIDE_SHOW_COUNT
            if (hk.get() < 1) {
                val fm = activity?.supportFragmentManager
                val ctx = context
                // Without an activity manager or context nothing is shown and the count is
                // unchanged, so the guide is tried again next time.
                if (fm != null && ctx != null) {
                    // Kept in tuxPanel so onDestroy can dismiss it; both buttons close the sheet
                    // themselves and then run the matching action.
                    tuxPanel = SheetHelper.show(
                        ctx,
                        fm,
                        SheetConfig(
                            ResourceUtils.getString(R.string.n6x),
                            DialogButtonConfig(
                                text = ResourceUtils.getString(R.string.n6e),
                                listener = { _, _ -> onConfirmAction?.invoke() },
                                autoDismiss = true,
                            ),
                            DialogButtonConfig(
                                text = ResourceUtils.getString(R.string.n6b),
                                listener = { _, _ -> onCloseAction?.invoke() },
                                autoDismiss = true,
                            ),
                            "pk_icon",
                            dataChannel,
                            "show_turn_on_button",
                            false,
                            "turn_on",
                            "close",
                            false,
                        ),
                    )
                    hk.set(hk.get() + 1)
                }
            }
        }

        // Sending a take-stage invitation closes this panel, allowing state loss so it still
        // closes after state was saved.
        this.dataChannel?.let {
            it.observe(this, TakeStageCustomSettingsPanelSendInvitationEvent::class.java) {
                dismissAllowingStateLoss()
            }
        }
    }
    // endregion

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4Zyw8JTUpPSHELIOSYnISoiZyMyPSsvISohZgYjJD82PCw4ICA9BSooLAw7Jyo/LAkhKSIhLCEnHnc="

        /**
         * Computed once when the companion loads: the screen height through ResourceUtils.toDp,
         * times 0.7, truncated, so 800 gives 560.
         */
        @JvmField
        val PANEL_MAX_HEIGHT: Int = (ResourceUtils.toDp(ResourceUtils.getScreenHeight()) * 0.7).toInt()
    }
}
