/*
 * Shows a preview of a draft. onCreate sets the layout and a loading state, then either starts
 * login or calls verifyDraft, which reads draft_id from the intent and fetches an
 * EditorPreviewAppResult in the background. When the result arrives it is stored and showControls
 * switches the layout's views. Their visibility also depends on whether the player is paused and
 * whether topContainer is visible. getPlayer supplies the player that the lifecycle methods give
 * listeners on start and pause on stop and destroy. Pending requests are held in disposables until
 * onDestroy disposes them.
 */
package com.ss.android.ugc.aweme.preview

import common.AccountServiceProvider
import common.AttrResolver
import common.ComputationScheduler
import common.DisposableBag
import common.EventLogger
import common.EventParamsBuilder
import common.LoginHelper
import common.LoginParamsBuilder
import common.PlayerFactory
import common.PlayerListener
import common.PlayerModeSetting
import app.ui.PlayerOptions
import common.PreviewBackButton
import common.PreviewLoadingView
import common.PreviewPlayer
import common.PreviewStatusView
import common.PreviewUiState
import common.SchedulerProvider
import app.ui.StateHolder
import common.ThemeFlags
import common.ThemeVersion
import common.ThemeVersionProvider
import common.UserService
import common.ViewUtils
import common.ViewVisibility
import common.WebPreviewApiHolder
import common.WebPreviewLoginCallback
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.preview.api.WebPreviewVerifyApi
import com.ss.android.ugc.aweme.preview.model.EditorPreviewAppResult
import online.lihon.tiktok.R

class WebPreviewActivity : BaseActivity() {
    companion object {
        @JvmField
        val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjHELIOSU+LDk6LTJiHioxGDcpPyY2PwQvPSYlITE1"
    }

    /**
     * This is only filled by getPlayer when playerMode is zero or positive.
     */
    var cachedPlayer: PreviewPlayer? = null
    /**
     * This stays null until verifyDraft succeeds, and isLandscapeVideo treats null as a 0 by 0
     * video.
     */
    var previewResult: EditorPreviewAppResult? = null
    val playerMode: Int = PlayerModeSetting.VALUE

    // A negative player mode takes the player from this lazy holder instead of the cached one
    val sharedPlayer: Lazy<PreviewPlayer?>? =
        if (playerMode < 0) lazy { PlayerFactory.getInstance().createPlayer(PlayerOptions()) } else null

    /**
     * Holds the verify request's subscription so that onDestroy can cancel it together with
     * anything else added later.
     */
    val disposables = DisposableBag()

    /**
     * There are two listener instances, differing only in the boolean they are built with;
     * applyPlayerConfig picks one of them from topContainer's visibility.
     */
    val defaultPlayerConfig: PlayerListener by lazy { PlayerListener(this, false) }
    val alternatePlayerConfig: PlayerListener by lazy { PlayerListener(this, true) }
    /**
     * All of these lazy views resolve through findViewById on first access, so none may be read
     * before setContentView in onCreate.
     */
    val extraView: View by lazy { findViewById<View>(R.id.previewPublishToolBar) }
    val topContainer: FrameLayout by lazy { findViewById<FrameLayout>(R.id.previewContent) }
    val infoPanel: FrameLayout by lazy { findViewById<FrameLayout>(R.id.previewInfoPanel) }
    val statusBarHelper: PreviewStatusView by lazy { findViewById<PreviewStatusView>(R.id.static_status) }
    val controlBar: ImageView by lazy { findViewById<ImageView>(R.id.buttonPlayPause) }
    val loadingView: PreviewLoadingView by lazy { findViewById<PreviewLoadingView>(R.id.previewLoadingIndicator) }
    val coverImage: View by lazy { findViewById<View>(R.id.previewCoverImage) }
    val shimmerView: ImageView by lazy { findViewById<ImageView>(R.id.previewLoadingOverlay) }
    val playerContainer: View by lazy { findViewById<View>(R.id.previewVideoPlayer) }
    val pauseButton: View by lazy { findViewById<View>(R.id.previewPlayPauseOverlay) }
    val coverView: View by lazy { findViewById<View>(R.id.layoutBanner) }
    val bottomBar: View by lazy { findViewById<View>(R.id.previewBottomBarContainer) }
    val actionPanel: View by lazy { findViewById<View>(R.id.previewActionPanel) }
    val placeholderView: View by lazy { findViewById<View>(R.id.previewPlaceholder) }
    val backButton: PreviewBackButton by lazy { findViewById<PreviewBackButton>(R.id.buttonBack) }

