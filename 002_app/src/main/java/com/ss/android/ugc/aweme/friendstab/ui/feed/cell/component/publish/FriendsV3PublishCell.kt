package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.publish

import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLazy
import app.ui.AbilityLazyFactory
import app.ui.AbilityLoadListener
import app.ui.ActionButton
import app.ui.AvatarConfigParams
import app.ui.AvatarDisplayConfig
import app.ui.CellHostAbility
import app.ui.CellScopeAbility
import app.ui.CellViewState
import app.ui.CollectEnabledFlag
import app.ui.CreationParams
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EntryExperiment
import app.ui.EventParams
import app.ui.FeatureFlags
import app.ui.FeedItem
import app.ui.FeedScene
import app.ui.GradientDrawableBuilder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.Logger
import app.ui.MapUtils
import app.ui.MobLogUtil
import app.ui.NicknameFormatter
import app.ui.ParamMap
import app.ui.PermissionUtils
import app.ui.ProtocolOwners
import app.ui.ProtocolRegistry
import app.ui.PublishButtonExperiment
import app.ui.PublishCellAttachListener
import app.ui.PublishHintHolder
import app.ui.PublishIconExperiment
import app.ui.Scope
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.ServiceLocator
import app.ui.TopPublishCardHintConfigs
import app.ui.TuxIconParams
import app.ui.TypefaceFactory
import app.ui.ViewStyleUtils
import app.ui.ViewUtils
import app.ui.ViewVisibility
import cellscope.CellScopes
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.router.SmartRouter
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility
import com.ss.android.ugc.aweme.ad.feed.translation.ability.ICarouselComponentTranslationAbility
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.assem.ability.PauseTimeAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.experiment.TopPublishCardHintConfig
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.vh.FriendsV3BaseSimpleAssemCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3InputPanelAbility
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

import online.lihon.tiktok.R

class FriendsV3PublishCell : FriendsV3BaseSimpleAssemCell(), FriendsV3ViewStateProtocol, ScopedCell, CommonCellAbility, AbilityHost, ScopeProvider {

    companion object {
        const val KEY = "cell_publish"
        private const val TAG = "PhotoPostCell"
        private const val ENTER_FROM = "homepage_friends"
        private const val SHOOT_WAY = "fixed_shoot_cell"
        private const val ENTER_METHOD = "friend_top_publish_cell"

        @JvmStatic
        fun reportRecordEvent(scene: String) {
            val mobService = pluggableSpi(IRecordMobService::class.java) ?: return
            val creationParams = CreationParams(scene, SHOOT_WAY, "homepage_friends")
            val rp = EventParams().apply {
                put("friends_tab_version", "v3.0")
                put("enter_method", ENTER_METHOD)
            }
            mobService.startRecord(creationParams, rp, null)
        }

        @JvmStatic
        fun reportPublishClick(buttonName: String) {
            val params = ParamMap<String, String>().apply {
                put("enter_from", ENTER_FROM)
                put("button_name", buttonName)
            }
            MobLogUtil.reportMob("ttsocial_friend_tab_publish_cell_click", MapUtils.toMap(params))
        }
    }

    @JvmField val experimentFlag: Int = FeatureFlags.flag
    @JvmField var publishIcon: TuxIconView? = null
    @JvmField var editIcon: TuxIconView? = null
    @JvmField var hintView: TuxTextView? = null
    @JvmField var userInfoView: TuxTextView? = null
    @JvmField var avatarView: AvatarComponentView? = null
    @JvmField var actionButton: ActionButton? = null
    @JvmField var entryEnabled: Boolean? = null

    @JvmField val lazyPublishFlag: LazyValue<*>? =
        if (experimentFlag < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(265)) else null

    @JvmField val lazyViewModelStoreOwner: LazyValue<*> = LazyFactory.create(AwS529S0100000_26_I1(this, 525))

