/*
 * Fills the text-more title panel with an ad landing page in one of two forms, chosen by the
 * aweme: an in-app browser fragment or a Lynx hybrid container. When attached to a parent, it
 * registers with TitlePanelService found under TitlePanelRootScope. In onShow, the IAB path
 * creates an ad fragment, stores it as panelFragment, watches its view lifecycle owner and adds it
 * to the host fragment's child fragment manager. The TIP path builds the landing-page holder,
 * callbacks and creative parameters, creates a hybrid container, wires one shared AdLandingState
 * into it and requests its data. onPanelUnbind tears down whichever form exists and resets
 * panelFragment, hybridContainer, urlLoaded, attachedView and currentAweme, so the next onShow can
 * build the content again.
 */
package com.ss.android.ugc.aweme.ad.panel

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AbilityScope
import app.ui.AdContext
import app.ui.AdHolder
import app.ui.AdLandingState
import app.ui.AdlpExtraModelFactory
import app.ui.AudioVideoStateCallbackBus
import app.ui.ClickListener
import app.ui.CommerceConfigFactory
import app.ui.ContainerEngine
import app.ui.ContextUtils
import app.ui.CreativeEventParams
import app.ui.ExpandPanelLayout
import app.ui.ExpandTrigger
import app.ui.FragmentUtils
import app.ui.ItemListener
import app.ui.LandingExperienceType
import app.ui.LandingPageConfig
import app.ui.LynxCallbackHolder
import app.ui.LynxClientSettings
import app.ui.MaskController
import app.ui.PanelUnbindEvent
import app.ui.PresenterBase
import app.ui.PresenterHost
import app.ui.RenderCallback
import app.ui.SceneNames
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SheetConfig
import app.ui.ShowListener
import app.ui.SourceRegistry
import app.ui.TitlePanelService
import app.ui.ViewLifecycleOwnerObserver
import app.ui.ViewListener
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.commercialize.hybrid.api.IAdHybridContainerManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getTextMoreV2ExpandTriggerType
import com.ss.android.ugc.aweme.feed.model.isTextMoreAdV2IAB
import com.ss.android.ugc.aweme.feed.model.isTextMoreAdV2TIP
import com.ss.android.ugc.aweme.feed.title.TitlePanelRootScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.landpage.IAdLynxLandPageUtils
import com.ss.android.ugc.aweme.web.service.IAdWebUtils

import online.lihon.tiktok.R

class TitlePanelIABTIPContainerAssem : UISlotAssem(), ShowListener, ScopeProvider {
    @Volatile
    var sheetAbility: TitlePanelService? = null
    var scope: AbilityHost? = null
    var abilityScope: AbilityScope? = null
    var currentAweme: Aweme? = null

    var hybridContainer: PresenterBase? = null

    /**
     * Non-null only while an IAB fragment is installed; IABViewLifecycleObserver compares against
     * it by identity before loading a URL.
     */
    var panelFragment: MaskController? = null

    /**
     * Set by IABViewLifecycleObserver once a URL is loaded and reset on unbind, so each bind loads
     * at most once.
     */
    var urlLoaded = false

    /**
     * Detached from its parent and cleared on unbind.
     */
    var attachedView: View? = null

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, TitlePanelRootScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(TitlePanelRootScope::class.java)
        return scopes
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    companion object {
        @JvmStatic
        fun createSheetConfig(): SheetConfig =
            SheetConfig(1f, false, true, 3, false, 0, 0, false).apply {
                dismissedOnBackKeyPressed = true
                hideable = true
                draggable = false
            }
    }

    override fun getSlotLayoutId(): Int = R.layout.bc6

    override fun onParentSet() {
        super.onParentSet()
        // Resolve the sheet ability once (double-checked), then register this panel with it.
        val h = sheetAbility ?: synchronized(this) {
            sheetAbility ?: run {
                var host = abilityScope
                if (host == null) {
                    var holder = scope
                    if (holder == null) {
                        holder = ScopeChecker.getHost(this)
                        scope = holder
                    }
                    host = ScopeChecker.findAbilityHost(holder, TitlePanelRootScope::class.java)
                    abilityScope = host
                }
                val resolved = host?.getAbility(TitlePanelService::class.java) as TitlePanelService?
                sheetAbility = resolved
                resolved
            }
        } ?: return
        h.register(this)
    }

