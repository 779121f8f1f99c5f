/*
 * Packs twenty-five separate actions into one Function0: the tag given at construction picks the
 * branch that invoke runs, and up to three captured values are that branch's inputs. The secondary
 * constructors only reorder their typed parameters into the private (tag, captured0, captured1,
 * captured2) layout. Each constructor therefore has to be paired with the tags whose branch casts
 * the slots to those same types. A wrong pairing is not caught when the object is built and fails
 * with a ClassCastException only once invoke runs. The branches cover active-status fetching,
 * break-point LiveData wiring, comment long-press actions, batched comment translation, follower
 * page states, live tab switching, sidebar event reporting, text selection, scene lifecycle,
 * upload timeouts, onboarding items and route opening. Most branches return Unit, tag 23 returns a
 * list, tag 19 returns whatever its post call returns, and an unknown tag returns null.
 */
package kotlin.jvm.internal

import X._01aK
import X._02J7
import X._02pH
import X._02um
import X._02y2
import X._03OW
import X._04Fx
import X._04r6
import X._06N9
import X._0CyJ
import X._0I6I

import shared.AbilityScopes
import shared.ActiveStatusCallback
import shared.ActiveStatusViewModel
import shared.ActivityCasts
import shared.AdPopUpWebPageCallback
import shared.AdPopUpWebView
import shared.AnchorPublishEventParams
import shared.AnchorPublishParams
import shared.AnchoredPopup
import shared.ApiHosts
import shared.ApiServiceFactory
import shared.AudioTranslationCompletion
import shared.AudioTranslationRequest
import shared.BreakPointLiveData
import shared.BreakPointObserver
import shared.BreakPointViewHolder
import shared.CareModeScene
import shared.ChatMessage
import shared.CommentCareModeServices
import shared.CommentDeleteInfo
import shared.CommentListAbilities
import shared.CommentLists
import shared.CommentTranslationChecks
import shared.CommentVideoController
import shared.ExperimentManager
import shared.FoldEventLogger
import shared.FoldPosture
import shared.FollowerDataTracker
import shared.FollowerItems
import shared.FollowerMetric
import shared.FollowerPageStatus
import shared.FrameworkHooks
import shared.IMActiveStatusServices
import shared.InboxEventLogger
import shared.InboxLog
import shared.KeyboardPanels
import shared.LivePhotoUploader
import shared.LiveTabType
import shared.LoadingSceneHolder
import app.ui.LongPressPanelDismisser
import shared.MainThreadChecker
import shared.MessageAction
import shared.MessageActionItem
import shared.OnboardingEntityRegistry
import shared.OnboardingItem
import app.ui.SceneLifecycleController
import shared.SceneLifecycleState
import shared.StandardStatusUI
import shared.StatusConfig
import shared.TabSceneInfo
import shared.TextOnboardingItem
import shared.TextSelectionTouchListener
import shared.TextTranslationCompletion
import shared.TextTranslationRequest
import shared.TranslationApi
import shared.TranslationParams
import shared.TranslationSourceProvider
import shared.UploadInterceptor
import shared.UrlModelSerializer

import callbacks.DispatchingErrorConsumer
import callbacks.DispatchingResultConsumer
import callbacks.DispatchingRunnable03

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.router.SmartRouter
import com.bytedance.tux.common.live_data.NextLiveData
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.RefactorKeyboardPanelV2
import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentImageModel
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.translation.MultiTranslationBody
import com.ss.android.ugc.aweme.comment.translation.model.CommentTranslationResult
import com.ss.android.ugc.aweme.commercialize.feed.assem.popup.assem.AbsAdPopUpWebPageAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.pluspanel.impl.ui.grid.PlusPanelGridCell
import com.ss.android.ugc.aweme.inbox.followerv2.InboxFollowerFragmentV2
import com.ss.android.ugc.aweme.live.smoothhost.LiveMultiTabRootScene
import com.ss.android.ugc.aweme.live.smoothhost.LiveMultiTabWrapperActivity
import com.ss.android.ugc.aweme.sidebar.components.SideBarSectionComponent
import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentEventParams
import com.ss.android.ugc.aweme.translation.service.ITranslationService
import com.ss.android.ugc.aweme.ui.view.PostModeTextSelectionHelper
import com.ss.android.ugc.tools.chat.message.onboarding.FakeVisualPoetOnboardingContent

import online.lihon.tiktok.R

import kotlin.jvm.functions.Function0