    @JvmField val lazyEntryEnabled: LazyValue<*>? =
        if (experimentFlag < 0) LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(266)) else null

    @JvmField val inputPanelAbility: AbilityLazy<*> = AbilityLazyFactory.create(AwS529S0100000_26_I1(this, 524))
    @JvmField var abilityLoadListeners: MutableList<AbilityLoadListener>? = null

    override fun getScopes(): List<Class<*>> = arrayListOf(VideoCellScope::class.java)

    override fun getParentScopes(): List<Class<*>> = arrayListOf(VideoCellScope::class.java)

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }

    override fun getCellKey(): String = KEY

    override fun getCellScope(): Scope = CellScopes.of(this)

    override fun getAbilityHost(): ScopedCell = this

    override fun getViewModelStoreOwner(): ViewModelStoreOwner = lazyViewModelStoreOwner.getValue() as ViewModelStoreOwner

    @JvmField var viewModelStore: ViewModelStore? = null

    override fun getCellItem(): FeedItem? = item as FeedItem?

    override fun onItemViewCreated() {
        ProtocolRegistry.register(
            ProtocolOwners.resolve(this),
            FriendsV3ViewStateProtocol::class.java,
            ListUtils.asList(arrayOf<FriendsV3ViewStateProtocol>(this))
        )
        super.onItemViewCreated()

        hintView = itemView.findViewById(R.id.sjj)
        userInfoView = itemView.findViewById(R.id.user_info)
        publishIcon = itemView.findViewById(R.id.qem)
        editIcon = itemView.findViewById(R.id.yyj)
        avatarView = itemView.findViewById(R.id.blf)
        actionButton = itemView.findViewById(R.id.yx6)

        userInfoView?.let { tv ->
            ViewUtils.bindClickListener({ openProfile() }, tv)
        }

        hintView?.apply {
            setTypeface(TypefaceFactory.create(weight = 450, slant = 0.0f, width = 100))
            val config = TopPublishCardHintConfigs.hintConfig.getValue() as TopPublishCardHintConfig
            setText(
                if (config.enable) config.content
                else itemView.getContext().getResources().getString(2131839987)
            )
        }

        userInfoView?.setText(NicknameFormatter.format(ServiceLocator.getUserService().getCurUser().nickname))

        avatarView?.let {
            val config = it.getConfig()
            config.setStyleProvider(AFwS196S0000000_26_I1.`get$arr$`(678))
            config.setDisplayConfig(AvatarDisplayConfig(AvatarConfigParams(FeedScene.FEED)))
            it.applyConfig(it.getConfig())
        }

        avatarView?.let { av ->
            ViewUtils.bindClickListener({ openProfile() }, av)
        }

        avatarView?.let { av ->
            val secUserId = ServiceLocator.getUserService().getCurSecUserId()
            av.bindUser(this, ServiceLocator.getUserService().getCurUser(), secUserId, null, false, true)
        }

        // Publish icon
        val iconDrawable: TuxIconDrawable = TuxIconParams().apply {
            width = DimenUtils.round(DpConverter.toPx(20))
            height = DimenUtils.round(DpConverter.toPx(20))
            iconRes = R.raw.icon_image_stack
            tintAttr = R.attr.a2c
        }.build(itemView.getContext())

        val bgDrawable = GradientDrawableBuilder().apply {
            width = DimenUtils.round(DpConverter.toPx(36))
            height = DimenUtils.round(DpConverter.toPx(36))
            fillColorAttr = R.attr.a0q
            cornerRadius = DpConverter.toPx(18)
        }.build(itemView.getContext())

        val combinedDrawable = ViewStyleUtils.layerDrawables(iconDrawable, bgDrawable)
        publishIcon?.setImageDrawable(combinedDrawable)

        // Adjust paddings
        if (PublishButtonExperiment.isEnabled()) {
            publishIcon?.let { ViewStyleUtils.setPaddingRelative(it, 0, 0, DimenUtils.round(DpConverter.toPx(8)), 0) }
        } else {
            publishIcon?.let {
                ViewStyleUtils.setPaddingRelative(it, 0, 0, if (isEntryEnabled()) DimenUtils.round(DpConverter.toPx(16)) else 0, 0)
            }
        }

        // Edit icon
        if (isEntryEnabled()) {
            editIcon?.let { ViewVisibility.show(it) }
            val editDrawable: TuxIconDrawable = TuxIconParams().apply {
                width = DimenUtils.round(DpConverter.toPx(20))
                height = DimenUtils.round(DpConverter.toPx(20))
                iconRes = R.raw.icon_image_edit
                tintAttr = R.attr.a2c
            }.build(itemView.getContext())

            val editBgDrawable = GradientDrawableBuilder().apply {
                width = DimenUtils.round(DpConverter.toPx(36))
                height = DimenUtils.round(DpConverter.toPx(36))
                fillColorAttr = R.attr.a0q
                cornerRadius = DpConverter.toPx(18)
            }.build(itemView.getContext())

            val editCombinedDrawable = ViewStyleUtils.layerDrawables(editDrawable, editBgDrawable)
            editIcon?.setImageDrawable(editCombinedDrawable)
            editIcon?.let { ViewUtils.bindTapListener(it) { handleEditClick() } }
        } else {
            editIcon?.let { ViewVisibility.hide(it) }
        }

        publishIcon?.let { ViewUtils.bindTapListener(it) { handleActionBarShootPhotoClick() } }

        hintView?.let { ViewUtils.bindLongPressListener(it) { handleActionBarHintClick() } }

        if (PublishButtonExperiment.isEnabled()) {
            editIcon?.let { ViewUtils.setVisibility(it, 8) }
            actionButton?.let { ViewUtils.updateVisibility(it, 0) }
            actionButton?.let { ViewUtils.bindTouchListener(it) { handleActionBarShootPhotoClick() } }

            getContext()?.let { ctx ->
                actionButton?.setButtonVariant(-1)
                actionButton?.setIconTintColorRes(R.attr.a1b)
                actionButton?.setTextColorRes(R.attr.a1b)
                actionButton?.setBackgroundDrawable(
                    GradientDrawableBuilder().apply {
                        cornerRadius = DpConverter.toPx(999)
                        fillColorAttr = R.attr.a0n
                    }.build(ctx)
                )

                hintView?.let { hv ->
                    val hint = PublishHintHolder.hint.getValue() as String
                    hv.setText(if (hint.isEmpty()) PermissionUtils.getStringRes(2131851798, ctx) else hint)
                }
            }
        }

        if (!PublishIconExperiment.isEnabled()) {
            publishIcon?.let { ViewUtils.setVisibility(it, 4) }
        }

        itemView.addOnAttachStateChangeListener(PublishCellAttachListener(this))
    }

    override fun handleViewState(state: CellViewState) {
        super.handleViewState(state)
        if (state.inputPanelVisible == true) {
            (inputPanelAbility.getValue() as FriendsV3InputPanelAbility?)?.showInputPanel()
        } else {
            (inputPanelAbility.getValue() as FriendsV3InputPanelAbility?)?.hideInputPanel()
        }
    }

    private fun handleActionBarShootPhotoClick() {
        openAlbum()
        reportPublishClick("shoot_photo")
    }

    private fun handleActionBarHintClick() {
        openProfile()
        reportPublishClick("entrance")
    }

    private fun handleEditClick() {
        openProfile()
        reportPublishClick("manage")
    }

    fun openProfile() {
        SmartRouter.buildRoute(
            itemView.getContext(),
            "aweme://user/profile/${ServiceLocator.getUserService().getCurUser().getUid()}"
        )
            .withParam("sec_user_id", ServiceLocator.getUserService().getCurSecUserId())
            .open()
    }

    fun openAlbum() {
        if (!checkPluginReady("open_album")) return

        SmartRouter.buildRoute(itemView.getContext(), "aweme://createPhoto")
            .withParam("shoot_way", SHOOT_WAY)
            .withParam("enter_from", ENTER_FROM)
            .withParam("shoot_enter_from", ENTER_FROM)
            .withParam("enter_method", ENTER_METHOD)
            .withParam("default_tab", "0")
            .open()
    }

    fun checkPluginReady(action: String): Boolean {
        val pluginService = pluggableSpi(CreativeToolsPluginService::class.java)
        val ready = pluginService?.isReady(itemView.getContext(), SHOOT_WAY, true) ?: false
        if (ready) return true

        Logger.warn(TAG, "VE plugin not ready, Friends Tab entry skipped. " + "enterFrom=$ENTER_FROM, scene=$SHOOT_WAY, action=$action")
        return false
    }

    // Uses the lazy value when the experiment flag is negative, otherwise computes once and caches the result.
    fun isEntryEnabled(): Boolean {
        if (experimentFlag < 0) return lazyEntryEnabled!!.getValue() as Boolean

        var result = entryEnabled
        if (result == null) {
            result = CollectEnabledFlag.isEnabled() || EntryExperiment.isEnabled()
            entryEnabled = result
        }
        return result
    }

    override fun createAssem(): ReusedUISlotAssem = FriendsV3PublishCellAssem()

    override fun onCreateItemView(container: ViewGroup): View = super.onCreateItemView(container)

    override fun onDestroy() {
        ProtocolRegistry.unregister(ProtocolOwners.resolve(this), FriendsV3ViewStateProtocol::class.java, this)
        super.onDestroy()
    }

    override fun onVisibilityChanged(view: View, visible: Boolean) {
        if (visible) {
            val params = ParamMap<String, String>().apply {
                put("enter_from", ENTER_FROM)
            }
            MobLogUtil.reportMob("ttsocial_friend_tab_publish_cell_show", MapUtils.toMap(params))
        }
    }

    @JvmField var bottomSlideIndicatorAbility: BottomSlideIndicatorAbility? = null
    @JvmField var photoModeAbility: IPhotoModeAbility? = null
    @JvmField var photoSlidesAbility: IPhotoSlidesAbility? = null
    @JvmField var photoSlidesDispatchAbility: IPhotoSlidesEventDispatchAbility? = null
    @JvmField var slideIndicatorAbility: ISlideIndicatorAbility? = null
    @JvmField var commercePhotoSlideAbility: ICommercePhotoSlideAbility? = null
    @JvmField var carouselTranslationAbility: ICarouselComponentTranslationAbility? = null
    @JvmField var videoCellAbility: IVideoCellAbility? = null
    @JvmField var pauseTimeAbility: PauseTimeAbility? = null
    @JvmField var feedBarSearchAbility: FeedBarSearchAbility? = null
    @JvmField var cellScopeAbility: CellScopeAbility? = null
    @JvmField var cellHostAbility: CellHostAbility? = null
    @JvmField var rootCellCommonAbility: RootCellCommonAbility? = null
    @JvmField var fcpMetaTagAbility: FcpMetaTagAbility? = null
    @JvmField var interactAreaMobCommonAbility: InteractAreaMobCommonAbility? = null
    @JvmField var interactAreaSizeMobAbility: InteractAreaSizeMobAbility? = null

    override fun bindAbility(ability: Any?, abilityClass: Class<*>) {
        when (abilityClass) {
            BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility = ability as BottomSlideIndicatorAbility?
            IPhotoModeAbility::class.java -> photoModeAbility = ability as IPhotoModeAbility?
            IPhotoSlidesAbility::class.java -> photoSlidesAbility = ability as IPhotoSlidesAbility?
            IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesDispatchAbility = ability as IPhotoSlidesEventDispatchAbility?
            ISlideIndicatorAbility::class.java -> slideIndicatorAbility = ability as ISlideIndicatorAbility?
            ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility = ability as ICommercePhotoSlideAbility?
            ICarouselComponentTranslationAbility::class.java -> carouselTranslationAbility = ability as ICarouselComponentTranslationAbility?
            IVideoCellAbility::class.java -> videoCellAbility = ability as IVideoCellAbility?
            PauseTimeAbility::class.java -> pauseTimeAbility = ability as PauseTimeAbility?
            FeedBarSearchAbility::class.java -> {
                feedBarSearchAbility = ability as FeedBarSearchAbility?
                ScopeChecker.bindScope(this, abilityLoadListeners, ability, abilityClass)
            }
            CellScopeAbility::class.java -> cellScopeAbility = ability as CellScopeAbility?
            CellHostAbility::class.java -> cellHostAbility = ability as CellHostAbility?
            RootCellCommonAbility::class.java -> rootCellCommonAbility = ability as RootCellCommonAbility?
            FcpMetaTagAbility::class.java -> fcpMetaTagAbility = ability as FcpMetaTagAbility?
            InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility = ability as InteractAreaMobCommonAbility?
            InteractAreaSizeMobAbility::class.java -> interactAreaSizeMobAbility = ability as InteractAreaSizeMobAbility?
        }
        AbilityBinder.bind(this, ability, abilityClass)
    }

    override fun unbindAbility(ability: Any?, abilityClass: Class<*>) {
        when (abilityClass) {
            BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility = null
            IPhotoModeAbility::class.java -> photoModeAbility = null
            IPhotoSlidesAbility::class.java -> photoSlidesAbility = null
            IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesDispatchAbility = null
            ISlideIndicatorAbility::class.java -> slideIndicatorAbility = null
            ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility = null
            ICarouselComponentTranslationAbility::class.java -> carouselTranslationAbility = null
            IVideoCellAbility::class.java -> videoCellAbility = null
            PauseTimeAbility::class.java -> pauseTimeAbility = null
            FeedBarSearchAbility::class.java -> feedBarSearchAbility = null
            CellScopeAbility::class.java -> cellScopeAbility = null
            CellHostAbility::class.java -> cellHostAbility = null
            RootCellCommonAbility::class.java -> rootCellCommonAbility = null
            FcpMetaTagAbility::class.java -> fcpMetaTagAbility = null
            InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility = null
            InteractAreaSizeMobAbility::class.java -> interactAreaSizeMobAbility = null
        }
        AbilityBinder.unbind(this, ability, abilityClass)
    }

    override fun getAbility(abilityClass: Class<*>): Any? =
        when (abilityClass) {
            BottomSlideIndicatorAbility::class.java -> bottomSlideIndicatorAbility
            IPhotoModeAbility::class.java -> photoModeAbility
            IPhotoSlidesAbility::class.java -> photoSlidesAbility
            IPhotoSlidesEventDispatchAbility::class.java -> photoSlidesDispatchAbility
            ISlideIndicatorAbility::class.java -> slideIndicatorAbility
            ICommercePhotoSlideAbility::class.java -> commercePhotoSlideAbility
            ICarouselComponentTranslationAbility::class.java -> carouselTranslationAbility
            IVideoCellAbility::class.java -> videoCellAbility
            PauseTimeAbility::class.java -> pauseTimeAbility
            FeedBarSearchAbility::class.java -> feedBarSearchAbility
            CellScopeAbility::class.java -> cellScopeAbility
            CellHostAbility::class.java -> cellHostAbility
            RootCellCommonAbility::class.java -> rootCellCommonAbility
            FcpMetaTagAbility::class.java -> fcpMetaTagAbility
            InteractAreaMobCommonAbility::class.java -> interactAreaMobCommonAbility
            InteractAreaSizeMobAbility::class.java -> interactAreaSizeMobAbility
            else -> null
        }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
        if (abilityLoadListeners == null) {
            abilityLoadListeners = mutableListOf()
        }
        abilityLoadListeners?.add(listener)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
        abilityLoadListeners?.remove(listener)
    }

    override fun getBindViews(): List<View> = listOf(itemView)
}
