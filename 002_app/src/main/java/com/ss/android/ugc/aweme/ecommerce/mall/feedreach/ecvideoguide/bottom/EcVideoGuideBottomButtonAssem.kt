/*
 * A feed cell slot that hosts the bottom shop-guide button and keeps EcVideoGuideVM told which
 * video (aid) is bound. onViewCreated and onBind write the current aid, and unBind clears it,
 * cancels the cached coroutine job and leaves EventBus. Order-submit and anchor-panel events from
 * EventBus reach the view model only when the anchor service reports a native goods ad and
 * FeatureGateHelper passes. Panel events also have to carry the bound aid, so events for other
 * videos in the feed are dropped.
 */
package com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.bottom

import android.view.View
import android.widget.FrameLayout
import app.ui.AbilityLocator
import app.ui.ActionState
import app.ui.AnchorPanelActionEvent
import app.ui.CoroutineHost
import app.ui.DispatcherProvider
import app.ui.DispatcherSource
import app.ui.EcEntranceState
import app.ui.EcOrderSubmitEvent
import app.ui.EcVideoGuideBottomButtonHelper
import app.ui.ErrorLogger
import app.ui.EventHandler
import app.ui.FeatureGateHelper
import app.ui.GuideAnimConfig
import app.ui.GuideStateProp
import app.ui.InitModeConfig
import app.ui.JobFactory
import app.ui.JobProvider
import app.ui.SafeRunConfig
import app.ui.StringChecks
import app.ui.SubscribeHelper
import app.ui.VideoPageStateProp
import app.ui.VideoPlayStateProp
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelOwners
import app.ui.ViewModelScopes
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideVM
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.IVideoGuideService
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import kotlin.coroutines.CoroutineContext
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.CancellationException

class EcVideoGuideBottomButtonAssem : BaseCellSlotComponent(), CoroutineHost {
    override fun getLayoutId(): Int {
        return R.layout.azq
    }

    @JvmField
    var containerLayout: FrameLayout? = null
    @JvmField
    var buttonText: TuxTextView? = null
    @JvmField
    var guideConfig: GuideAnimConfig? = null
    @JvmField
    var bindingState: EcEntranceState? = null

    val videoViewModel by ViewModelLazyFactory.lazyViewModel(
        this, VideoViewModel::class
    ) {
        VideoViewModel::class.java.name
    }

    val videoGuideVM: EcVideoGuideVM by ViewModelLazyFactory.viewModelDelegate(
        this,
        ViewModelOwners.resolve(this, EcVideoGuideVM::class),
        null,
        ViewModelScopes.DEFAULT,
        { EcVideoGuideVM::class.java.name },
        null,
        { }
    )

    val contentionVM by ViewModelLazyFactory.lazyViewModel(
        this,
        EcVideoGuideBottomContentionVM::class
    ) {
        EcVideoGuideBottomContentionVM::class.java.name
    }

    /**
     * Looks the view up on the first call and caches it; if the host view is missing it stays null
     * and the lookup runs again next time.
     */
    fun getContainerLayout(): FrameLayout? {
        if (containerLayout == null) {
            containerLayout = getHostView()?.findViewById(R.id.wbr)
        }
        return containerLayout
    }

    @JvmField
    var coroutineContextCache: CoroutineContext? = null

