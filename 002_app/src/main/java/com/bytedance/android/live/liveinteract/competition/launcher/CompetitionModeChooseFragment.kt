/*
 * Shows a panel where the host picks a competition mode (solo or 1v1, team, take-the-stage or
 * catch-beans) and keeps the option rows, confirm button and side layouts in step with that
 * choice. onCreateView inflates the layout and sets the view-tree owners. onViewCreated binds the
 * views, decides which rows are visible from settings, the linked-guest count and the entry
 * source, picks a starting MatchType and passes it to selectItem. selectItem is the one place that
 * sets row selection, button text and the pair or duration layouts, and it calls the companion's
 * updateButtonState. The controller held in controllerRef is told when the panel is shown and when
 * its view is destroyed.
 */
package com.bytedance.android.live.liveinteract.competition.launcher

import app.ui.ActionButton3
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AnimatedImageView
import app.ui.BackEventInfo
import app.ui.BattleStateHolderStore
import app.ui.BattleTracker
import app.ui.BattleTypeMapper
import app.ui.CompetitionLogger
import app.ui.CompetitionType
import app.ui.CoHostFeature
import app.ui.DataChannelProvider
import app.ui.DialogHelper7
import app.ui.FeatureFlags52
import app.ui.FlagStore
import app.ui.GiftModeManager
import app.ui.GuideShownChecker
import app.ui.ImageLoader2
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.LinkMicPage
import app.ui.LiveSettings5
import app.ui.Logger13
import app.ui.MatchEventLogger
import app.ui.MatchType
import app.ui.MultiHostListListener
import app.ui.PanelConfig12
import app.ui.PerfTimer
import app.ui.ResourceUtils
import app.ui.ServiceLocator18
import app.ui.SettingItemType
import app.ui.StyledTextView
import app.ui.TakeStageDurationHelper
import app.ui.TakeStageDurationView
import app.ui.ViewUtils
import app.ui.ViewUtils4
import X._02qf
import Y.ACListenerS155S0100000_28_I1
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.android.live.liveinteract.api.HostWithGuestsModeChangeEvent
import com.bytedance.android.live.liveinteract.competition.takestage.event.TakeStageSelectedDurationChangeEvent
import com.bytedance.android.live.liveinteract.multimatch.event.MatchPermissionData
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostMatchAutoSelectedSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageDurationSelectionEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchBeansSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LivePlazaPanelSimplifiedInfo
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.tux.tag.TuxTag
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS114S1100000_18_I1
import kotlin.jvm.internal.AwS424S0200000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import online.lihon.tiktok.R

class CompetitionModeChooseFragment : CompetitionModeChooseContract.View(), MultiHostListListener {
    /**
     * Read once at construction. A negative value makes gateEnabled go through gateLazy; any other
     * value makes it go through gateEnabledCache.
     */
    val abTestFlag = FeatureFlags52.experimentValue

    /**
     * This is a var because onBackStackChanged swaps in a fresh helper. Pending chip values parked
     * on the old helper by updateChip stay with that old instance.
     */
    var dialogHelper = DialogHelper7(this)

    var onConfirmAction: (() -> Unit)? = null
    var onCloseAction: (() -> Unit)? = null

    var headerView: StyledTextView? = null
    var soloOptionLayout: ConstraintLayout? = null
    var teamOptionLayout: ConstraintLayout? = null
    var takeStageOptionLayout: ConstraintLayout? = null
    var catchBeansOptionLayout: ConstraintLayout? = null
    var takeStageSubtitleView: StyledTextView? = null

    var soloIconView: AnimatedImageView? = null
    var teamIconView: AnimatedImageView? = null
    var takeStageIconView: AnimatedImageView? = null
    var catchBeansIconView: AnimatedImageView? = null

    var hintTag: TuxTag? = null

    var takeStageTag: TuxTag? = null
    var teamTag: TuxTag? = null
    var catchBeansTag: TuxTag? = null

    var durationPicker: TakeStageDurationView? = null
    var pairLayout: ConstraintLayout? = null
    var giftOnlyNotApplicableView: View? = null
    var durationLayout: LinearLayout? = null
    var confirmButton: ActionButton3? = null

    var matchTypeCallback: _02qf<MatchType, Boolean, String, Boolean, Unit>? = null

