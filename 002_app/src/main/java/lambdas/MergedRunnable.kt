/*
 * Bundles fifteen small deferred UI tasks into one Runnable: the creator stores up to three
 * captured objects in first, second and third plus an integer kind, and run() sends control to the
 * companion entry point for that kind. Each entry point opens a TraceLogger section, casts the
 * slots to the types its task expects, does the work itself or calls one of the instance methods
 * below, then closes the section. The meaning of each slot depends entirely on kind, so a creator
 * that pairs slot contents with the wrong kind gets a ClassCastException at run time. Such
 * throwables go through ExceptionFilter like any other.
 */
package lambdas

import common.ActivityResolver
import app.ui.AnchorChecker
import common.AttrResolver
import app.ui.BulletinItem2
import app.ui.CleanStorageHintCoroutine
import app.ui.ContextProvider3
import common.CoroutineLauncher
import common.CoroutineScope2
import app.ui.CouponPanelBinder
import app.ui.CouponViewHolder
import common.DealItem
import app.ui.DefaultState3
import common.DispatcherProvider
import app.ui.DraftBoxComponent
import app.ui.DraftBoxPolicy
import app.ui.EnterParams2
import app.ui.EventReporter19
import common.ExceptionFilter
import common.HostActivity
import common.MusicModel2
import app.ui.PaymentFailedState
import app.ui.PlayStatus
import app.ui.PublishEditHost
import app.ui.PublishEventInfo
import app.ui.PublishStageList
import common.ScreenUtils2
import common.StringBuilderUtils
import common.ThemedContext
import app.ui.TitleTextCoroutine
import common.TraceLogger
import common.ViewUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.view.TouchDelegate
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.comment.poll.PollCreateFragment
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutFragment
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutFragment
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageListAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.sharemusic.BulletinShareMusicPlayViewModel
import com.ss.android.ugc.aweme.live.toplives.notifications.LiveNotificationItem
import com.ss.android.ugc.aweme.mix.mixdetail.MixVideosDialog
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.ui.MusicDownloadPlayHelper
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.skylight.SkylightCellLongClickAbilityImpl
import com.ss.android.ugc.aweme.video.hashtag.feedback.KeyboardStateViewModel

import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

import online.lihon.tiktok.R

import webcast.api.feed.NoticeItem

/**
 * Runnable that carries up to three captured values and runs one of several tasks, chosen by [kind].
 * Each task is wrapped in a trace section; throwables the [ExceptionFilter] accepts are swallowed.
 */