    /**
     * The cached context is reused only while its job is active; once unBind cancels it, the next
     * access builds a new job and dispatcher, so work started after a rebind does not begin
     * cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() {
            val context = coroutineContextCache
            if (context != null && JobFactory.isActive(context)) {
                return context
            }
            coroutineContextCache = JobProvider.create() + DispatcherSource.INSTANCE.dispatcher()
            return coroutineContextCache as CoroutineContext
        }

    /**
     * Runs from both onBeforeDestroy and unBind, so it can be called twice for one registration.
     * In strict mode errors propagate; otherwise they are logged, but CancellationException is
     * rethrown so coroutine cancellation is not swallowed.
     */
    fun unregisterEventBus() {
        if (SafeRunConfig.isStrictMode()) {
            val bus = EventBus.getDefault()
            // The isRegistered guard makes a second call, or a call when the component never
            // registered, a no-op.
            if (bus.isRegistered(this)) {
                bus.unregister(this)
            }
        } else {
            try {
                val bus = EventBus.getDefault()
                if (bus.isRegistered(this)) {
                    bus.unregister(this)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorLogger.log(e)
            }
        }
    }

    @EventHandler(sticky = false, threadMode = ThreadMode.MAIN)
    fun onEcOrderSubmitEvent(ecOrderSubmitEvent: EcOrderSubmitEvent) {
        val service = pluggableSpi(IECommerceAnchorService::class.java)
        // Acts only for native goods ads, with the gate open, on videos that are not themselves
        // ads.
        if (service?.isShowNativeGoodsAd((contentHolder?.item as VideoItemParams).aweme) == true && FeatureGateHelper.check() &&
            !(contentHolder?.item as VideoItemParams).aweme.isAd()) {
            // The flag is set only while the guide is showing, and the guide service is then
            // switched off as a whole, not just for this cell.
            if (videoGuideVM.guideState?.isShowing == true) {
                videoGuideVM.guideState?.isOrderSubmitted = true
                ServiceManager.get().getService(IVideoGuideService::class.java).setEnabled(false)
            }
        }
    }

    @EventHandler(sticky = false, threadMode = ThreadMode.MAIN)
    fun onAnchorPanelAction(actionEvent: AnchorPanelActionEvent) {
        val service = pluggableSpi(IECommerceAnchorService::class.java)
        if (service?.isShowNativeGoodsAd((contentHolder?.item as VideoItemParams).aweme) == true && FeatureGateHelper.check() &&
            actionEvent.panel.isConsumed != true) {
            val aid = actionEvent.panel.aid
            // For example, a panel event for aid "A" while this cell is bound to "B" is ignored,
            // as is one whose aid fails StringChecks.isValid.
            if (StringChecks.isValid(aid) && aid == videoGuideVM.currentAid) {
                when (actionEvent.action) {
                    ActionState.SHOW -> {
                        videoGuideVM.onPanelShow(actionEvent.panel)
                    }
                    ActionState.HIDE -> {
                        videoGuideVM.onPanelHide(actionEvent.panel)
                    }
                    else -> {
                        // no op
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The aid is set at creation too, so panel events that arrive before the first onBind can
        // already match.
        videoGuideVM.currentAid = (contentHolder?.item as VideoItemParams).aweme.aid
        SubscribeHelper.selectSubscribe(
            this,
            videoViewModel,
            VideoPlayStateProp.INSTANCE,
            null,
            { },
            6
        )

        SubscribeHelper.selectSubscribe(
            this,
            videoViewModel,
            VideoPageStateProp.INSTANCE,
            null,
            { },
            6
        )

        videoGuideVM.asyncSubscribe(GuideStateProp.INSTANCE, this) { }
        val value = contentionVM
        // The dispatcher depends on whether the contention view model is used in a reused scene.
        subscribe(
            value,
            DispatcherProvider.forScene(value.usedInReusedScene),
            null
        ) { }
    }

    override fun canShowGuide(newParams: VideoItemParams): Boolean {
        return EcVideoGuideBottomButtonHelper.canShow(newParams.aweme)
    }

    /**
     * Reused cells get a new item here, so the aid must be refreshed or panel events would match
     * the previous video.
     */
    override fun onBind(item: Any?) {
        val params = item as VideoItemParams
        videoGuideVM.currentAid = params.aweme.aid
    }

    override fun onBeforeDestroy() {
        unregisterEventBus()
    }

    /**
     * Cancels the job first so no coroutine from the old item runs against the reset aid and
     * cleared state.
     */
    override fun unBind() {
        coroutineContextCache?.let { JobFactory.cancel(it, null) }
        videoGuideVM.currentAid = ""
        unregisterEventBus()
        bindingState = null
    }

    fun getButtonAbility(): EcVideoGuideBottomButtonAbility? {
        return AbilityLocator.find(AbilityLocator.contextOf(this), EcVideoGuideBottomButtonAbility::class.java, null)
    }

    /**
     * A negative mode shares one lazily built config, created without synchronisation; otherwise
     * the config is cached in guideConfig.
     */
    val featureFlag: Int = InitModeConfig.MODE
    val fallbackLazy = if (featureFlag < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            GuideAnimConfig()
        }
    } else null

    /**
     * In either mode repeated calls return the same instance: the lazy value, or the one cached in
     * guideConfig on the first call.
     */
    fun getStateHolder(): GuideAnimConfig {
        if (featureFlag < 0) {
            return fallbackLazy!!.value
        }
        guideConfig?.let {
            return it
        }
        return GuideAnimConfig().also {
            guideConfig = it
        }
    }
}
