package com.ss.android.ugc.aweme.tako.aivideo.detail.cell

import android.view.View
import app.ui.AbilityBinder2
import app.ui.AbilityHelper
import app.ui.AbilityHost
import app.ui.AbilityHost3
import app.ui.ActionAbility
import app.ui.CellHolder
import app.ui.EventParams
import app.ui.FeedCellContext
import app.ui.FeedItemAware
import app.ui.HostAbilityDelegate
import app.ui.MutableStateHolder
import app.ui.PageStateProvider
import app.ui.PlayerPair
import app.ui.PlaySettings
import app.ui.SecondaryAbility
import app.ui.StateFlowFactory
import app.ui.TertiaryAbility
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility
import com.ss.android.ugc.aweme.ad.feed.translation.ability.ICarouselComponentTranslationAbility
import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell
import com.ss.android.ugc.aweme.feed.assem.FeedVideoAssem
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.assem.ability.PauseTimeAbility
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import com.ss.android.ugc.aweme.tako.aivideo.detail.scope.TakoAIVideoDetailScope
import com.ss.android.ugc.aweme.tako.mob.TakoAIVideoMobFiller
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import java.util.ArrayList
import kotlin.jvm.internal.AFwS196S0000000_26_I1

/**
 * AIVideo 详情页 Cell
 */
class TakoAIVideoCell(itemView: CellHolder) : VideoViewCell(itemView), SecondaryAbility, FeedItemAware {

    @Suppress("RemoveRedundantBackticks")
    private val `cell` = this

    private val hostAbilityDelegate = HostAbilityDelegate<TakoAIVideoCell>(
        AFwS196S0000000_26_I1.`get$arr$`(394),
        this,
        AFwS196S0000000_26_I1.`get$arr$`(395),
    )

    val visibleState: MutableStateHolder<Boolean> = StateFlowFactory.create(false)

    override fun getVisibleStateHolder(): MutableStateHolder<Boolean> = visibleState

    override fun bindParams(params: EventParams) {
        val ctx = context ?: return
        val ref = PageStateProvider.from(ctx)
        TakoAIVideoMobFiller.toParams(ref).forEach { (k, v) -> params.addParam(k, v) }
        com.ss.android.ugc.aweme.tako.mob.TakoAIVideoEntranceRecorder.set(ref)
    }

    override fun createVideoAssem(
        params: BaseFeedPageParams,
        mLifecycle: FeedCellContext,
        position: Int,
        eventBizAid: ConcurrentHashSet<String>,
    ): FeedVideoAssem {
        return TakoAIVideoFeedVideoAssem(params, mLifecycle, position, eventBizAid)
    }

    @Volatile
    private var cachedHostAbility: ActionAbility? = null

    override fun onHostAttached(host: AbilityHost) {
        AbilityBinder2.requireScope(host, arrayOf<Class<*>>(VideoCellScope::class.java))
            .bindAbility(cell, SecondaryAbility::class.java)
    }

    override fun onHostDetached(host: AbilityHost) {
        AbilityBinder2.requireScope(host, arrayOf<Class<*>>(VideoCellScope::class.java))
            .unbindAbility(cell, SecondaryAbility::class.java)
    }

    override fun getAbility(c: Class<*>) = when (c) {
        BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility
        IPhotoModeAbility::class.java -> photoModeAbility
        IPhotoSlidesAbility::class.java -> photoSlidesAbility
        IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesEventDispatchAbility
        ISlideIndicatorAbility::class.java -> slideIndicatorAbility
        ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility
        ICarouselComponentTranslationAbility::class.java -> carouselComponentTranslationAbility
        IVideoCellAbility::class.java -> videoCellAbility
        PauseTimeAbility::class.java -> pauseTimeAbility
        FeedBarSearchAbility::class.java -> feedBarSearchAbility
        SecondaryAbility::class.java -> rootAbility
        TertiaryAbility::class.java -> pageAbility
        RootCellCommonAbility::class.java -> cellCommonAbility
        FcpMetaTagAbility::class.java -> fcpMetaTagAbility
        InteractAreaMobCommonAbility::class.java -> interactAreaMobAbility
        InteractAreaSizeMobAbility::class.java -> interactAreaSizeAbility
        else -> super.getAbility(c)
    }

    override fun bindAbility(target: Any?, c: Class<*>) {
        super.bindAbility(target, c)
        when (c) {
            BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility = target as BottomSlideIndicatorAbility?
            IPhotoModeAbility::class.java -> photoModeAbility = target as IPhotoModeAbility?
            IPhotoSlidesAbility::class.java -> photoSlidesAbility = target as IPhotoSlidesAbility?
            IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesEventDispatchAbility = target as IPhotoSlidesEventDispatchAbility?
            ISlideIndicatorAbility::class.java -> slideIndicatorAbility = target as ISlideIndicatorAbility?
            ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility = target as ICommercePhotoSlideAbility?
            ICarouselComponentTranslationAbility::class.java -> carouselComponentTranslationAbility = target as ICarouselComponentTranslationAbility?
            IVideoCellAbility::class.java -> videoCellAbility = target as IVideoCellAbility?
            PauseTimeAbility::class.java -> pauseTimeAbility = target as PauseTimeAbility?
            FeedBarSearchAbility::class.java -> {
                feedBarSearchAbility = target as FeedBarSearchAbility?
                AbilityBinder2.bindDelegated(this, abilityRegistry, target, c)
            }
            SecondaryAbility::class.java -> rootAbility = target as SecondaryAbility?
            TertiaryAbility::class.java -> pageAbility = target as TertiaryAbility?
            RootCellCommonAbility::class.java -> cellCommonAbility = target as RootCellCommonAbility?
            FcpMetaTagAbility::class.java -> fcpMetaTagAbility = target as FcpMetaTagAbility?
            InteractAreaMobCommonAbility::class.java -> interactAreaMobAbility = target as InteractAreaMobCommonAbility?
            InteractAreaSizeMobAbility::class.java -> interactAreaSizeAbility = target as InteractAreaSizeMobAbility?
        }
        AbilityHelper.onAbilityBound(cell, target, c)
    }

