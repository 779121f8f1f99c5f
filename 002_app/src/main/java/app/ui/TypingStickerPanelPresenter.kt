/*
 * Drives a sticker recommendation panel shown while the user types in a chat input: it decides
 * whether the panel may show, feeds sticker lists to the banner view, reports analytics and
 * handles taps and long presses on stickers. onBindData stores the panel data and derives the
 * query text, matched keyword, hasGiphyItems flag and sticker hashes that the impression and click
 * reports reuse. It also starts coroutine jobs in scope that push stickers to the banner and reset
 * the panel when the mention panel or an album selection appears. onPanelDismiss cancels those
 * jobs and any open popup. FeatureSwitch14 chooses between two binding and eligibility paths.
 */
package app.ui

import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.chatnotice.feature.suggestedstickers.TypingRecommendationStickerDataVM
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IMEditTextAbility
import com.ss.android.ugc.aweme.im.common.model.IMGiphyInfo
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.viewmodel.MentionPanelStateViewModel
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.viewmodel.ITypingRecommendationVM

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class TypingStickerPanelPresenter(card: CardHost) : BaseStickerPanel(card) {
    val supportedTypes: Set<RecommendationType> = setOf(RecommendationType.TYPING_RECOMMENDATION)
    /**
     * Read once at construction, so isPanelEnabled keeps this value, while the other methods query
     * FeatureSwitch14 again on every call.
     */
    val useNewTriggerRule = FeatureSwitch14.isEnabled()
    val sendScene = StickerSendScene.KEYWORD_SUGGESTION

    override fun recommendationTypes() = supportedTypes

    override fun isSupported(): Boolean {
        return true
    }

    override fun isPanelEnabled(): Boolean {
        return useNewTriggerRule
    }

    /**
     * Does nothing when no data has been bound yet or no sticker resolves to the key; only the
     * first matching sticker is reported.
     */
    override fun reportStickerByKey(key: String) {
        val stickers = stickerData?.stickers ?: return
        val sticker = stickers.find { StickerIdResolver.resolveId(it) == key } ?: return
        AnalyticsProvider3.getAnalytics()?.reportSticker(sticker)
    }

    /**
     * The checks run in order, and the first one that trips returns an EligibleResult carrying its
     * reason string. The cast throws if the context is not a StickerPanelData.
     */
    override suspend fun checkShowConditions(cardContext: CardContext2): DecisionResult {
        val card = cardContext as StickerPanelData
        val panelState = activityDelegate.panelStateValue.value?.panelType?.value
        if (panelState is KeyboardShown) {
            return EligibleResult("Keyboard not showing")
        }
        if (card.stickers.isEmpty()) {
            return EligibleResult("Stickers is empty")
        }

        // The mention-panel check is skipped when the host fragment is null.
        val fragment = animTextStickerView.fragment
        if (fragment != null) {
            val mentionPanelStateVM: MentionPanelStateViewModel by fragment.lazyViewModel<MentionPanelStateViewModel>()
            if (mentionPanelStateVM.mentionPanelShowing.value as Boolean) {
                return EligibleResult("Mention panel showing")
            }
        }

        // The album-selection and trigger-text checks apply only while the switch is off.
        if (!FeatureSwitch14.isEnabled()) {
            if (AlbumSendSwitch.isAlbumSendEnabled()) {
                val albumService = PlusPanelAlbumSendServiceHolder.getService()
                if (albumService != null && albumService.selectedCount(animTextStickerView.sessionInfo.conversationId) > 0) {
                    return EligibleResult("Album row selection active")
                }
            }

            // Missing input state counts as empty text, and the comparison is exact: input "hi"
            // against trigger text "hi " trips this check.
            val currentInputText = (activityDelegate.inputState.value?.banner?.value as InputState?)?.text ?: ""
            if (currentInputText != card.triggerText) {
                return EligibleResult("Does not match trigger text")
            }
        }

        // Reached only when none of the checks above tripped.
        return IneligibleResult
    }

    /**
     * These four fields stay null or false until the first onBindData call, and the report methods
     * read whatever the last bind left.
     */
    var queryText: String? = null
    var matchedKeyword: String? = null
    var hasGiphyItems: Boolean = false
    var stickerData: StickerPanelData? = null

    override fun onBindData(data: StickerPanelItems) {
        val panel = data as StickerPanelData
        if (FeatureSwitch14.isEnabled()) {
            val configString = TypingConfigProvider.getConfig().itemHeightDp
            // Falls back to 72 dp when the configured height is zero or negative; for example, 0
            // gives 72 and 96 stays 96. The dp value is then converted to pixels for the banner.
            val dp = if (configString > 0) configString else 72
            val banner = dataChannel as? RecommendedStickerBanner
            banner?.setStickerItemSize(dp.toDp().toPx())
            banner?.setAlphaOnlyDismiss(true)
        }

        if (!FeatureSwitch14.isEnabled()) {
            // Cancelling first keeps only one binder job alive across repeated binds.
            ttDispatchJob?.cancel()
            val banner = dataChannel as? RecommendedStickerBanner
            if (banner != null) {
                val fragment = animTextStickerView.fragment
                if (fragment != null) {
                    val vm: ITypingRecommendationVM by fragment.lazyViewModel<ITypingRecommendationVM>()
                    ttDispatchJob = scope.launch {
                        // first() takes a single state snapshot, so the banner is bound at most
                        // once per bind, and only when that state is eligible.
                        val vmData = vm.state.first()
                        if (!vmData.isEligible) return@launch
                        banner.bindItemsIfNeeded(panel.stickers)
                    }
                }
            }
        }
        if (FeatureSwitch14.isEnabled()) {
            ttDispatchJob?.cancel()
            val banner = dataChannel as? RecommendedStickerBanner
            if (banner != null) {
                val fragment = animTextStickerView.fragment
                if (fragment != null) {
                    val stickerDataVM: TypingRecommendationStickerDataVM by fragment.lazyViewModel<TypingRecommendationStickerDataVM>()
                    ttDispatchJob = scope.launch {
                        // collect keeps running until the job is cancelled and rebinds the banner
                        // on each emission.
                        stickerDataVM.stickers.collect { info ->
                            banner.bindItemsIfNeeded(info)
                        }
                    }
                }
            }
        }
        // Any emitted selection count above zero resets the panel view, and that count is also
        // what checkShowConditions tests.
        if (!FeatureSwitch14.isEnabled() && AlbumSendSwitch.isAlbumSendEnabled()) {
            albumSendJob?.cancel()
            val service = PlusPanelAlbumSendServiceHolder.getService()
            if (service != null) {
                val flow = service.observeSelection(animTextStickerView.sessionInfo.conversationId)
                if (flow != null) {
                    albumSendJob = scope.launch {
                        flow.collect { count ->
                            if (count > 0) {
                                activityDelegate.stickerPanelView.value?.reset()
                            }
                        }
                    }
                }
            }
        }

        // The mention job runs on both switch paths and resets the panel each time the mention
        // panel reports showing.
        mentionJob?.cancel()
        val fragment = animTextStickerView.fragment
        if (fragment != null) {
            val mentionPanelStateVM: MentionPanelStateViewModel by fragment.lazyViewModel<MentionPanelStateViewModel>()
            mentionJob = scope.launch {
                mentionPanelStateVM.mentionPanelShowing.collect { showing ->
                    if (showing) {
                        activityDelegate.stickerPanelView.value?.reset()
                    }
                }
            }
        }

        // Both values come from the same raw query and are later sent with the impression and
        // click reports.
        queryText = StickerQueryParser.toQueryText(panel.rawQuery)
        matchedKeyword = StickerQueryParser.toMatchedKeyword(panel.rawQuery)
        stickerData = panel

        val listProp = panel.stickers
        val allGiphyItems = listProp.filterIsInstance<IMGiphyInfo>()
        // True only if at least one IMGiphyInfo item has source 3.
        hasGiphyItems = allGiphyItems.isNotEmpty() && allGiphyItems.any { obj: IMGiphyInfo -> obj.source == 3 }

        // Cleared before refilling so hashes from an earlier bind do not linger. With 15 stickers,
        // only the first 10 are hashed, null hashes are dropped, and duplicates collapse in the
        // set.
        selectedStickerIds.clear()
        // Hashes of the first 10 stickers only
        selectedStickerIds.addAll(
            listProp.take(10).mapNotNull { sticker: StickerItem ->
                StickerConverter.hashOf(sticker)
            }
        )
    }

    /**
     * mutableSetOf keeps insertion order, so the joined id string follows sticker order.
     */
    val selectedStickerIds = mutableSetOf<String>()
    /**
     * Bumps a shared counter and sends the joined ids (for example "a,b,c", or an empty string
     * when none) with the stored query fields.
     */
    fun reportImpression() {
        StickerPanelCounter.count++
        val stickerIdsLog = selectedStickerIds.joinToString(",")
        activityDelegate.stickerPanelView.value?.reportSend(stickerIdsLog, queryText, matchedKeyword, stickerData?.extraInfo, hasGiphyItems)
        activityDelegate.typingAnalytics.value?.reportImpressionKeywords(stickerIdsLog)
    }

    /**
     * Every items change produces one impression report.
     */
    override fun onItemsChanged(data: StickerPanelItems) {
        reportImpression()
    }

    /**
     * Cancels all four jobs but leaves their references set; a later onBindData cancels them again
     * harmlessly before replacing them.
     */
    override fun onPanelDismiss(cardContext: CardContext2) {
        stickerPopup?.dismiss()
        stickerPopup = null
        ttDispatchJob?.cancel()
        stickerJob?.cancel()
        albumSendJob?.cancel()
        mentionJob?.cancel()

        AnalyticsProvider3.getAnalytics()?.let { analytics ->
            val keyword = stickerData?.keyword ?: ""
            // Both lists are null when no data was bound; sticker keys skip stickers with no key.
            val stickerKeys = stickerData?.stickers?.mapNotNull { sticker ->
                StickerConverter.keyOf(sticker)
            }
            val stickerIds = stickerData?.stickers?.map { sticker ->
                StickerConverter.idOf(sticker).toString()
            }
            analytics.reportPanelClose(keyword, stickerKeys, stickerIds, AccountService2.commonParams())
        }

        val pom = activityDelegate.stickerPanelView.value
        pom?.reset()
    }

    /**
     * Volatile so the unlocked first read in the double-checked block below sees a value written
     * by another thread.
     */
    @Volatile var dispatcherConfig: DispatcherConfig? = null

    // The dispatcher config is fetched once and cached for later use
    val scope = CoroutineScopeFactory.create(
        (dispatcherConfig ?: synchronized(this) {
            // The second null check under the lock stops two threads from both fetching the
            // config.
            dispatcherConfig ?: (DispatcherConfigProvider.get() as DispatcherConfig).also { dispatcherConfig = it }
        }).dispatcher + CoroutineJobs.create() + GiftExceptionHandler(
            CoroutineExceptionHandler.Key,
            0
        )
    )

    /**
     * The click is reported before the action branch, so it is reported even when a long press
     * returns early.
     */
    override fun onStickerAction(sticker: StickerItem, itemView: View, position: Int, action: StickerClickType) {
        val info = animTextStickerView.sessionInfo

        AnalyticsProvider3.getAnalytics()?.reportStickerClick(
            info.conversationId,
            ImRuntimeBridge.parseTimestamp(info.conversationId).toString(),
            AccountService2.userService().curUserId ?: "",
            ChatTypeMapper.map(info.chatType),
            StickerConverter.keyOf(sticker),
            IMStickerApi.getService().imStickerAnalytics.stickerTypeName(
                sticker.stickerBase?.stickerType
            ),
            selectedStickerIds.joinToString(","),
            stickerData?.keyword ?: "",
            queryText ?: "",
            matchedKeyword,
            hasGiphyItems,
            StickerConverter.idOf(sticker).toString(),
            position,
            stickerData?.stickers?.mapNotNull { item -> StickerConverter.keyOf(item) },
            stickerData?.stickers?.map { item -> StickerConverter.idOf(item).toString() },
            stickerData?.extraInfo,
            AccountService2.commonParams()
        )

        when (action) {
            // Refreshes the typing recommendation view model and clears the input field before
            // sending the sticker, anchored at the tapped item.
            StickerClickType.NORMAL -> {
                val fragment = animTextStickerView.fragment
                if (fragment != null) {
                    val vm: ITypingRecommendationVM by fragment.lazyViewModel<ITypingRecommendationVM>()
                    vm.refresh()
                }
                val ability = AbilityLocator.find(animTextStickerView.abilityOwner, IMEditTextAbility::class.java, null)
                ability?.clearText()
                handleStickerClick(sticker, sendScene, ViewAnchorHelper.anchorOf(itemView))
            }
            StickerClickType.LONG_PRESS -> {
                // These two sticker types get no long-press popup.
                if (sticker.stickerBase?.stickerType == StickerSource.AIMOJI_STICKER_STATIC.type) return
                if (sticker.stickerBase?.stickerType == StickerSource.AISELF_STICKER.type) return

                // The list's layout is suppressed while the popup is shown and restored on
                // dismiss, so the items stay fixed under the popup.
                val recyclerView = dataChannel?.findViewById<RecyclerView>(R.id.xb7)
                val popupView = ViewUtils.inflate(
                    R.layout.cws,
                    ViewUtils.layoutInflaterFrom(itemView.context),
                    null
                )
                // The popup sits above the pressed item, takes focus and closes on an outside
                // touch.
                val builder: PopupBuilder = BubblePopupBuilder(itemView.context).apply {
                    params.anchor = itemView
                    setStyle(R.attr.bx)
                    params.gravity = PopupGravity.TOP
                    params.focusable = true
                    params.contentView = popupView
                    params.outsideDismiss = true
                    prepare()
                    setDismissOptions(null, true)
                    setOnShowListener { recyclerView?.suppressLayout(true) }
                    setOnDismissListener { recyclerView?.suppressLayout(false) }
                }
                // Kept in a field so onPanelDismiss can close it.
                stickerPopup = builder.build()
                // Tapping the popup closes it and sends the same sticker, anchored at the tapped
                // popup view.
                ViewUtils.setOnClickListener(View.OnClickListener { clicked ->
                    stickerPopup?.dismiss()
                    handleStickerClick(sticker, sendScene, ViewAnchorHelper.anchorOf(clicked))
                }, popupView)
                stickerPopup?.show()
            }
        }
    }

    /**
     * Each job is replaced on rebind after the previous one is cancelled; in the code here,
     * stickerJob is only cancelled.
     */
    var ttDispatchJob: Job? = null
    var albumSendJob: Job? = null
    var mentionJob: Job? = null
    var stickerJob: Job? = null
    var stickerPopup: PopupDialog? = null
}