    final override fun onShow() {
        // If a fragment or container already exists, the panel is populated, so a repeat onShow
        // before unbind does nothing.
        if (panelFragment != null || hybridContainer != null) return

        val sourceHolder = SourceRegistry.findSource(
            AbilityLocator.getOwner(this), "source_default_key", CommentContextSource::class.java, null
        ) ?: return
        val source = sourceHolder.source as CommentContextSource? ?: return
        val aweme = source.aweme() ?: return
        currentAweme = aweme

        // IAB path: the landing page is an ad web fragment placed into the container view.
        if (aweme.isTextMoreAdV2IAB()) {
            val containerId = R.id.z9z
            val targetAweme = currentAweme
            val ctx = context ?: return
            val activity = ContextUtils.getActivity(ctx)
            if (activity == null || targetAweme == null) return
            val frag = pluggableSpi(IAdWebUtils::class.java)?.createAdFragmentForActivity(
                activity, targetAweme, "draw_ad_text_more_panel", true, true
            )
            // A fragment that is not a MaskController is dropped; panelFragment stays null, so a
            // later onShow tries again.
            if (frag != null && frag is MaskController) {
                // The host fragment serves as the lifecycle owner for the observation and provides
                // the child fragment manager; without it nothing is stored.
                val parentFragment = FragmentUtils.getHostFragment(this) ?: return
                panelFragment = frag
                frag.queryComponent(AdContext::class.java)?.let { it.transStatusBar = true }
                // Observed with the parent fragment as owner, so the observation ends when the
                // parent is destroyed.
                frag.viewLifecycleOwnerLiveData.observe(
                    parentFragment,
                    ViewLifecycleOwnerObserver(frag, parentFragment, this, frag, targetAweme)
                )
                // Transaction on the parent's child fragment manager, given the container id and
                // this fragment.
                parentFragment.childFragmentManager.beginTransaction().apply {
                    LJIJI(containerId, frag, null)
                    LJIILIIL()
                }
                applyExpandTrigger(targetAweme)
            }
        } else if (currentAweme?.isTextMoreAdV2TIP() == true) {
            val targetAweme = currentAweme ?: return
            val ctx = context ?: return
            val rawAd = targetAweme.awemeRawAd ?: return
            val effectiveLandPage = rawAd.nativeSiteConfig?.lynxScheme?.takeIf { !it.isBlank() } ?: return
            val extraModel = AdlpExtraModelFactory.create(
                targetAweme, null, 0, "draw_ad_text_more_panel", null, null, null, null
            )
            val holder = AdHolder(
                null,
                rawAd,
                extraModel,
                false,
                createSheetConfig(),
                LandingPageConfig(
                    false, null, false, false, false, false, false, null,
                    null, null, false, false, false, false, null, false
                ),
                null,
                null,
            )
            // Falls back to the unresolved scheme when the SPI is missing or returns null.
            val resolvedUrl = pluggableSpi(IAdLynxLandPageUtils::class.java)?.resolveSchema(holder, ctx, effectiveLandPage)
                ?: effectiveLandPage
            // One state object is shared by the audio/video callback bus, the item, click and view
            // listeners and the swipe handler.
            val lifecycleState = AdLandingState(0)
            val callbackHolder = LynxCallbackHolder(
                LandingExperienceType.ONLY_RENDER,
                resolvedUrl,
                lynxClientSettings = LynxClientSettings(
                    "landing_page_1p",
                    resolvedUrl,
                    CommerceConfigFactory.create(ctx, targetAweme),
                    SceneNames.of("landing_page_1p"),
                    AudioVideoStateCallbackBus(lifecycleState)
                ),
            )
            val creativeEventParams = CreativeEventParams(
                rawAd.creativeIdStr,
                rawAd.logExtra,
                rawAd.groupId?.toString(),
                rawAd.chargeType,
                rawAd.systemOrigin,
                true,
            )
            val hostParams = PresenterHost(
                "landing_page_1p",
                ContainerEngine.SPARK,
                ctx,
                creativeEventParams,
            )
            val hybridManager = pluggableSpi(IAdHybridContainerManager::class.java) ?: return
            // If creation throws, onShow gives up quietly; hybridContainer stays null, so the next
            // onShow retries.
            val container = runCatching {
                hybridManager.createContainer(hostParams, callbackHolder)
            }.getOrElse {
                return
            }
            container.setItemListener(ItemListener(lifecycleState))
            container.setClickListener(ClickListener(lifecycleState))
            container.setViewListener(ViewListener(lifecycleState))
            container.setSwipeHandler(lifecycleState)
            // Stored before requestData so that the failure branch can check whether it is still
            // the current container.
            hybridContainer = container
            runCatching {
                container.requestData(callbackHolder, RenderCallback(this, container, targetAweme), null)
            }.getOrElse {
                // Cleared only if no other container has replaced it in the meantime.
                if (hybridContainer === container) {
                    hybridContainer = null
                }
                // The failure event and detach are guarded as well, so a container that throws
                // during cleanup cannot escape onShow.
                runCatching {
                    container.sendEvent("data_load_fail", "render_exception")
                    container.onDetach()
                }
                return
            }
        }
    }

    fun applyExpandTrigger(aweme: Aweme) {
        // Falls back to trigger type 3 when the aweme supplies none.
        val triggerType = aweme.getTextMoreV2ExpandTriggerType() ?: 3
        // Only an ExpandPanelLayout content view gets a trigger; any other view is left as is.
        val view = getContentView() as? ExpandPanelLayout ?: return
        view.expandTrigger = ExpandTrigger.fromValue(triggerType)
        // No-op callback; onPanelUnbind sets it back to null.
        view.expandCallback = { }
    }

    final override fun onPanelUnbind(event: PanelUnbindEvent) {
        (getContentView() as? ExpandPanelLayout)?.let { v ->
            v.expandCallback = null
            v.blockScrollable = false
            v.resetUpSpringPanel()
        }
        // The close notice reaches the fragment before the transaction on its parent fragment
        // manager takes it out.
        panelFragment?.onPanelClose("text_more_panel")
        panelFragment?.fragment?.let { fragment ->
            fragment.parentFragmentManager.beginTransaction().apply {
                LJIJ(fragment)
                LJIIJJI()
            }
        }
        // Resetting these lets the next onShow create a new fragment and lets the observer load a
        // URL again.
        panelFragment = null
        urlLoaded = false
        val currentContainer = hybridContainer
        // The container is hidden before it is detached; the local copy keeps both calls on the
        // same instance.
        currentContainer?.onHide()
        currentContainer?.onDetach()
        hybridContainer = null
        attachedView?.let { v -> (v.parent as? ViewGroup)?.let { pv -> ViewUtils.removeFromParent(v, pv) } }
        attachedView = null
        (getContentView() as? ViewGroup)?.let { vp -> ViewUtils.clear(vp) }
        currentAweme = null
    }

}
