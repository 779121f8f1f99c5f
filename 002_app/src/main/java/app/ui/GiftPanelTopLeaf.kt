/*
 * Builds the top banner strip of the gift panel. It inflates the layout, and bindViewModels wires
 * the view models, gift-list listeners and data-channel observers; unbindViewModels removes them
 * again. Banner requests come in through requestBannerUpdate or notifyBannerChanged.
 * buildBannerParams turns each one into a BannerRequest, and TopBannerCoordinator then shows it.
 * Both entry points do nothing until the GiftPanelLeaf reports its panel ready. bindViewModels has
 * to run first, because until then the coordinator and the binder are null and every call made
 * through them is skipped.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.android.live.liveinteract.match.business.event.BattleMusicCardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleRankLeftChangedEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleSpecialEffectCardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2CardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3CardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleVaultBoostingGloveCardEffectChannel
import com.bytedance.android.livesdk.CampaignProgressRefreshRequestEvent
import com.bytedance.android.livesdk.CollaborateGiftingStateChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftListResult
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftSmallGiftBatchSendOptSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.GiftPanelBanner
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AwS130S0400000_22_I1
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

class GiftPanelTopLeaf(ctx: Context) : GiftPanelTabs(ctx, GiftLeafType.GIFT_PANEL_SUB.zIndex),
    BannerPresenter, PanelListener {
    /**
     * Taken from the holding fragment in bindViewModels. It stays null when the fragment is not
     * added yet.
     */
    var leafRootViewModel: GiftLeafRootViewModel? = null
    var leafViewModel: GiftPanelLeafViewModel? = null
    /**
     * Created in bindViewModels only when contentView exists, and cleared on unbind. All banner
     * display goes through it.
     */
    var bannerCoordinator: TopBannerCoordinator? = null
    var giftListBinder: GiftBannerHost? = null
    /**
     * Returned by getCurrentGift. For GIFT_LIST requests its giftId is compared with the incoming
     * item to decide whether a visible batch-package banner is kept.
     */
    var giftListSource: GiftItem<out PanelContent>? = null
    /**
     * Does the same job for NORMAL requests and is also passed into every BannerRequest.
     */
    var normalSource: GiftItem<out PanelContent>? = null
    val giftManager = GiftManager.getInstance()
    /**
     * Set through setGiftList. When it is null, buildBannerParams falls back to the GiftManager's
     * own result.
     */
    var giftListResult: GiftListResult? = null
    /**
     * Filled lazily from RoomChannel the first time buildBannerParams needs it, then reused until
     * unbind clears it.
     */
    var room: Room? = null
    /**
     * The same observer instances must be used for register and unregister, or removal in
     * unbindViewModels would not match.
     */
    val sourceObserver = SourceObserver(this)
    val lifecycleObserver = BannerLifecycleObserver(this)
    val layoutId: Int = R.layout.i90
    companion object {
        /**
         * Shared by every instance, so the banner class preloader is launched only once, no matter
         * how many leaves bind.
         */
        val initStarted = AtomicBoolean(false)
    }
    override fun getCurrentBanner(): BannerItem? {
        return bannerCoordinator?.getCurrentBanner()
    }

    override fun isGiftListReady(): Boolean {
        // Returns false both when the leaf is not a GiftPanelLeaf and when its panel is not ready
        // yet.
        return (leaf as? GiftPanelLeaf)?.panelReady ?: false
    }

    override fun getCurrentGift(): GiftItem<out PanelContent>? {
        return giftListSource
    }

    /**
     * Acquires the view models, picks a lifecycle owner and connects listeners, and each
     * registration here has a matching removal in unbindViewModels. Calling it twice without an
     * unbind in between would register the GiftManager listeners twice.
     */
    override fun bindViewModels() {
        // The ViewModelProvider is used only when the fragment is added; otherwise the failure is
        // reported and the field stays null.
        leafRootViewModel = fragmentHolder?.fragment?.let {
            if (it.isAdded) ViewModelProvider(it).get(GiftLeafRootViewModel::class.java) else {
                PanelReporter.report("GiftPanelTopLeafV2 cannot get ViewModel")
                null
            }
        }
        leafViewModel = fragmentHolder?.fragment?.let {
            if (it.isAdded) ViewModelProvider(it).get(GiftPanelLeafViewModel::class.java) else null
        }
        val dataChannel = leafRootViewModel?.dataChannel
        // The host activity serves as lifecycle owner only when both debug checks are off;
        // otherwise CreativeToolHolder supplies it.
        val lifecycleOwner = if (!DebugFlags.enabled && !DebugEnv.check()) {
            ContextUtils.getActivity(context) as? LifecycleOwner
        } else {
            CreativeToolHolder.getLifecycleOwner(context, false)
        }
        // compareAndSet lets only the first caller start the preloader, even when several threads
        // race.
        if (initStarted.compareAndSet(false, true)) {
            CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.main), null, null, BannerClassPreloader(null), 3)
        }

        // Without an inflated view nothing below is registered, so bannerCoordinator stays null
        // and later banner requests are no-ops.
        val v = contentView ?: return

        val registryFactory = AwS130S0400000_22_I1(v, this, dataChannel, lifecycleOwner, 2)
        leafRootViewModel?.selectionLiveData?.register(leafLifecycleOwner, sourceObserver)
        lifecycleHost?.add(lifecycleObserver)
        bannerCoordinator = TopBannerCoordinator(registryFactory)
        val gm = giftManager
        val b = GiftBannerHost(this, dataChannel, lifecycleOwner, gm)
        giftListBinder = b
        // This listener is removed in unbindViewModels through the binder's own giftManager
        // reference.
        gm.registerGiftListListener(b.listener)
        b.optionalBanner?.let { gm.addGalleryInfoUpdateListener(it) }
        // Battle card and rank observers are attached only when a data channel exists, and they
        // are scoped to the chosen lifecycle owner.
        if (dataChannel != null) {
            dataChannel.observe(lifecycleOwner, BattleTop3CardEffectChannel::class.java, AwS556S0100000_22_I1(b, 47))
            dataChannel.observe(lifecycleOwner, BattleTop2CardEffectChannel::class.java, AwS556S0100000_22_I1(b, 48))
            dataChannel.observe(lifecycleOwner, BattleRankLeftChangedEvent::class.java, AwS387S0200000_22_I1(dataChannel, b, 13))
            dataChannel.observe(lifecycleOwner, BattleVaultBoostingGloveCardEffectChannel::class.java, AwS556S0100000_22_I1(b, 42))
            dataChannel.observe(lifecycleOwner, BattleMusicCardEffectChannel::class.java, AwS556S0100000_22_I1(b, 45))
            dataChannel.observe(lifecycleOwner, BattleSpecialEffectCardEffectChannel::class.java, AwS556S0100000_22_I1(b, 43))
        }
        val holder = ValueHolder<Any?>()
        // The holder starts at CollaborativeGift.DEFAULT before the collaborate-gifting observer
        // is attached, so it never starts out empty.
        holder.element = CollaborativeGift.DEFAULT
        dataChannel?.observe(lifecycleOwner, CollaborateGiftingStateChannel::class.java, AwS387S0200000_22_I1(holder, b, 11))
        val campaign = b.campaignHelper
        // The campaign helper is reset first. It then gets a fresh job and progress loader only
        // when it has its own data channel, and refresh requests are observed only if it also has
        // a lifecycle owner.
        campaign.reset()
        val campaignChannel = campaign.dataChannel
        if (campaignChannel != null) {
            val job = JobFactory.create()
            campaign.job = job
            campaign.progressLoader = CampaignProgressLoader(CoroutineScopeFactory.create(job), campaignChannel, AwS525S0100000_22_I1(campaign, 35))
            val campaignOwner = campaign.lifecycleOwner
            if (campaignOwner != null) {
                campaignChannel.observe(campaignOwner, CampaignProgressRefreshRequestEvent::class.java, campaign.refreshObserver)
            }
        }
    }

    /**
     * Reverses bindViewModels, then nulls the coordinator, the binder and the cached sources, so
     * that later banner calls quietly do nothing.
     */
    override fun unbindViewModels() {
        super.unbindViewModels()
        leafRootViewModel?.selectionLiveData?.unregister(sourceObserver)
        lifecycleHost?.let {
            LifecycleHost.assertMainThread("addObserver")
            (it.observers as ArrayList<Any?>).remove(lifecycleObserver)
        }
        giftListBinder?.let {
            it.giftManager.unRegisterGiftListListener(it.listener)
            it.optionalBanner?.let { listener -> it.giftManager.removeGalleryInfoUpdateListener(listener) }
            it.campaignHelper.reset()
        }
        bannerCoordinator = null
        giftListBinder = null
        room = null
        giftListSource = null
        normalSource = null
    }

    override fun getGiftSource(): Int {
        // Falls back to -1 when the leaf is not a GiftPanelLeaf.
        return (leaf as? GiftPanelLeaf)?.getCurrentPageType() ?: -1
    }

    override fun setGiftList(result: GiftListResult?) {
        giftListResult = result
    }

    override fun setStateListener(ko: PlayerState?) {
        // The state is forwarded only when the current banner itself implements PanelListener.
        bannerCoordinator?.getCurrentBanner().let { if (it is PanelListener) it.setStateListener(ko) }
    }

    /**
     * Example: with the batch-send setting on, a GIFT_LIST request for gift 5 while giftListSource
     * has giftId 5 and a visible BATCH_PACKAGE banner returns without rebuilding. A request for
     * gift 6 rebuilds the request and shows it.
     */
    override fun requestBannerUpdate(dh: GiftItem<out PanelContent>?, iv: DispatchSource) {
        if (!isGiftListReady()) {
            return
        }
        // With no item, or with the setting off, the banner is always rebuilt and shown.
        if (dh == null || !LiveGiftSmallGiftBatchSendOptSetting.enabled()) {
            val hs = buildBannerParams(dh, iv)
            bannerCoordinator?.showBanner(hs)
            return
        }
        // A visible batch-package banner is kept while the same gift is selected again
        when (iv) {
            DispatchSource.GIFT_LIST -> {
                if (giftListSource?.giftId == dh.giftId) {
                    val currentBanner = bannerCoordinator?.getCurrentBanner()
                    if (currentBanner?.bannerType == BannerType.BATCH_PACKAGE) {
                        val view: View? = bannerCoordinator?.getCurrentView()
                        if (view != null && view.visibility == View.VISIBLE) {
                            return
                        }
                    }
                }
                val hs = buildBannerParams(dh, iv)
                bannerCoordinator?.showBanner(hs)
            }
            DispatchSource.NORMAL -> {
                if (normalSource?.giftId == dh.giftId) {
                    val currentBanner = bannerCoordinator?.getCurrentBanner()
                    if (currentBanner?.bannerType == BannerType.BATCH_PACKAGE) {
                        val view: View? = bannerCoordinator?.getCurrentView()
                        if (view != null && view.visibility == View.VISIBLE) {
                            return
                        }
                    }
                }
                val hs = buildBannerParams(dh, iv)
                val coordinator = bannerCoordinator
                coordinator?.showBanner(hs)
            }
            else -> {
                val hs = buildBannerParams(dh, iv)
                bannerCoordinator?.showBanner(hs)
            }
        }
    }

    /**
     * Gathers everything a banner needs into one BannerRequest. The gift id falls back to 0 when
     * the content is not a Gift.
     */
    fun buildBannerParams(dh: GiftItem<out PanelContent>?, iv: DispatchSource): BannerRequest {
        val giftSource = getGiftSource()
        val giftItem = this.normalSource
        val coordinator = bannerCoordinator
        val view: View? = coordinator?.getCurrentView()
        val gift = dh?.content as? Gift
        val id = gift?.id ?: 0L
        val sponsorInfo = SponsorInfoParser.parse(dh?.giftId, null)
        val model2 = leafRootViewModel
        val dataChannel = model2?.dataChannel
        val giftListResult = this.giftListResult ?: giftManager.getGiftListResult()
        val gm = giftManager
        // The banner is taken from the Gift's giftPanelBanner, or else from a
        // GiftDataChannelSource's panelBanner. The room lookup result is stored in the room field,
        // even when it is null.
        val hs = BannerRequest(
            giftSource, dh, giftItem, view, gift, id, giftListResult, gm,
            gift?.giftPanelBanner ?: (dh?.content as? GiftDataChannelSource)?.panelBanner,
            leafViewModel?.bannerLiveData?.value as GiftPanelBanner?, iv, leaf, leafViewModel?.getPanel(context),
            room ?: (dataChannel?.get(RoomChannel::class.java) as Room?).also { this.room = it },
            if (sponsorInfo != null) {
                // Gallery entrance data is attached only when SponsorInfoParser returns something
                // for this gift id; otherwise the argument is null.
                val entranceInfo = giftManager.getGalleryEntranceInfo()
                entranceInfo?.let { GiftData(it.entranceId, it.entranceUrl) }
            } else null
        )
        return hs
    }

    /**
     * A cached view for layoutId is preferred over a fresh inflate. The method returns null only
     * when neither one yields a view.
     */
    override fun inflateView(context: Context, container: ViewGroup, layoutInflater: LayoutInflater): Pair<View, ConstraintLayoutParams>? {
        contentView = LayoutInflateHelper.getCachedView(layoutId) ?: ViewUtils.inflate(layoutInflater, layoutId, container, false)
        contentView ?: return null
        return Pair(contentView ?: return null, ConstraintLayoutParams(-1, -1))
    }

    /**
     * Unlike requestBannerUpdate, this shows one named banner type taken from the active banners.
     * It logs a warning when that type is missing or rejects the request, and it leaves the
     * current banner unchanged when createView returns null. The show duration is reported in
     * every case that gets past the readiness and coordinator checks.
     */
    override fun notifyBannerChanged(dh: GiftItem<out PanelContent>?, iy: BannerType, iv: DispatchSource, hf: BannerBindOptions?) {
        if (!isGiftListReady()) {
            return
        }
        val hs = buildBannerParams(dh, iv)
        val coordinator = bannerCoordinator ?: return
        val start = SystemClock.uptimeMillis()
        val banner = coordinator.bannerGroup.getActiveBanners().find { it.bannerType == iy }
        if (banner != null && banner.canShow(hs)) {
            val v = banner.createView(hs, coordinator, hf)
            if (v != null) {
                coordinator.switchBanner(banner, v, hs)
            }
        } else {
            LiveLogger.warn("GiftPanelTopBannerCoordinator", "Failed to show banner with type $iy")
        }
        coordinator.reportShowDuration(hs, SystemClock.uptimeMillis() - start)
    }
}