    /**
     * Starts as UNKNOWN. onViewCreated only works out a default while the value is still UNKNOWN,
     * so a type set before the view is created is kept, unless the match-button rule later
     * overrides it.
     */
    var selectedMatchType = MatchType.UNKNOWN
    /**
     * Records whether the latest selectItem call was the automatic initial one (true) or a later
     * selection.
     */
    var defaultSelected: Boolean = false
    var pendingFlag: Boolean = false
    /**
     * Only isMatchButtonEnabled reads this. When the opt-match-button setting is on, it must be
     * true for the solo, team and catch-beans rows to be allowed.
     */
    var isRefine: Boolean = false
    /**
     * Passed to the controller's onPanelDismissed from onDestroyView.
     */
    var dismissFlag: Boolean = false

    /**
     * competitionType and sourceId are passed together to every GuideShownChecker call that tells
     * a PK entry from a take-stage entry.
     */
    var competitionType: CompetitionType? = null
    var sourceId: String? = null

    var dataChannel: DataChannel? = null

    /**
     * Used only when abTestFlag is zero or positive. It is filled on the first read of
     * gateEnabled.
     */
    var gateEnabledCache: Boolean? = null

    // Only used when the experiment value is negative; otherwise the value is cached in gateEnabledCache.
    val gateLazy: LazyValue<Boolean>? =
        if (abTestFlag < 0) LazyFactory.create(LazyMode.NONE) {
            ServiceLocator18.linkMicService().isChipGateEnabled()
        } else null

    /**
     * Example: with abTestFlag = 1, the first read calls isChipGateEnabled (say it returns true)
     * and stores it, and later reads return true without calling the service again. With
     * abTestFlag = -1, gateLazy was created under the same condition, so the !! holds.
     */
    val gateEnabled: Boolean
        get() {
            if (abTestFlag < 0) return gateLazy!!.value
            var enabled = gateEnabledCache
            if (enabled == null) {
                enabled = ServiceLocator18.linkMicService().isChipGateEnabled()
                gateEnabledCache = enabled
            }
            return enabled
        }

    var controllerRef: WeakReference<LinkMicPage>? = null

    /**
     * This is re-evaluated on each read, so it reflects the data channel at that moment. With the
     * setting off it is always true. With the setting on, the MatchPermissionData value must pass
     * ViewUtils4.isTrue and isRefine must be true.
     */
    val isMatchButtonEnabled: Boolean
        get() {
            if (LiveMatchTakeStageOptSetting.isEnableOptMatchButton) {
                val matchPermission: Boolean? = dataChannel?.get(MatchPermissionData::class.java)
                return ViewUtils4.isTrue(matchPermission) && isRefine
            }
            return true
        }

    /**
     * The title is chosen in priority order: take-stage entry text first, then the header-tip text
     * if that service flag is on, then the default text.
     */
    override fun createDialogParams(): PanelConfig12 {
        return PanelConfig12().apply {
            title = SpannableString.valueOf(
                if (GuideShownChecker.isTakeStageEntry(competitionType, sourceId)) {
                    ResourceUtils.getString(2131857083)
                } else if (ServiceLocator18.linkMicService().isHeaderTipEnabled()) {
                    ResourceUtils.getString(2131848113)
                } else {
                    ResourceUtils.getString(2131853590)
                }
            )
            backEnabled = false
            closeEnabled = true
            titleEndView = dialogHelper.createTitleEndView(dataChannel, false, featureEnabledCache, GuideShownChecker.isFromPk(competitionType, sourceId))
            onBackClick = AwS531S0100000_28_I1(this@CompetitionModeChooseFragment, 155)
            onCloseClick = AwS531S0100000_28_I1(this@CompetitionModeChooseFragment, 156)
            applyDefaults()
            // These gate-specific assignments come after applyDefaults, so they are the last
            // writes to showTitleIcon and chipText. The chip text is set only for a PK entry.
            if (gateEnabled) {
                showTitleIcon = false
                if (GuideShownChecker.isFromPk(competitionType, sourceId)) {
                    chipText = TakeStageDurationHelper.chipText(GiftModeManager.currentOption())
                }
            }
            // A null chipText is logged as an empty string.
            Logger13.info(TAG, "createDialogParams gate=${gateEnabled}, fromPk=${GuideShownChecker.isFromPk(competitionType, sourceId)}, option=${GiftModeManager.currentOption()}, chip='${chipText ?: ""}', isVisible=${isVisible}")
        }
    }

