/*
 * Bundles twenty-one two-argument lambda bodies into one Function2 class. The integer index is
 * fixed at construction and selects the body that invoke runs, while captured0 and captured1 hold
 * up to two captured objects. Each secondary constructor stores its two arguments in order and
 * passes its trailing Int as the index, so the caller picks both the captured types and the
 * branch; if they do not match, the casts inside invoke throw ClassCastException. The branches
 * cover relation-checkup follow changes, cashier bind results, Compose content that remembers
 * callbacks in the composer, link clicks on info-collection pages, tag-friends status handling,
 * Tako card behaviour and autofill link routing. invoke returns Unit for indices 0 to 20 and null
 * for any other.
 */
package kotlin.jvm.internal

import abtest.AbTestSettings
import android.app.Activity
import android.text.TextUtils
import android.view.ViewGroup
import androidx.compose.foundation.layout.c
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.AbilityLocator
import app.ui.ActionType14
import app.ui.ActivityLauncher
import app.ui.AggregatedThoughtsUpdater
import app.ui.AlertDialog2
import app.ui.AppContextHolder9
import app.AssemHost
import app.ui.BackPressHandler7
import app.ui.BlockSelectionHost
import app.ui.BubbleBounds
import app.ui.CardHolder
import app.ui.CashierListAdapter
import app.CashierNavigator
import app.ui.CashierRouter
import app.CashierStep
import app.ui.ComposableUtil
import app.ComposeStateHolder
import app.Composer
import app.ComposerEmpty
import app.ui.ContextUtils
import app.CoroutineLauncher
import app.DialogBuilder3
import app.ui.DialogBuilder4
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.Dispatchers2
import app.ui.DoneStatus
import app.ui.DownloadStatus
import app.ui.DraftIconStyleHolder
import app.EventReporter
import app.ui.FeatureFlags66
import app.ui.FollowListItem
import app.FollowStatus2
import app.ui.FragmentUtils3
import app.HostActivity
import app.InfoCollectTracker
import app.IoDispatcher
import app.ui.ItemList4
import app.LambdaBase
import app.ui.LifecycleBinder
import app.ListUtils
import app.ui.ListUtils3
import app.MapUtils2
import app.Modifier2
import app.ui.OcrFragmentLocator
import app.ui.ProtocolRegistry
import app.ui.RefreshPageCoroutine
import app.RelationActions
import app.ui.ScrollableThoughtFrameLayout
import app.ui.ServiceLocator12
import app.ui.ServiceLocator3
import app.SettingsManager2
import app.ui.StringResources2
import app.ui.StrokeItem
import app.TagFriendsCoroutine
import app.ui.ThoughtBubbleConfig
import app.ThoughtPanel
import app.ui.ThoughtUiState
import app.ToastBuilder
import app.ui.UnknownStateException
import app.ui.UserService2
import app.ui.ValueHolder5
import app.ui.VerifyTracker
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.pipo.ttpay.cashier.TTPayCashierAssem
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationViewModel
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.follower.CheckupRelationFollowerCell
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.following.CheckupRelationFollowingCell
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.friends.CheckupRelationFriendsCell
import com.ss.android.ugc.aweme.component.collect.CollectInfoPageFragment
import com.ss.android.ugc.aweme.component.guide.FullScreenInfoCollectGuideAssem
import com.ss.android.ugc.aweme.component.guide.GuidePageAssem
import com.ss.android.ugc.aweme.component.phone.PhoneNumberAssem
import com.ss.android.ugc.aweme.component.phone.PhoneNumberVM
import com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingSelectionActivity
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierEnterParams
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierViewModel
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.fragment.AutofillAssem
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtAggregatedModel
import com.ss.android.ugc.aweme.social.thought.ui.aggregated.SocialThoughtAggregatedPanelFragment
import com.ss.android.ugc.aweme.social.thought.view.IThoughtBubblePromptResolver
import com.ss.android.ugc.aweme.tag.assem.SelectedWidgetAssem
import com.ss.android.ugc.aweme.tag.viewmodel.VideoTagFriendsListViewModel
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoSubCardScrollProtocol
import com.ss.android.ugc.aweme.tako.botpage.components.user.TakoUserAssem
import com.ss.android.ugc.aweme.tako.ui.compose.TakoComposeHostAssem
import com.ss.android.ugc.aweme.verify.BaseVerifyFragment
import com.ss.android.ugc.aweme.verify.BaseVerifyUIContentAssem
import com.ss.android.ugc.aweme.verify.ocr.OCRVerifyGuideAssem
import tcm.TcmServiceApi
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.Pair
import kotlin.Unit

/**
 * index is a val and never changes, but both captured fields are public mutable fields, and invoke
 * re-reads and re-casts them every time it runs. The 2 passed to LambdaBase equals the number of
 * parameters invoke takes.
 */