class MergedRunnable(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField val kind: Int
) : Runnable {

    companion object {
        /**
         * Kind 0: first is a PollCreateFragment, second the parent View and third the delete View.
         * All of the work is done in expandTouchArea.
         */
        @JvmStatic
        fun runExpandDeleteTouchArea(runnable: MergedRunnable) {
            TraceLogger.begin("PollCreateFragment@b279.expandDeleteTouchArea\$1")
            try {
                runnable.expandTouchArea()
            } catch (e: Throwable) {
                // A throwable the filter does not accept is rethrown. Because end is called after
                // the try/catch and not in a finally, the trace section is closed only when the
                // task completes or its throwable is ignored. The same pattern holds for every
                // entry below.
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("PollCreateFragment@b279.expandDeleteTouchArea\$1")
        }

        /**
         * Kind 1: first is the payment FrameLayout, second a CheckoutFragment, third a
         * PaymentFailedState whose payload goes to the checkout view model.
         */
        @JvmStatic
        fun runCheckoutPaymentContainerAvailable(runnable: MergedRunnable) {
            TraceLogger.begin("CheckoutFragment@f43c.onPaymentContainerAvailable\$2")
            try {
                // The task runs after it was posted, so the container may have been detached or
                // the fragment removed by then. In either case nothing happens.
                if ((runnable.first as FrameLayout).parent != null && (runnable.second as CheckoutFragment).isAdded) {
                    (runnable.second as CheckoutFragment).checkoutViewModel()
                        .onPaymentContainerReady((runnable.third as PaymentFailedState).payload)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("CheckoutFragment@f43c.onPaymentContainerAvailable\$2")
        }

        /**
         * Kind 2: the same slots as kind 1, but with an OnestepCheckoutFragment.
         */
        @JvmStatic
        fun runOnestepPaymentContainerAvailable(runnable: MergedRunnable) {
            TraceLogger.begin("OnestepCheckoutFragment@9eff.onPaymentContainerAvailable\$2")
            try {
                if ((runnable.first as FrameLayout).parent != null && (runnable.second as OnestepCheckoutFragment).isAdded) {
                    val model: CheckoutViewModel? = (runnable.second as OnestepCheckoutFragment).viewModel
                    // viewModel is nullable here, and when it is null the payload is dropped
                    // without error.
                    if (model != null) {
                        model.onPaymentContainerReady((runnable.third as PaymentFailedState).payload)
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("OnestepCheckoutFragment@9eff.onPaymentContainerAvailable\$2")
        }

        /**
         * Kind 3: second is a BulletinPageListAssem and third the BulletinItem2 that was pending
         * when the task was scheduled. first is not read.
         */
        @JvmStatic
        fun runSchedulePendingAnchorAction(runnable: MergedRunnable) {
            TraceLogger.begin("BulletinPageListAssem@f1a0.schedulePendingAnchorActionIfReady\$\$inlined\$doOnPreDraw\$1")
            try {
                runnable.handlePendingAnchor()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("BulletinPageListAssem@f1a0.schedulePendingAnchorActionIfReady\$\$inlined\$doOnPreDraw\$1")
        }

        /**
         * Kind 4: second is a LinearLayoutManager and third the MixVideosDialog. first is not
         * read.
         */
        @JvmStatic
        fun runMixVideosScroll(runnable: MergedRunnable) {
            TraceLogger.begin("MixVideosDialog@fefc.initView\$9\$1\$1")
            try {
                val layoutManager: LinearLayoutManager = runnable.second as LinearLayoutManager
                val dialog: MixVideosDialog = runnable.third as MixVideosDialog
                // The offset is counted from the list's start edge. If dpToPx gives 303 px for 101
                // dp, then 303 × 1.5 = 454.5, which toInt truncates to 454, so the item at
                // currentIndex lands 454 px below the top.
                layoutManager.scrollToPositionWithOffset(
                    dialog.currentIndex,
                    (ScreenUtils2.dpToPx(101.0f, dialog.context) * 1.5).toInt()
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("MixVideosDialog@fefc.initView\$9\$1\$1")
        }

        /**
         * Kind 5: second is a View used only to reach its Context, third the parameter map. first
         * is not read.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun runTryAddStory(runnable: MergedRunnable) {
            TraceLogger.begin("SkylightCellLongClickAbilityImpl@c97d.tryAddStory\$4\$1")
            try {
                // findActivity may return null, and that null is passed on to addStory as is.
                val activity: Activity? = ActivityResolver.findActivity((runnable.second as View).context)
                val params: Map<String, Any?> = runnable.third as Map<String, Any?>
                SkylightCellLongClickAbilityImpl.addStory(activity, params)
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("SkylightCellLongClickAbilityImpl@c97d.tryAddStory\$4\$1")
        }

        /**
         * Kind 6: registers the Observer in third on the LiveData in first, bound to the
         * LifecycleOwner in second. LiveData.observe throws when called off the main thread, so
         * this kind must run there.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun runThreadSoftObserve(runnable: MergedRunnable) {
            TraceLogger.begin("MutableLiveDataExtKt@48f5.threadSoftObserve\$1")
            try {
                (runnable.first as LiveData<*>).observe(
                    runnable.second as LifecycleOwner,
                    runnable.third as Observer<Any?>
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("MutableLiveDataExtKt@48f5.threadSoftObserve\$1")
        }

        /**
         * Kind 7: first is a DraftBoxComponent, second a nullable HostActivity, third nullable
         * EnterParams2.
         */
        @JvmStatic
        fun runDraftBoxInit(runnable: MergedRunnable) {
            TraceLogger.begin("DraftBoxCleanStorageHintComponent@1396.init\$2")
            try {
                runnable.showCleanStorageHint()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("DraftBoxCleanStorageHintComponent@1396.init\$2")
        }

        /**
         * Kind 8: first is an ImageEditRootScene, second a PublishEditHost, third a
         * PublishStageList.
         */
        @JvmStatic
        fun runPreloadPublishResolution(runnable: MergedRunnable) {
            TraceLogger.begin("ImageEditRootScene@a14e.preloadPublishResolution\$2")
            try {
                runnable.preloadPublishResolutions()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("ImageEditRootScene@a14e.preloadPublishResolution\$2")
        }

        /**
         * Kind 9: first is a LiveNotificationItem, second the nullable title
         * SpannableStringBuilder, third the nullable NoticeItem.
         */
        @JvmStatic
        fun runBindTitleText(runnable: MergedRunnable) {
            TraceLogger.begin("LiveNotificationItem@bfb8.bindTitleText\$1\$3")
            try {
                runnable.bindTitleText()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("LiveNotificationItem@bfb8.bindTitleText\$1\$3")
        }

        /**
         * Kinds 10 and 11 differ only in which LiveData of the KeyboardStateViewModel in first
         * they observe. Both carry the same main-thread rule as kind 6.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun runAddNeedDismissKeyboardListener(runnable: MergedRunnable) {
            TraceLogger.begin("KeyboardStateViewModel@f4b1.addNeedDismissKeyboardListener\$1")
            try {
                (runnable.first as KeyboardStateViewModel).needDismissKeyboard.observe(
                    runnable.second as LifecycleOwner,
                    runnable.third as Observer<Any?>
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("KeyboardStateViewModel@f4b1.addNeedDismissKeyboardListener\$1")
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun runAddNeedShowingKeyboardListener(runnable: MergedRunnable) {
            TraceLogger.begin("KeyboardStateViewModel@f4b1.addNeedShowingKeyboardListener\$1")
            try {
                (runnable.first as KeyboardStateViewModel).needShowingKeyboard.observe(
                    runnable.second as LifecycleOwner,
                    runnable.third as Observer<Any?>
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("KeyboardStateViewModel@f4b1.addNeedShowingKeyboardListener\$1")
        }

        /**
         * Kind 12: first is a DefaultState3, second the MusicModel2 to play, third the
         * BulletinShareMusicPlayViewModel.
         */
        @JvmStatic
        fun runPlayMusic(runnable: MergedRunnable) {
            TraceLogger.begin("BulletinShareMusicPlayViewModel@66e2.playMusic\$2\$1")
            try {
                runnable.playShareMusic()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("BulletinShareMusicPlayViewModel@66e2.playMusic\$2\$1")
        }

        /**
         * Kind 13: first is a BaseAccountFlowFragment, second an optional TuxTextView, third an
         * optional options list.
         */
        @JvmStatic
        fun runShowOptionalSignUpMethodsUI(runnable: MergedRunnable) {
            TraceLogger.begin("AvailableLoginOptionsHelper@fdca.showOptionalSignUpMethodsUI\$availabilityListener\$1\$onResult\$1")
            try {
                runnable.showOptionalSignUpMethodsUI()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("AvailableLoginOptionsHelper@fdca.showOptionalSignUpMethodsUI\$availabilityListener\$1\$onResult\$1")
        }

        /**
         * Kind 14: first is a CouponViewHolder, second a DealItem, third a CouponPanelBinder.
         */
        @JvmStatic
        fun runApplyDealStateImmediately(runnable: MergedRunnable) {
            TraceLogger.begin("PdpDealsRender@25e7.applyDealStateImmediately\$2")
            try {
                runnable.applyDealState()
            } catch (e: Throwable) {
                if (!ExceptionFilter.canIgnore(e)) {
                    throw e
                }
            }
            TraceLogger.end("PdpDealsRender@25e7.applyDealStateImmediately\$2")
        }
    }

    /**
     * A kind outside 0 to 14 falls through to else, so nothing runs and nothing is thrown.
     */
    override fun run() {
        when (kind) {
            0 -> runExpandDeleteTouchArea(this)
            1 -> runCheckoutPaymentContainerAvailable(this)
            2 -> runOnestepPaymentContainerAvailable(this)
            3 -> runSchedulePendingAnchorAction(this)
            4 -> runMixVideosScroll(this)
            5 -> runTryAddStory(this)
            6 -> runThreadSoftObserve(this)
            7 -> runDraftBoxInit(this)
            8 -> runPreloadPublishResolution(this)
            9 -> runBindTitleText(this)
            10 -> runAddNeedDismissKeyboardListener(this)
            11 -> runAddNeedShowingKeyboardListener(this)
            12 -> runPlayMusic(this)
            13 -> runShowOptionalSignUpMethodsUI(this)
            14 -> runApplyDealStateImmediately(this)
            else -> return
        }
    }

    // Widens the touch area of the delete view to the full height and right edge of its parent.
    fun expandTouchArea() {
        // The widening is applied only if the fragment is added with a view, the parent is still
        // attached and the delete view is visible (0 is View.VISIBLE). Otherwise any delegate
        // already on the parent stays as it was.
        if ((first as PollCreateFragment).isAdded && (first as PollCreateFragment).view != null
            && (second as View).parent != null && (third as View).visibility == 0
        ) {
            // getHitRect fills the rect with the child's bounds in parent coordinates. left is
            // kept, while top, bottom and right are overwritten below. Example: a 48×48 child at
            // left 600, top 20 in a 720×88 parent yields a rect of 600, 0, 720, 88.
            val rect: Rect = Rect()
            (third as View).getHitRect(rect)
            rect.top = 0
            rect.bottom = (second as View).height
            // A View holds a single touchDelegate, so installing the new one replaces any earlier
            // delegate on the parent.
            rect.right = (second as View).width
            (second as View).touchDelegate = TouchDelegate(rect, third as View)
        }
    }

    /**
     * anchorActionScheduled is cleared first, so it is reset on every path, including the early
     * returns.
     */
    fun handlePendingAnchor() {
        val assem: BulletinPageListAssem = second as BulletinPageListAssem
        assem.anchorActionScheduled = false
        val pending: BulletinItem2? = assem.pendingAnchorItem
        val target: BulletinItem2? = third as BulletinItem2?
        if (pending !== target) {
            // The comparison is by identity. If the pending item was replaced after scheduling,
            // this stale task only asks for a refresh. If both pending and target are null, they
            // count as identical and the target!! below throws NullPointerException.
            assem.refreshAnchor()
        } else {
            // The pending item is consumed before acting, so a later pass sees null and does not
            // handle it again.
            assem.pendingAnchorItem = null
            if (target!!.anchorTarget != null) {
                // With an anchorTarget, the assem scrolls to the notice by its id and the method
                // returns, so the highlight branch never runs for that item.
                assem.scrollToBulletin(5, target.notice.noticeId, AwS380S0200000_15_I1(assem, target, 229))
                return
            }
            // Without an anchorTarget, the item is highlighted only when shouldHighlight is true.
            // Otherwise the method ends with only the two fields changed.
            if (AnchorChecker.INSTANCE.shouldHighlight(target)) {
                val list: BulletinListViewModel = assem.listViewModel()
                // canLoadMore, the request flag and loadMore run under the list's monitor. Other
                // code locking the same object therefore cannot see the flag set while the check
                // is still in progress.
                synchronized(list) {
                    if (list.canLoadMore()) {
                        list.loadMoreRequested = true
                        list.loadMore()
                    }
                }
                // anchorShown makes the content view's visibility change happen only once. The tip
                // is shown on every highlight.
                if (!assem.anchorShown) {
                    assem.anchorShown = true
                    ViewUtils.setVisibility(0, assem.contentView())
                }
                assem.showAnchorTip(target, 2131828469)
                return
            }
        }
    }

    /**
     * The hint is skipped when the activity is null or finishing, when entry came from the profile
     * guide widget, when enter_method is "managedrafts", or when DraftBoxPolicy says to skip it.
     */
    fun showCleanStorageHint() {
        val component: DraftBoxComponent = first as DraftBoxComponent
        val activity: HostActivity? = second as HostActivity?
        val enterParams: EnterParams2? = third as EnterParams2?
        var isGuideWidget: Boolean = false
        if (enterParams?.enterFrom == "click_profile_guide_widget") {
            isGuideWidget = true
        }
        if (activity != null && !activity.isFinishing() && !isGuideWidget) {
            val intent: Intent? = activity.intent
            val enterMethod: String? = if (intent != null) {
                // Any Exception while reading the extra counts as having no enter method, so the
                // hint can still be shown.
                try {
                    intent.getStringExtra("enter_method")
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            if (enterMethod != "managedrafts" && !DraftBoxPolicy.shouldSkipHint()) {
                // The hint is shown from CleanStorageHintCoroutine launched in the component's
                // scope, not on this call stack.
                CoroutineLauncher.launch(component.scope, null, null, CleanStorageHintCoroutine(activity, component, null), 3)
            }
        }
    }

    /**
     * Nothing is reported unless preloading is enabled and the scene yields a Context.
     */
    fun preloadPublishResolutions() {
        val scene: ImageEditRootScene = first as ImageEditRootScene
        if (scene.preloadEnabled) {
            var context: Context? = ContextProvider3.contextOf(scene)
            if (context != null) {
                val host: PublishEditHost = second as PublishEditHost
                val stages: PublishStageList = third as PublishStageList
                // When the host asks for it, the context is wrapped in a ThemedContext. editModel
                // may be null, in which case the theme is resolved from a null creative model.
                if (host.shouldWrapContext()) {
                    context = ThemedContext(context, host.resolveTheme(context, scene.editModel?.creativeModel))
                }
                // One event is reported per resolution. A resolution of 1080 gives an event named
                // "publish1080" with value 1080, and toInt truncates a fractional value such as
                // 720.5 to 720.
                for (number in stages.resolutions()) {
                    val intValue: Int = number.toInt()
                    EventReporter19.report(
                        context,
                        PublishEventInfo(
                            StringBuilderUtils.release(StringBuilderUtils.acquire().append("publish").append(intValue)),
                            intValue
                        )
                    )
                }
            }
        }
    }

    /**
     * Sets the deal text's click listener only when the text is truncated, so the full text opens
     * only through the panel.
     */
    fun applyDealState() {
        val holder: CouponViewHolder = first as CouponViewHolder
        // A detached text view means the holder is off screen, so nothing is changed.
        if (holder.dealText.parent == null) {
            return
        }
        // The holder may have been rebound to another deal since the task was posted, so the ids
        // must still match. dealStateApplied is a nullable Boolean, and null counts as not
        // applied.
        if (holder.dealId == (second as DealItem).id && holder.dealStateApplied != true) {
            val layout: Layout? = holder.dealText.layout
            var isOverflowed: Boolean = false
            // A null layout (not yet laid out) or zero lines counts as not overflowed. Example:
            // two lines whose last line hides 5 characters gives getEllipsisCount(1) = 5 > 0, so
            // the listener is set.
            if (layout != null && layout.lineCount > 0) {
                isOverflowed = layout.getEllipsisCount(layout.lineCount - 1) > 0
            }
            // When the text is not overflowed, null is passed, which takes away any listener set
            // earlier.
            ViewUtils.setNullableClickListener(
                holder.dealText,
                if (isOverflowed) DealCouponClickListener(third as CouponPanelBinder, second as DealItem, 71) else null
            )
        }
    }

    /**
     * The width is read now, so a view that is not laid out yet gives 0 to the coroutine.
     */
    fun bindTitleText() {
        val textWidth: Int = (first as LiveNotificationItem).titleView.width
        // The paint is copied, so the background work measures with its own TextPaint, not the
        // view's live one.
        val textPaint: TextPaint = TextPaint((first as LiveNotificationItem).titleView.paint)
        val item: LiveNotificationItem = first as LiveNotificationItem
        val scope: CoroutineScope2? = item.titleScope
        // Without a title scope no work is started.
        if (scope != null) {
            // Title building runs on DispatcherProvider.background, using the width and paint
            // captured above.
            CoroutineLauncher.launch(
                scope,
                DispatcherProvider.background,
                null,
                TitleTextCoroutine(item, second as SpannableStringBuilder?, third as NoticeItem?, textWidth, textPaint, null),
                2
            )
        }
    }

    fun showOptionalSignUpMethodsUI() {
        // getString needs the fragment attached, so a fragment that is no longer added leaves the
        // UI untouched.
        if (!(first as BaseAccountFlowFragment).isAdded) {
            return
        }
        // A null text view means there is nothing to show, and the method ends quietly.
        val targetSignUpOption: TuxTextView? = second as TuxTextView?
        if (targetSignUpOption != null) {
            val fragment: BaseAccountFlowFragment = first as BaseAccountFlowFragment
            val options: List<*>? = third as List<*>?
            targetSignUpOption.setText(
                fragment.getString(if (AccountLoginSignupUnificationExperiment.isEnabled()) 2131860287 else 2131826708)
            )
            // The option is made visible (0 is View.VISIBLE) after its text is set, which of the
            // two string resources depending on whether the unification experiment is enabled.
            ViewUtils.setViewVisibility(targetSignUpOption, 0)
            // The text colour changes only if the theme attribute resolves. Otherwise the view
            // keeps its current colour.
            val color: Int? = AttrResolver.resolveColor(R.attr.a2g, targetSignUpOption.context)
            if (color != null) {
                targetSignUpOption.setTextColor(color)
            }
            // The listener receives the fragment and the options list, which may be null.
            ViewUtils.setClickListener(targetSignUpOption, SignUpOptionClickListener(fragment, options, 102))
        }
    }

    /**
     * Acts as a toggle. Picking the track that is already current runs withState on the view model
     * and pauses. Picking any other track pauses the old one, stores the new item in state and
     * starts loading it.
     */
    fun playShareMusic() {
        val current: MusicModel2? = (first as DefaultState3).currentItem
        if (current != null) {
            val music: Music? = current.music
            // Matching is by music id, not by object, so a different MusicModel2 wrapping the same
            // music still counts as the current track.
            if (music != null && music.id == (second as MusicModel2).music.id) {
                val viewModel: BulletinShareMusicPlayViewModel = third as BulletinShareMusicPlayViewModel
                viewModel.withState(AwS549S0100000_15_I1(viewModel, 824))
                val helper: MusicDownloadPlayHelper? = viewModel.playHelper
                if (helper != null) {
                    helper.pause()
                }
                return
            }
        }
        // The switch path always pauses the old track before the state is replaced with the new
        // item.
        val helper: MusicDownloadPlayHelper? = (third as BulletinShareMusicPlayViewModel).playHelper
        if (helper != null) {
            helper.pause()
        }
        (third as BulletinShareMusicPlayViewModel).setState(AwS549S0100000_15_I1(second as MusicModel2, 823))
        val viewModel: BulletinShareMusicPlayViewModel = third as BulletinShareMusicPlayViewModel
        val item: MusicModel2 = second as MusicModel2
        // If conversion yields null, playback does not start, though the state already holds the
        // new item and the old track is paused.
        val musicModel: MusicModel? = item.music.convertToMusicModel()
        if (musicModel != null) {
            val helper1: MusicDownloadPlayHelper? = viewModel.playHelper
            if (helper1 != null) {
                // The completion flag is reset, then LOADING is published under
                // "bulletin_share_music_play_status", then the current model is recorded, and only
                // then does playback start. Observers therefore see the loading status before any
                // play callback.
                helper1.playCompleted = false
            }
            val center: DataCenter? = viewModel.dataCenter
            if (center != null) {
                center.putValue(PlayStatus.LOADING.value, "bulletin_share_music_play_status")
            }
            viewModel.currentMusicModel = musicModel
            val helper2: MusicDownloadPlayHelper? = viewModel.playHelper
            if (helper2 != null) {
                helper2.startPlay(musicModel, false, 26)
            }
        }
    }

    /**
     * kind is prefixed to the default Object string, so a kind 7 runnable prints as "7_" followed
     * by the class name and hash. This tells pooled runnables apart in logs.
     */
    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }
}