    /**
     * If the helper has no upRightIconViewModel yet, the title and type are parked on the helper
     * as pending values and nothing else happens. Otherwise the FAQ item is updated right away.
     */
    override fun updateChip(type: Int?, title: String?) {
        val model = dialogHelper.upRightIconViewModel ?: run {
            dialogHelper.pendingFaqTitle = title
            dialogHelper.pendingFaqType = type
            return
        }
        model.updateItem(SettingItemType.FAQ, AwS114S1100000_18_I1(title, type, 2))
    }

    override fun onStart() {
        super.onStart()
        childFragmentManager.LLD(this)
        featureEnabledCache.attachListener(this)
    }

    /**
     * This does nothing while the fragment is hidden. Otherwise it rebuilds the helper, prepares
     * it, rebinds it to the root view and refreshes the gift event description, repeating the
     * binding done in onViewCreated.
     */
    override fun onBackStackChanged() {
        if (!isVisible) return
        dialogHelper = DialogHelper7(this)
        dialogHelper.prepare(false)
        featureEnabledCache?.rootView?.let {
            dialogHelper.bindView(it, featureEnabledCache, AwS531S0100000_28_I1(this, 1504))
            // With no prepare response, a Text with an empty defaultPattern is passed instead of
            // null.
            dialogHelper.updateGiftEventDesc(false, (BattleStateHolderStore.prepareResponse?.giftEventDesc ?: Text().apply { defaultPattern = "" }), true)
        }
    }

    /**
     * Because controllerRef is weak, the dismissal call is skipped once the controller has been
     * collected or was never set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        childFragmentManager.LLD(this)
        controllerRef?.get()?.onPanelDismissed(dismissFlag)
    }

    /**
     * These listener callbacks are required by the implemented interfaces and are deliberately
     * no-ops.
     */
    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {}
    override fun onBackStackChangeProgressed(backEvent: BackEventInfo) {}
    override fun onBackStackChangeCancelled() {}
    override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {}
    override fun onOptionCountChanged(count: Int) {}
    override fun onSeatChanged(seat: Int) {}
    override fun onRangeChanged(first: Int, second: Int, flag: Boolean) {}
    override fun onSubmitted() {}

