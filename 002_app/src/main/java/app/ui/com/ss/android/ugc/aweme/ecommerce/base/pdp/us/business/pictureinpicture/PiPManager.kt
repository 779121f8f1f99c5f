/*
 * Manages a picture-in-picture surface for the product detail page, choosing between a
 * live-service dialog window and an in-page video window. showPipDialog builds a DialogPipSurface
 * when the page's btm token names a page on the live PiP allow list, and otherwise a
 * VideoPipSurface over a media session that it creates once and caches. The chosen surface is kept
 * in pipController, which hidePip, setPipMode, setPipVisibility, reshowPip and onDestroy act on by
 * its concrete type. Most paths reach the page's StateAbility through getPdpAbility, which looks
 * it up once and caches it. Lifecycle callbacks keep isResumed current and sync funnel session,
 * safe zone and mute with the live dependency service.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.pictureinpicture

import android.os.SystemClock
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityHost3
import app.ui.AbilityScopes
import app.ui.AppContextHolder4
import app.ui.AudioOwners
import app.ui.AudioState
import app.ui.DensityUtils
import app.ui.DialogPipSurface
import app.ui.DimensionUtils
import app.ui.FeatureToggle
import app.ui.FeedItemAware
import app.ui.ImageCacheManager
import app.ui.LivePiPConfigHolder
import app.ui.MediaSession
import app.ui.MediaSessionParams
import app.ui.NoAudio
import app.ui.PageSourceProvider
import app.ui.PerfReporter
import app.ui.PiPTrigger
import app.ui.PipBounds
import app.ui.PipFlags
import app.ui.PipScene
import app.ui.PipSurface
import app.ui.SceneUtils
import app.ui.ServiceLocator2
import app.ui.SettingsManager2
import app.ui.StateAbility
import app.ui.TabBarMetrics
import app.ui.VideoPipSurface
import app.ui.ViewUtils
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.assem.LogicAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.libra.EcomPdpPictureInPictureUiEnhanceConfig
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomPdpPictureInPicturePageList
import com.ss.android.ugc.aweme.ecommerce.dependency.live.LiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.live.ILiveDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceVideoService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import online.lihon.tiktok.R

/**
 * Registered in the PdpFragmentScope host as IPdpPiPAbility by bindScope and removed again by
 * unbindScope.
 */
class PiPManager : LogicAssem(), IPdpPiPAbility, FeedItemAware, AbilityBinder {

    /**
     * Null until showPipDialog builds a surface, and null again after onDestroy; its concrete type
     * selects the branch taken by most overrides below.
     */
    var pipController: PipSurface? = null

    /**
     * Set by the first successful video-path showPipDialog and reused on later calls; isPipShowing
     * reads its trigger, and onDestroy drops it.
     */
    var cachedVideoPlayer: MediaSession? = null

    /**
     * Only true between onResume and onPause; setPipVisibility ignores every call while it is
     * false.
     */
    var isResumed: Boolean = false
    /**
     * Either NoAudio or AudioOwners holding the scenes reported visible; only setPipVisibility's
     * non-video branch changes it, and onDestroy resets it.
     */
    var ownAudioState: AudioState = NoAudio

    companion object {

        /**
         * Pixel height used when the tab bar dimension resource cannot be read; computed once with
         * the companion.
         */
        val fallbackDimen =
            DensityUtils.toPx(DimensionUtils.dp(44))

    }

