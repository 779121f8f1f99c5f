package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.other

import common.AbilityBinder
import common.AbilityHost
import common.AbilityLoadListener
import common.AbilityOwner
import common.CellExtensionAbility
import common.CellFeatureAbility
import app.ui.ContainerUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import common.FeatureFlags
import common.FeedItem
import common.LazyFactory
import common.LazyMode
import app.ui.ListUtils
import app.ui.LvbItem
import common.MapUtils
import common.MarginUtils
import app.ui.MobLogUtil
import common.ParamMap
import app.ui.ProtocolRegistry
import common.RtlUtils
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import common.TitleMarginSetting
import app.ui.TuxIconParams
import app.ui.ViewAlphaUtils
import common.ViewUtils
import click.ClickDispatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility
import com.ss.android.ugc.aweme.ad.feed.translation.ability.ICarouselComponentTranslationAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.assem.ability.PauseTimeAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.vh.FriendsV3BaseSimpleCell
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

import online.lihon.tiktok.R

import scope.FragmentScopes

import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1

class FriendsV3LVBCell : FriendsV3BaseSimpleCell<LvbItem>(), CommonCellAbility, FriendsV3ViewStateProtocol,
    AbilityOwner, ScopeProvider, ScopedCell {

    @JvmField
    var cellViewModelStore: ViewModelStore? = null

    @JvmField
    var adData: MutableList<AbilityLoadListener?>? = null

    override fun getCellName() = "cell_lvb"

    @JvmField
    val experimentValue: Int = FeatureFlags.value

    // Only created when the experiment value is negative
    @JvmField
    val experimentLazy = if (experimentValue < 0) LazyFactory.lazy(AFwS149S0000000_26_I1.`get$arr$`(258)) else null

    @JvmField
    val avatarView = LazyFactory.lazy(AwS529S0100000_26_I1(this, 484))
    @JvmField
    val editStickerScene = LazyFactory.lazy(AwS529S0100000_26_I1(this, 482))
    @JvmField
    val changeAvatarApi = LazyFactory.lazy(AwS529S0100000_26_I1(this, 483))
    @JvmField
    val editPreviewApi = LazyFactory.lazyWithMode(LazyMode.NONE, AwS529S0100000_26_I1(this, 481))
    @JvmField
    val editExitApi = LazyFactory.lazyWithMode(LazyMode.NONE, AwS529S0100000_26_I1(this, 479))
    @JvmField
    val aiLivePhotoApi = LazyFactory.lazyWithMode(LazyMode.NONE, AwS529S0100000_26_I1(this, 480))

    @JvmField
    var CommonCellAbility_photoModeAbility: IPhotoModeAbility? = null
    @JvmField
    var CommonCellAbility_bottomSlideIndicator: BottomSlideIndicatorAbility? = null
    @JvmField
    var CommonCellAbility_photoSlides: IPhotoSlidesAbility? = null
    @JvmField
    var CommonCellAbility_photoSlidesEventDispatch: IPhotoSlidesEventDispatchAbility? = null
    @JvmField
    var CommonCellAbility_indicator: ISlideIndicatorAbility? = null
    @JvmField
    var CommonCellAbility_commercePhoto: ICommercePhotoSlideAbility? = null
    @JvmField
    var CommonCellAbility_carouselTranslation: ICarouselComponentTranslationAbility? = null
    @JvmField
    var CommonCellAbility_videoCell: IVideoCellAbility? = null
    @JvmField
    var CommonCellAbility_pauseTime: PauseTimeAbility? = null
    @JvmField
    var CommonCellAbility_feedBarSearch: FeedBarSearchAbility? = null
    @JvmField
    var CommonCellAbility_cellFeature: CellFeatureAbility? = null
    @JvmField
    var CommonCellAbility_cellExtension: CellExtensionAbility? = null
    @JvmField
    var CommonCellAbility_rootCellCallbacks: RootCellCommonAbility? = null
    @JvmField
    var CommonCellAbility_metaTag: FcpMetaTagAbility? = null
    @JvmField
    var CommonCellAbility_interactMob: InteractAreaMobCommonAbility? = null
    @JvmField
    var CommonCellAbility_interactAreaMob: InteractAreaSizeMobAbility? = null
    override fun getParentScopes(): MutableList<Class<*>> {
        val parents = mutableListOf<Class<*>>()
        parents.add(VideoCellScope::class.java)
        return parents
    }

    override fun getScopes(): MutableList<Class<*>> {
        val scopes = mutableListOf<Class<*>>()
        scopes.add(VideoCellScope::class.java)
        return scopes
    }

    override fun getFeedItem(): FeedItem? {
        return item
    }

    override fun getTrackedViews(): List<View> {
        return listOf(itemView)
    }

    override fun getAbility(clazz: Class<*>): Any? {
        return when (clazz) {
            IPhotoModeAbility::class.java -> CommonCellAbility_photoModeAbility
            BottomSlideIndicatorAbility::class.java -> CommonCellAbility_bottomSlideIndicator
            IPhotoSlidesAbility::class.java -> CommonCellAbility_photoSlides
            IPhotoSlidesEventDispatchAbility::class.java -> CommonCellAbility_photoSlidesEventDispatch
            ISlideIndicatorAbility::class.java -> CommonCellAbility_indicator
            ICommercePhotoSlideAbility::class.java -> CommonCellAbility_commercePhoto
            ICarouselComponentTranslationAbility::class.java -> CommonCellAbility_carouselTranslation
            IVideoCellAbility::class.java -> CommonCellAbility_videoCell
            PauseTimeAbility::class.java -> CommonCellAbility_pauseTime
            FeedBarSearchAbility::class.java -> CommonCellAbility_feedBarSearch
            CellFeatureAbility::class.java -> CommonCellAbility_cellFeature
            CellExtensionAbility::class.java -> CommonCellAbility_cellExtension
            RootCellCommonAbility::class.java -> CommonCellAbility_rootCellCallbacks
            FcpMetaTagAbility::class.java -> CommonCellAbility_metaTag
            InteractAreaMobCommonAbility::class.java -> CommonCellAbility_interactMob
            InteractAreaSizeMobAbility::class.java -> CommonCellAbility_interactAreaMob
            else -> null
        }
    }

    override val layoutId: Int
        get() = R.layout.cda

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ProtocolRegistry.register(
            ContainerUtils.ownerOf(this),
            FriendsV3ViewStateProtocol::class.java,
            ListUtils.toList(arrayOf<FriendsV3ViewStateProtocol>(this))
        )

        (editPreviewApi.value as TuxTextView).setTuxFont(122)
        (editExitApi.value as RadiusLayout).setRadius(DimenUtils.roundToInt(DpConverter.dpToPx(200)))
        ViewUtils.setClickListener(ClickDispatcher(this@FriendsV3LVBCell, 21, 42), editExitApi.value as View)
        ViewAlphaUtils.bindAlphaOnTouch(editExitApi.value as View, null)

        if (TitleMarginSetting.isEnabled()) {
            MarginUtils.setMarginStart(DimenUtils.roundToInt(DpConverter.dpToPx(16)), editStickerScene.value as View?)
            val titleView = editStickerScene.value as View?
            val marginEnd = DimenUtils.roundToInt(DpConverter.dpToPx(16))
            if (titleView != null) {
                val layoutParams = titleView.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.marginEnd = marginEnd
                }
                titleView.requestLayout()
            }
        }
    }


    fun reportButtonEvent(isShow: Boolean) {
        val eventName: String
        if (isShow) {
            eventName = "ttsocial_friend_tab_lvb_btn_show"
        } else {
            eventName = "ttsocial_friend_tab_lvb_btn_click"
        }
        val params = ParamMap<String, String>()
        params.put("friends_tab_version", "v3.0")
        params.put("enter_from", "homepage_friends")
        MobLogUtil.reportMob(eventName, MapUtils.immutableMap(params))
    }

    override fun onDestroy() {
        super.onDestroy()
        ProtocolRegistry.unregister(ContainerUtils.ownerOf(this), FriendsV3ViewStateProtocol::class.java, this)
    }

    override fun onBindItemView(binding: LvbItem?) {
        super.onBindItemView(binding)

        if (RtlUtils.isRtl()) {
            val iconView = aiLivePhotoApi.value as TuxIconView
            val iconParams = TuxIconParams()
            iconParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(16))
            iconParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(16))
            iconParams.iconRes = R.raw.icon_arrow_right_circle_fill
            iconParams.tintAttrRes = R.attr.a0n
            iconParams.isAutoMirrored = false
            iconView.setTuxIcon(iconParams)
        }

        if (item?.state == 2) {
            (editStickerScene.value as TextView).setText(2131835808)
            (changeAvatarApi.value as TextView).setText(2131835807)
        }
    }

    override fun asScopedCell(): ScopedCell  = this

    override fun getViewModelStoreOwner(): ViewModelStoreOwner  = avatarView.value as ViewModelStoreOwner

    override fun getAbilityHost(): AbilityHost  = FragmentScopes.scopeOf(this)

    override fun onButtonShowStateChanged(view: View?, isShow: Boolean): Unit  {
        if (isShow) {
            reportButtonEvent(true)
        }
    }

    override fun bindAbility(ability: Any?, abilityClass: Class<*>) {
        when (abilityClass) {
            IPhotoModeAbility::class.java -> CommonCellAbility_photoModeAbility = ability as IPhotoModeAbility?
            BottomSlideIndicatorAbility::class.java -> CommonCellAbility_bottomSlideIndicator = ability as BottomSlideIndicatorAbility?
            IPhotoSlidesAbility::class.java -> CommonCellAbility_photoSlides = ability as IPhotoSlidesAbility?
            IPhotoSlidesEventDispatchAbility::class.java -> CommonCellAbility_photoSlidesEventDispatch = ability as IPhotoSlidesEventDispatchAbility?
            ISlideIndicatorAbility::class.java -> CommonCellAbility_indicator = ability as ISlideIndicatorAbility?
            ICommercePhotoSlideAbility::class.java -> CommonCellAbility_commercePhoto = ability as ICommercePhotoSlideAbility?
            ICarouselComponentTranslationAbility::class.java -> CommonCellAbility_carouselTranslation = ability as ICarouselComponentTranslationAbility?
            IVideoCellAbility::class.java -> CommonCellAbility_videoCell = ability as IVideoCellAbility?
            PauseTimeAbility::class.java -> CommonCellAbility_pauseTime = ability as PauseTimeAbility?
            FeedBarSearchAbility::class.java -> {
                CommonCellAbility_feedBarSearch = ability as FeedBarSearchAbility?
                ScopeChecker.dispatchBind(
                    this,
                    adData,
                    ability,
                    abilityClass,
                )
            }
            CellFeatureAbility::class.java -> CommonCellAbility_cellFeature = ability as CellFeatureAbility?
            CellExtensionAbility::class.java -> CommonCellAbility_cellExtension = ability as CellExtensionAbility?
            RootCellCommonAbility::class.java -> CommonCellAbility_rootCellCallbacks = ability as RootCellCommonAbility?
            FcpMetaTagAbility::class.java -> CommonCellAbility_metaTag = ability as FcpMetaTagAbility?
            InteractAreaMobCommonAbility::class.java -> CommonCellAbility_interactMob = ability as InteractAreaMobCommonAbility?
            InteractAreaSizeMobAbility::class.java -> CommonCellAbility_interactAreaMob = ability as InteractAreaSizeMobAbility?
        }
        AbilityBinder.bind(this, ability, abilityClass)
    }

    override fun unbindAbility(ability: Any?, abilityClass: Class<*>) {
        when (abilityClass) {
            IPhotoModeAbility::class.java -> CommonCellAbility_photoModeAbility = null
            BottomSlideIndicatorAbility::class.java -> CommonCellAbility_bottomSlideIndicator = null
            IPhotoSlidesAbility::class.java -> CommonCellAbility_photoSlides = null
            IPhotoSlidesEventDispatchAbility::class.java -> CommonCellAbility_photoSlidesEventDispatch = null
            ISlideIndicatorAbility::class.java -> CommonCellAbility_indicator = null
            ICommercePhotoSlideAbility::class.java -> CommonCellAbility_commercePhoto = null
            ICarouselComponentTranslationAbility::class.java -> CommonCellAbility_carouselTranslation = null
            IVideoCellAbility::class.java -> CommonCellAbility_videoCell = null
            PauseTimeAbility::class.java -> CommonCellAbility_pauseTime = null
            FeedBarSearchAbility::class.java -> CommonCellAbility_feedBarSearch = null
            CellFeatureAbility::class.java -> CommonCellAbility_cellFeature = null
            CellExtensionAbility::class.java -> CommonCellAbility_cellExtension = null
            RootCellCommonAbility::class.java -> CommonCellAbility_rootCellCallbacks = null
            FcpMetaTagAbility::class.java -> CommonCellAbility_metaTag = null
            InteractAreaMobCommonAbility::class.java -> CommonCellAbility_interactMob = null
            InteractAreaSizeMobAbility::class.java -> CommonCellAbility_interactAreaMob = null
        }
        AbilityBinder.unbind(this, ability, abilityClass)
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {
        if (adData == null) adData = mutableListOf()
        adData!!.add(listener)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {
        if (adData == null) return
        adData!!.remove(listener)
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScopes(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }
}
