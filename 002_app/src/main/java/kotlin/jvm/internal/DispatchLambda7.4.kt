/*
 * Two static handlers react to a loaded MusicDetail by configuring views held by a captured assem.
 * invokeCover drives the cover card of a MusicCoverAssem, and invokeMemeSong styles the meme-song
 * section of a MusicCreateSongAssem. Each handler reads its host assem from capturedFirst and a
 * View from capturedSecond, so both fields must hold those types before a handler runs, or the
 * casts throw. invokeCover works in a fixed order: it refreshes the cover URL, then either hides
 * controls and returns early, or subscribes to play state, binds clicks and decides on auto-play.
 */
package kotlin.jvm.internal

import X.AssemStateHelper
import X.BlurMaskConfig
import X.DarkModeChecker
import X.DefaultDispatchers
import X.DispatcherProvider
import X.ExperimentSettings2
import X.GeneralSearchLiveReporter
import X.GestureViewTags
import X.IoDispatchers2
import X.LambdaBase
import X.MainDispatchers
import X.MemeSongFeature
import X.MusicAssemState
import X.MusicCoverHelper
import X.MusicRecommendCardType
import X.SubscribeHelper
import X.ThemeHolder2
import X.ViewAlphaUtils
import X.ViewBackgroundDrawable
import X.ViewStyle2
import X.ViewUtils
import X.ViewVisibility
import Y.DispatchClickListener
import Y.DispatchRunnable
import android.graphics.BlurMaskFilter
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.assem.MusicCoverAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicCreateSongAssem
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

open class DispatchLambda7 : LambdaBase, Function1<Any?, Any?> {

    /**
     * Holds the host assem. Each handler casts it to its own assem type, so an object of another
     * type raises ClassCastException.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * Holds a View. invokeCover posts its auto-play runnable through it, and invokeMemeSong looks
     * up child views by id from it.
     */
    @JvmField
    var capturedSecond: Any? = null