class LambdaFunction2Dispatcher private constructor(
    @JvmField val index: Int,
    @JvmField var captured0: Any?,
    @JvmField var captured1: Any?
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    // region constructors
    constructor(adapter: CashierListAdapter, host: BlockSelectionHost, i: Int) : this(i, adapter, host)
    /**
     * Fits branch 11, which needs the CardHolder's lifecycle and the StrokeItem's strokeId.
     */
    constructor(cardHolder: CardHolder, strokeItem: StrokeItem, i: Int) : this(i, cardHolder, strokeItem)
    /**
     * Fits branch 7. Branch 6 builds it with index 7 to make the bubble callback.
     */
    constructor(handler: BackPressHandler7, fragment: SocialThoughtAggregatedPanelFragment, i: Int) : this(i, handler, fragment)
    /**
     * Fits branch 14: the Activity opens http links and the AutofillAssem handles the other links
     * and the click report.
     */
    constructor(activity: Activity, assem: AutofillAssem, i: Int) : this(i, activity, assem)
    /**
     * Fits branch 2, which keys its remembered callback on both of these objects.
     */
    constructor(assem: TTPayCashierAssem, itemList: ItemList4, i: Int) : this(i, assem, itemList)
    /**
     * Fits branch 3, which builds two remembered callbacks from this assem and step.
     */
    constructor(assem: TTPayCashierAssem, step: CashierStep, i: Int) : this(i, assem, step)
    /**
     * Fits branch 19, which reads userId and pageType from getRelationViewModel.
     */
    constructor(cell: CheckupRelationFollowerCell, item: FollowListItem, i: Int) : this(i, cell, item)
    /**
     * Fits branch 20, the following-list form of the relation update.
     */
    constructor(cell: CheckupRelationFollowingCell, item: FollowListItem, i: Int) : this(i, cell, item)
    /**
     * Fits branch 0, the friends-list form of the relation update.
     */
    constructor(cell: CheckupRelationFriendsCell, item: FollowListItem, i: Int) : this(i, cell, item)
    /**
     * Fits branch 18, which reads the fragment's source text and guideModel.
     */
    constructor(fragment: CollectInfoPageFragment, host: HostActivity, i: Int) : this(i, fragment, host)
    /**
     * Fits branch 16, which chooses MOBILE or PIN from isMobileScene and reads getGuideModel.
     */
    constructor(assem: FullScreenInfoCollectGuideAssem, host: HostActivity, i: Int) : this(i, assem, host)
    /**
     * Fits branch 17, which reads infoModel through getSourceData.
     */
    constructor(assem: GuidePageAssem, host: HostActivity, i: Int) : this(i, assem, host)
    /**
     * Fits branch 4, phone submission followed by navigation.
     */
    constructor(assem: PhoneNumberAssem, host: HostActivity, i: Int) : this(i, assem, host)
    /**
     * Fits branch 15, which sets the link text and then navigates.
     */
    constructor(assem: CollectMobileFromTTAssem, host: HostActivity, i: Int) : this(i, assem, host)
    /**
     * Fits branch 5. The Function0 is stored as captured1 and is the key for both dialog buttons.
     */
    constructor(activity: GeoFencingSelectionActivity, function: Function0<*>, i: Int) : this(i, activity, function)
    /**
     * Fits branch 6, the thought panel content. The layout is used only for one remembered
     * callback.
     */
    constructor(fragment: SocialThoughtAggregatedPanelFragment, layout: ScrollableThoughtFrameLayout, i: Int) : this(i, fragment, layout)
    /**
     * Fits both branch 8 and branch 9. Each casts captured0 to SelectedWidgetAssem and captured1
     * to HostActivity.
     */
    constructor(assem: SelectedWidgetAssem, host: HostActivity, i: Int) : this(i, assem, host)
    /**
     * Fits branch 10. The ViewGroup is passed on to the lifecycle-bound action.
     */
    constructor(assem: TakoComposeHostAssem, group: ViewGroup, i: Int) : this(i, assem, group)
    /**
     * Fits branch 12, the verification guide's privacy link click.
     */
    constructor(assem: OCRVerifyGuideAssem, host: HostActivity, i: Int) : this(i, assem, host)
    /**
     * Fits branch 13. The position may be null, and branch 13 then does nothing.
     */
    constructor(position: Int?, assem: TakoUserAssem, i: Int) : this(i, position, assem)
    // endregion

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The index picks which of the merged lambda bodies runs.
        when (index) {
            // Updates a relation from the friends checkup list. p1 and p2 are the old and new
            // follow status. userId and pageType come from the cell's view model, and the uid
            // comes from the captured list item. RelationActions receives all five values.
            // Branches 19 and 20 have the same shape; they differ only in the cell type and in how
            // the view model is reached.
            0 -> {
                val oldStatus = p1 as FollowStatus2
                val newStatus = p2 as FollowStatus2
                val cell = this.captured0 as CheckupRelationFriendsCell
                // vmLazy.value is read once here and again on the next line. Both reads cast to
                // BaseCheckupRelationViewModel, so the value must be of that type.
                val userId = (cell.vmLazy.value as BaseCheckupRelationViewModel).userId
                val pageType = ((this.captured0 as CheckupRelationFriendsCell).vmLazy.value as BaseCheckupRelationViewModel).pageType
                RelationActions.updateRelation(
                    oldStatus,
                    newStatus,
                    userId,
                    pageType,
                    (this.captured1 as FollowListItem).user.getUid()
                )
            }
            // Handles the result of a cashier flow. p1 is an integer result code, and p2 is the
            // string that codes 1 and 2 pass to handleRedirect. If neither PAY_NOW nor
            // refreshAfterBindSuccess applies, only codes 0 and 3 act, and both close the cashier.
            // Otherwise code 0 closes and refreshes, codes 1 and 2 redirect, and code 3 refreshes
            // without closing. Any other code does nothing.
            1 -> {
                val intValue = (p1 as Number).toInt()
                val str = p2 as String
                val model: CashierViewModel = (this.captured0 as CashierListAdapter).viewModel
                val context = (this.captured1 as BlockSelectionHost).getContext()
                val cashierEnterParams: CashierEnterParams? = model.enterParams
                // A null enterParams, cardInfo or actionType makes this false instead of throwing.
                val payNow = cashierEnterParams?.cardInfo?.actionType == ActionType14.PAY_NOW
                // Comparing with true turns a null anywhere in the chain into false.
                val refreshAfterBind = cashierEnterParams?.staticConfig?.refreshAfterBindSuccess == true
                if (!payNow && !refreshAfterBind) {
                    // Example: with enterParams null, both flags are false. Code 3 then sets
                    // state, dismisses and calls onClose, while code 1 falls through with no
                    // effect.
                    if (ListUtils.listOf(0, 3).contains(intValue)) {
                        // This path uses setStateImmediate with entry 263. The other path uses
                        // setState with entry 264.
                        model.setStateImmediate(AssemRegistrationFunctions.getArr(263))
                        model.paymentData?.dismiss()
                        // onClose is an optional callback. A null enterParams, callbacks or
                        // onClose skips the call.
                        model.enterParams?.callbacks?.onClose?.invoke()
                    }
                } else if (intValue != 0) {
                    // Codes 1 and 2 take the same action, handleRedirect(str). Only code 3 is left
                    // for the innermost check.
                    if (intValue != 1) {
                        if (intValue != 2) {
                            if (intValue == 3) {
                                model.setState(AssemRegistrationFunctions.getArr(264))
                                // The refresh runs in the view model's viewModelScope on
                                // Dispatchers2.IO, so it is cancelled when that scope ends.
                                CoroutineLauncher.launch(model.viewModelScope, Dispatchers2.IO, null, RefreshPageCoroutine(model, context, null), 2)
                            }
                        } else {
                            model.handleRedirect(str)
                        }
                    } else {
                        model.handleRedirect(str)
                    }
                } else {
                    // Code 0 dismisses the payment data and fires onClose before setting state and
                    // refreshing. Code 3 refreshes but does not dismiss.
                    model.paymentData?.dismiss()
                    model.enterParams?.callbacks?.onClose?.invoke()
                    model.setState(AssemRegistrationFunctions.getArr(264))
                    CoroutineLauncher.launch(model.viewModelScope, Dispatchers2.IO, null, RefreshPageCoroutine(model, context, null), 2)
                }
            }
            // Compose content for the cashier item list. It builds two callbacks and hands them
            // with the modifier to ComposableUtil.bindComposable. The first callback is remembered
            // with no key, and the second is keyed on the captured assem and item list.
            2 -> {
                val composer = p1 as Composer
                // The body is skipped only when p2's low two bits are exactly 2 and
                // composer.skipping() is true. Example: p2 = 6 (binary 110) has low bits 2 and may
                // skip; p2 = 3 or p2 = 0 always composes.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = c.LJI(Modifier2)
                    composer.startReplaceableGroup(1849434622)
                    var remembered = composer.rememberedValue()
                    val empty = ComposerEmpty.empty
                    // ComposerEmpty.empty marks a slot with nothing stored yet. The getArr(60)
                    // object is stored on the first pass and reused afterwards, because this group
                    // has no key that could invalidate it.
                    if (remembered === empty) {
                        remembered = AssemRegistrationFunctions.getArr(60)
                        composer.updateRememberedValue(remembered)
                    }
                    val firstCallback = remembered as Function1<*, *>
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1633490746)
                    // The non-short-circuit or runs both changedInstance checks on every pass, so
                    // the composer gets the same sequence of calls whether or not the first check
                    // reports a change.
                    val changed = composer.changedInstance(this.captured0 as TTPayCashierAssem) or composer.changedInstance(this.captured1 as ItemList4)
                    val assem = this.captured0 as TTPayCashierAssem
                    val itemList = this.captured1 as ItemList4
                    var remembered2 = composer.rememberedValue()
                    // A new callback is built only when the assem or item list changed, or when
                    // nothing is stored yet. Otherwise the stored instance is reused.
                    if (changed || remembered2 === empty) {
                        remembered2 = BoundActionLambda(assem, itemList, 14)
                        composer.updateRememberedValue(remembered2)
                    }
                    val secondCallback = remembered2 as Function1<*, *>
                    composer.endReplaceableGroup()
                    ComposableUtil.bindComposable(54, 0, composer, modifier, firstCallback, secondCallback)
                }
            }
            // Compose content for a cashier step. Two callbacks are built from the same assem and
            // step, with indices 15 and 16. Each sits in its own group and is rebuilt when either
            // captured object changes.
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = c.LJI(Modifier2)
                    composer.startReplaceableGroup(-1633490746)
                    val changed = composer.changedInstance(this.captured0 as TTPayCashierAssem) or composer.changedInstance(this.captured1 as CashierStep)
                    val assem = this.captured0 as TTPayCashierAssem
                    val step = this.captured1 as CashierStep
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === ComposerEmpty.empty) {
                        remembered = BoundActionLambda(assem, step, 15)
                        composer.updateRememberedValue(remembered)
                    }
                    val firstCallback = remembered as Function1<*, *>
                    composer.endReplaceableGroup()
                    // The second group runs its change checks again instead of reusing the first
                    // result, so each group records its own checks.
                    composer.startReplaceableGroup(-1633490746)
                    val changed2 = composer.changedInstance(this.captured0 as TTPayCashierAssem) or composer.changedInstance(this.captured1 as CashierStep)
                    val assem2 = this.captured0 as TTPayCashierAssem
                    val step2 = this.captured1 as CashierStep
                    var remembered2 = composer.rememberedValue()
                    if (changed2 || remembered2 === ComposerEmpty.empty) {
                        remembered2 = BoundActionLambda(assem2, step2, 16)
                        composer.updateRememberedValue(remembered2)
                    }
                    val secondCallback = remembered2 as Function1<*, *>
                    composer.endReplaceableGroup()
                    ComposableUtil.bindComposable(48, 0, composer, modifier, firstCallback, secondCallback)
                }
            }
            // Submits a phone number. p1 is the entered value and p2 is the URL opened afterwards.
            // Report parameters are built for the assem's page and passed with the value to
            // submitPhone. The navigation call runs after submitPhone.
            4 -> {
                val value = p1 as String
                val url = p2 as String
                val vm: PhoneNumberVM = (this.captured0 as PhoneNumberAssem).getVm()
                val phoneNumberAssem = this.captured0 as PhoneNumberAssem
                val hashMap = HashMap<String, String>()
                // The page is found from the assem through FragmentUtils3.find and wrapped by
                // PageFinder.via. The resulting map is copied entry by entry into a
                // String-to-String map.
                for (entry in BtmSDK.createReportParams("a2270.b70343", PageFinder.via(FragmentUtils3.find(phoneNumberAssem))).entries) {
                    // A null parameter value becomes an empty string, and any other value is
                    // converted with toString.
                    hashMap[entry.key] = entry.value?.toString() ?: ""
                }
                vm.submitPhone(value, hashMap)
                // The host activity and URL come from the captured values. The source comes from
                // the assem's view model.
                CashierNavigator.navigate(
                    CashierNavigator.instance,
                    this.captured1 as HostActivity,
                    url,
                    false,
                    false,
                    false,
                    (this.captured0 as PhoneNumberAssem).getViewModel().source,
                    "pipo_credit_wallet",
                    "biz_7",
                    null,
                    284
                )
            }
            // Compose dialog buttons for geofencing selection. The confirm callback is keyed on
            // both the activity and the captured Function0. The cancel callback is keyed only on
            // the Function0. The confirm button is emitted first and the cancel button second.
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val confirmText = StringResources2.getString(2131851598, composer)
                    composer.startReplaceableGroup(-1633490746)
                    // The activity is compared with changedInstance and the callback with changed,
                    // using different composer checks for the two keys.
                    val changed = composer.changedInstance(this.captured0 as GeoFencingSelectionActivity) or composer.changed(this.captured1 as Function0<*>)
                    val activity = this.captured0 as GeoFencingSelectionActivity
                    val function = this.captured1 as Function0<*>
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === ComposerEmpty.empty) {
                        remembered = TitleClickLambdaHandler(activity, function, 12)
                        composer.updateRememberedValue(remembered)
                    }
                    val onConfirm = remembered as Function0<*>
                    composer.endReplaceableGroup()
                    AlertDialog2.ConfirmButton(48, 0, composer, confirmText, onConfirm, true)
                    val cancelText = StringResources2.getString(2131851597, composer)
                    composer.startReplaceableGroup(5004770)
                    val changed2 = composer.changed(this.captured1 as Function0<*>)
                    val function2 = this.captured1 as Function0<*>
                    var remembered2 = composer.rememberedValue()
                    if (changed2 || remembered2 === ComposerEmpty.empty) {
                        // The cancel action captures only the Function0, so replacing the activity
                        // does not rebuild it.
                        remembered2 = LoadingLambdaHandler(function2, 388)
                        composer.updateRememberedValue(remembered2)
                    }
                    val onCancel = remembered2 as Function0<*>
                    composer.endReplaceableGroup()
                    AlertDialog2.CancelButton(48, 0, composer, cancelText, onCancel, true)
                }
            }
            // Compose content for the aggregated thoughts panel. It collects the view model's
            // uiState and sheetWindow, and remembers the current user's avatar URL and a prompt
            // hint. It builds an optional bubble callback plus fifteen remembered callbacks and
            // passes all of them to ThoughtPanel.
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // uiState is collected before any remembered groups open. Its value is read
                    // only later, when the panel arguments are built.
                    val uiState = ComposeStateHolder.collectState((this.captured0 as SocialThoughtAggregatedPanelFragment).getViewModel().uiState, composer, 0)
                    composer.startReplaceableGroup(1849434622)
                    var avatarValue = composer.rememberedValue()
                    val empty = ComposerEmpty.empty
                    // Computed only when the slot is empty, so a later avatar change is not picked
                    // up while this slot is kept.
                    if (avatarValue === empty) {
                        val curUser = (ServiceLocator3.getService() as UserService2).getCurUser()
                        val urlList = curUser?.getAvatarThumb()?.getUrlList()
                        // A missing user, avatar, URL list or first entry all give the empty
                        // string.
                        avatarValue = (if (urlList != null) ListUtils3.firstOrNull(urlList) as String? else null) ?: ""
                        composer.updateRememberedValue(avatarValue)
                    }
                    val avatarUrl = avatarValue as String
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1849434622)
                    val socialThoughtAggregatedPanelFragment = this.captured0 as SocialThoughtAggregatedPanelFragment
                    var hintValue = composer.rememberedValue()
                    // Resolved once per slot. The hint stays empty when no
                    // IThoughtBubblePromptResolver is registered, when resolve returns null, or
                    // when the returned text is null.
                    if (hintValue === empty) {
                        var hintText = ""
                        val resolver = pluggableSpi(IThoughtBubblePromptResolver::class.java)
                        if (resolver != null) {
                            val promptInfo = resolver.resolve(socialThoughtAggregatedPanelFragment.requireContext(), true)
                            if (promptInfo != null) {
                                val promptText = promptInfo.text
                                if (promptText != null) {
                                    hintText = promptText
                                }
                            }
                        }
                        // The hint is stored in the composer before the local is set, so later
                        // passes read the same string back from rememberedValue.
                        composer.updateRememberedValue(hintText)
                        hintValue = hintText
                    }
                    val hint = hintValue as String
                    composer.endReplaceableGroup()
                    val sheetState = ComposeStateHolder.collectState((this.captured0 as SocialThoughtAggregatedPanelFragment).getViewModel().sheetWindow, composer, 0)
                    val thoughtUiState = uiState.value as ThoughtUiState
                    // Floating is on only when the setting returns exactly 1. The default is 0, so
                    // the feature is off when the setting is absent.
                    val bubbleFloating = SettingsManager2.getSettings().getIntValue(31744, 0, "enable_thought_aggregated_bubble_floating", true) == 1
                    // The handler may be null. The bubble callback then stays null and
                    // ThoughtPanel receives null for it.
                    val backPressHandler = (this.captured0 as SocialThoughtAggregatedPanelFragment).backPressLazy.value as BackPressHandler7?
                    composer.startReplaceableGroup(-1711168074)
                    // The outer group opens whether or not a handler exists. The inner group opens
                    // only when one does, so the groups that follow keep the same position in both
                    // cases.
                    var showBubble: Function2<*, *, *>? = null
                    if (backPressHandler != null) {
                        val panelFragment = this.captured0 as SocialThoughtAggregatedPanelFragment
                        composer.startReplaceableGroup(-1633490746)
                        val changed = composer.changedInstance(backPressHandler) or composer.changedInstance(panelFragment)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered === empty) {
                            // Builds this same class with index 7, so the bubble callback runs
                            // branch 7 with the handler and fragment captured.
                            remembered = LambdaFunction2Dispatcher(backPressHandler, panelFragment, 7)
                            composer.updateRememberedValue(remembered)
                        }
                        showBubble = remembered as Function2<*, *, *>
                        composer.endReplaceableGroup()
                    }
                    composer.endReplaceableGroup()

                    // Each group below follows one pattern: if the keyed instance changed or the
                    // slot is empty, build a new callback; otherwise reuse the stored one. The
                    // trailing numbers are passed unchanged to the callback classes.
                    composer.startReplaceableGroup(5004770)
                    val changed1 = composer.changedInstance(this.captured0 as SocialThoughtAggregatedPanelFragment)
                    val fragment1 = this.captured0 as SocialThoughtAggregatedPanelFragment
                    var remembered1 = composer.rememberedValue()
                    if (changed1 || remembered1 === empty) {
                        remembered1 = LoadingLambdaHandler(fragment1, 639)
                        composer.updateRememberedValue(remembered1)
                    }
                    val function1 = remembered1 as Function0<*>
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(5004770)
                    val changed2 = composer.changedInstance(this.captured0 as SocialThoughtAggregatedPanelFragment)
                    val fragment2 = this.captured0 as SocialThoughtAggregatedPanelFragment
                    var remembered2 = composer.rememberedValue()
                    if (changed2 || remembered2 === empty) {
                        remembered2 = ProviderLambda(fragment2, 751)
                        composer.updateRememberedValue(remembered2)
                    }
                    val function2 = remembered2 as Function0<*>
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(5004770)
                    val changed3 = composer.changedInstance(this.captured0 as SocialThoughtAggregatedPanelFragment)
                    val fragment3 = this.captured0 as SocialThoughtAggregatedPanelFragment
                    var remembered3 = composer.rememberedValue()
                    if (changed3 || remembered3 === empty) {
                        remembered3 = LoadingLambdaHandler(fragment3, 640)
                        composer.updateRememberedValue(remembered3)
                    }
                    val function3 = remembered3 as Function0<*>
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(5004770)
                    val changed4 = composer.changedInstance(this.captured0 as SocialThoughtAggregatedPanelFragment)
                    val fragment4 = this.captured0 as SocialThoughtAggregatedPanelFragment
                    var remembered4 = composer.rememberedValue()
                    if (changed4 || remembered4 === empty) {
                        remembered4 = LoadingLambdaHandler(fragment4, 641)
                        composer.updateRememberedValue(remembered4)
                    }
                    val function4 = remembered4 as Function0<*>
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(5004770)
                    val changed5 = composer.changedInstance(this.captured0 as SocialThoughtAggregatedPanelFragment)
                    val fragment5 = this.captured0 as SocialThoughtAggregatedPanelFragment
                    var remembered5 = composer.rememberedValue()
                    if (changed5 || remembered5 === empty) {
                        remembered5 = CapturedLambda6(fragment5, 252)
                        composer.updateRememberedValue(remembered5)
                    }
                    val function5 = remembered5 as Function1<*, *>
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(5004770)
                    val changed6 = composer.changedInstance(this.captured0 as SocialThoughtAggregatedPanelFragment)
                    val fragment6 = this.captured0 as SocialThoughtAggregatedPanelFragment
                    var remembered6 = composer.rememberedValue()
                    if (changed6 || remembered6 === empty) {
                        remembered6 = CapturedLambda6(fragment6, 253)
                        composer.updateRememberedValue(remembered6)
                    }
                    val function6 = remembered6 as Function1<*, *>
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(5004770)
                    val changed7 = composer.changedInstance(this.captured0 as SocialThoughtAggregatedPanelFragment)
                    val fragment7 = this.captured0 as SocialThoughtAggregatedPanelFragment
                    var remembered7 = composer.rememberedValue()
                    if (changed7 || remembered7 === empty) {
                        remembered7 = CapturedLambda6(fragment7, 254)
                        composer.updateRememberedValue(remembered7)
                    }
                    val function7 = remembered7 as Function1<*, *>
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(5004770)
                    val changed8 = composer.changedInstance(this.captured0 as SocialThoughtAggregatedPanelFragment)
                    val fragment8 = this.captured0 as SocialThoughtAggregatedPanelFragment
                    var remembered8 = composer.rememberedValue()
                    if (changed8 || remembered8 === empty) {
                        remembered8 = CapturedLambda6(fragment8, 255)
                        composer.updateRememberedValue(remembered8)
                    }
                    val function8 = remembered8 as Function1<*, *>
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(5004770)
                    val changed9 = composer.changedInstance(this.captured0 as SocialThoughtAggregatedPanelFragment)
                    val fragment9 = this.captured0 as SocialThoughtAggregatedPanelFragment
                    var remembered9 = composer.rememberedValue()
                    if (changed9 || remembered9 === empty) {
                        remembered9 = CapturedLambda6(fragment9, 250)
                        composer.updateRememberedValue(remembered9)
                    }
                    val function9 = remembered9 as Function1<*, *>
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(5004770)
                    val changed10 = composer.changedInstance(this.captured0 as SocialThoughtAggregatedPanelFragment)
                    val fragment10 = this.captured0 as SocialThoughtAggregatedPanelFragment
                    var remembered10 = composer.rememberedValue()
                    if (changed10 || remembered10 === empty) {
                        // The only callback here built from the fragment alone, with no extra
                        // number.
                        remembered10 = AggregatedThoughtsUpdater(fragment10)
                        composer.updateRememberedValue(remembered10)
                    }
                    val function10 = remembered10 as Function1<*, *>
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(5004770)
                    val changed11 = composer.changedInstance(this.captured0 as SocialThoughtAggregatedPanelFragment)
                    val fragment11 = this.captured0 as SocialThoughtAggregatedPanelFragment
                    var remembered11 = composer.rememberedValue()
                    if (changed11 || remembered11 === empty) {
                        remembered11 = LoadingLambdaHandler(fragment11, 635)
                        composer.updateRememberedValue(remembered11)
                    }
                    val function11 = remembered11 as Function0<*>
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(5004770)
                    val changed12 = composer.changedInstance(this.captured0 as SocialThoughtAggregatedPanelFragment)
                    val fragment12 = this.captured0 as SocialThoughtAggregatedPanelFragment
                    var remembered12 = composer.rememberedValue()
                    if (changed12 || remembered12 === empty) {
                        remembered12 = LoadingLambdaHandler(fragment12, 636)
                        composer.updateRememberedValue(remembered12)
                    }
                    val function12 = remembered12 as Function0<*>
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(5004770)
                    val changed13 = composer.changedInstance(this.captured0 as SocialThoughtAggregatedPanelFragment)
                    val fragment13 = this.captured0 as SocialThoughtAggregatedPanelFragment
                    var remembered13 = composer.rememberedValue()
                    if (changed13 || remembered13 === empty) {
                        remembered13 = LoadingLambdaHandler(fragment13, 637)
                        composer.updateRememberedValue(remembered13)
                    }
                    val function13 = remembered13 as Function0<*>
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(5004770)
                    // Keyed on the captured layout instead of the fragment, so only a new layout
                    // rebuilds this callback.
                    val changed14 = composer.changedInstance(this.captured1 as ScrollableThoughtFrameLayout)
                    val scrollableThoughtFrameLayout = this.captured1 as ScrollableThoughtFrameLayout
                    var remembered14 = composer.rememberedValue()
                    if (changed14 || remembered14 === empty) {
                        remembered14 = CapturedLambda6(scrollableThoughtFrameLayout, 251)
                        composer.updateRememberedValue(remembered14)
                    }
                    val function14 = remembered14 as Function1<*, *>
                    composer.endReplaceableGroup()

                    composer.startReplaceableGroup(5004770)
                    // Keyed on the collected sheet state object, and the callback captures that
                    // state.
                    val changed15 = composer.changed(sheetState)
                    var remembered15 = composer.rememberedValue()
                    if (changed15 || remembered15 === empty) {
                        remembered15 = LoadingLambdaHandler(sheetState, 638)
                        composer.updateRememberedValue(remembered15)
                    }
                    val function15 = remembered15 as Function0<*>
                    composer.endReplaceableGroup()

                    // ThoughtPanel takes its arguments by position. The order is function1 to
                    // function14, then showBubble, then function15, and reordering them would wire
                    // the callbacks to the wrong slots.
                    ThoughtPanel(
                        thoughtUiState,
                        avatarUrl,
                        hint,
                        bubbleFloating,
                        function1,
                        function2,
                        function3,
                        function4,
                        function5,
                        function6,
                        function7,
                        function8,
                        function9,
                        function10,
                        function11,
                        function12,
                        function13,
                        function14,
                        showBubble,
                        function15,
                        composer,
                        432,
                        0,
                        0
                    )
                }
            }
            // Bubble callback built by branch 6. It shows a bubble at the given bounds through the
            // back-press handler. The bubble's click action captures the panel fragment and the
            // model passed in as p1.
            7 -> {
                val thoughtAggregatedModel = p1 as ThoughtAggregatedModel
                val bounds = p2 as BubbleBounds
                (this.captured0 as BackPressHandler7).show(
                    ThoughtBubbleConfig(
                        bounds,
                        TitleClickLambdaHandler(this.captured1 as SocialThoughtAggregatedPanelFragment, thoughtAggregatedModel, 23),
                        null
                    )
                )
            }
            // Reacts to a status update from the tag-friends widget. p1 is the host and p2 an
            // optional holder. A null holder or null value does nothing, each known DoneStatus has
            // its own reaction, and any other status throws UnknownStateException.
            8 -> {
                val assemHost = p1 as AssemHost
                val holder = p2 as ValueHolder5?
                if (holder != null) {
                    val status = holder.value as DoneStatus?
                    if (status != null) {
                        val selectedWidgetAssem = this.captured0 as SelectedWidgetAssem
                        val hostActivity = this.captured1 as HostActivity
                        when (status) {
                            // Stops loading first. If a fragment is found, it is registered with
                            // TcmServiceApi when that service exists, and TagFriendsCoroutine is
                            // launched on the view model's assemVMScope. With no fragment, only
                            // the loading stops.
                            DoneStatus.HANDLE_TAG_BA -> {
                                selectedWidgetAssem.setLoading(false)
                                val fragment = FragmentUtils3.find(assemHost)
                                if (fragment != null) {
                                    val tcmServiceApi = ServiceLocator12.get(TcmServiceApi::class.java)
                                    if (tcmServiceApi != null) {
                                        tcmServiceApi.registerFragment(fragment)
                                    }
                                    val videoTagFriendsListViewModel: VideoTagFriendsListViewModel = selectedWidgetAssem.getViewModel()
                                    CoroutineLauncher.launch(videoTagFriendsListViewModel.assemVMScope, IoDispatcher.instance, null, TagFriendsCoroutine(videoTagFriendsListViewModel, fragment, null), 2)
                                }
                            }
                            // Sets loading on before asking the view model to refresh, so the
                            // widget shows progress during the refresh.
                            DoneStatus.CHECK_SUCCEED -> {
                                selectedWidgetAssem.setLoading(true)
                                selectedWidgetAssem.getViewModel().refresh()
                            }
                            // Needs the assem's context; a null context shows nothing. The dialog
                            // has title, message and two buttons, each button tied to the assem
                            // with numbers 268 and 269. cancelable is false, so a button must be
                            // used to leave it.
                            DoneStatus.CHECK_SKIPPED -> {
                                val context = selectedWidgetAssem.getContext()
                                if (context != null) {
                                    val buttons = DialogBuilder4(context)
                                    buttons.setPositiveButton(2131851281, CapturedLambda6(selectedWidgetAssem, 268))
                                    buttons.setNegativeButton(2131851279, CapturedLambda6(selectedWidgetAssem, 269))
                                    val dialogBuilder = DialogBuilder3(context)
                                    dialogBuilder.setTitle(2131851283)
                                    dialogBuilder.setMessage(2131851282)
                                    dialogBuilder.contentBuilder = buttons
                                    dialogBuilder.cancelable = false
                                    DialogShower(dialogBuilder).show()
                                }
                            }
                            // When AbTestSettings is enabled, the sheet is dismissed with true.
                            // Otherwise the tagged users are submitted.
                            DoneStatus.DONE_SUCCEED -> {
                                if (AbTestSettings.isEnabled()) {
                                    selectedWidgetAssem.dismissSheet(true)
                                } else {
                                    selectedWidgetAssem.submitTaggedUsers()
                                }
                            }
                            // Both failure statuses stop loading and show a toast. The sheet is
                            // then dismissed with false only when AbTestSettings is enabled.
                            DoneStatus.CHECK_FAILED, DoneStatus.DONE_FAILED -> {
                                selectedWidgetAssem.setLoading(false)
                                val toastBuilder = ToastBuilder(hostActivity)
                                toastBuilder.setTextRes(2131851285)
                                toastBuilder.show()
                                if (AbTestSettings.isEnabled()) {
                                    selectedWidgetAssem.dismissSheet(false)
                                }
                            }
                            DoneStatus.DONE_BA_FAILED -> {
                                selectedWidgetAssem.setLoading(false)
                                // The dialog shows when FeatureFlags66 is off or when ContextUtils
                                // cannot resolve the activity. The activity launch runs only when
                                // the flag is on and resolution succeeds.
                                if (!FeatureFlags66.isEnabled() || ContextUtils.resolve(hostActivity) == null) {
                                    val dialogBuilder2 = DialogBuilder3(hostActivity)
                                    dialogBuilder2.setMessage(2131851258)
                                    DialogHelper3.setMessage(dialogBuilder2, AssemRegistrationFunctions.getArr(312))
                                    DialogShower(dialogBuilder2).show()
                                } else {
                                    ActivityLauncher.launch(hostActivity, DraftIconStyleHolder)
                                }
                            }
                            else -> throw UnknownStateException()
                        }
                    }
                }
            }
            // Shows a non-empty message from the holder as a toast and stops loading. p1 is
            // ignored, and a null holder or a null or empty message does nothing.
            9 -> {
                val holder = p2 as ValueHolder5?
                if (holder != null) {
                    val message = holder.value as String?
                    if (message != null && !TextUtils.isEmpty(message)) {
                        val selectedWidgetAssem = this.captured0 as SelectedWidgetAssem
                        val hostActivity = this.captured1 as HostActivity
                        selectedWidgetAssem.setLoading(false)
                        val toastBuilder = ToastBuilder(hostActivity)
                        toastBuilder.setText(message)
                        toastBuilder.show()
                    }
                }
            }
            // Attaches the Tako compose host once. An empty map leaves it unattached, so a later
            // non-empty map can still attach it. The attached flag is set before binding, so any
            // later call skips the bind.
            10 -> {
                val assem = p1 as UIAssem<*>
                if (!(p2 as Map<*, *>).isEmpty()) {
                    val takoComposeHostAssem = this.captured0 as TakoComposeHostAssem
                    if (!takoComposeHostAssem.attached) {
                        takoComposeHostAssem.attached = true
                        LifecycleBinder.bind(assem, BoundActionLambda(assem, this.captured1 as ViewGroup, 63))
                    }
                }
            }
            // Updates the card's download progress with p2 as the value and START as the status.
            // p1 is ignored, and once the lifecycle is DESTROYED no update is made.
            11 -> {
                val intValue = (p2 as Number).toInt()
                if ((this.captured0 as CardHolder).lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    CardHolder.updateCard(
                        this.captured0 as CardHolder,
                        (this.captured1 as StrokeItem).strokeId,
                        null,
                        DownloadStatus.START,
                        intValue,
                        null,
                        null,
                        null,
                        false
                    )
                }
            }
            // Handles the privacy link in the verification guide. It tracks the page only if the
            // fragment and its tracker are both found. It then reports the URL with merchant ids,
            // using an empty string when missing, and the current region code. p1 is ignored.
            12 -> {
                val url = p2 as String
                val baseVerifyFragment: BaseVerifyFragment? = OcrFragmentLocator.find(this.captured0 as OCRVerifyGuideAssem)
                if (baseVerifyFragment != null) {
                    val verifyTracker = baseVerifyFragment.getTracker()
                    if (verifyTracker != null) {
                        VerifyTracker.trackVerifyPage(verifyTracker, "privacy_policy")
                    }
                }
                val params = LinkedHashMap<String, String>()
                // The guide assem is used as a BaseVerifyUIContentAssem to reach getContentModel.
                // The content model is read twice, once for each id.
                val contentAssem: BaseVerifyUIContentAssem = this.captured0 as OCRVerifyGuideAssem
                val merchantId = contentAssem.getContentModel()?.getDetail()?.merchantId ?: ""
                params["merchant_id"] = merchantId
                val merchantUserId = contentAssem.getContentModel()?.getDetail()?.merchantUserId ?: ""
                params["merchant_user_id"] = merchantUserId
                params["priority_region"] = AppContextHolder9.getRegionProvider().getCurrentRegionCode()
                EventReporter.report(this.captured1 as HostActivity, url, params, false)
            }
            // Uses an identity check, so only the FOLLOWED constant triggers scrolling. The scroll
            // goes to the first sub-card scroll protocol found from the user assem. A null
            // position, no protocols or a null first entry does nothing.
            13 -> {
                if (p2 === FollowStatus2.FOLLOWED) {
                    val position = this.captured0 as Int?
                    if (position != null) {
                        val takoUserAssem = this.captured1 as TakoUserAssem
                        val protocols = ProtocolRegistry.findAll(AbilityLocator.locate(takoUserAssem), ITakoSubCardScrollProtocol::class.java, false)
                        if (protocols != null) {
                            val protocol = ListUtils3.firstOrNull(protocols) as ITakoSubCardScrollProtocol?
                            if (protocol != null) {
                                protocol.scrollToPosition(position)
                            }
                        }
                    }
                }
            }
            // Routes a clicked link. The check is case-sensitive, so only a lowercase http prefix
            // goes to CashierRouter on the activity and is reported as a learnmore click. Any
            // other link, including one starting with uppercase HTTP, opens through SmartRouter
            // with the autofill assem's context and is not reported.
            14 -> {
                val link = p2 as String
                if (!link.startsWith("http", false)) {
                    SmartRouter.buildRoute((this.captured1 as AutofillAssem).getContext(), link).open()
                } else {
                    CashierRouter.open(CashierRouter.instance, this.captured0 as Activity, link, null, false, null, null, null, null, null, 1020)
                    (this.captured1 as AutofillAssem).reportClick("learnmore")
                }
            }
            // Sets the link text to Privacy Policy before navigating. The navigation passes the
            // view model's pageType and a null argument where branch 4 passes a string.
            15 -> {
                val url = p2 as String
                (this.captured0 as CollectMobileFromTTAssem).setLinkText("Privacy Policy", null)
                CashierNavigator.navigate(
                    CashierNavigator.instance,
                    this.captured1 as HostActivity,
                    url,
                    false,
                    false,
                    false,
                    (this.captured0 as CollectMobileFromTTAssem).getViewModel().pageType,
                    "pipo_credit_wallet",
                    null,
                    null,
                    412
                )
            }
            // Reports a URL click on the full-screen guide. The page is tracked as MOBILE or PIN
            // according to isMobileScene. Merchant ids come from getGuideModel, empty when the
            // model or field is null, and are reported with the region code.
            16 -> {
                val url = p2 as String
                val trackPage = if ((this.captured0 as FullScreenInfoCollectGuideAssem).isMobileScene()) "MOBILE" else "PIN"
                InfoCollectTracker.trackPage(trackPage, "url")
                val model = (this.captured0 as FullScreenInfoCollectGuideAssem).getGuideModel()
                val merchantId = model?.merchantId ?: ""
                val merchantIdPair = Pair("merchant_id", merchantId)
                val model2 = (this.captured0 as FullScreenInfoCollectGuideAssem).getGuideModel()
                val merchantUserId = model2?.merchantUserId ?: ""
                val merchantUserIdPair = Pair("merchant_user_id", merchantUserId)
                val regionPair = Pair("priority_region", AppContextHolder9.getRegionProvider().getCurrentRegionCode())
                // MapUtils2.mapOf gets the pairs in the order merchant_id, merchant_user_id,
                // priority_region.
                val params = MapUtils2.mapOf(merchantIdPair, merchantUserIdPair, regionPair)
                EventReporter.report(this.captured1 as HostActivity, url, params, false)
            }
            // Same report as branch 16, but the ids come from getSourceData().infoModel and the
            // map is filled in a LinkedHashMap in insertion order.
            17 -> {
                val url = p2 as String
                val trackPage = if ((this.captured0 as GuidePageAssem).isMobileScene()) "MOBILE" else "PIN"
                InfoCollectTracker.trackPage(trackPage, "url")
                val params = LinkedHashMap<String, String>()
                val guidePageAssem = this.captured0 as GuidePageAssem
                val infoModel = guidePageAssem.getSourceData().infoModel
                val merchantId = infoModel?.merchantId ?: ""
                params["merchant_id"] = merchantId
                val infoModel2 = guidePageAssem.getSourceData().infoModel
                val merchantUserId = infoModel2?.merchantUserId ?: ""
                params["merchant_user_id"] = merchantUserId
                params["priority_region"] = AppContextHolder9.getRegionProvider().getCurrentRegionCode()
                EventReporter.report(this.captured1 as HostActivity, url, params, false)
            }
            // Same report again. The tracked page is the fragment's source text instead of MOBILE
            // or PIN, and the ids come from guideModel.
            18 -> {
                val url = p2 as String
                val sourceText = (this.captured0 as CollectInfoPageFragment).getSourceText()
                InfoCollectTracker.trackPage(sourceText, "url")
                val params = LinkedHashMap<String, String>()
                val collectInfoPageFragment = this.captured0 as CollectInfoPageFragment
                val model = collectInfoPageFragment.guideModel
                val merchantId = model?.merchantId ?: ""
                params["merchant_id"] = merchantId
                val model2 = collectInfoPageFragment.guideModel
                val merchantUserId = model2?.merchantUserId ?: ""
                params["merchant_user_id"] = merchantUserId
                params["priority_region"] = AppContextHolder9.getRegionProvider().getCurrentRegionCode()
                EventReporter.report(this.captured1 as HostActivity, url, params, false)
            }
            // Follower-list form of the relation update. userId and pageType come from
            // getRelationViewModel instead of a lazy view model.
            19 -> {
                val oldStatus = p1 as FollowStatus2
                val newStatus = p2 as FollowStatus2
                val userId = (this.captured0 as CheckupRelationFollowerCell).getRelationViewModel().userId
                val pageType = (this.captured0 as CheckupRelationFollowerCell).getRelationViewModel().pageType
                val followListItem = this.captured1 as FollowListItem
                RelationActions.updateRelation(oldStatus, newStatus, userId, pageType, followListItem.user.getUid())
            }
            // Following-list form. It reads vmLazy.value twice, once through the local cell and
            // once by re-casting captured0.
            20 -> {
                val oldStatus = p1 as FollowStatus2
                val newStatus = p2 as FollowStatus2
                val cell = this.captured0 as CheckupRelationFollowingCell
                val userId = (cell.vmLazy.value as BaseCheckupRelationViewModel).userId
                val pageType = ((this.captured0 as CheckupRelationFollowingCell).vmLazy.value as BaseCheckupRelationViewModel).pageType
                RelationActions.updateRelation(
                    oldStatus,
                    newStatus,
                    userId,
                    pageType,
                    (this.captured1 as FollowListItem).user.getUid()
                )
            }
            else -> return null
        }
        // Every index from 0 to 20 returns Unit, including branches that do nothing because of
        // null or non-matching input. Only an unknown index returns null, and it returns early.
        return Unit
    }
}