    /**
     * The helper is prepared and dataChannel is fetched before inflation. That way both are ready
     * for onViewCreated and for isMatchButtonEnabled.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogHelper.prepare(false)
        dataChannel = DataChannelProvider.getDataChannel(this)
        dataChannel?.get(RoomChannel::class.java)
        val view = ViewUtils.inflate(inflater, R.layout.gce, container, false)
        // The view-tree owner setup is wrapped in runCatching, so an exception there is swallowed
        // and the inflated view is still returned. The inflated view may also be null.
        runCatching {
            view?.apply {
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@CompetitionModeChooseFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@CompetitionModeChooseFragment)

                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerView = view.findViewById(R.id.n83)

        soloOptionLayout = view.findViewById(R.id.wtp)
        teamOptionLayout = view.findViewById(R.id.yn0)
        takeStageOptionLayout = view.findViewById(R.id.y95)
        catchBeansOptionLayout = view.findViewById(R.id.dq3)
        takeStageSubtitleView = view.findViewById(R.id.tv_take_the_stage_subtitle_rule)

        soloIconView = view.findViewById(R.id.mit)
        teamIconView = view.findViewById(R.id.mkz)
        takeStageIconView = view.findViewById(R.id.mkj)
        catchBeansIconView = view.findViewById(R.id.lz4)

        hintTag = view.findViewById(R.id.md8)

        takeStageTag = view.findViewById(R.id.md5)
        teamTag = view.findViewById(R.id.md7)
        catchBeansTag = view.findViewById(R.id.md6)

        durationPicker = view.findViewById<TakeStageDurationView>(R.id.cwf)?.apply {
            setOnClick(AwS424S0200000_28_I1(this@CompetitionModeChooseFragment, this, 109))
        }

        ServiceLocator18.guestService().getLinkedGuests(true).size
        // The hint shows only while the stored count is below 3. Reads of 0, 1 and 2 show it and
        // raise the count to 1, 2 and 3, and from 3 on it stays hidden. The count still goes up
        // even when the duration branch below hides the hint again.
        if (FlagStore.hintShowCount.get() < 3) {
            FlagStore.hintShowCount.set(FlagStore.hintShowCount.get() + 1)
            hintTag?.let { ViewUtils4.show(it) }
            hintTag?.setText(ResourceUtils.getString(2131857082))
        } else {
            hintTag?.let { ViewUtils4.hide(it) }
        }

        // The three type tags always start hidden here.
        takeStageTag?.let { ViewUtils4.hide(it) }
        teamTag?.let { ViewUtils4.hide(it) }
        catchBeansTag?.let { ViewUtils4.hide(it) }

        // The duration picker is shown with the stored take-stage duration only when duration
        // selection is enabled. In that case it replaces the hint.
        if (LiveCoHostTakeTheStageDurationSelectionEnableSetting.isEnabled) {
            CompetitionLogger.logDurationSelector("show")
            durationPicker?.let {
                PerfTimer.start()
                it.setDuration(LiveSettings5.takeStageDuration.get())
                ViewUtils4.show(it)
            }
            ViewUtils4.hide(hintTag)
        } else {
            ViewUtils4.hide(durationPicker)
        }

        pairLayout = view.findViewById(R.id.jf8)

        giftOnlyNotApplicableView = view.findViewById(R.id.tv_gift_only_not_applicable)

        durationLayout = view.findViewById(R.id.o_o)
        confirmButton = view.findViewById(R.id.cvj)

        // The match state holder and the battle state are cleared, and lastUpdateTime is reset to
        // 0, before the helper is bound to this view.
        ServiceLocator18.linkMicService().getMatchState(false)?.update(null)
        BattleStateHolderStore.stateHolder.update(null)
        BattleStateHolderStore.lastUpdateTime = 0L


        dialogHelper.bindView(view, featureEnabledCache, AwS531S0100000_28_I1(this, 1505))
        dialogHelper.updateGiftEventDesc(
            false,
            (BattleStateHolderStore.prepareResponse?.giftEventDesc ?: Text().apply { defaultPattern = "" }),
            true
        )

        // All four option rows and the confirm button get the same listener class, each told apart
        // only by its integer argument.
        soloOptionLayout?.let { ViewUtils.setClickListener(it, ACListenerS155S0100000_28_I1(this, 252)) }
        teamOptionLayout?.let { ViewUtils.setClickListener(it, ACListenerS155S0100000_28_I1(this, 253)) }
        takeStageOptionLayout?.let { ViewUtils.setClickListener(it, ACListenerS155S0100000_28_I1(this, 254)) }
        catchBeansOptionLayout?.let { ViewUtils.setClickListener(it, ACListenerS155S0100000_28_I1(this, 255)) }

        confirmButton?.let { ViewUtils.setButtonClickListener(it, ACListenerS155S0100000_28_I1(this, 256)) }

        ImageLoader2.loadImage(soloIconView, "tiktok_live_interaction_normal_2", "ttlive_icon_competition_choose_mode_solo.png", ImageView.ScaleType.FIT_XY)
        ImageLoader2.loadImage(teamIconView, "tiktok_live_interaction_normal_2", "ttlive_icon_competition_choose_mode_team.png", ImageView.ScaleType.FIT_XY)
        ImageLoader2.loadImage(takeStageIconView, "tiktok_live_interaction_normal_2", "ttlive_icon_competition_choose_mode_take_stage_v2.png", ImageView.ScaleType.FIT_XY)
        ImageLoader2.loadImage(catchBeansIconView, "tiktok_live_interaction_demand_10", "ttlive_icon_competition_choose_mode_catch_beans.png", ImageView.ScaleType.FIT_XY)

        // The header is visible only when the chip gate is off, the entry is not take-stage, and
        // the header tip is enabled. Every other case hides it.
        if (!gateEnabled && !GuideShownChecker.isTakeStageEntry(competitionType, sourceId)) {
            if (ServiceLocator18.linkMicService().isHeaderTipEnabled()) {
                ViewUtils4.show(headerView)
            } else {
                ViewUtils4.hide(headerView)
            }
        } else {
            ViewUtils4.hide(headerView)
        }

        // The visibility steps below run in order and a later step can undo an earlier one. For
        // example, the catch-beans row hidden here can be shown again by the guest-count check
        // further down.
        if(!isMatchButtonEnabled) {
            ViewUtils4.hide(soloOptionLayout)
            ViewUtils4.hide(teamOptionLayout)
            ViewUtils4.hide(catchBeansOptionLayout)
        }

        // Example: with 2 linked guests the team row is hidden and catch-beans can show. With 3,
        // the team row shows only if the match button is enabled.
        val selectedTeamNum = ServiceLocator18.guestService().getLinkedGuests(true).size
        if (selectedTeamNum <= 2) {
            ViewUtils4.hide(teamOptionLayout)
        } else {
            if (isMatchButtonEnabled) {
                ViewUtils4.show(teamOptionLayout)
            }
        }

        // The take-the-stage row is always shown at this point; only the PK check below hides it
        // again.
        ViewUtils4.show(takeStageOptionLayout)

        if (LiveMatchBeansSettings.isAnchorEnabled && selectedTeamNum == 2) {
            ViewUtils4.show(catchBeansOptionLayout)
        } else {
            ViewUtils4.hide(catchBeansOptionLayout)
        }

        // The entry source is applied last. A PK entry drops the take-stage and catch-beans rows.
        // A take-stage entry drops the solo and team rows and the pair and gift-only views.
        if (GuideShownChecker.isFromPk(competitionType, sourceId)) {
            ViewUtils4.hide(takeStageOptionLayout)
            ViewUtils4.hide(catchBeansOptionLayout)
        } else if (GuideShownChecker.isTakeStageEntry(competitionType, sourceId)) {
            ViewUtils4.hide(soloOptionLayout)
            ViewUtils4.hide(teamOptionLayout)
            pairLayout?.let { ViewUtils4.hide(it) }
            giftOnlyNotApplicableView?.let { ViewUtils4.hide(it) }
        }


        // Default selection examples: a PK entry with 2 guests gives 1V1 and with any other count
        // gives INDIVIDUAL. A non-PK entry with auto-select on and 2 guests reuses the last saved
        // type, or CATCH_BEANS if that maps to UNKNOWN. Any other count, or auto-select off, gives
        // TAKE_THE_STAGE.
        if (selectedMatchType == MatchType.UNKNOWN) {
            if (GuideShownChecker.isFromPk(competitionType, sourceId)) {
                selectedMatchType = if (ServiceLocator18.guestService().getLinkedGuests(true).size == 2) {
                    MatchType.MATCH_TYPE_1V1
                } else {
                    MatchType.MATCH_TYPE_INDIVIDUAL
                }
            } else {
                if (LiveCoHostMatchAutoSelectedSetting.isEnable) {
                    val guestCount = ServiceLocator18.guestService().getLinkedGuests(true).size
                    var getType = BattleTypeMapper.fromType(FlagStore.lastMatchType.get())
                    if (guestCount == 2) {
                        if (getType == MatchType.UNKNOWN) {
                            getType = MatchType.MATCH_TYPE_CATCH_BEANS
                        }
                    } else {
                        getType = MatchType.MATCH_TYPE_TAKE_THE_STAGE
                    }
                    selectedMatchType = getType
                } else {
                    selectedMatchType = MatchType.MATCH_TYPE_TAKE_THE_STAGE
                }
            }
        }

        // Outside a PK entry, a disabled match button forces take-the-stage, whatever was chosen
        // above.
        if (!isMatchButtonEnabled && !GuideShownChecker.isFromPk(competitionType, sourceId)) {
            selectedMatchType = MatchType.MATCH_TYPE_TAKE_THE_STAGE
        }

        // Passing true as the default flag means the same-type early return in selectItem is
        // skipped, so the UI is always applied. It also means the choice is not saved as
        // lastMatchType.
        selectItem(selectedMatchType, true)

        if (LiveCoHostTakeTheStageDurationSelectionEnableSetting.isEnabled) {
            takeStageSubtitleView?.setText(ResourceUtils.getString(2131859067))
        } else {
            takeStageSubtitleView?.setText(ResourceUtils.getString(2131857081))
        }

        if (CoHostFeature.isHostWithGuestsEnabled()) {
            // Both observers are tied to this fragment as owner. The host-with-guests observer is
            // added only when that feature is on. The option observer is added only for a gated PK
            // entry.
            DataChannelGlobal.instance.observeEvent(this, this, HostWithGuestsModeChangeEvent::class.java, AwS552S0100000_18_I1(this, 1138))
        }

        DataChannelGlobal.instance.observeEvent(this, this, TakeStageSelectedDurationChangeEvent::class.java, AwS562S0100000_28_I1(this, 832))
        if(gateEnabled && GuideShownChecker.isFromPk(competitionType, sourceId)){
            TakeStageDurationHelper.observeOption(viewLifecycleOwner, AwS552S0100000_18_I1(this, 1137))
        }

        // This is paired with onPanelDismissed in onDestroyView.
        controllerRef?.get()?.onPanelShown()


        // This runs after selectItem, so the logged enabled state already reflects
        // updateButtonState. A missing button is logged as false.
        BattleTracker.logPanelShow(
            selectedMatchType,
            sourceId,
            confirmButton?.isEnabled ?: false
        )
    }

    /**
     * This is the single path for applying a mode to the UI. It runs for the initial default and
     * for later selections, and it records, disables, updates the layouts and logs, in that order.
     */
    fun selectItem(matchType: MatchType, isDefaultSelected: Boolean) {
        Logger13.info(TAG, "onItemSelected: matchType $matchType, defaultSelected $isDefaultSelected")
        defaultSelected = isDefaultSelected

        // A repeated tap on the already selected type is ignored. Default calls always go through.
        if (selectedMatchType == matchType && !isDefaultSelected) {
            return
        }
        selectedMatchType = matchType

        // The choice is saved only when auto-select is on, the type is not UNKNOWN, the call is
        // not the default one, and the entry is take-stage. The saved value is what the default
        // logic in onViewCreated reads back.
        if (!LiveCoHostMatchAutoSelectedSetting.isEnable) {
            Logger13.warn(TAG, "recordChooseItemSelected return for switch is disable.")
        } else if ((matchType == MatchType.UNKNOWN) || isDefaultSelected) {
            Logger13.warn(TAG, "recordChooseItemSelected return, matchType:$matchType defaultSelected:$isDefaultSelected")
        } else if (GuideShownChecker.isTakeStageEntry(competitionType, sourceId)) {
            FlagStore.lastMatchType.set(matchType.type)
        }
        // The button's disabled state comes from the match type and the PK flag, and it is set
        // before the layouts change.
        updateButtonState(this, GuideShownChecker.isButtonDisabled(matchType, GuideShownChecker.isFromPk(competitionType, sourceId), null))
        // INDIVIDUAL and 1V1 both select the solo row and differ only in button text. UNKNOWN and
        // other types fall to the empty else, which leaves rows and layouts as they were.
        when (matchType) {
            MatchType.MATCH_TYPE_INDIVIDUAL -> {
                soloOptionLayout?.setSelected(true)
                teamOptionLayout?.setSelected(false)
                takeStageOptionLayout?.setSelected(false)
                catchBeansOptionLayout?.setSelected(false)

                confirmButton?.setText(ResourceUtils.getString(2131855154))

                durationLayout?.let { ViewUtils4.hide(it) }
                pairLayout?.let { ViewUtils4.show(it) }
                giftOnlyNotApplicableView?.let { ViewUtils4.hide(it) }
            }
            MatchType.MATCH_TYPE_1V1 -> {
                soloOptionLayout?.setSelected(true)
                teamOptionLayout?.setSelected(false)
                takeStageOptionLayout?.setSelected(false)
                catchBeansOptionLayout?.setSelected(false)

                confirmButton?.setText(ResourceUtils.getString(2131853588))

                durationLayout?.let { ViewUtils4.hide(it) }
                pairLayout?.let { ViewUtils4.show(it) }
                giftOnlyNotApplicableView?.let { ViewUtils4.hide(it) }
            }
            MatchType.MATCH_TYPE_2V2,
            MatchType.MATCH_TYPE_1VN -> {
                soloOptionLayout?.setSelected(false)
                teamOptionLayout?.setSelected(true)
                takeStageOptionLayout?.setSelected(false)
                catchBeansOptionLayout?.setSelected(false)

                // With exactly 3 linked guests the pair layout is made visible through
                // setVisibility. Any other count goes through show. The button text is the same in
                // both branches.
                if (ServiceLocator18.guestService().getLinkedGuests(true).size == 3) {
                    confirmButton?.setText(ResourceUtils.getString(2131855152))

                    pairLayout?.let { ViewUtils.setVisibility(0, it) }
                    durationLayout?.let { ViewUtils4.hide(it) }
                } else {
                    confirmButton?.setText(ResourceUtils.getString(2131855152))

                    durationLayout?.let { ViewUtils4.hide(it) }
                    pairLayout?.let { ViewUtils4.show(it) }
                }
                giftOnlyNotApplicableView?.let { ViewUtils4.hide(it) }
            }
            MatchType.MATCH_TYPE_TAKE_THE_STAGE -> {
                soloOptionLayout?.setSelected(false)
                teamOptionLayout?.setSelected(false)
                takeStageOptionLayout?.setSelected(true)
                catchBeansOptionLayout?.setSelected(false)


                confirmButton?.setText(ResourceUtils.getString(2131857079))

                durationLayout?.let { ViewUtils4.hide(it) }
                pairLayout?.let { ViewUtils4.hide(it) }
                giftOnlyNotApplicableView?.let { ViewUtils4.hide(it) }
            }
            MatchType.MATCH_TYPE_CATCH_BEANS -> {
                soloOptionLayout?.setSelected(false)
                teamOptionLayout?.setSelected(false)
                takeStageOptionLayout?.setSelected(false)
                catchBeansOptionLayout?.setSelected(true)


                if(LivePlazaPanelSimplifiedInfo.isEnable) {
                    confirmButton?.setText(ResourceUtils.getString(2131857079))
                }else{
                    confirmButton?.setText(ResourceUtils.getString(2131853588))
                }

                durationLayout?.let { ViewUtils4.hide(it) }
                pairLayout?.let { ViewUtils4.hide(it) }
                giftOnlyNotApplicableView?.let { ViewUtils4.hide(it) }
            }
            else -> {

            }
        }

        // This runs after the when, so with the team-pair setting on the pair and gift-only views
        // end hidden whatever the branch showed.
        if (LiveMatchTeamPairSetting.isEnable) {
            giftOnlyNotApplicableView?.let { ViewUtils4.hide(it) }
            pairLayout?.let { ViewUtils4.hide(it) }
        }

        // The duration picker is editable only while take-the-stage is selected.
        durationPicker?.setEditEnabled((matchType == MatchType.MATCH_TYPE_TAKE_THE_STAGE))
        MatchEventLogger().logModeSelected(matchType, isDefaultSelected)
    }

