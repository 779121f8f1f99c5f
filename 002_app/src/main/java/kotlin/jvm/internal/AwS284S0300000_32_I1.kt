/*
 * Packs several unrelated two-argument callbacks into one class. Each constructor stores three
 * captured objects and an integer selector, and invoke uses that selector to pick one body.
 * Selectors 0, 1 and 3 are composable bodies: they take a Composer and a changed mask, then either
 * draw UI or skip. Selector 1 builds the whole thought panel for three modes (creating a thought,
 * viewing another user's thought, viewing one's own), wires remembered click handlers into the
 * content renderers and sends show events. Selector 2 toggles a like with a local write and a
 * background request, selector 4 hands a bitmap to an image editor, and selector 5 reacts to a
 * dialog result. Each body casts the captures to fixed types, so the selector must match the
 * constructor that filled them, and selector 1 itself builds a selector 2 instance for its like
 * action.
 */
package kotlin.jvm.internal

import X.ActionHandler2
import X.ActionState
import X.ActivityResolver
import X.AppDispatchers
import X.BitmapHolder
import X.CashierParams
import X.CashierStep
import X.Composer
import X.ComposerCompanion
import X.ContextHolder
import X.CoroutineLauncher
import X.CreationThoughtContent
import X.DialogButtons
import X.EmptyTextCheck
import X.EventLogger8
import X.FeedbackToastBuilder
import X.GuestThoughtContent
import X.HybridDialog
import X.ImageEditor
import X.LambdaBase
import X.LikeCoroutine
import X.ListFactory
import X.MapUtils
import X.MediaCallback
import X.PanelMode
import X.ScreenUtils3
import X.SelfThoughtContent
import X.SettingsManager2
import X.ShareRouter
import X.ShootTimer
import X.StateCollector
import X.StateFlow2
import X.StateFlowFactory
import X.StringBuilderUtils
import X.StringResources
import X.StringUtils2
import X.ThoughtExperiment
import X.ThoughtLoader
import X.ThoughtReporter
import X.TimeFormatter3
import X.UnknownStateException
import X.UrlMatcher
import com.bytedance.pipo.ttpay.cashier.TTPayCashierAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtService
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInteractionInfo
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtLikeInfo
import com.ss.android.ugc.aweme.social.thought.ui.SocialThoughtPanelFragment
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * Two-argument lambda shared by several screens; [variant] selects which
 * body runs and the three captures hold that body's state.
 */