    var draftId: String? = ""
    val uiState = StateHolder(PreviewUiState(0))

    /**
     * Does nothing when no player is available. Otherwise the alternate listener is chosen when
     * topContainer is visible and the default one when it is not.
     */
    fun applyPlayerConfig() {
        val p = getPlayer() ?: return
        if (ViewVisibility.isVisible(topContainer)) {
            p.addListener(alternatePlayerConfig)
        } else {
            p.addListener(defaultPlayerConfig)
        }
    }

    /**
     * 0 and 4 are the values of View.VISIBLE and View.INVISIBLE. This shows pauseButton and makes
     * the player, loading, cover and back views invisible.
     */
    fun hideControls() {
        ViewUtils.setVisibility(0, pauseButton)
        ViewUtils.setVisibility(4, playerContainer)
        ViewUtils.setVisibility(4, loadingView)
        ViewUtils.setVisibility(4, coverView)
        ViewUtils.setVisibility(4, backButton)
    }

    /**
     * topContainer is made invisible before updateControls runs, so a paused player takes that
     * method's branch that shows shimmerView and hides controlBar.
     */
    fun showControls() {
        ViewUtils.setVisibility(0, infoPanel)
        ViewUtils.setVisibility(4, topContainer)
        ViewUtils.setVisibility(0, loadingView)
        ViewVisibility.hide(coverImage)

        updateControls()
        ViewUtils.setVisibility(0, placeholderView)
        ViewUtils.setVisibility(0, actionPanel)

        if (isLandscapeVideo()) {
            ViewUtils.setVisibility(0, backButton)
        }
        // Only defaultPlayerConfig is removed here. Whether alternatePlayerConfig is attached is
        // left as it is.
        val listener = defaultPlayerConfig
        val p = getPlayer()
        if (p != null) {
            p.removeListener(listener)
        }
    }

    /**
     * In negative mode, sharedPlayer is non-null because its initializer built a lazy for exactly
     * that case. Otherwise the first call creates an auto-playing player and caches it, and later
     * calls return the same one.
     */
    fun getPlayer(): PreviewPlayer? {
        if (playerMode < 0) return sharedPlayer!!.value
        var p = cachedPlayer
        if (p == null) {
            val po = PlayerOptions()
            po.autoPlay = true
            p = PlayerFactory.getInstance().createPlayer(po)
            cachedPlayer = p
        }
        return p
    }

    /**
     * This compares the width and height of the result, using 0 for a missing result. For example,
     * 1920 by 1080 gives true, while a null result gives 0 > 0, which is false.
     */
    fun isLandscapeVideo() = (previewResult?.width ?: 0L) > (previewResult?.height ?: 0L)

    /**
     * The paused branch only runs for an existing paused player. A playing or missing player
     * leaves both shimmerView and controlBar as they were.
     */
    fun updateControls() {
        ViewUtils.setVisibility(0, loadingView)
        ViewUtils.setVisibility(0, bottomBar)
        ViewUtils.setVisibility(0, playerContainer)
        ViewUtils.setVisibility(0, coverView)

        if (isLandscapeVideo()) {
            ViewUtils.setVisibility(0, backButton)
        }

        ViewUtils.setVisibility(4, pauseButton)

        val p = getPlayer()
        if (p != null && p.playState.isPaused) {
            // With topContainer not visible, shimmerView is shown, controlBar is hidden, and the
            // method returns early. With it visible, the reverse happens.
            if (!ViewVisibility.isVisible(topContainer)) {
                ViewUtils.setVisibility(0, shimmerView)
                ViewVisibility.hide(controlBar)
                return
            }
            ViewVisibility.hide(shimmerView)
            ViewUtils.setVisibility(0, controlBar)
        }
    }

    fun verifyDraft() {
        // extract draftId
        draftId = try {
            intent.getStringExtra("draft_id") ?: ""
        } catch (e: Exception) {
            ""
        }

        // The fetch runs on the computation scheduler and the result is delivered on
        // SchedulerProvider's scheduler. previewResult must be set before showControls, because
        // isLandscapeVideo reads it there. Errors are swallowed, so the loading state remains.
        val api: WebPreviewVerifyApi = WebPreviewApiHolder.API.value
        val sub = api.getVerifyResult(draftId ?: "")
            .subscribeOn(ComputationScheduler.get())
            .observeOn(SchedulerProvider.get())
            .subscribe({ result ->
                previewResult = result
                showControls()
            }, {
            })

        disposables.add(sub)
    }