    override fun unbindAbility(target: Any?, c: Class<*>) {
        super.unbindAbility(target, c)
        when (c) {
            BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility = null
            IPhotoModeAbility::class.java -> photoModeAbility = null
            IPhotoSlidesAbility::class.java -> photoSlidesAbility = null
            IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesEventDispatchAbility = null
            ISlideIndicatorAbility::class.java -> slideIndicatorAbility = null
            ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility = null
            ICarouselComponentTranslationAbility::class.java -> carouselComponentTranslationAbility = null
            IVideoCellAbility::class.java -> videoCellAbility = null
            PauseTimeAbility::class.java -> pauseTimeAbility = null
            FeedBarSearchAbility::class.java -> feedBarSearchAbility = null
            SecondaryAbility::class.java -> rootAbility = null
            TertiaryAbility::class.java -> pageAbility = null
            RootCellCommonAbility::class.java -> cellCommonAbility = null
            FcpMetaTagAbility::class.java -> fcpMetaTagAbility = null
            InteractAreaMobCommonAbility::class.java -> interactAreaMobAbility = null
            InteractAreaSizeMobAbility::class.java -> interactAreaSizeAbility = null
        }
        AbilityHelper.onAbilityUnbound(cell, target, c)
    }

    override fun checkParentScope() {
        AbilityBinder2.checkScopes(this, arrayOf<Class<*>>(TakoAIVideoDetailScope::class.java, VideoCellScope::class.java))
    }

    override fun getParentScopes() = ArrayList<Any?>(super.getParentScopes()).apply {
        add(TakoAIVideoDetailScope::class.java)
        add(VideoCellScope::class.java)
    }

    override fun getScopes() = ArrayList<Any?>(super.getScopes()).apply {
        add(VideoCellScope::class.java)
    }

    override fun onBindView(view: View) {
        AbilityBinder2.attachAbilities(this)
        super.onBindView(view)
    }

    override fun onViewHolderSelected(mPosition: Int) {
        super.onViewHolderSelected(mPosition)
        visibleState.value = true
        val ability = cachedHostAbility ?: synchronized(this) {
            cachedHostAbility ?: resolveHostAbility().also { cachedHostAbility = it }
        }
        ability!!.onSelected(currentItem)
    }

    override fun onViewHolderUnSelected(fullPage: Boolean) {
        super.onViewHolderUnSelected(fullPage)
        visibleState.value = false
    }

    private fun resolveHostAbility(): ActionAbility? {
        val holder = abilityHolder ?: run {
            val host = scope ?: AbilityBinder2.scopeOf(this).also { scope = it }
            AbilityBinder2.findScope(host, arrayOf<Class<*>>(TakoAIVideoDetailScope::class.java)).also { abilityHolder = it }
        } ?: return null
        val ability = holder.getAbility(ActionAbility::class.java) as ActionAbility?
        AbilityBinder2.checkAbility(ability, ActionAbility::class.java)
        return ability
    }

    override fun getPlayerPair() = PlayerPair(
        hostAbilityDelegate.playerLazy.value,
        hostAbilityDelegate.playSettingsLazy.value as PlaySettings,
    )

    override fun onDestroyView() {
        // 播放器只释放一次
        if (hostAbilityDelegate.playerLazy.isInitialized()) {
            val player = hostAbilityDelegate.playerLazy.value
            if (player.released.compareAndSet(false, true)) {
                player.dispatchRelease("release")
            }
        }
        super.onDestroyView()
    }

    private var bottomSlideIndicatorAbility: BottomSlideIndicatorAbility? = null
    private var photoModeAbility: IPhotoModeAbility? = null
    private var photoSlidesAbility: IPhotoSlidesAbility? = null
    private var photoSlidesEventDispatchAbility: IPhotoSlidesEventDispatchAbility? = null
    private var slideIndicatorAbility: ISlideIndicatorAbility? = null
    private var commercePhotoSlideAbility: ICommercePhotoSlideAbility? = null
    private var carouselComponentTranslationAbility: ICarouselComponentTranslationAbility? = null
    private var videoCellAbility: IVideoCellAbility? = null
    private var pauseTimeAbility: PauseTimeAbility? = null
    private var feedBarSearchAbility: FeedBarSearchAbility? = null
    private var rootAbility: SecondaryAbility? = null
    private var pageAbility: TertiaryAbility? = null
    private var cellCommonAbility: RootCellCommonAbility? = null
    private var fcpMetaTagAbility: FcpMetaTagAbility? = null
    private var interactAreaMobAbility: InteractAreaMobCommonAbility? = null
    private var interactAreaSizeAbility: InteractAreaSizeMobAbility? = null

    /**
     * [scope] 用于获取[ActionAbility]；为空时按此 cell 创建对应的[AbilityHost]
     */
    var scope: AbilityHost? = null
    var abilityHolder: AbilityHost3? = null

}