    companion object {

        @JvmStatic
        fun invokeCover(lambda: DispatchLambda7, p1: Any?): Any {
            // The argument must be a MusicDetail; any other type throws on this cast.
            val musicDetail = p1 as MusicDetail
            // Without a music object nothing is touched, not even the cover URL.
            val music = musicDetail.music ?: return Unit
            val capturedFirst = lambda.capturedFirst as MusicCoverAssem

            // Update cover URL
            val coverUrl = MusicCoverAssem.getCoverUrl(music, musicDetail)
            // The cover URL is observed before any visibility check, so it is refreshed even when
            // the branches below hide the card.
            AssemStateHelper.observe(capturedFirst, DispatchLambda7(capturedFirst, coverUrl, 55))

            // A hidden cover also hides the empty view and disposes the three subscription handles
            // stored on the assem before returning.
            if (MusicCoverHelper.shouldHideCover(music)) {
                capturedFirst.actionView?.let { ViewUtils.setViewVisibility(View.GONE, it) }
                capturedFirst.playButton?.let { ViewUtils.setViewVisibility(View.GONE, it) }
                capturedFirst.nextButton?.let { ViewUtils.setViewVisibility(View.GONE, it) }
                capturedFirst.emptyView?.let { ViewUtils.setViewVisibility(View.GONE, it) }
                capturedFirst.cardView?.dispose()
                capturedFirst.cardViewAudition?.dispose()
                capturedFirst.isMusicCard?.dispose()
                return Unit
            }

            // A music status of 0, or a recommend-card type without normal UI elements, hides the
            // action, play and next buttons. Unlike the branch above, the empty view keeps its
            // visibility.
            val shouldHideNext = music.musicStatus == 0 || !MusicRecommendCardType.getRecommendCardType(musicDetail).enableNormalUiElements
            if (shouldHideNext) {
                capturedFirst.actionView?.let { ViewUtils.setViewVisibility(View.GONE, it) }
                capturedFirst.playButton?.let { ViewUtils.setViewVisibility(View.GONE, it) }
                capturedFirst.nextButton?.let { ViewUtils.setViewVisibility(View.GONE, it) }
                capturedFirst.cardView?.dispose()
                capturedFirst.cardViewAudition?.dispose()
                capturedFirst.isMusicCard?.dispose()
                return Unit
            }

            // Subscribe for card view
            val context = capturedFirst.context
            // Subscribing needs a context. With a null context the stored handles are not
            // replaced, and the click and auto-play steps below still run.
            if (context != null) {
                // The handles are stored on the assem so that either hide branch above can dispose
                // them on a later call.
                capturedFirst.cardView = SubscribeHelper.subscribe(
                    capturedFirst,
                    capturedFirst.getMusicPlayVM2(),
                    MainDispatchers.INSTANCE,
                    null,
                    SubscribeLambda(capturedFirst, context, 14),
                    6,
                )

                capturedFirst.cardViewAudition = SubscribeHelper.subscribe(
                    capturedFirst,
                    capturedFirst.getMusicPlayVM2(),
                    IoDispatchers2.INSTANCE,
                    DispatcherProvider.getDispatcher(),
                    SubscribeLambda(capturedFirst, music, 15),
                    4,
                )

                // The third subscription is made only under this experiment; otherwise isMusicCard
                // keeps whatever it already held.
                if (ExperimentSettings2.isEnabled()) {
                    capturedFirst.isMusicCard = SubscribeHelper.subscribe(
                        capturedFirst,
                        capturedFirst.getMusicPlayVM2(),
                        DefaultDispatchers.INSTANCE,
                        null,
                        SubscribeLambda(capturedFirst, context, 17),
                        6,
                    )
                }
            }

            // Setup click listeners
            if (ExperimentSettings2.isEnabled()) {
                // With the experiment on, the whole container takes the click listener and one
                // gesture tag, and the play and next buttons get no listener here.
                capturedFirst.containerView?.let { ViewUtils.bindClickListener(DispatchClickListener(capturedFirst, music, 22), it) }
                GestureViewTags.setGestureTag(capturedFirst.containerView, ThemeHolder2.cardStyle.value as ViewStyle2)
            } else {
                // With the experiment off, each button gets its alpha reset, its own listener and
                // its own style tag.
                capturedFirst.playButton?.let { ViewAlphaUtils.resetAlpha(it, null) }
                capturedFirst.playButton?.let { ViewUtils.bindClickListener(DispatchClickListener(capturedFirst, music, 23), it) }
                capturedFirst.nextButton?.let { ViewAlphaUtils.resetAlpha(it, null) }
                capturedFirst.nextButton?.let { ViewUtils.bindClickListener(DispatchClickListener(capturedFirst, music, 24), it) }
                GestureViewTags.setGestureTag(capturedFirst.nextButton, ThemeHolder2.nextStyle.value as ViewStyle2)
                GestureViewTags.setGestureTag(capturedFirst.playButton, ThemeHolder2.playStyle.value as ViewStyle2)
            }

            // Auto-play logic
            if (ExperimentSettings2.get().enableAutoPlayMDPMusic
                && !GeneralSearchLiveReporter.reporter.isReporting()
                && (capturedFirst.getMusicPlayVM2().state as MusicAssemState).status != 1
            ) {
                // When alwaysAutoPlayMDPMusic is set, the per-user preference lookup is skipped
                // entirely.
                val shouldAutoPlay = ExperimentSettings2.get().alwaysAutoPlayMDPMusic
                if (!shouldAutoPlay) {
                    val autoPlayRepo: Keva
                    // A negative index selects the default repo held by the assem. Otherwise the
                    // named repo is opened once and cached on the assem for later calls.
                    if (capturedFirst.autoPlayRepoIndex < 0) {
                        autoPlayRepo = capturedFirst.defaultAutoPlayRepo.value as Keva
                    } else {
                        var cachedRepo: Keva? = capturedFirst.autoPlayRepo
                        if (cachedRepo == null) {
                            cachedRepo = Keva.getRepo("always_auto_play_mdp_music")
                            capturedFirst.autoPlayRepo = cachedRepo
                        }
                        // getBoolean falls back to true, so a user with no stored value still
                        // reaches the auto-play step.
                        autoPlayRepo = cachedRepo!!
                    }
                    // Auto-play switched off for this user: only set the audition range
                    if (!autoPlayRepo.getBoolean(capturedFirst.getCurrentUserId(), true)) {
                        val musicModel = music.convertToMusicModel()
                        val viewModel = capturedFirst.getMusicPlayVM2()
                        val preciseAuditionDuration = musicModel.preciseAuditionDuration
                        ExperimentSettings2.get()
                        // This state carries only the precise audition duration with a begin time
                        // of 0, and the method returns before any playback is started.
                        viewModel.setState(MusicAuditionState(preciseAuditionDuration, 0, 0))
                        return Unit
                    }
                }
                // Cached details set state directly on this call. Fresh details defer the work to
                // a runnable posted through the captured View.
                if (musicDetail.isFromCache) {
                    // Two states are set in sequence: first the one loaded from the table, then
                    // the audition state.
                    capturedFirst.getMusicPlayVM2().setState(StringTable2.loadArray(617))
                    val musicModel = music.convertToMusicModel()
                    // The begin time follows the trim-point setting. If getBeginTime() returns
                    // 15000, that value is passed with the setting on; with it off the begin time
                    // is 0.
                    capturedFirst.getMusicPlayVM2().setState(
                        MusicAuditionState(
                            musicModel.preciseAuditionDuration,
                            if (ExperimentSettings2.get().musicAutoPlayFromTrimPoint) capturedFirst.getBeginTime() else 0,
                            0,
                        )
                    )
                } else {
                    HandlerHook.viewPost(lambda.capturedSecond as View, DispatchRunnable(capturedFirst, music, 14))
                }
            }
            return Unit
        }

        @JvmStatic
        fun invokeMemeSong(lambda: DispatchLambda7, p1: Any?): Any {
            // Unlike invokeCover, a null music does not return early here; it falls into the else
            // branch, which hides the footer.
            val musicDetail = p1 as MusicDetail
            ServiceManager.get().getService(IAVServiceProxy::class.java).aBService
            val music = musicDetail.music
            val capturedFirst = lambda.capturedFirst as MusicCreateSongAssem

            // All three conditions are needed to show the section. Otherwise only the footer is
            // hidden, and the content view keeps its current visibility.
            if (MemeSongFeature.isEnabled() && music != null && music.isMemeSong) {
                ViewUtils.setViewVisibility(View.VISIBLE, capturedFirst.contentView)
                ViewUtils.setViewVisibility(View.VISIBLE, capturedFirst.footerView)

                val host = capturedFirst
                val rootView = lambda.capturedSecond as View

                // Each lookup is null-checked, so a root lacking one of these ids just skips that
                // step.
                val backgroundView = rootView.findViewById<View>(R.id.ow1)
                if (backgroundView != null) {
                    ViewUtils.setViewVisibility(View.VISIBLE, backgroundView)
                }

                val bottomGroup = rootView.findViewById<ViewGroup>(R.id.g1p)
                if (bottomGroup != null) {
                    ViewUtils.setLayoutParams(
                        run {
                            // Only MarginLayoutParams get the 36 dp bottom margin; any other
                            // params become null before reaching setLayoutParams.
                            val la = bottomGroup.layoutParams
                            la?.let { if (it is ViewGroup.MarginLayoutParams) it else null }
                                ?.apply { setMargins(0, 0, 0, ViewVisibility.dpToPx(36.0f, host.context).toInt()) }
                        },
                        bottomGroup
                    )
                }

                val titleView = rootView.findViewById<TuxTextView>(R.id.x4_)
                if (titleView != null) {
                    titleView.setTuxFont(102)
                }

                val rootContext = rootView.context
                // Both colors are resolved from theme attributes through the root view's context,
                // so they follow the active theme.
                val toneColor = DarkModeChecker.resolveColor(R.attr.er, rootContext)

                // The shadow is built from two dp sizes, NORMAL blur and a themed color. It is
                // used only if the background view exists.
                val shadowConfig = BlurMaskConfig(
                    ViewVisibility.dpToPx(4.0f, host.context),
                    BlurMaskFilter.Blur.NORMAL,
                    ViewVisibility.dpToPx(2.0f, host.context),
                    DarkModeChecker.resolveColor(R.attr.pe, rootView.context),
                )

                if (backgroundView != null) {
                    // The background is assigned last, once both the tone color and the shadow
                    // config are ready.
                    backgroundView.background = ViewBackgroundDrawable(toneColor, shadowConfig)
                }
            } else {
                // Only the footer is hidden here; the content view and background view are left as
                // they are.
                ViewUtils.setViewVisibility(View.GONE, capturedFirst.footerView)
            }
            return Unit
        }
    }
}