    /**
     * Width is the configured dp value when nonzero, otherwise 80dp, plus another 80dp when an AI
     * assistant prompt exists, giving 80dp or 160dp. For example, with header 100px, tab bar
     * 150px, nav bar 50px and a 48px margin, the second bound is 100+150+50+48 = 348px. The fourth
     * value is statusBarHeight plus width, which showPipDialog passes on as the bottom of the safe
     * zone.
     */
    fun computeWindowBounds(): PipBounds {
        val rawContext = AppContextHolder4.get()
        val context = ViewUtils.wrapContext(rawContext)

        val width: Int

        if (EcomPdpPictureInPictureUiEnhanceConfig.getWidthDp() != 0) {
            width = DensityUtils.toPx(DimensionUtils.dp(EcomPdpPictureInPictureUiEnhanceConfig.getWidthDp()))
        } else {
            // Throws if the PDP ability cannot be found, because of the non-null assertion.
            val hasVideoVisual = getPdpAbility()!!.viewModel().promptText?.aiAssistant != null
            val dynamicOffset = if (hasVideoVisual) 80 else 0
            val baseWidth = DensityUtils.toPx(DimensionUtils.dp(80))
            val offsetWidth = DensityUtils.toPx(DimensionUtils.dp(dynamicOffset))
            width = baseWidth + offsetWidth
        }

        val navBarHeight = SceneUtils.getNavigationBarHeight(context)
        val statusBarHeight = ImageCacheManager.getStatusBarHeight(context)

        val dimensionId = R.dimen.pu

        // Any Throwable from the resource lookup falls back to fallbackDimen instead of failing
        // the bounds computation.
        val tabBarHeight = try {
            context.resources.getDimensionPixelSize(dimensionId)
        } catch (e: Throwable) {
            fallbackDimen
        }
        val headerHeight = TabBarMetrics.height()

        val topOffset = headerHeight + tabBarHeight
        val margin = DensityUtils.toPx(DimensionUtils.dp(16))

        return PipBounds(
            margin,
            topOffset + navBarHeight + margin,
            margin,
            statusBarHeight + width
        )
    }

    var parentScope: AbilityHost? = null

    var scopeHost: AbilityHost3? = null