open class AwS284S0300000_32_I1 : LambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Picks the body in invoke: 0 draws the cashier sheet, 1 the thought panel, 2 toggles a like,
     * 3 draws dialog buttons, 4 passes a bitmap on, and 5 handles a dialog result. Any other value
     * makes invoke return null without reading the captures or arguments. It is fixed at
     * construction and must agree with the constructor used, because the bodies cast the captures
     * without checking.
     */
    @JvmField
    val variant: Int

    /**
     * The three captures are untyped, and their meaning depends on which constructor filled them.
     * For example, capture0 is a PanelMode for selector 1 but a ThoughtInfo for selector 2. They
     * are public mutable fields, so any code that writes them must keep the exact types the
     * matching body casts to, or the next invoke fails with ClassCastException.
     */
    @JvmField
    var capture0: Any?

    @JvmField
    var capture1: Any?

    @JvmField
    var capture2: Any?

    constructor(editor: ImageEditor, holder: BitmapHolder, callback: Function0<*>, variant: Int) : super(2) {
        // Filled for selector 4: the editor whose onBitmap runs, the holder that receives the new
        // bitmap, and the callback passed on to onBitmap.
        this.variant = variant
        capture0 = editor
        capture1 = holder
        capture2 = callback
    }

    /**
     * Filled for selector 5: the dialog to dismiss, the callback run right after dismissal, and
     * the holder whose context is used either to route a share or to show a toast.
     */
    constructor(dialog: HybridDialog, callback: Function0<*>, contextHolder: ContextHolder, variant: Int) : super(2) {
        this.variant = variant
        capture0 = dialog
        capture1 = callback
        capture2 = contextHolder
    }

    /**
     * Filled for selector 1. The mode chooses the panel branch. The optional bundle supplies uid,
     * flags, prefill text and the serialized thought and user. The fragment supplies view models,
     * the values for the show events and the targets of every handler built in the body.
     */
    constructor(mode: PanelMode, arguments: Bundle?, fragment: SocialThoughtPanelFragment, variant: Int) : super(2) {
        this.variant = variant
        capture0 = mode
        capture1 = arguments
        capture2 = fragment
    }

    /**
     * Filled for selector 3: the handler, its state and a callback, which are combined into the
     * confirm action; the callback alone drives the cancel action.
     */
    constructor(handler: ActionHandler2, state: ActionState, callback: Function0<*>, variant: Int) : super(2) {
        this.variant = variant
        capture0 = handler
        capture1 = state
        capture2 = callback
    }

    /**
     * Filled for selector 0: the cashier component that draws, the params whose cardIds feed the
     * card list, and the step shown in the error banner.
     */
    constructor(assem: TTPayCashierAssem, params: CashierParams, step: CashierStep, variant: Int) : super(2) {
        this.variant = variant
        capture0 = assem
        capture1 = params
        capture2 = step
    }

    /**
     * Filled for selector 2. The storage order differs from the parameter order: info goes into
     * capture0 and user into capture1, which is the order the selector 2 body reads them. Keep
     * these assignments in step with that body.
     */
    constructor(user: User?, info: ThoughtInfo, fragment: SocialThoughtPanelFragment, variant: Int) : super(2) {
        this.variant = variant
        capture0 = info
        capture1 = user
        capture2 = fragment
    }

    /**
     * Returns Unit for selectors 0 to 5 and null for any other. Arguments are cast just like the
     * captures: for the composable selectors p1 must be a Composer and p2 a Number, for selector 2
     * a Boolean and a nullable String, for selector 4 a Bitmap and a Boolean, and for selector 5 a
     * Number and a nullable String.
     */
    final override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
        // Cashier body. It draws the card list for the captured params, then the default sheet,
        // then the error banner for the captured step, always in that order within one
        // composition, so the three calls keep stable positions in the composer.
        0 -> {
            val composer = p1 as Composer
            // Skip test shared by the composable selectors. The body is skipped only when the low
            // two bits of the mask equal 2 and the composer reports skipping. For example, a mask
            // of 6 gives 6 and 3 = 2, so a skipping composer jumps ahead, while a mask of 0 gives
            // 0, which is not 2, so the body always runs.
            if ((p2 as Number).toInt() and 3 != 2 || !composer.skipping) {
                (capture0 as TTPayCashierAssem).cashier(
                    (capture1 as CashierParams).cardIds,
                    composer,
                    0
                )
                (capture0 as TTPayCashierAssem).renderDefaultSheet(composer, 0)
                (capture0 as TTPayCashierAssem).renderErrorBanner(
                    capture2 as CashierStep,
                    composer,
                    0
                )
            } else {
                // A skipped body must still move the composer to the end of its group so that the
                // following groups line up with what was recorded earlier.
                composer.skipToGroupEnd()
            }
            // Unit is the result whether the body ran or was skipped.
            Unit
        }

        // Thought panel body. Each mode opens its own replace group with a distinct key, so the
        // remembered slots inside one branch are kept apart from those of the other branches.
        // Every start must be matched by an end on each path, including the empty groups opened
        // only to balance the structure.
        1 -> {
            val composer = p1 as Composer
            if ((p2 as Number).toInt() and 3 != 2 || !composer.skipping) {
                // Looked up each time the body runs and used as a key and constructor argument for
                // the loader, post and guide handlers. A missing service or instance simply flows
                // through as null.
                val thoughtTrackerService =
                    pluggableSpi(SocialThoughtService::class.java)?.instance()
                // PanelMode values other than the three listed reach the else branch, which
                // throws.
                when (capture0 as PanelMode) {
                    PanelMode.CREATION -> {
                        composer.startReplaceGroup(173036769)
                        // The bundle may be null, and every read falls back: uid and prefill_text
                        // become empty strings, and has_back becomes false.
                        val uid = (capture1 as Bundle?)?.getString("uid")
                            ?: ""
                        val hasBackButton =
                            (capture1 as Bundle?)?.getBoolean("has_back", false)
                                ?: false
                        val prefillText =
                            (capture1 as Bundle?)?.getString("prefill_text") ?: ""
                        // The data center may be null; the draft lookup, the loader and the save
                        // handler all accept that.
                        val dataCenterService =
                            pluggableSpi(SocialThoughtService::class.java)?.getDataCenterService()
                        // The current draft is only looked up when nothing is prefilled.
                        composer.startReplaceGroup(1849434622)
                        // Remembered with no keys, so the draft is looked up at most once while
                        // this slot lives. A null result is stored as well, and because null
                        // differs from the Empty sentinel, a missing draft is not looked up again
                        // on later recompositions.
                        var rememberedThought = composer.rememberedValue()
                        val empty = ComposerCompanion.Empty
                        if (rememberedThought === empty) {
                            // Example: with empty prefill text, a passing check and a data center
                            // present, the current thought becomes the prefill thought. Any
                            // non-empty prefill text, a failing check or a missing data center
                            // leaves it null, and the check is not called when the prefill text is
                            // non-empty.
                            rememberedThought =
                                if (prefillText.isEmpty() &&
                                    EmptyTextCheck.check() &&
                                    dataCenterService != null
                                ) {
                                    dataCenterService.getCurrentThought()
                                } else null
                            composer.updateRememberedValue(rememberedThought)
                        }
                        val prefillThoughtInfo = rememberedThought as ThoughtInfo?
                        composer.endReplaceGroup()
                        // Back handler choice. The aggregate flow wins over the has_back flag, so
                        // a bundle with has_back true inside the aggregate flow still gets the
                        // selector 631 handler. With neither, the handler stays null and an empty
                        // group keeps the group layout the same size across the three cases.
                        var enterCreationBackHandler: Function0<*>? = null
                        if ((capture2 as SocialThoughtPanelFragment).isInAggregateFlow()) {
                            composer.startReplaceGroup(173992964)
                            composer.startReplaceGroup(5004770)
                            val cancelChanged =
                                composer.changedInstance(capture2 as SocialThoughtPanelFragment)
                            var cancelHandler = composer.rememberedValue()
                            if (cancelChanged || cancelHandler === empty) {
                                cancelHandler =
                                    AwS535S0100000_32_I1(capture2 as SocialThoughtPanelFragment, 631)
                                composer.updateRememberedValue(cancelHandler)
                            }
                            enterCreationBackHandler = cancelHandler as Function0<*>
                            composer.endReplaceGroup()
                            composer.endReplaceGroup()
                        } else if (hasBackButton) {
                            composer.startReplaceGroup(174323083)
                            composer.startReplaceGroup(5004770)
                            val backChanged =
                                composer.changedInstance(capture2 as SocialThoughtPanelFragment)
                            var backHandler = composer.rememberedValue()
                            if (backChanged || backHandler === empty) {
                                backHandler =
                                    AwS535S0100000_32_I1(capture2 as SocialThoughtPanelFragment, 642)
                                composer.updateRememberedValue(backHandler)
                            }
                            enterCreationBackHandler = backHandler as Function0<*>
                            composer.endReplaceGroup()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(174694338)
                            composer.endReplaceGroup()
                        }
                        // The overlay flag passed in is on only when the experiment is enabled and
                        // no back handler was chosen. A panel reached inside the aggregate flow or
                        // with a back button therefore never asks for it.
                        val panelState =
                            (capture2 as SocialThoughtPanelFragment).buildPanelState(
                                composer,
                                "creator_thought_creation_panel",
                                ThoughtExperiment.enabled() &&
                                        enterCreationBackHandler == null
                            )
                        // The three panel-state fields are read once here and passed to the
                        // renderer under these names: enabled, users and showTip.
                        val canPublish = panelState.enabled
                        val publishCta = panelState.users
                        val publishCtaTips = panelState.showTip
                        composer.startReplaceGroup(-1224400529)
                        // The non-short-circuit or makes every changed call run on each pass. Each
                        // call records its argument for the next comparison, so skipping one with
                        // || after an earlier true would shift the slots that follow. The loader
                        // is rebuilt when the fragment, tracker service, uid or data center
                        // changes.
                        val loaderChanged =
                            composer.changedInstance(capture2 as SocialThoughtPanelFragment) or
                                    composer.changedInstance(thoughtTrackerService) or
                                    composer.changed(uid) or
                                    composer.changedInstance(dataCenterService)
                        var rememberedLoader = composer.rememberedValue()
                        if (loaderChanged || rememberedLoader === empty) {
                            rememberedLoader = ThoughtLoader(
                                capture2 as SocialThoughtPanelFragment,
                                thoughtTrackerService,
                                uid,
                                dataCenterService
                            )
                            composer.updateRememberedValue(rememberedLoader)
                        }
                        // The loader is handed to the renderer as an untyped two-argument
                        // function.
                        val loadThoughtId = rememberedLoader as Function2<*, *, *>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(5004770)
                        val publishChanged =
                            composer.changedInstance(capture2 as SocialThoughtPanelFragment)
                        var rememberedPublish = composer.rememberedValue()
                        if (publishChanged || rememberedPublish === empty) {
                            // The publish handler depends only on the fragment and is rebuilt only
                            // when the fragment instance changes.
                            rememberedPublish =
                                AwS535S0100000_32_I1(capture2 as SocialThoughtPanelFragment, 647)
                            composer.updateRememberedValue(rememberedPublish)
                        }
                        val creationEnterPanelPublish = rememberedPublish as Function0<*>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(5004770)
                        // The save handler is keyed only on the data center, which may be null, so
                        // it is built even when no data center exists.
                        val saveChanged = composer.changedInstance(dataCenterService)
                        var rememberedSave = composer.rememberedValue()
                        if (saveChanged || rememberedSave === empty) {
                            rememberedSave = AwS535S0100000_32_I1(dataCenterService, 648)
                            composer.updateRememberedValue(rememberedSave)
                        }
                        val getCurrentThoughtSaveThought = rememberedSave as Function0<*>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1746271574)
                        // The post and guide-tip handlers use the same keys and the same
                        // constructor and differ only in the selector, 6 versus 7. Swapping those
                        // two numbers swaps the behaviour the renderer receives for each slot.
                        val postChanged =
                            composer.changedInstance(thoughtTrackerService) or
                                    composer.changedInstance(capture2 as SocialThoughtPanelFragment) or
                                    composer.changed(uid)
                        var rememberedPost = composer.rememberedValue()
                        if (postChanged || rememberedPost === empty) {
                            rememberedPost = AwS97S1200000_32_I1(
                                thoughtTrackerService,
                                capture2 as SocialThoughtPanelFragment,
                                uid,
                                6
                            )
                            composer.updateRememberedValue(rememberedPost)
                        }
                        val creationEnterPanelPostThought = rememberedPost as Function1<*, *>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1746271574)
                        val guideChanged =
                            composer.changedInstance(thoughtTrackerService) or
                                    composer.changedInstance(capture2 as SocialThoughtPanelFragment) or
                                    composer.changed(uid)
                        var rememberedGuide = composer.rememberedValue()
                        if (guideChanged || rememberedGuide === empty) {
                            rememberedGuide = AwS97S1200000_32_I1(
                                thoughtTrackerService,
                                capture2 as SocialThoughtPanelFragment,
                                uid,
                                7
                            )
                            composer.updateRememberedValue(rememberedGuide)
                        }
                        val creationEnterPanelGuideTip = rememberedGuide as Function1<*, *>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(5004770)
                        val dismissChanged =
                            composer.changedInstance(capture2 as SocialThoughtPanelFragment)
                        var rememberedDismiss = composer.rememberedValue()
                        // The dismiss handler is keyed on the fragment alone, like the publish
                        // handler, but uses selector 649.
                        if (dismissChanged || rememberedDismiss === empty) {
                            rememberedDismiss =
                                AwS535S0100000_32_I1(capture2 as SocialThoughtPanelFragment, 649)
                            composer.updateRememberedValue(rememberedDismiss)
                        }
                        val creationEnterPanelDismiss = rememberedDismiss as Function0<*>
                        composer.endReplaceGroup()
                        // Every handler is resolved before rendering. The renderer gets the back
                        // handler and the prefill thought as possibly null values, together with
                        // the prefill text, so it sees both the text and the thought decided
                        // above.
                        CreationThoughtContent.render(
                            uid,
                            loadThoughtId,
                            creationEnterPanelPublish,
                            enterCreationBackHandler,
                            prefillText,
                            prefillThoughtInfo,
                            getCurrentThoughtSaveThought,
                            creationEnterPanelPostThought,
                            creationEnterPanelGuideTip,
                            canPublish,
                            publishCta,
                            creationEnterPanelDismiss,
                            publishCtaTips,
                            composer,
                            0,
                            0,
                            0
                        )
                        // The edit-panel show event is sent only when the service instance exists.
                        // It runs every time this branch executes, because it sits directly in the
                        // body and not in a remembered block. Missing enterFrom or enterMethod
                        // values become empty strings, and a missing hasThought becomes false.
                        if (pluggableSpi(SocialThoughtService::class.java)?.instance() != null) {
                            ThoughtReporter.reportEditPanelShow(
                                (capture2 as SocialThoughtPanelFragment).enterFrom ?: "",
                                (capture2 as SocialThoughtPanelFragment).enterMethod ?: "",
                                (capture2 as SocialThoughtPanelFragment).hasThought ?: false
                            )
                        }
                        // Closes the group opened at the top of the creation branch; it must stay
                        // after the report so both run inside it.
                        composer.endReplaceGroup()
                    }

                    // Viewing another user's thought. Both the serialized thought and the user
                    // must be in the bundle for content to render. When either is missing, nothing
                    // is drawn, but the show event, the timestamp and the play timer below still
                    // run.
                    PanelMode.CONSUMPTION_OTHERS -> {
                        composer.startReplaceGroup(182744140)
                        val thoughtInfo =
                            (capture1 as Bundle?)?.getSerializable("thought_info") as? ThoughtInfo
                        val authorInfo = (capture1 as Bundle?)?.getSerializable("user") as? User
                        if (thoughtInfo != null && authorInfo != null) {
                            // Prefers the user's uid, then the thought's author uid, and ignores
                            // empty strings. Example: user uid "" and author uid "7" give "7";
                            // both empty or null give null.
                            val effectiveUid = authorInfo.uid?.takeIf { it.isNotEmpty() }
                                ?: thoughtInfo.authorUid?.takeIf { it.isNotEmpty() }
                            composer.startReplaceGroup(-1633490746)
                            // The flow is rebuilt when the uid or the thought changes. With a uid
                            // and a data center, it observes stored thoughts for that uid.
                            // Otherwise, a flow holding only the bundle's thought keeps the
                            // collector below working with a fixed value.
                            val flowChanged =
                                composer.changed(effectiveUid) or composer.changed(thoughtInfo)
                            var thoughtListFlow = composer.rememberedValue()
                            if (flowChanged || thoughtListFlow === ComposerCompanion.Empty) {
                                val dataCenterService =
                                    pluggableSpi(SocialThoughtService::class.java)?.getDataCenterService()
                                thoughtListFlow =
                                    if (effectiveUid != null && dataCenterService != null) {
                                        dataCenterService.queryThoughtFlow(
                                            effectiveUid,
                                            false
                                        )
                                    } else {
                                        StateFlowFactory.create(thoughtInfo)
                                    }
                                composer.updateRememberedValue(thoughtListFlow)
                            }
                            composer.endReplaceGroup()
                            // collectAsState re-runs this body on each emission, and its current
                            // value may be null.
                            val displayThoughtInfo =
                                StateCollector.collectAsState(
                                    thoughtListFlow as StateFlow2,
                                    composer,
                                    0
                                ).value as ThoughtInfo?
                            val effectiveThoughtInfo =
                                displayThoughtInfo?.takeIf { it.thoughtId == thoughtInfo.thoughtId }
                                    ?: thoughtInfo
                            // The is_from_aggregated flag turns off the overlay request and the
                            // follow control. It also enables the tip click handler and forces the
                            // height cap below.
                            val disabledFloatingDialog =
                                (capture1 as Bundle?)?.getBoolean("is_from_aggregated", false)
                                    ?: false
                            val panelState =
                                (capture2 as SocialThoughtPanelFragment).buildPanelState(
                                    composer,
                                    "guest_thought_view_panel",
                                    ThoughtExperiment.enabled() &&
                                            !disabledFloatingDialog
                                )
                            // Depends only on the experiment and the aggregated flag, not on the
                            // panel state: follow is shown only when the experiment is off and the
                            // panel was not opened from the aggregated flow.
                            val followEffective =
                                !ThoughtExperiment.enabled() && !disabledFloatingDialog
                            val overlayEnabled = panelState.enabled
                            val panelUsers = panelState.users
                            val tipVisible = panelState.showTip
                            // The height cap applies when the overlay is enabled or the panel came
                            // from the aggregated flow; otherwise it is null. The cap is 80
                            // percent of screen height minus the status bar. For example, a 2400
                            // px screen with a 100 px status bar gives (2400 - 100) * 0.8 = 1840.
                            // Resources.getSystem reports the whole display, not the activity
                            // window.
                            val maxDialogHeight: Int? =
                                if (!overlayEnabled && !disabledFloatingDialog) {
                                    null
                                } else {
                                    (capture2 as SocialThoughtPanelFragment).requireActivity()
                                        .let {
                                            val screenHeight =
                                                Resources.getSystem().displayMetrics.heightPixels
                                            val statusBarHeight =
                                                ScreenUtils3.statusBarHeight(it)
                                            (screenHeight - statusBarHeight) * 0.8f
                                        }.toInt()
                                }
                            // The view model is read from its current value. When it is null, no
                            // avatar handler is built, but the surrounding group still opens and
                            // closes, so its position stays stable.
                            val panelVm =
                                (capture2 as SocialThoughtPanelFragment).fragmentPanelVm.value
                            composer.startReplaceGroup(1945660809)
                            val onTipAvatarClick = if (panelVm == null) {
                                null
                            } else {
                                composer.startReplaceGroup(-1224400529)
                                // The avatar handler is rebuilt when the view model, fragment,
                                // displayed thought or author changes, so it is always built from
                                // the thought actually on screen.
                                val avatarChanged =
                                    composer.changedInstance(panelVm) or
                                            composer.changedInstance(capture2 as SocialThoughtPanelFragment) or
                                            composer.changedInstance(effectiveThoughtInfo) or
                                            composer.changedInstance(authorInfo)
                                var rememberedAvatar = composer.rememberedValue()
                                if (avatarChanged || rememberedAvatar === ComposerCompanion.Empty) {
                                    rememberedAvatar = AwS111S0400000_32_I1(
                                        panelVm,
                                        capture2 as SocialThoughtPanelFragment,
                                        effectiveThoughtInfo,
                                        authorInfo,
                                        4
                                    )
                                    composer.updateRememberedValue(rememberedAvatar)
                                }
                                composer.endReplaceGroup()
                                rememberedAvatar as Function1<*, *>
                            }
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(1945696324)
                            // The tip click handler exists only for panels opened from the
                            // aggregated flow; in every other case the renderer gets null.
                            val handleTipClick = if (disabledFloatingDialog) {
                                composer.startReplaceGroup(5004770)
                                val tipChanged =
                                    composer.changedInstance(capture2 as SocialThoughtPanelFragment)
                                var rememberedTip = composer.rememberedValue()
                                if (tipChanged || rememberedTip === ComposerCompanion.Empty) {
                                    rememberedTip =
                                        AwS535S0100000_32_I1(capture2 as SocialThoughtPanelFragment, 650)
                                    composer.updateRememberedValue(rememberedTip)
                                }
                                composer.endReplaceGroup()
                                rememberedTip as Function0<*>
                            } else null
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1746271574)
                            // The next three handlers share the keys displayed thought, author and
                            // fragment. The first two are one class with selectors 26 and 24. The
                            // third is this class with selector 2.
                            val firstChanged =
                                composer.changedInstance(effectiveThoughtInfo) or
                                        composer.changedInstance(authorInfo) or
                                        composer.changedInstance(capture2 as SocialThoughtPanelFragment)
                            var rememberedFirst = composer.rememberedValue()
                            if (firstChanged || rememberedFirst === ComposerCompanion.Empty) {
                                rememberedFirst = AwS223S0300000_32_I1(
                                    authorInfo,
                                    effectiveThoughtInfo,
                                    capture2 as SocialThoughtPanelFragment,
                                    26
                                )
                                composer.updateRememberedValue(rememberedFirst)
                            }
                            val firstAction = rememberedFirst as Function1<*, *>
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1746271574)
                            val secondChanged =
                                composer.changedInstance(effectiveThoughtInfo) or
                                        composer.changedInstance(authorInfo) or
                                        composer.changedInstance(capture2 as SocialThoughtPanelFragment)
                            var rememberedSecond = composer.rememberedValue()
                            if (secondChanged || rememberedSecond === ComposerCompanion.Empty) {
                                rememberedSecond = AwS223S0300000_32_I1(
                                    authorInfo,
                                    effectiveThoughtInfo,
                                    capture2 as SocialThoughtPanelFragment,
                                    24
                                )
                                composer.updateRememberedValue(rememberedSecond)
                            }
                            val secondAction = rememberedSecond as Function1<*, *>
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1746271574)
                            val likeChanged =
                                composer.changedInstance(effectiveThoughtInfo) or
                                        composer.changedInstance(authorInfo) or
                                        composer.changedInstance(capture2 as SocialThoughtPanelFragment)
                            var rememberedLike = composer.rememberedValue()
                            if (likeChanged || rememberedLike === ComposerCompanion.Empty) {
                                // A selector 2 instance: invoked with a liked flag and a source,
                                // it toggles the like on the displayed thought. Rebuilding it when
                                // the displayed thought changes keeps it pointed at the current
                                // one.
                                rememberedLike = AwS284S0300000_32_I1(
                                    authorInfo,
                                    effectiveThoughtInfo,
                                    capture2 as SocialThoughtPanelFragment,
                                    2
                                )
                                composer.updateRememberedValue(rememberedLike)
                            }
                            val likeAction = rememberedLike as Function2<*, *, *>
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(5004770)
                            val closeChanged =
                                composer.changedInstance(capture2 as SocialThoughtPanelFragment)
                            var rememberedClose = composer.rememberedValue()
                            // The close handler depends only on the fragment and uses its own
                            // class with selector 870; the own-thought branch builds the same
                            // class with 871.
                            if (closeChanged || rememberedClose === ComposerCompanion.Empty) {
                                rememberedClose =
                                    AwS532S0100000_29_I1(capture2 as SocialThoughtPanelFragment, 870)
                                composer.updateRememberedValue(rememberedClose)
                            }
                            val closeAction = rememberedClose as Function0<*>
                            composer.endReplaceGroup()
                            composer.startReplaceGroup(-1633490746)
                            val thoughtChanged =
                                composer.changedInstance(capture2 as SocialThoughtPanelFragment) or
                                        composer.changedInstance(effectiveThoughtInfo)
                            var rememberedThought = composer.rememberedValue()
                            // The thought action is rebuilt when the fragment or the displayed
                            // thought changes.
                            if (thoughtChanged || rememberedThought === ComposerCompanion.Empty) {
                                rememberedThought = AwS428S0200000_32_I1(
                                    capture2 as SocialThoughtPanelFragment,
                                    effectiveThoughtInfo,
                                    24
                                )
                                composer.updateRememberedValue(rememberedThought)
                            }
                            val thoughtAction = rememberedThought as Function0<*>
                            composer.endReplaceGroup()
                            // Renders the displayed thought, not the raw bundle copy, together
                            // with every handler, flag and height cap resolved above.
                            GuestThoughtContent.render(
                                effectiveThoughtInfo,
                                authorInfo,
                                firstAction,
                                secondAction,
                                likeAction,
                                closeAction,
                                followEffective,
                                overlayEnabled,
                                panelUsers,
                                thoughtAction,
                                tipVisible,
                                handleTipClick,
                                onTipAvatarClick,
                                maxDialogHeight,
                                composer,
                                0,
                                0,
                                0
                            )
                        }
                        // Logging happens after the render block whether or not content was drawn.
                        // author_id falls back to an empty string, and the follow status is worked
                        // out from a possibly null author.
                        val enterFrom = (capture2 as SocialThoughtPanelFragment).enterFrom ?: ""
                        val enterMethod = (capture2 as SocialThoughtPanelFragment).enterMethod ?: ""
                        val followStatus =
                            ThoughtReporter.resolveFollowStatus(
                                authorInfo, authorInfo?.uid
                            )
                        // is_mention and is_new_thought are always sent as 0 and 1 in this branch.
                        EventLogger8.log(
                            "note_half_screen_show",
                            MapUtils.mapOf(
                                Pair("enter_from", enterFrom),
                                Pair("enter_method", enterMethod),
                                Pair("is_mention", 0),
                                Pair("author_id", thoughtInfo?.authorUid ?: ""),
                                Pair("is_new_thought", 1),
                                Pair("follow_status", followStatus)
                            )
                        )
                        (capture2 as SocialThoughtPanelFragment).panelShowTimeMs =
                            System.currentTimeMillis()
                        // The show time is stamped just above each time the branch runs. The play
                        // timer then starts with the raw bundle values, which may be null, rather
                        // than the displayed thought.
                        ShootTimer.initPlayEvent(
                            (capture2 as SocialThoughtPanelFragment).shootTimer,
                            thoughtInfo,
                            authorInfo,
                            (capture2 as SocialThoughtPanelFragment).enterFrom ?: "",
                            (capture2 as SocialThoughtPanelFragment).enterMethod ?: ""
                        )
                        // Closes the guest branch group after all logging, so both paths through
                        // it end balanced.
                        composer.endReplaceGroup()
                    }

                    // Viewing one's own thought. The thought comes from the author panel view
                    // model's state, not from the bundle.
                    PanelMode.CONSUMPTION_SELF -> {
                        composer.startReplaceGroup(198675288)
                        // thoughtInfo is the State wrapper. Its value is read where the current
                        // thought is needed, and the wrapper itself is passed to the avatar and
                        // edit handlers as a key and argument.
                        val thoughtInfo =
                            StateCollector.collectAsState(
                                (capture2 as SocialThoughtPanelFragment).authorPanelVm.diContainer,
                                composer,
                                0
                            )
                        // The overlay is requested only when the experiment is enabled and the
                        // fragment is not in the aggregate flow.
                        val panelState =
                            (capture2 as SocialThoughtPanelFragment).buildPanelState(
                                composer,
                                "creator_thought_view_panel",
                                ThoughtExperiment.enabled() && !(capture2 as SocialThoughtPanelFragment).isInAggregateFlow()
                            )
                        // The visibility label uses the first string resource when the visibility
                        // setting reads 0 and the second for any other value.
                        val displayThoughtInfo = thoughtInfo.value as ThoughtInfo?
                        val visibilityMode =
                            StringResources.get(
                                if (SettingsManager2.getInstance().getInt(
                                        31744,
                                        0,
                                        "thought_visibility_enum",
                                        true
                                    ) == 0
                                ) 2131851891 else 2131851892,
                                composer
                            )
                        // Time label: when the thought has a create time and formatting gives
                        // non-empty text, the text is prefixed with "You · "; a missing time or an
                        // empty result gives an empty label.
                        val context = (capture2 as SocialThoughtPanelFragment).requireContext()
                        val createTimeMs = (thoughtInfo.value as ThoughtInfo?)?.createTimeMs
                        val formattedTime =
                            if (createTimeMs != null) TimeFormatter3.format(createTimeMs, context) else null
                        val time = if (!formattedTime.isNullOrEmpty()) {
                            StringBuilderUtils.toStringAndRelease(
                                StringBuilderUtils.obtain().append("You \u00b7 ").append(formattedTime)
                            )
                        } else ""
                        // Here the height is always capped, at 53 percent of screen minus status
                        // bar. For example, 2400 px and 100 px give 2300 * 0.53 = 1219.
                        val maxDialogHeight =
                            (capture2 as SocialThoughtPanelFragment).requireActivity()
                                .let {
                                    val screenHeight =
                                        Resources.getSystem().displayMetrics.heightPixels
                                    val statusBarHeight =
                                        ScreenUtils3.statusBarHeight(it)
                                    (screenHeight - statusBarHeight) * 0.53f
                                }.toInt()
                        // When the view model is null, the avatar handler is null, as in the guest
                        // branch.
                        val panelVm =
                            (capture2 as SocialThoughtPanelFragment).fragmentPanelVm.value
                        composer.startReplaceGroup(1946100804)
                        val onTipAvatarClick = if (panelVm == null) {
                            null
                        } else {
                            composer.startReplaceGroup(-1746271574)
                            // The key is the State wrapper compared with changed, and the wrapper
                            // keeps its identity while its value changes. A new thought therefore
                            // does not rebuild this handler; only a new view model or fragment
                            // does.
                            val avatarChanged =
                                composer.changedInstance(panelVm) or
                                        composer.changedInstance(capture2 as SocialThoughtPanelFragment) or
                                        composer.changed(thoughtInfo)
                            var rememberedAvatar = composer.rememberedValue()
                            if (avatarChanged || rememberedAvatar === ComposerCompanion.Empty) {
                                rememberedAvatar = AwS223S0300000_32_I1(
                                    panelVm,
                                    capture2 as SocialThoughtPanelFragment,
                                    thoughtInfo,
                                    25
                                )
                                composer.updateRememberedValue(rememberedAvatar)
                            }
                            composer.endReplaceGroup()
                            rememberedAvatar as Function1<*, *>
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(1946138613)
                        var handleTipClick: Function0<*>? = null
                        // Only the aggregate flow gets a tip click handler; otherwise the group
                        // stays empty and the handler null.
                        if ((capture2 as SocialThoughtPanelFragment).isInAggregateFlow()) {
                            composer.startReplaceGroup(5004770)
                            val tipChanged =
                                composer.changedInstance(capture2 as SocialThoughtPanelFragment)
                            var rememberedTip = composer.rememberedValue()
                            if (tipChanged || rememberedTip === ComposerCompanion.Empty) {
                                rememberedTip =
                                    AwS535S0100000_32_I1(capture2 as SocialThoughtPanelFragment, 643)
                                composer.updateRememberedValue(rememberedTip)
                            }
                            handleTipClick = rememberedTip as Function0<*>
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                        // The own-thought panel reads the same three panel-state fields under
                        // names for delete and publish controls.
                        val canDelete = panelState.enabled
                        val canPublishThought = panelState.users
                        val deleteEntranceFeatureTip = panelState.showTip
                        // Close, share, like and delete are each keyed on the fragment alone and
                        // differ by class and selector. The like action here takes no arguments,
                        // unlike the selector 2 instance in the guest branch.
                        composer.startReplaceGroup(5004770)
                        val closeChanged =
                            composer.changedInstance(capture2 as SocialThoughtPanelFragment)
                        var rememberedClose = composer.rememberedValue()
                        if (closeChanged || rememberedClose === ComposerCompanion.Empty) {
                            rememberedClose =
                                AwS532S0100000_29_I1(capture2 as SocialThoughtPanelFragment, 871)
                            composer.updateRememberedValue(rememberedClose)
                        }
                        val closeAction = rememberedClose as Function0<*>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(5004770)
                        val shareChanged =
                            composer.changedInstance(capture2 as SocialThoughtPanelFragment)
                        var rememberedShare = composer.rememberedValue()
                        if (shareChanged || rememberedShare === ComposerCompanion.Empty) {
                            rememberedShare =
                                AwS535S0100000_32_I1(capture2 as SocialThoughtPanelFragment, 644)
                            composer.updateRememberedValue(rememberedShare)
                        }
                        val shareAction = rememberedShare as Function0<*>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(5004770)
                        val likeChanged =
                            composer.changedInstance(capture2 as SocialThoughtPanelFragment)
                        var rememberedLike = composer.rememberedValue()
                        if (likeChanged || rememberedLike === ComposerCompanion.Empty) {
                            rememberedLike =
                                AwS535S0100000_32_I1(capture2 as SocialThoughtPanelFragment, 645)
                            composer.updateRememberedValue(rememberedLike)
                        }
                        val likeAction = rememberedLike as Function0<*>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(5004770)
                        val deleteChanged =
                            composer.changedInstance(capture2 as SocialThoughtPanelFragment)
                        var rememberedDelete = composer.rememberedValue()
                        if (deleteChanged || rememberedDelete === ComposerCompanion.Empty) {
                            rememberedDelete =
                                AwS535S0100000_32_I1(capture2 as SocialThoughtPanelFragment, 646)
                            composer.updateRememberedValue(rememberedDelete)
                        }
                        val deleteAction = rememberedDelete as Function0<*>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1633490746)
                        // The edit handler is keyed on the fragment and the State wrapper, so it
                        // too survives changes of the thought value.
                        val editChanged =
                            composer.changedInstance(capture2 as SocialThoughtPanelFragment) or
                                    composer.changed(thoughtInfo)
                        var rememberedEdit = composer.rememberedValue()
                        if (editChanged || rememberedEdit === ComposerCompanion.Empty) {
                            rememberedEdit = AwS428S0200000_32_I1(
                                capture2 as SocialThoughtPanelFragment,
                                thoughtInfo,
                                26
                            )
                            composer.updateRememberedValue(rememberedEdit)
                        }
                        val editAction = rememberedEdit as Function0<*>
                        composer.endReplaceGroup()
                        // The renderer gets the current thought value, which may be null, the
                        // label strings and the height cap, along with the handlers.
                        SelfThoughtContent.render(
                            displayThoughtInfo,
                            visibilityMode,
                            time,
                            maxDialogHeight,
                            closeAction,
                            shareAction,
                            likeAction,
                            deleteAction,
                            handleTipClick,
                            onTipAvatarClick,
                            canDelete,
                            canPublishThought,
                            editAction,
                            deleteEntranceFeatureTip,
                            composer,
                            0,
                            0,
                            0
                        )
                        // The show event uses the current thought value, possibly null, and runs
                        // each time this branch executes while the service instance exists.
                        if (pluggableSpi(SocialThoughtService::class.java)?.instance() != null) {
                            val enterFrom =
                                (capture2 as SocialThoughtPanelFragment).enterFrom
                            ThoughtReporter.reportPanelShow(
                                thoughtInfo.value as ThoughtInfo?,
                                enterFrom ?: "",
                                (capture2 as SocialThoughtPanelFragment).enterMethod ?: ""
                            )
                        }
                        // Closes the own-thought branch group.
                        composer.endReplaceGroup()
                    }

                    else -> {
                        // Opens and closes an empty group before throwing, so the groups are
                        // balanced at the point of the throw.
                        composer.startReplaceGroup(1945263316)
                        composer.endReplaceGroup()
                        throw UnknownStateException()
                    }
                }
            } else composer.skipToGroupEnd()
            // Unit is returned for all three modes and for a skipped body.
            Unit
        }

        // Like toggle called with the requested liked state and a nullable source string.
        2 -> {
            val liked = p1 as Boolean
            val likeSource = p2 as String?
            val feedId = (capture0 as ThoughtInfo).thoughtId
            if (feedId != null) {
                // Same uid preference as the guest panel, the user's uid before the thought's
                // author uid, but it ends in an empty string instead of null.
                val uid = (capture1 as User?)?.uid?.takeIf { it.isNotEmpty() }
                    ?: (capture0 as ThoughtInfo).authorUid?.takeIf { it.isNotEmpty() }
                    ?: ""
                // Prefer the stored thought; fall back to the captured one.
                val dataCenterService =
                    pluggableSpi(SocialThoughtService::class.java)?.getDataCenterService()
                // The stored copy is preferred so the comparison uses the latest viewer
                // interaction. A missing data center or stored entry falls back to the captured
                // thought.
                val stored = dataCenterService?.queryThought(uid) ?: (capture0 as ThoughtInfo)
                // Missing interaction info becomes an empty one, so the copy below always has a
                // base.
                val interactionInfo = stored.viewerInteraction ?: ThoughtInteractionInfo(null, null)
                val likeInfo = interactionInfo.likeInfo
                // Only a like type of 1 counts as liked. Null like info, or any other type, reads
                // as not liked.
                val oldLiked = likeInfo?.type == 1

                // Only a real change acts. Requesting the state already held does nothing, so
                // repeated calls with the same value add no history, writes or requests. Example:
                // stored type 1 and liked false differ, so history gains "unlike" and the new type
                // is 0.
                if (oldLiked != liked) {
                    ((capture2 as SocialThoughtPanelFragment).likeHistory as ArrayList<String>).add(
                        if (liked) "like" else "unlike"
                    )
                    // Store the new like state
                    val newLikeInfo = ThoughtLikeInfo(type = if (liked) 1 else 0)
                    // The updated copy is stored before the request is launched. The coroutine
                    // receives the pre-change interaction info and stored thought along with the
                    // new liked flag.
                    val newInteractionInfo = interactionInfo.copy(likeInfo = newLikeInfo)
                    // After the write, whatever thoughtPublisher holds is cancelled and replaced
                    // with the new launch, so only the latest job is kept there. The launch uses
                    // the process lifecycle scope and the IO dispatcher, so it is not tied to the
                    // fragment's lifecycle.
                    dataCenterService?.putThought(
                        "",
                        stored.copy(viewerInteraction = newInteractionInfo)
                    )
                    (capture2 as SocialThoughtPanelFragment).thoughtPublisher?.cancel(null)
                    (capture2 as SocialThoughtPanelFragment).thoughtPublisher =
                        CoroutineLauncher.launch(
                            ProcessLifecycleOwner.get().lifecycleScope,
                            AppDispatchers.IO,
                            null,
                            LikeCoroutine(
                                feedId,
                                liked,
                                interactionInfo,
                                dataCenterService,
                                stored,
                                null
                            ),
                            2
                        )
                    // Tracking reports the captured thought and user, not the stored copy, along
                    // with the source and new state. It runs only when the state changed.
                    ThoughtReporter.trackLike(
                        ThoughtReporter.INSTANCE,
                        (capture2 as SocialThoughtPanelFragment).enterFrom ?: "",
                        (capture2 as SocialThoughtPanelFragment).enterMethod ?: "",
                        likeSource,
                        capture0 as ThoughtInfo,
                        capture1 as User?,
                        liked
                    )
                }
            }
            // Unit is returned whether or not the like state changed.
            Unit
        }

        // Dialog button row: confirm first, cancel second, each behind its own remembered handler.
        3 -> {
            val composer = p1 as Composer
            if ((p2 as Number).toInt() and 3 != 2 || !composer.skipping) {
                // The text is read from a string resource before the confirm handler group opens.
                val confirmText = StringResources.get(2131828712, composer)
                composer.startReplaceGroup(-1746271574)
                // The confirm handler is rebuilt when the handler, the state or the callback
                // changes, and it wraps all three with selector 4.
                val confirmChanged =
                    composer.changedInstance(capture0 as ActionHandler2) or
                            composer.changedInstance(capture1 as ActionState) or
                            composer.changed(capture2 as Function0<*>)
                var onConfirm = composer.rememberedValue()
                if (confirmChanged || onConfirm === ComposerCompanion.Empty) {
                    onConfirm = AwS254S0300000_32_I1(
                        capture0 as ActionHandler2,
                        capture1 as ActionState,
                        capture2 as Function0<*>,
                        4
                    )
                    composer.updateRememberedValue(onConfirm)
                }
                composer.endReplaceGroup()
                DialogButtons.confirmButton(
                    48,
                    0,
                    composer,
                    confirmText,
                    onConfirm as Function0<*>,
                    true
                )
                val cancelText = StringResources.get(2131828714, composer)
                composer.startReplaceGroup(5004770)
                // The cancel handler depends only on the callback and wraps it with selector 897.
                val cancelChanged = composer.changed(capture2 as Function0<*>)
                var onCancel = composer.rememberedValue()
                if (cancelChanged || onCancel === ComposerCompanion.Empty) {
                    onCancel = AwS535S0100000_32_I1(capture2 as Function0<*>, 897)
                    composer.updateRememberedValue(onCancel)
                }
                composer.endReplaceGroup()
                DialogButtons.cancelButton(
                    48,
                    0,
                    composer,
                    cancelText,
                    onCancel as Function0<*>,
                    true
                )
            } else composer.skipToGroupEnd()
            // Unit is returned whether the buttons were drawn or skipped.
            Unit
        }

        // Bitmap hand-off.
        4 -> {
            val bitmap = p1 as Bitmap
            // The second argument must still be a Boolean or the cast throws.
            p2 as Boolean
            // The holder is given the new bitmap before onBitmap runs, so the editor reads the new
            // bitmap through the holder it receives.
            with((capture0 as ImageEditor)) {
                (capture1 as BitmapHolder).bitmap = bitmap
                onBitmap(
                    capture1 as BitmapHolder,
                    capture2 as Function0<*>
                )
            }
            Unit
        }

        5 -> {
            // Dialog result handling. A result of 0 or 3 dismisses the dialog and then runs the
            // callback; any other result leaves it open. Example: result 3 with a null mode only
            // dismisses and calls back.
            val result = (p1 as Number).toInt()
            val mode = p2 as String?
            if (ListFactory.listOf(0, 3).contains(result)) {
                (capture0 as HybridDialog).dismissInternal()
                (capture1 as Function0<*>).invoke()
            }
            // A null or invalid mode string ends handling. Otherwise, a string that matches as a
            // URL is sent through the share router, and any other string is shown as a toast.
            if (mode != null && StringUtils2.isValid(mode)) {
                if (UrlMatcher.matches(mode)) {
                    val target = ShareRouter.route(
                        ShareRouter.INSTANCE,
                        (capture2 as ContextHolder).context,
                        null,
                        2
                    )
                    // With no route target, or with no router set, nothing is sent.
                    if (target != null) {
                        ShareRouter.router?.send(
                            target,
                            mode,
                            MediaCallback(null)
                        )
                    }
                } else {
                    // The toast is shown only when an activity can be resolved from the holder's
                    // context; otherwise the text is dropped.
                    val activity = ActivityResolver.resolve((capture2 as ContextHolder).context)
                    if (activity != null) {
                        val toastBuilder = FeedbackToastBuilder(activity)
                        toastBuilder.text(mode)
                        toastBuilder.show()
                    }
                }
            }
            // Unit is returned whatever the result code and mode.
            Unit
        }

        else -> null
    }
}