// Function0 that runs one of several actions on three captured values, chosen by tag.
class DispatchingFunction03 private constructor(
    @JvmField val tag: Int,
    @JvmField var captured0: Any?,
    @JvmField var captured1: Any?,
    @JvmField var captured2: Any?,
) : _02pH<Any?>(0), Function0<Any?> {

    /**
     * Every branch nests let calls without ?. purely to bind captured1 and captured2 as l1 and l2
     * next to captured0, so the lets run their bodies even when a slot is null. Each branch then
     * casts the slots to the types it needs, and a mismatch with the constructor that was used
     * surfaces only here.
     */
    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            it as ActiveStatusViewModel

                            // activeUserId is a holder. Its value property is what is handed to
                            // the fetcher together with both callbacks.
                            val userId = it.activeUserId

                            // A null activeUserId skips the fetch without any signal, and a
                            // missing fetcher skips it through ?.; in both cases the branch still
                            // returns Unit.
                            if (userId != null) {
                                l1 as ActiveStatusCallback?
                                l2 as ActiveStatusCallback?
                                IMActiveStatusServices.get().getActiveStatusFetcher()?.fetch(
                                    userId.value, l1, l2)
                            }
                            Unit
                        }
                    }
                }

            }
            // Tag 1 does no work on the spot and only posts a runnable to the view's message
            // queue. For this tag the BreakPoint constructor stores the observer in captured1 and
            // the holder in captured2, which matches the casts below.
            1 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            it as View
                            // The runnable receives view, holder and observer in that order, with
                            // its own tag 0. What it runs is decided by DispatchingRunnable03 and
                            // not here.
                            l1 as BreakPointObserver?
                            l2 as BreakPointViewHolder?

                            HandlerHook.viewPost(it, DispatchingRunnable03(it, l2, l1, 0))
                            Unit
                        }
                    }
                }

            }
            // Creates a new NextLiveData, subscribes the observer using the best lifecycle owner
            // it can find, and records the LiveData on the root view. It is stored under the same
            // id that tag 3 removes.
            2 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            val liveData: LiveData<*> = NextLiveData<Any?>()
                            val rootView = it as View
                            // Owners are tried in a fixed order: first the view tree's lifecycle
                            // owner, then the holder view's context if it passes the _02J7 check,
                            // and last observeForever.
                            val viewTreeOwner = rootView.findViewTreeLifecycleOwner()
                            if (viewTreeOwner != null) {
                                liveData.observe(viewTreeOwner, l2 as BreakPointObserver)
                            } else {
                                // This path is reached only when the root view has no view tree
                                // lifecycle owner. The holder's view may be null, which makes c
                                // null.
                                val c = (l1 as BreakPointViewHolder).view?.context
                                val storeOwner = c is _02J7
                                if (storeOwner) {
                                    val owner: _01aK? = c as _01aK
                                    if (owner != null) {
                                        liveData.observe(owner, l2 as BreakPointObserver)
                                    } else {
                                        liveData.observeForever(l2 as BreakPointObserver)
                                    }
                                } else {
                                    // A null or non-matching context lands here. observeForever
                                    // keeps the observer registered until removeObserver is
                                    // called, as tag 3 does.
                                    liveData.observeForever(l2 as BreakPointObserver)
                                }
                            }
                            // The entry is stored under
                            // R.id.tux_window_view_break_point_live_data, the same key that tag 3
                            // drops from the map.
                            BreakPointLiveData.getLiveDataMap(rootView).put(R.id.tux_window_view_break_point_live_data, liveData)
                            Unit
                        }
                    }
                }

            }
            // Undoes tag 2. It detaches the given observer from the LiveData and then removes the
            // map entry under the shared id.
            3 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            val liveData = it as NextLiveData<*>
                            liveData.removeObserver(l1 as BreakPointObserver)
                            // The view may be null here and is passed to getLiveDataMap unchanged.
                            val view = l2 as View?
                            BreakPointLiveData.getLiveDataMap(view).remove(R.id.tux_window_view_break_point_live_data)
                            Unit
                        }
                    }
                }

            }
            // Pauses comment video playback for the captured comment and then dismisses the
            // long-press panel. A null controller skips only the pause.
            4 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            val videoController = it as CommentVideoController?
                            videoController?.pauseVideo(CommentVideoModel.Type.COMMENT, l1 as Comment?)
                            // The value read here is discarded. The only thing this line
                            // contributes is whatever side effect the access itself has.
                            CommentLongPressFragment._pnsPageId
                            // Dismissal runs even when the controller or the comment is null. A
                            // null context is passed through to the dismisser as it is.
                            LongPressPanelDismisser.dismiss(l2 as Context?)
                            Unit
                        }
                    }
                }

            }
            // The body is identical to tag 4, so the two tags behave the same.
            5 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            val videoController = it as CommentVideoController?
                            videoController?.pauseVideo(CommentVideoModel.Type.COMMENT, l1 as Comment?)
                            CommentLongPressFragment._pnsPageId
                            LongPressPanelDismisser.dismiss(l2 as Context?)
                            Unit
                        }
                    }
                }

            }
            // Unlike tags 4 and 5, this tag resumes the video instead of pausing it. It also
            // disables the comment-list ability before dismissing the panel.
            6 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            val videoController = it as CommentVideoController?
                            videoController?.resumeVideo()
                            // The scope is built from the fragment with a null second argument. If
                            // no ability is found, the ?. call skips setEnabled.
                            val scope = AbilityScopes.ofFragment(l1 as CommentLongPressFragment?, null)
                            CommentListAbilities.find(l1, scope)?.setEnabled(false)
                            CommentLongPressFragment._pnsPageId
                            LongPressPanelDismisser.dismiss(l2 as Context?)
                            Unit
                        }
                    }
                }

            }
            // Flattens top-level comments together with their replies. It then sends text and
            // audio translation requests as two separate batched streams, and each stream runs
            // only if it has at least one eligible comment.
            7 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            it as List<Comment>

                            // Each top-level comment contributes itself alone, or whatever
                            // CommentLists.withReplies returns when its replyComments list is
                            // non-null.
                            val allComments = ArrayList<Comment>()
                            for (comment in it) {
                                val replyComments = comment.replyComments
                                allComments.addAll(
                                    if (replyComments != null) CommentLists.withReplies(comment, replyComments) else listOf(comment)
                                )
                            }

                            // The language code read here feeds only the text request. The audio
                            // request supplies its own targetLanguage.
                            val languageCode = TranslationParams.languageCode()
                            val aid = (l1 as Aweme?)?.aid
                            val sourceProvider = l2 as TranslationSourceProvider?

                            // Comments whose text still needs translating, requested in batches of 20
                            val textComments = allComments.filter { comment ->
                                comment.translationStatus == 2 && !CommentTranslationChecks.hasTranslatedText(comment, false)
                            }
                            if (textComments.isNotEmpty()) {
                                val textRequest = TextTranslationRequest(textComments, languageCode, aid, sourceProvider)
                                val requests = ArrayList<_02um<*>>()
                                var remaining = textComments
                                // Each pass takes the first min(size, 20) comments, builds one
                                // request from them, and then moves remaining past them. For
                                // example, 45 comments give batches of 20, 20 and 5.
                                while (true) {
                                    val count = Math.min(remaining.size, 20)
                                    // Only an empty list can take this exit. The non-empty check
                                    // above and the exit at the end of each pass keep remaining
                                    // non-empty in every other case.
                                    if (count <= 0) {
                                        break
                                    }
                                    val batch = CommentLists.copyOf(remaining.subList(0, count))
                                    val body = MultiTranslationBody()
                                    body.trgLang = textRequest.targetLanguage
                                    for (comment in batch as List<Comment>) {
                                        body.addComment(comment)
                                    }
                                    // Each batch becomes one JSON body that carries its comments
                                    // and the target language.
                                    val content = body.toJson(true)
                                    val targetLanguage = textRequest.targetLanguage
                                    // A source from the provider takes priority. The request's
                                    // defaultSource is used when either the provider or its source
                                    // is null.
                                    val source = textRequest.sourceProvider?.source ?: textRequest.defaultSource
                                    val sourceInfo = TranslationParams.buildSourceInfo(source, batch)
                                    // A new TranslationApi client is created for every batch, and
                                    // each call gets LJLI(_03OW.LIZ()) applied before it is
                                    // collected.
                                    requests.add(
                                        (ApiServiceFactory.create(TranslationApi::class.java, ApiHosts.DEFAULT_HOST) as TranslationApi)
                                            .translate(targetLanguage, content, sourceInfo, textRequest.isBatch, textRequest.extra)
                                            .LJLI(_03OW.LIZ())
                                    )
                                    // When count equals the size of the rest, this pass was the
                                    // last batch, so the loop stops before taking an empty
                                    // subList.
                                    if (count == remaining.size) {
                                        break
                                    }
                                    remaining = remaining.subList(count, remaining.size)
                                }
                                // The same list is handed to both the tag 16 result consumer and
                                // TextTranslationCompletion, so results from all batches gather in
                                // one place.
                                val results = ArrayList<CommentTranslationResult>()
                                // All batch requests are combined through _02um.LJIIZILJ. The
                                // result goes to three objects: a result consumer, an error
                                // consumer bound to the text request, and the completion that
                                // holds the results list.
                                _02um.LJIIZILJ(requests).LJLI(_03OW.LIZ()).LJJJZ(_04Fx.LIZIZ())
                                    .LJJZZI(
                                        DispatchingResultConsumer(results, 16),
                                        DispatchingErrorConsumer(textRequest, 12),
                                        TextTranslationCompletion(textRequest, results)
                                    )
                            }

                            // The same slots are cast again, so the audio request sees exactly the
                            // aid and provider that the text request used.
                            val audioAid = (l1 as Aweme?)?.aid
                            val audioSourceProvider = l2 as TranslationSourceProvider?
                            val service: ITranslationService? = pluggableSpi(ITranslationService::class.java)

                            // Audio comments without a translated ASR text that the service can translate
                            val audioComments = allComments.filter { comment ->
                                if (comment.translationStatus == 2) {
                                    val translatedAsrText = comment.audioStruct?.translatedAsrText
                                    // A non-empty translated ASR text excludes the comment, even
                                    // though its status is 2.
                                    if (!translatedAsrText.isNullOrEmpty()) {
                                        false
                                    } else {
                                        // Without a translation service, no comment qualifies for
                                        // audio translation, whatever its status.
                                        service != null && service.canTranslateAudio(comment)
                                    }
                                } else {
                                    false
                                }
                            }

                            if (audioComments.isNotEmpty()) {
                                // The audio request constructor takes provider, aid and comments,
                                // which is a different order from TextTranslationRequest.
                                val audioRequest = AudioTranslationRequest(audioSourceProvider, audioAid, audioComments)
                                val requests = ArrayList<_02um<*>>()
                                var remaining = audioComments
                                // Batches in groups of 20, the same way as the text loop. Each
                                // comment is added through addAudioComment, and the call always
                                // passes true and null where the text request passes its own
                                // isBatch and extra values.
                                while (true) {
                                    val count = Math.min(remaining.size, 20)
                                    if (count <= 0) {
                                        break
                                    }
                                    val batch = CommentLists.copyOf(remaining.subList(0, count))
                                    val body = MultiTranslationBody()
                                    body.trgLang = audioRequest.targetLanguage
                                    for (comment in batch as List<Comment>) {
                                        body.addAudioComment(comment)
                                    }
                                    val content = body.toJson(true)
                                    val targetLanguage = audioRequest.targetLanguage
                                    val source = audioRequest.sourceProvider?.source ?: audioRequest.defaultSource
                                    val sourceInfo = TranslationParams.buildSourceInfo(source, batch)
                                    requests.add(
                                        (ApiServiceFactory.create(TranslationApi::class.java, ApiHosts.DEFAULT_HOST) as TranslationApi)
                                            .translate(targetLanguage, content, sourceInfo, true, null)
                                            .LJLI(_03OW.LIZ())
                                    )
                                    if (count == remaining.size) {
                                        break
                                    }
                                    remaining = remaining.subList(count, remaining.size)
                                }
                                // The audio stream has its own results list and uses consumer tags
                                // 17 and 13, so its results never mix with the text list.
                                val results = ArrayList<CommentTranslationResult>()
                                _02um.LJIIZILJ(requests).LJLI(_03OW.LIZ()).LJJJZ(_04Fx.LIZIZ())
                                    .LJJZZI(
                                        DispatchingResultConsumer(results, 17),
                                        DispatchingErrorConsumer(audioRequest, 13),
                                        AudioTranslationCompletion(audioRequest, results)
                                    )
                            }
                            Unit
                        }
                    }
                }

            }
            // Shows the popup anchored to the grid cell and runs the callback. This happens only
            // while the cell's view is attached and the cell is still bound to this very popup
            // instance.
            8 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            it as PlusPanelGridCell
                            l1 as AnchoredPopup?
                            l2 as Function0<*>?

                            if (it.itemView.isAttachedToWindow && it.boundPopup === l1) {
                                // Trace: a window location of exactly (0, 0) skips both the show
                                // and the callback. Any nonzero coordinate, such as (0, 120), lets
                                // both run.
                                val location = intArrayOf(0, 0)
                                it.itemView.getLocationInWindow(location)
                                if (location[0] != 0 || location[1] != 0) {
                                    // The identity check admits a null popup only when boundPopup
                                    // is null as well. In that case, or if the callback is null,
                                    // the !! throws a NullPointerException.
                                    l1!!.show()
                                    l2!!.invoke()
                                }
                            }
                            Unit
                        }
                    }
                }

            }
            // Applies a follower page status to the fragment's list, status view and loading view.
            // The status and the data size are logged before anything else.
            9 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            val pageStatus = it as FollowerPageStatus
                            val data = l1 as List<Any?>?
                            InboxLog.log("InboxFollowerFragmentV2, pageStatusUpdate, status: $pageStatus, data: ${data?.size}")
                            when (pageStatus) {
                                // Loading state: the list and status view are hidden, and the
                                // loading view is shown and started. The values 8 and 0 are
                                // View.GONE and View.VISIBLE, and setListVisibility takes the
                                // visibility as its first argument, unlike setVisibility.
                                FollowerPageStatus.SHOW_LOADING -> {
                                    l2 as InboxFollowerFragmentV2
                                    FrameworkHooks.setListVisibility(8, l2.followerList())
                                    FrameworkHooks.setVisibility(l2.statusView(), 8)
                                    FrameworkHooks.setVisibility(l2.loadingView(), 0)
                                    l2.loadingView().startLoading()
                                }
                                // Success state: only the list is shown. When data is null, all of
                                // the data-dependent work below is skipped and the list keeps its
                                // previous contents.
                                FollowerPageStatus.SHOW_SUCCESS -> {
                                    l2 as InboxFollowerFragmentV2
                                    FrameworkHooks.setVisibility(l2.statusView(), 8)
                                    FrameworkHooks.setVisibility(l2.loadingView(), 8)
                                    FrameworkHooks.setListVisibility(0, l2.followerList())
                                    if (data != null) {
                                        // The data is submitted to the list state as is, with a
                                        // null second argument.
                                        l2.followerList().state.submitList(data, null)
                                        val exposureTracker = l2.exposureTracker()
                                        // Both positions stay at -1 when the fragment is detached
                                        // or being removed, or when the layout manager is not a
                                        // LinearLayoutManager. In those cases the tracker receives
                                        // the pair (-1, -1).
                                        var startPos = -1
                                        var endPos = -1
                                        if (!l2.isDetached && !l2.isRemoving) {
                                            val lm = l2.followerList().layoutManager
                                            if (lm is LinearLayoutManager) {
                                                startPos = lm.findFirstCompletelyVisibleItemPosition()
                                            }
                                            val lm2 = l2.followerList().layoutManager
                                            if (lm2 is LinearLayoutManager) {
                                                endPos = lm2.findLastCompletelyVisibleItemPosition()
                                            }
                                        }
                                        // The exposure tracker receives the whole data list along
                                        // with the first and last completely visible positions,
                                        // passed as a Pair.
                                        exposureTracker.onDataSet(data, Pair(startPos, endPos))
                                        // The refresh indicator is stopped here only when the
                                        // experiment value read under
                                        // inbox_follower_refresh_anim_fix is below 1.
                                        if (ExperimentManager.getInstance().getIntValue(31744, 1, "inbox_follower_refresh_anim_fix", true) < 1) {
                                            l2.refreshLayout().setRefreshing(false)
                                        }
                                        // followCount counts only the items that
                                        // FollowerItems.followItems picks out of the data, while
                                        // totalCount counts every item. Both are recorded only
                                        // when the tracker is enabled.
                                        val followCount = (FollowerItems.followItems(data) as ArrayList<*>).size
                                        val totalCount = data.size
                                        if (FollowerDataTracker.isEnabled()) {
                                            FollowerMetric.FOLLOW_SET_DATA_TIME.markTime()
                                            FollowerMetric.FOLLOW_SET_DATA_SIZE.record(followCount)
                                            FollowerMetric.SET_TOTAL_DATA_SIZE.record(totalCount)
                                        }
                                    }
                                }
                                // Error state: only the status view is shown. Refreshing is always
                                // stopped and an inbox event is logged, whichever status UI is
                                // used.
                                FollowerPageStatus.SHOW_ERROR -> {
                                    l2 as InboxFollowerFragmentV2
                                    FrameworkHooks.setListVisibility(8, l2.followerList())
                                    FrameworkHooks.setVisibility(l2.loadingView(), 8)
                                    FrameworkHooks.setVisibility(l2.statusView(), 0)
                                    val statusUI = StandardStatusUI.INSTANCE
                                    // With the standard status UI enabled, the status view gets a
                                    // DispatchingFunction01 bound to the fragment. Otherwise the
                                    // fragment's current errorStatus value, if it has one, is
                                    // applied directly.
                                    if (statusUI.isStandardUIEnable()) {
                                        statusUI.setStatusView(
                                            l2.statusView(), "inbox_follower_list",
                                            DispatchingFunction01(l2, 1623), null)
                                    } else {
                                        (l2.errorStatus.value as StatusConfig?)?.let { status ->
                                            l2.statusView().setStatus(status)
                                        }
                                    }
                                    l2.refreshLayout().setRefreshing(false)
                                    InboxEventLogger.logEvent(EventArrays.getArray(227))
                                }
                            }.apply { }
                            Unit
                        }
                    }
                }

            }
            // Switches the live multi-tab scene to the given tab in four steps. It stores the
            // position, adjusts the container margin and immersion bar for the tab type, shows or
            // adds the tab scene, and then hides the previous tab.
            10 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            val scene = it as LiveMultiTabRootScene
                            // The position is stored before the tab info is checked. It therefore
                            // changes even when l2 is null and the !! further down throws.
                            scene.selectedPosition = l1 as Int?

                            l2 as TabSceneInfo?
                            if (l2 != null) {
                                // When the container has no layout params, new match-parent
                                // FrameLayout.LayoutParams are used. Params of any other class
                                // make params null, so both margin assignments are skipped.
                                val lp = scene.container?.layoutParams ?: FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT
                                )
                                val params = lp as? FrameLayout.LayoutParams
                                // The LIVE tab removes the bottom margin, while other tabs set it
                                // to tabBarHeight. The two paths also differ in the first
                                // immersion-bar call made before LJ(R.attr.ed) and LIZLLL().
                                if (l2.tag == LiveTabType.LIVE.tag) {
                                    params?.bottomMargin = 0
                                    // Immersion-bar styling runs only when mActivity is set and
                                    // ActivityCasts returns a FragmentActivity. Otherwise only the
                                    // margin changes.
                                    scene.mActivity?.let { activity ->
                                        ActivityCasts.asFragmentActivity(activity)?.let { fragmentActivity ->
                                            val immersionBar = ImmersionBar.LJIIZILJ(fragmentActivity)
                                            val immersionBarTux = TuxImmersionBar(
                                                fragmentActivity,
                                                immersionBar
                                            )
                                            immersionBar.LJIILL()
                                            immersionBarTux.LJ(R.attr.ed)
                                            immersionBarTux.LIZLLL()
                                        }
                                    }
                                } else {
                                    params?.bottomMargin = scene.tabBarHeight
                                    scene.mActivity?.let { activity ->
                                        ActivityCasts.asFragmentActivity(activity)?.let { fragmentActivity ->
                                            val immersionBar = ImmersionBar.LJIIZILJ(fragmentActivity)
                                            val immersionBarTux = TuxImmersionBar(
                                                fragmentActivity,
                                                immersionBar
                                            )
                                            immersionBarTux.LJIIIIZZ(R.attr.ed)
                                            immersionBarTux.LJ(R.attr.ed)
                                            immersionBarTux.LIZLLL()
                                        }
                                    }
                                }
                                scene.container?.let { container ->
                                    FrameworkHooks.setFrameLayoutParams(container, params)
                                }
                            }

                            // A tab scene that is already added is shown again. Otherwise it is
                            // added under R.id.f16, using the tab's tag.
                            if (scene.isAdded(l2!!.tabScene)) {
                                scene.show(l2.tabScene)
                            } else {
                                scene.add(R.id.f16, l2.tabScene, l2.tag)
                            }
                            // The new tab is reported visible before the old tab is reported
                            // hidden and then hidden. currentTabInfo is updated last, so the block
                            // below still refers to the old tab.
                            scene.notifyVisibility(l2, true)

                            scene.currentTabInfo?.tabScene?.let { currentScene ->
                                scene.notifyVisibility(scene.currentTabInfo, false)
                                scene.hide(currentScene)
                            }
                            scene.currentTabInfo = l2
                            Unit
                        }
                    }
                }

            }
            // Forwards the saved state and the persistent state unchanged to the activity's
            // superOnCreate.
            11 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            LiveMultiTabWrapperActivity.superOnCreate(
                                it as LiveMultiTabWrapperActivity?,
                                l1 as Bundle?,
                                l2 as PersistableBundle?
                            )
                            Unit
                        }
                    }
                }

            }
            // Reports every configured click event except sidebar_entrance_click. It then reports
            // sidebar_entrance_click exactly once, using the captured map.
            12 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            it as SideBarSectionComponent
                            l1 as List<SideBarComponentEventParams>?
                            l2 as Map<String, Any?>?
                            val commonEventParams = it.getParam("common_event_params") as Map<String, Any?>?
                            val eventParams: List<SideBarComponentEventParams> =
                                l1?.filter { params -> params.type == "click" && params.event != "sidebar_entrance_click" } ?: emptyList()

                            // Each event's params are merged in a fixed order: common params, then
                            // the event's extra params, then enter_from, enter_method and
                            // entrance_id from the component. A later key overwrites an earlier
                            // one, so an extra enter_from loses to the component's value.
                            for (sidebarEvent in eventParams) {
                                val event = sidebarEvent.event
                                // Entries whose event name is null are skipped without being
                                // reported.
                                if (event != null) {
                                    val params = mutableMapOf<String, Any?>().apply {
                                        if (commonEventParams != null) {
                                            this.putAll(commonEventParams)
                                        }
                                        sidebarEvent.getExtraParams()?.let { extraParams ->
                                            this.putAll(extraParams)
                                        }
                                        this["enter_from"] = it.getParam("enter_from")
                                        this["enter_method"] = it.getParam("enter_method")
                                        this["entrance_id"] = it.getParam("entrance_id")
                                    }
                                    it.reportEvent(event, params)
                                }
                            }

                            // This is sent even when the list is null or nothing passes the
                            // filter. The captured map is passed without the common params merged
                            // in.
                            it.reportEvent("sidebar_entrance_click", l2)
                            Unit
                        }
                    }
                }

            }
            // Starts text selection on the text view and makes the layout visible. It then lays a
            // full-size overlay view over the popup's container so that touches go through
            // TextSelectionTouchListener.
            13 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            it as PostModeTextSelectionHelper
                            // The same text view is attached and then selected, and a null view is
                            // passed to both calls.
                            it.attachTextView(l1 as TextView?)
                            it.startSelection(l1)
                            FrameworkHooks.setLinearLayoutVisibility(View.VISIBLE, l2 as LinearLayout?)
                            it.dismissMenu()
                            // Without a popup or a content container, nothing after this step
                            // runs, and the branch returns Unit.
                            val richParentView = it.popup?.getContentInfo()?.container
                            if (richParentView != null) {
                                // Anchor on the first child other than the last one, else on the root content view
                                var anchorView: View? = null
                                // Only a container with id R.id.eip and at least one child is
                                // searched. The anchor is the first child that is not the last
                                // one, so a container with a single child yields no anchor.
                                if (richParentView.id == R.id.eip && richParentView.childCount != 0) {
                                    val richCommentLastNode = richParentView.getChildAt(richParentView.childCount - 1)
                                    for (i in 0 until richParentView.childCount) {
                                        val child = richParentView.getChildAt(i)
                                        if (child !== richCommentLastNode) {
                                            anchorView = child
                                            break
                                        }
                                    }
                                }

                                if (anchorView == null) {
                                    // The fallback anchor is the window's android.R.id.content. If
                                    // that is missing as well, invoke returns before the overlay
                                    // is added.
                                    anchorView = richParentView.rootView.findViewById(android.R.id.content)

                                    if (anchorView == null) {
                                        return Unit
                                    }
                                }
                                // The touch slop and long-press timeout come from the platform
                                // ViewConfiguration for the helper's context, and the listener
                                // receives both.
                                val touchSlop: Int = ViewConfiguration.get(it.context).scaledTouchSlop
                                val longpressTimeout: Long = ViewConfiguration.getLongPressTimeout().toLong()
                                // All of these state holders are created fresh on each call and
                                // handed only to the listener, so touch state from one selection
                                // does not carry over to the next.
                                val twoFingerTempDown = _0CyJ()
                                val twoFingerTempUp = _0CyJ()
                                val realClick = _06N9()
                                val shouldInterceptClick = _04r6()
                                val moveList = mutableListOf<MotionEvent>()
                                val longPressPanelFragmentRef = _02y2<View>()
                                val textSelectFloatingView = View(it.context)
                                // -1 is MATCH_PARENT in both directions, so the overlay fills the
                                // whole container.
                                FrameworkHooks.setViewLayoutParams(textSelectFloatingView, ViewGroup.LayoutParams(-1, -1))
                                textSelectFloatingView.setOnTouchListener(
                                    TextSelectionTouchListener(
                                        longPressPanelFragmentRef,
                                        twoFingerTempDown,
                                        twoFingerTempUp,
                                        realClick,
                                        shouldInterceptClick,
                                        moveList,
                                        touchSlop,
                                        anchorView,
                                        longpressTimeout,
                                        it,
                                        richParentView
                                    )
                                )
                                // Because it is added last, the overlay is the topmost child of
                                // the container. It is also stored on the helper as
                                // touchInterceptView.
                                richParentView.addView(textSelectFloatingView)
                                it.touchInterceptView = textSelectFloatingView
                            }
                            Unit
                        }
                    }
                }

            }
            // Moves the scene lifecycle controller into ACTIVITY_CREATED and forwards the activity
            // and bundle to its delegate. Calling it off the main thread throws
            // IllegalStateException.
            14 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            if (!MainThreadChecker.isMainThread()) {
                                throw IllegalStateException("onActivityCreated must run on ui thread")
                            }
                            it as SceneLifecycleController
                            val state = it.state
                            // Any state other than NONE throws. As a result, the check below is
                            // always true when it is reached, and the delegate runs only from the
                            // NONE state.
                            if (state != SceneLifecycleState.NONE) {
                                throw IllegalStateException("invoke onDestroyView() first, current state ${it.state}")
                            }
                            if (state != SceneLifecycleState.ACTIVITY_CREATED) {
                                it.state = SceneLifecycleState.ACTIVITY_CREATED
                                it.delegate.onActivityCreated(l1 as Activity?, l2 as Bundle?)
                            }
                            Unit
                        }
                    }
                }

            }
            // Waits until the keyboard panel is ready and then hands the panel, the view and the
            // _04r6 value to PanelDispatchingFunction03 with tag 18.
            15 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            l2 as _04r6?

                            it as RefactorKeyboardPanelV2?
                            KeyboardPanels.doOnPanelReady(it, PanelDispatchingFunction03(it, l1 as View?, l2, 18))
                            Unit
                        }
                    }
                }

            }
            // Reports a live photo video upload failure for the image model with code -1 and a
            // timeout message.
            16 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            it as LivePhotoUploader

                            // The -1L code and the trailing null are the same for all three
                            // timeout tags. Only the message differs between tag 16 and tags 17
                            // and 18.
                            it.onUploadFailed(l1 as CommentImageModel?, l2 as UploadInterceptor?, -1L, "live photo video upload timeout", null)
                            Unit
                        }
                    }
                }

            }
            // Image upload timeout. Tag 18 reports the exact same failure.
            17 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            it as LivePhotoUploader

                            it.onUploadFailed(l1 as CommentImageModel?, l2 as UploadInterceptor?, -1L, "live photo image upload timeout", null)
                            Unit
                        }
                    }
                }

            }
            18 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            it as LivePhotoUploader
                            l1 as CommentImageModel?
                            l2 as UploadInterceptor?

                            it.onUploadFailed(l1, l2, -1L, "live photo image upload timeout", null)
                            Unit
                        }
                    }
                }

            }
            // Posts a runnable to the web view's queue that receives the assem, the callback and
            // the web view in that order, with tag 11. This branch ends on the post call, not on
            // Unit.
            19 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            it as AdPopUpWebView
                            l1 as AdPopUpWebPageCallback?
                            l2 as AbsAdPopUpWebPageAssem?

                            HandlerHook.viewPost(it, DispatchingRunnable03(l2, l1, it, 11))
                        }
                    }
                }

            }
            // Tells the care-mode service that a comment was deleted, passing the fragment's
            // activity, the aweme from the context source and the deleted comment's id. The
            // fragment and delete-info casts are non-null, so a null slot throws here.
            20 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            l1 as CommentContextSource

                            CommentCareModeServices.get().onCommentDeleted(
                                (it as Fragment).activity, l1.aweme(), (l2 as CommentDeleteInfo).getCommentId(), CareModeScene.COMMENT_DELETE_PUSH)
                            Unit
                        }
                    }
                }

            }
            // Sets the first ref's element to true, then logs the fold posture with 1. Finally it
            // dismisses the dialog held by the second ref, and a ref holding null skips the
            // dismiss.
            21 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            (it as _04r6).element = true
                            FoldEventLogger.log(1, l1 as FoldPosture?)
                            ((l2 as _02y2<*>).element as DialogFragment?)?.dismiss()
                            Unit
                        }
                    }
                }

            }
            // Removes the loading scene from the group if it has been added there, and always
            // clears the reference afterwards.
            22 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            val loadingContainer = it as LoadingSceneHolder
                            val frag = loadingContainer.loadingScene
                            if (frag != null) {
                                val tmp = l2 as _0I6I
                                // A scene that is not added is left alone, but loadingScene is
                                // still set to null below.
                                if (tmp.isAdded(frag)) { tmp.remove(frag) }

                            }
                            loadingContainer.loadingScene = null
                            // A null closedState value fails the non-null Boolean cast. The
                            // callback runs only while the value is false.
                            val current = loadingContainer.closedState.value as Boolean
                            if (!current) {
                                (l1 as Function0<*>).invoke()
                            }
                            Unit
                        }
                    }
                }

            }
            // Builds the onboarding list. When the content or its text is null, the text item gets
            // an empty string.
            23 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            val content = it as FakeVisualPoetOnboardingContent?
                            val text = content?.text ?: ""
                            val currentMsg = l2 as ChatMessage
                            val localCache = currentMsg.getLocalCache(4097)
                            // A cached system message of type 1819 gets hidden, otherwise the current message is deleted
                            val actionItem = if (localCache is ChatMessage && localCache.msgType == 1819) {
                                MessageActionItem(localCache, MessageAction.HIDE_SYSTEM_CONTENT)
                            } else {
                                MessageActionItem(currentMsg, MessageAction.DELETE)
                            }
                            // Both items are always returned, with the text item first and the
                            // message action second.
                            listOf<OnboardingItem>(
                                TextOnboardingItem(text),
                                actionItem
                            )
                        }
                    }
                }

            }
            // Opens the //news/anchor_publish route with a Bundle built from the publish params.
            24 -> {
                captured0.let {
                    captured1.let { l1 ->
                        captured2.let { l2 ->
                            val context = it as Context?
                            val params = l2 as AnchorPublishParams

                            SmartRouter.buildRoute(context, "//news/anchor_publish").withParam(
                                Bundle().apply {
                                    // action is always written. Every other key is written only
                                    // when its field is non-null, so a missing key means the field
                                    // was null.
                                    this.putInt("action", params.action.type)
                                    params.icon?.let { icon ->
                                        val iconValue = runCatching { UrlModelSerializer.serialize(icon) }.getOrNull()
                                        FrameworkHooks.putString("icon", iconValue ?: "", this)
                                    }
                                    params.content?.let {
                                        FrameworkHooks.putString("content", it, this)
                                    }
                                    params.alreadyAdded?.let {
                                        putBoolean("already_added", it)
                                    }
                                    params.title?.let {
                                        FrameworkHooks.putString("title", it, this)
                                    }
                                    params.link?.let {
                                        FrameworkHooks.putString("link", it, this)
                                    }
                                    params.customTitle?.let {
                                        putBoolean("custom_title", it)
                                    }
                                    params.isEditingPost?.let {
                                        putBoolean("is_editing_post", it)
                                    }
                                }
                            ).open()
                            Unit
                        }
                    }
                }

            }
            else -> null
        }
    }

    /**
     * Slot order matches the casts in tag 21: the ref, the posture and the dialog ref stay in
     * their argument order.
     */
    constructor(interceptedRef: _04r6?, posture: FoldPosture?, dialogRef: _02y2<*>?, tag: Int)
            : this(tag, interceptedRef, posture, dialogRef)

    /**
     * Slot order matches tag 6: the controller, the long-press fragment and the context.
     */
    constructor(videoController: CommentVideoController?, fragment: CommentLongPressFragment?, context: Context?, tag: Int)
            : this(tag, videoController, fragment, context)

    /**
     * Slot order matches tags 4 and 5: the controller, the comment and the context.
     */
    constructor(videoController: CommentVideoController?, comment: Comment?, context: Context?, tag: Int)
            : this(tag, videoController, comment, context)

    /**
     * Slot order matches tag 22, which reads the callback from captured1 and the group from
     * captured2.
     */
    constructor(holder: LoadingSceneHolder?, function: Function0<*>?, groupScene: _0I6I?, tag: Int)
            : this(tag, holder, function, groupScene)

    /**
     * Slot order matches tag 9: the status, the data list and the fragment.
     */
    constructor(status: FollowerPageStatus?, list: List<*>?, fragment: InboxFollowerFragmentV2?, tag: Int)
            : this(tag, status, list, fragment)

    /**
     * Slot order matches tag 14, which forwards the activity and bundle to the delegate.
     */
    constructor(controller: SceneLifecycleController?, activity: Activity?, bundle: Bundle?, tag: Int)
            : this(tag, controller, activity, bundle)

    /**
     * Slot order matches tag 0, where both callbacks go to the fetcher in this same order.
     */
    constructor(viewModel: ActiveStatusViewModel?, callback: ActiveStatusCallback?, secondCallback: ActiveStatusCallback?, tag: Int)
            : this(tag, viewModel, callback, secondCallback)

    /**
     * Slot order matches tag 19; the runnable there receives these values in reverse order.
     */
    constructor(webView: AdPopUpWebView?, callback: AdPopUpWebPageCallback?, assem: AbsAdPopUpWebPageAssem?, tag: Int)
            : this(tag, webView, callback, assem)

    /**
     * Slot order matches tag 24.
     */
    constructor(context: Context?, eventParams: AnchorPublishEventParams?, params: AnchorPublishParams?, tag: Int)
            : this(tag, context, eventParams, params)

    // Tag 1 stores the observer before the holder
    constructor(view: View?, holder: BreakPointViewHolder?, observer: BreakPointObserver?, tag: Int)
            : this(tag, view, if (tag != 1) holder else observer, if (tag != 1) observer else holder)

    /**
     * Slot order matches tag 20.
     */
    constructor(fragment: Fragment?, source: CommentContextSource?, deleteInfo: CommentDeleteInfo?, tag: Int)
            : this(tag, fragment, source, deleteInfo)

    /**
     * Slot order matches tag 3: the LiveData, the observer to remove and the view whose map entry
     * is dropped.
     */
    constructor(liveData: NextLiveData<*>?, observer: BreakPointObserver?, view: View?, tag: Int)
            : this(tag, liveData, observer, view)

    /**
     * Slot order matches tag 15.
     */
    constructor(panel: RefactorKeyboardPanelV2?, view: View?, flagRef: _04r6?, tag: Int)
            : this(tag, panel, view, flagRef)

    /**
     * The model comes first in the argument list, but the uploader is stored in captured0, which
     * matches the casts in tags 16 to 18.
     */
    constructor(model: CommentImageModel?, uploader: LivePhotoUploader?, interceptor: UploadInterceptor?, tag: Int)
            : this(tag, uploader, model, interceptor)

    /**
     * Slot order matches tag 8.
     */
    constructor(cell: PlusPanelGridCell?, popup: AnchoredPopup?, function: Function0<*>?, tag: Int)
            : this(tag, cell, popup, function)

    /**
     * Slot order matches tag 10, where a null info makes the !! throw.
     */
    constructor(scene: LiveMultiTabRootScene?, position: Int?, info: TabSceneInfo?, tag: Int)
            : this(tag, scene, position, info)

    /**
     * Slot order matches tag 11.
     */
    constructor(activity: LiveMultiTabWrapperActivity?, bundle: Bundle?, persistentState: PersistableBundle?, tag: Int)
            : this(tag, activity, bundle, persistentState)

    /**
     * Slot order matches tag 12: the component, the event list and the map for the final report.
     */
    constructor(component: SideBarSectionComponent?, list: List<*>?, map: Map<*, *>?, tag: Int)
            : this(tag, component, list, map)

    /**
     * Slot order matches tag 13.
     */
    constructor(helper: PostModeTextSelectionHelper?, view: TextView?, layout: LinearLayout?, tag: Int)
            : this(tag, helper, view, layout)

    /**
     * Slot order matches tag 23.
     */
    constructor(content: FakeVisualPoetOnboardingContent?, registry: OnboardingEntityRegistry?, message: ChatMessage?, tag: Int)
            : this(tag, content, registry, message)

    /**
     * Slot order matches tag 7: the comments, the Aweme that supplies the aid, and the source
     * provider.
     */
    constructor(list: List<*>?, aweme: Aweme?, provider: TranslationSourceProvider?, tag: Int)
            : this(tag, list, aweme, provider)
}