    override fun onDestroy() {
        super.onDestroy()
        // getPlayer creates a player if none exists yet. It is paused only when it is playing.
        getPlayer()?.let { p ->
            if (p.playState.isPlaying) {
                p.pause()
            }
        }
        // Disposing here stops a late verify result from calling showControls on a destroyed
        // activity.
        disposables.dispose()
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.preview.WebPreviewActivity", "onStart", true)
        super.onStart()
        // Runs on every start, so the listener choice reflects topContainer's visibility at that
        // moment.
        applyPlayerConfig()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.preview.WebPreviewActivity", "onStart", false)
    }

    override fun onStop() {
        super.onStop()
        getPlayer()?.let { p ->
            if (p.playState.isPlaying) {
                p.pause()
            }
        }
        // Both pre-draw dispatches are wrapped in runCatching, so a failure is dropped. The first
        // runs only when getContext returns non-null.
        EnterTransitionCrashOptimizer.getContext()?.let {
            runCatching { window.decorView.viewTreeObserver.dispatchOnPreDraw() }
        }
        runCatching {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        }
    }

    /**
     * Logs the event with the fixed page_name web_preview, the given action, and the int 0 for
     * has_video_lag_flag.
     */
    fun logAction(action: String) {
        val builder = EventParamsBuilder()
        builder.appendParam("page_name", "web_preview")
        builder.appendParam("action_type", action)
        builder.appendIntParam(0, "has_video_lag_flag")
        EventLogger.logEvent("mobile_preview_video_page", builder.params)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Any failure while refreshing resources is swallowed so that attaching the context always
        // completes.
        runCatching {
            HonorActivityResourcesLancet.refreshResources(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.preview.WebPreviewActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_preview)
        ViewUtils.initStatusView(statusBarHelper, 0)
        statusBarHelper.showLoading()

        // A logged-out user is sent to login with a callback tied to this activity. Only a
        // logged-in user reaches verifyDraft directly from here.
        if (!(AccountServiceProvider.userService() as UserService).isLogin()) {
            LoginHelper.login(this, "web_preview", "login", LoginParamsBuilder().bundle, WebPreviewLoginCallback(this))
        } else {
            verifyDraft()
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.preview.WebPreviewActivity", "onCreate", false)
    }

    override fun setTheme(resId: Int) {
        super.setTheme(resId)

        if (ThemeFlags.get() != 0) {
            // The color-based overlays are skipped when resId is itself one of the four preview
            // overlays, and also when ThemeFlags is 0.
            val asIs = resId !in listOf(
                R.style.PreviewTheme_PrimaryDefault,
                R.style.PreviewTheme_PrimaryWhite,
                R.style.PreviewTheme_SecondaryCustom,
                R.style.PreviewTheme_SecondaryDefault
            )
            if (asIs) {
                // Only opaque white, 0xFFFFFFFF, selects PrimaryWhite. Any secondary color other
                // than 0 selects SecondaryCustom.
                val isLightTextColor = AttrResolver.resolve(
                    R.attr.previewPrimaryColor,
                    this
                ) == 0xFFFFFFFF.toInt()
                val isLightTextColor2 = AttrResolver.resolve(
                    R.attr.previewSecondaryColor,
                    this
                ) != 0
                if (isLightTextColor) theme.applyStyle(R.style.PreviewTheme_PrimaryWhite, true) else theme.applyStyle(
                    R.style.PreviewTheme_PrimaryDefault,
                    true
                )
                if (isLightTextColor2) theme.applyStyle(R.style.PreviewTheme_SecondaryCustom, true) else theme.applyStyle(
                    R.style.PreviewTheme_SecondaryDefault,
                    true
                )
            }
        }

        // The version overlay is applied last, so it overrides the earlier ones. Versions other
        // than V1 and V2 add nothing.
        val themeVersion = ThemeVersionProvider.get()
        if (themeVersion == ThemeVersion.V1) {
            theme.applyStyle(R.style.PreviewTheme_V1, true)
        } else if (themeVersion == ThemeVersion.V2) {
            theme.applyStyle(R.style.PreviewTheme_V2, true)
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.preview.WebPreviewActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.preview.WebPreviewActivity", "onResume", false)
    }

    /**
     * Only an opening trace is recorded before calling the base method.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.preview.WebPreviewActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