    /**
     * Both branches call ensureInit first. The plugin branch also times the load and reports the
     * service name and whether it succeeded. The result may be null, and every caller asserts it
     * non-null.
     */
    private fun getLiveDependencyService(): ILiveDependencyService? {
        val service: IECommerceHostService?
        if (FeatureToggle.useMonsterPlugin()) {
            ServiceLocator2.initializer.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = LiveDependencyService.createILiveDependencyServicebyMonsterPlugin(false)
            PerfReporter.reportServiceLoad(
                elapsedRealtime,
                1,
                ILiveDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ServiceLocator2.initializer.ensureInit()
            service = ServiceLocator2.registry.getService(ILiveDependencyService::class.java)
        }
        return service as ILiveDependencyService?
    }

    /**
     * isResumed is cleared even when live PiP is disabled; the safe zone is cleared only on
     * allowed pages.
     */
    override fun onPause() {
        super.onPause()
        isResumed = false
        val config = LivePiPConfigHolder.config
        if (!config.enabled) return
        if (isPiPAllowedForPage()) {
            getLiveDependencyService()!!
                .clearSafeZone()

        }
    }

    /**
     * Marks the live funnel session. When no scene owns audio, it copies the internal window's
     * mute state onto the current player.
     */
    override fun onResume() {
        super.onResume()
        isResumed = true
        val config = LivePiPConfigHolder.config
        if (!config.enabled) return
        if (isPiPAllowedForPage()) {
            val liveService = getLiveDependencyService()!!
            liveService.setLiveFunnelSession(true)
            if (ownAudioState is NoAudio) {
                liveService.setCurrentPlayerMute(liveService.isInternalWindowMute())
            }
        }
    }

    /**
     * Passed to bindAbility and unbindAbility as the ability instance.
     */
    val self = this

    /**
     * Resolves the primary scope host once and caches it in parentScope. The scope host lookup
     * result is stored in scopeHost even when null; in that case the method returns null and the
     * next call repeats the lookup. requireSupport checks the found ability before it is returned.
     */
    fun findPdpAbility(): StateAbility? {
        val host = scopeHost ?: run {
            val fragment = parentScope ?: AbilityScopes.computePrimaryScopeHost(this).also {
                parentScope = it
            }
            val basicHost = AbilityScopes.computePrimaryAbilityHostForScopes(
                fragment,
                arrayOf<Class<*>>(PdpFragmentScope::class.java)
            )
            scopeHost = basicHost
            basicHost ?: return null
        }
        val ability = host.getAbility(StateAbility::class.java)
        AbilityScopes.requireSupport(ability, StateAbility::class.java)
        return ability
    }

    /**
     * Volatile so the unlocked first read in getPdpAbility sees a value written under the lock by
     * another thread.
     */
    @Volatile
    var cachedPdpAbility: StateAbility? = null

    /**
     * Double-checked locking: the fast path skips the lock once cached. A null result is stored
     * but not treated as cached, so later calls retry findPdpAbility.
     */
    fun getPdpAbility(): StateAbility? {
        cachedPdpAbility?.let { return it }
        synchronized(this) {
            cachedPdpAbility?.let { return it }
            cachedPdpAbility = findPdpAbility()
            return cachedPdpAbility
        }
    }


    /**
     * A video surface is switched to HIDE and the live window is left alone. Any other surface, or
     * none, gets RETURN, followed by a reset of the live internal window.
     */
    override fun hidePip() {
        when (val controller = pipController) {
            is VideoPipSurface -> {
                controller.setMode(PiPTrigger.HIDE, false)
                return
            }
            else -> controller?.setMode(PiPTrigger.RETURN, false)
        }
        getLiveDependencyService()!!.resetInternalWindow()
    }

    /**
     * The page name is the second dot-separated segment of btmToken; "a.b.c" yields "b". A token
     * without a dot, or missing properties or token, gives false.
     */
    fun isPiPAllowedForPage(): Boolean {
        val config = LivePiPConfigHolder.config
        if (!config.enabled) return false

        val controller = getPdpAbility()!!
        val vm = controller.viewModel()

        val props = vm.delegatedProperties ?: return false
        val fullToken = props.btmToken ?: return false
        val pageName = fullToken.split(".").getOrNull(1)

        return pageName != null && config.allowList.contains(pageName)
    }

    /**
     * Returns false at once when the settings value is 0. With PipFlags.checkVideoPage off, the
     * result is plain allow-list membership. With it on, allow-listed pages pass. Other pages pass
     * only if their page source entry carries extra "ec_is_video_page" equal to "1".
     */
    fun isPiPEligible(): Boolean {
        val manager = SettingsManager2.getInstance()
        if (manager.getInt(31744, 0, "ec_pdp_picture_in_picture", true) == 0) return false

        val props = getPdpAbility()!!.viewModel().delegatedProperties

        val fullToken = props?.btmToken
        var isPdpSDKPliAllowed = false
        if (null != fullToken) {
            val pageName = fullToken.split(".").getOrNull(1)
            if (null != pageName) {
                val config =
                    SettingsManager.instance().getValue(
                        "ec_pdp_picture_in_picture_allow_list",
                        EcomPdpPictureInPicturePageList.PdpPictureInPictureList::class.java,
                        EcomPdpPictureInPicturePageList.DEFAULT
                    ) as EcomPdpPictureInPicturePageList.PdpPictureInPictureList?

                val localList =
                    config?.pageList ?: emptyList()
                isPdpSDKPliAllowed = localList.contains(pageName)
            }
        }

        val isLiveWindowTest: Boolean = PipFlags.checkVideoPage.value

        if (isLiveWindowTest.not()) return isPdpSDKPliAllowed
        if (isPdpSDKPliAllowed) return true

        // Reached only when the flag is on and the page is not allow-listed.
        val localFullToken = fullToken ?: return false

        val pageName = localFullToken.split(".").getOrNull(1) ?: return false

        val pageSourceInfo =
            PageSourceProvider.getPageSourceInfo(
                PageSourceProvider.INSTANCE,
                localFullToken,
                1
            ) ?: return false

        // Matches the same second token segment against the page names in the source list.
        val currentPage = pageSourceInfo.sourcePageList.firstOrNull { it.pageName == pageName }
        val isVideoPage = currentPage?.extra?.get("ec_is_video_page") == "1"

        return isVideoPage
    }


    /**
     * A surface is built only when pipController is null, so reshowPip's all-null call just
     * re-shows the existing surface. The dialog path needs a dialog fragment attached to an
     * activity and permission from canShowInternalWindow. The video path needs eligibility, all
     * three view arguments, and isPipShowing to be true.
     */
    override fun showPipDialog(
        dialogFragment: DialogFragment?,
        contentFragment: Fragment?,
        hostContainer: FrameLayout?,
        onReady: (() -> Unit)?
    ) {
        var controller = pipController

        if (controller == null) {

            if (isPiPAllowedForPage()) {
                if (dialogFragment == null) return
                val liveService = getLiveDependencyService()
                val hostActivity = dialogFragment.activity
                if (hostActivity != null && liveService!!.canShowInternalWindow(null)) {
                    val props = getPdpAbility()!!.viewModel().delegatedProperties
                    val rawParams =
                        props?.trackParams ?: emptyMap()
                    // Missing or null tracking values become empty strings.
                    fun param(key: String): String = rawParams[key]?.toString() ?: ""

                    val rawTrackMap = mapOf(
                        "EVENT_ORIGIN_FEATURE" to "TEMAI",
                        "room_id" to param("room_id"),
                        "enter_from_merge" to "good_detail",
                        "enter_method" to param("enter_method"),
                        "source_previous_page" to "good_detail_mini_window",
                        "traffic_source_list" to param("traffic_source_list"),
                        "is_from_live" to "1",
                        "page_name" to "pdp",
                        "request_id" to param("request_id"),
                        "anchor_id" to param("author_id"),
                        "lineup_author_id" to param("lineup_author_id")
                    )

                    // Drops entries whose value is empty; for example, a missing room_id leaves no
                    // room_id key.
                    val trackParams = rawTrackMap.filter { it.value.isNotEmpty() }

                    val bounds = computeWindowBounds()
                    val resumeAfterConflict = LivePiPConfigHolder.config.shouldPlayAfterVideoEnds
                    controller = DialogPipSurface(
                        hostActivity,
                        dialogFragment,
                        trackParams,
                        bounds,
                        resumeAfterConflict
                    )
                } else {
                    return
                }
            } else {
                // The video path is tried only for pages not allowed for the live dialog.
                if (!isPiPEligible()) return
                if (contentFragment == null || hostContainer == null || onReady == null) return
                if (!isPipShowing()) return
                // A cached session is reused. Otherwise the first IECommerceVideoService creates
                // one, and a null result aborts without storing anything.
                val player = cachedVideoPlayer ?: run {
                    val engine = ServiceManager.get().getServices(
                        IECommerceVideoService::class.java
                    ).firstOrNull()
                        ?: return

                    val vm = getPdpAbility()!!.viewModel()

                    engine.createSession(
                        contentFragment,
                        hostContainer,
                        MediaSessionParams(
                            vm.getParam("enter_from"),
                            "product_detail",
                            vm.getParam("previous_page"),
                            vm.getParam("author_id"),
                            vm.videoController?.trackParams ?: emptyMap(),
                            false
                        ),
                        run {
                            // The flag is true only when the same settings value that gates
                            // eligibility equals 2.
                            val mode = SettingsManager2.getInstance()
                                .getInt(31744, 0, "ec_pdp_picture_in_picture", true)
                            mode == 2
                        },
                        null
                    )?.also { cachedVideoPlayer = it }
                        ?: return
                }
                val hasPrompt = getPdpAbility()!!.viewModel().promptText?.aiAssistant != null
                controller =
                    VideoPipSurface(
                        player,
                        hostContainer,
                        hasPrompt,
                        onReady
                    )
            }
        }

        val nextController = controller

        // The surface is stored before the show checks, so it persists even when show() is
        // skipped.
        pipController = nextController
        when (nextController) {
            is DialogPipSurface -> {
                // The safe zone is recomputed on every call, including re-shows, so it follows the
                // current bar heights.
                val bounds = computeWindowBounds()
                nextController.window.updateSafeZone(
                    bounds.left, bounds.top, bounds.right, bounds.bottom
                )
                // While any scene owns audio, the dialog surface is kept but not shown.
                if (ownAudioState is AudioOwners) return
            }

            is VideoPipSurface -> if (!isPipShowing()) return
            else -> {}
        }
        nextController?.show()
    }

    /**
     * True when eligible and either no session is cached or its trigger is HIDE.
     */
    override fun isPipShowing(): Boolean {
        if (!isPiPEligible()) return false

        val currentMode = cachedVideoPlayer?.getState()?.trigger
        if (currentMode == null || currentMode == PiPTrigger.HIDE) return true
        return false
    }

    /**
     * Acts only on a dialog surface, and only while the internal window state differs from 3.
     */
    override fun reshowPip() {
        if (this.pipController is DialogPipSurface) {
            val liveService = getLiveDependencyService()!!
            if (liveService.getInternalWindowState() != 3) {
                showPipDialog(null, null, null, null)
            }
        }
    }

    override fun setPipMode(mode: PiPTrigger, fromUser: Boolean) {
        // MANUAL is forwarded only to a video surface; other modes go to any surface.
        if (mode == PiPTrigger.MANUAL && pipController !is VideoPipSurface) return
        pipController?.setMode(mode, fromUser)
    }

    /**
     * On a video surface, HEADER and LYNX enable audio per hasOwnAudio when shown, DESC advances
     * with NEXT, and hiding LYNX stops audio. Otherwise the visible scene set is updated even
     * without a surface. From NoAudio, showing HEADER gives {HEADER} and calls setAudioEnabled.
     * Showing DESC next gives {HEADER, DESC} and calls setAudioPlaying. Hiding both returns to
     * NoAudio and calls stopAudio.
     */
    override fun setPipVisibility(scene: PipScene, isVisible: Boolean) {
        if (!isResumed) return
        val controller = pipController
        when (controller) {
            is VideoPipSurface -> {
                when (scene) {
                    PipScene.HEADER_VIDEO -> {
                        if (isVisible) controller.setAudioEnabled(scene.hasOwnAudio)
                    }

                    PipScene.DESC_VIDEO -> {
                        if (isVisible) controller.setMode(PiPTrigger.NEXT, true)
                    }

                    PipScene.LYNX_VIDEO -> if (isVisible) controller.setAudioEnabled(scene.hasOwnAudio)
                    else controller.stopAudio()
                }
            }

            else -> {
                val oldState = ownAudioState
                val hadOwners = oldState is AudioOwners
                val oldScenes = (oldState as? AudioOwners)?.scenes ?: emptySet()
                // Set arithmetic makes repeated shows or hides of the same scene no-ops.
                val newScenes = if (isVisible) oldScenes + scene else oldScenes - scene
                val nextState: AudioState = if (newScenes.isEmpty()) NoAudio else AudioOwners(newScenes)
                this.ownAudioState = nextState
                val owners = nextState as? AudioOwners
                when {
                    !hadOwners ->
                        if (owners != null && controller != null) {
                            controller.setAudioEnabled(owners.scenes.any(PipScene::hasOwnAudio))
                        }

                    owners != null ->
                        controller?.setAudioPlaying(owners.scenes.any(PipScene::hasOwnAudio))

                    else ->
                        controller?.stopAudio()
                }
            }
        }
    }

    /**
     * Declares PdpFragmentScope as the only parent scope, matching checkParentScope, bindScope and
     * unbindScope.
     */
    override fun getParentScopes(): List<Class<out Any>> {
        val rsl = ArrayList<Class<out Any>>()
        rsl.add(PdpFragmentScope::class.java)
        return rsl
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Requires a PdpFragmentScope host above the given host and removes this instance as
     * IPdpPiPAbility.
     */
    override fun unbindScope(host: AbilityHost) {
        val computedParent = AbilityScopes.requireAbilityHostForScopes(
            host,
            arrayOf<Class<*>>(PdpFragmentScope::class.java)
        )
        computedParent.unbindAbility(self, IPdpPiPAbility::class.java)

    }

    override fun getPipState(): PipSurface? {
        return pipController
    }

    /**
     * Registers on the view model before the config check, so registration happens even when live
     * PiP is disabled. Allowed pages reset the internal window and pass the resume setting. Other
     * pages hide the window and mute the player when eligible or when the window is already muted.
     */
    override fun onCreate() {
        super.onCreate()
        getPdpAbility()!!.viewModel().pipManager =
            this

        val config = LivePiPConfigHolder.config
        if (!config.enabled) return

        val liveService = getLiveDependencyService()!!
        val isAllowedPage = isPiPAllowedForPage()
        liveService.setLiveFunnelSession(isAllowedPage)
        if (isAllowedPage) {
            liveService.resetInternalWindow()
            liveService.setResumeAfterMediaConflict(config.shouldPlayAfterVideoEnds)
        } else {
            liveService.hideInternalWindow()
            liveService.setCurrentPlayerMute(isPiPEligible() || liveService.isInternalWindowMute())
        }
    }

    /**
     * Clears the view model registration and audio state. Only a video surface is sent RETURN
     * before both references are dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        getPdpAbility()!!.viewModel().pipManager =
            null
        ownAudioState = NoAudio
        val controller = pipController
        if (controller is VideoPipSurface) {
            controller.setMode(PiPTrigger.RETURN, false)
        }
        pipController = null
        cachedVideoPlayer = null
    }

    /**
     * Checks that this instance sits under a PdpFragmentScope.
     */
    override fun checkParentScope() {
        AbilityScopes.checkScopes(this, arrayOf<Class<*>>(PdpFragmentScope::class.java))
    }

    /**
     * Requires a PdpFragmentScope host above the given host and registers this instance there as
     * IPdpPiPAbility.
     */
    override fun bindScope(host: AbilityHost) {
        val parent = AbilityScopes.requireAbilityHostForScopes(
            host,
            arrayOf<Class<*>>(PdpFragmentScope::class.java)
        )
        parent.bindAbility(self, IPdpPiPAbility::class.java)
    }
}