// Builds the Assem view model lazy for the host fragment, depending on the view model scope
private inline fun <reified VM : Any> Fragment.lazyViewModel(): AssemVMLazy<VM> {
    // Returns a lazy, so the view model is resolved on first access, inside the launched coroutine
    // where that is the first use.
    val fragment = this
    val vmScope: Any = DefaultVMScope
    val vmClass = VM::class
    // Every call for the same view model type yields the same key string.
    val keyFactory = { vmClass.java.name }
    // An empty initializer, so the view model is used exactly as the factory produces it.
    val initializer: VM.() -> Unit = {}
    return if (vmScope == FragmentVMScope) {
        AssemVMLazy(
            AssemVMFactory.keyedClass(fragment, vmClass), keyFactory, ArgumentsAcquirer(),
            FragmentOwnerProducer(fragment, true), FragmentStoreProducer(fragment, true),
            { fragment }, initializer,
            FragmentLifecycleProducer(fragment, true), FragmentViewProducer(fragment, true),
            FragmentContextProducer(fragment, true)
        )
    } else if (vmScope is HostVMScope) {
        HostVMLazyFactory.create(
            fragment, vmScope, AssemVMFactory.keyedClass(fragment, vmClass), keyFactory,
            { fragment }, initializer, null, null, null
        )
    } else {
        // Any scope other than DefaultVMScope that reaches this point throws
        // IllegalArgumentException.
        if (vmScope != DefaultVMScope) {
            throw IllegalArgumentException("Do not support this scope here.")
        }
        // DefaultVMScope takes this branch, which gets the owner and store producers from
        // AssemVMFactory and passes false to the fragment producers.
        AssemVMLazy(
            AssemVMFactory.keyedClass(fragment, vmClass), keyFactory, ArgumentsAcquirer(),
            AssemVMFactory.ownerProducer(fragment), AssemVMFactory.storeProducer(fragment),
            { fragment }, initializer,
            FragmentLifecycleProducer(fragment, false), FragmentViewProducer(fragment, false),
            FragmentContextProducer(fragment, false)
        )
    }
}