    companion object {
        private const val TAG = "CompetitionModeChooseFragment"

        @JvmField
        val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4Zyw8JTUpHELIOSPSYnISoiZyMyPSsvISohZgYjJD82PCw4ICA9BSooLAw7Jyo/LAkhKSIhLCEn"

        /**
         * This is 70% of the screen height, truncated, and computed once when the companion
         * initialises. Example: 2400 px gives 1680.
         */
        @JvmField
        val PANEL_MAX_HEIGHT: Int = (ResourceUtils.getScreenHeight(ResourceUtils.getContext()) * 0.7).toInt()

        // A disabled confirm button stays clickable so the click can still be handled.
        @JvmStatic
        fun updateButtonState(fragment: CompetitionModeChooseFragment, disabled: Boolean) {
            Logger13.info(TAG, "updateButtonDisabled: disabled $disabled, allowClickWhenDisabled true")
            // Disabling also applies the a7m button style. Enabling only sets isEnabled back to
            // true and leaves the style and the click-when-disabled flag as they were.
            if (disabled) {
                fragment.confirmButton?.let {
                    it.isEnabled = false
                    it.setAllowClickWhenDisabledCompat(true)
                    it.setButtonStyle(R.style.a7m)
                }
            } else {
                fragment.confirmButton?.isEnabled = true
            }
        }
    }
}
