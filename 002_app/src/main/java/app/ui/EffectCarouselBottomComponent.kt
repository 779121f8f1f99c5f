package app.ui

import X._02um
import X._02up
import X._038C
import X._03C9
import X._03Fd
import X._03Fw
import X._03Fz
import X._03OW
import X._03Q5
import X._03RI
import X._03Sq
import X._03XA
import X._05Ab
import X._05IB
import X._05lu
import X._0YOZ
import Y.AObjectS233S0100000_20_I1
import Y.AfS177S0100000_20_I1
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.LiveState
import com.ss.android.ugc.aweme.sticker.repository.internals.ab.RecordFavoriteEffectDelayLoadAB
import com.ss.android.ugc.aweme.verify.EffectFullWidthHorizontalCarouselAB
import com.ss.android.ugc.effectmanager.effect.model.Effect
import framework.LogicComponent
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS385S0200000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.text.b0
import panel.core.StickerApiComponent

abstract class EffectCarouselBottomComponent(
    val parentScene: RecordParentScene,
    private val stickerApiDelegate: RecordApiComponents,
    private val favoriteDelegate: CarouselEventChannels,
    val actionHandler: CarouselActionHandler,
) : LogicComponent<CarouselBottomApi, CarouselLogic, CarouselState, CarouselUiModel>(parentScene),
    CarouselBottomApi,
    RecordApiComponents by stickerApiDelegate,
    CarouselEventChannels by favoriteDelegate {

    /** Tab 标识key */
    abstract val tabKey: String

    /** Tab 名称 */
    abstract val tabName: String

    /** 扩展配置，默认为 null */
    open val extraConfig: CarouselExtraConfig? get() = null

    /** 为 true 时按 "carousel_fav" 上报轮播类型，否则按 "carousel_rec" */
    open val isRecommendMode: Boolean get() = false

    /** 当前选中的道具 */
    var currentEffect: Effect? = null

    private var popup: CarouselPopup? = null
    private var loadJob: _03RI? = null
    val disposables = _03Q5()
    val hasFavoritesSubject: _02um<Boolean>

    init {
        hasFavoritesSubject = if (CarouselFavoriteSettings.observeFavoriteEvent.value) {
            val th = getRecordControlComponent()
            val wp = th?.favoriteStateEvent()
            if (wp != null) {
                val fu = _05lu.LJIIL(
                    _05lu.LJ(
                        LiveEventCollector(wp, null),
                    ),
                )
                if (fu != null) _02um.LJIJJLI(
                    _0YOZ(fu, EmptyCoroutineContext),
                ).LJJII() else _02um.LJJJJZI(false)
            } else {
                _02um.LJJJJZI(false)
            }
        } else {
            _02um.LJJJJZI(false)
        }
    }

    val favoritesFlow: _03Fz<Boolean> = _03Fd.LIZ(visibilityState().currentValue())
    private val logicProvider: Function0<CarouselLogic> = AwS523S0100000_20_I1(this, 552)

    override fun stateFactory(): Function0<CarouselState> {
        return AwS523S0100000_20_I1(this, 549)
    }

    override fun uiModelFactory(): Function0<CarouselUiModel> {
        return AwS523S0100000_20_I1(this, 551)
    }

    override fun logicFactory(): Function0<CarouselLogic> {
        return logicProvider
    }

    override fun onCreate() {
        super.onCreate()
        LOG.log("CameraEffectCarouselBottomFuncComponent onCreate")
        loadFavoritesWithLazyPolicy()
        initSubscriptions()
    }

    /**
     * 带懒加载策略的收藏加载
     *
     * 仅对 StickerApiComponent 生效，其他组件强制立即加载
     */
    private fun loadFavoritesWithLazyPolicy() {

        // 检查是否启用懒加载
        if (!EffectFullWidthHorizontalCarouselAB.isEnabled() || !RecordFavoriteEffectDelayLoadAB.isLazyLoadEnabled()) {
            LOG.log("Lazy loading disabled, loading favorites immediately")
            loadFavoriteStickers()
            return
        }

        // 从 shortVideoContext 获取 shootWay
        val shootWay = getShortVideoContext().shootWay

        // 检查是否在 opt-out 列表中
        if (RecordFavoriteEffectDelayLoadAB.shouldOptout(shootWay)) {
            LOG.log("Optout enabled for shootWay=$shootWay, loading favorites immediately")
            loadFavoriteStickers()
            return
        }

        // 仅对 StickerApiComponent 启用懒加载，其他组件立即加载
        val stickerApiComponent = stickerApiDelegate.getStickerApiComponent()
        if (stickerApiComponent !is StickerApiComponent) {
            LOG.log("Lazy loading enabled but stickerApiComponent is not StickerApiComponent, loading favorites immediately")
            loadFavoriteStickers()
            return
        }

        when {
            // 在首帧出现之后加载收藏
            RecordFavoriteEffectDelayLoadAB.loadAfterFirstCameraFrame() -> {
                LOG.log("Lazy loading enabled, waiting for first camera frame")

                // 订阅相机首帧事件
                stickerApiDelegate.getCameraApiComponent()
                    .firstCameraFrameEvent()
                    .observe(this, AObjectS233S0100000_20_I1(this, 504))
            }

            // 不进行收藏加载
            RecordFavoriteEffectDelayLoadAB.notLoadAtAll() -> {
                LOG.log("Lazy loading enabled, not Load AtAll")
            }

            else -> {
                LOG.log("Lazy loading enabled but mode not recognized, loading favorites immediately")
                loadFavoriteStickers()
            }
        }
    }

    /**
     * 初始化订阅
     */
    private fun initSubscriptions() {
        // 观察首帧出现
        observeFirstFrame()

        // 观察登录状态
        observeLoginState()

        // 观察录制事件 Observe Recording Events
        observeRecordingEvents()
        observePlanCuiEvents()

        _03XA.LIZLLL(lifecycleScope, _03Sq.LIZ, null, CollectTask(this, null), 2)
    }

    /**
     * 观察录制事件 Observe Recording Events
     */
    private fun observeRecordingEvents() {
        getRecordEventComponent()?.recordEvent()?.observe(
            this,
            AObjectS233S0100000_20_I1(this, 505),
        )
    }

    private fun observePlanCuiEvents() {
        getPlanCUIApiComponent().panelEvent().observe(this, AObjectS233S0100000_20_I1(this, 506))
    }

    private fun observeLoginState() {
        loginState().observe(this, AObjectS233S0100000_20_I1(this, 507))
    }

    /**
     * carousel_type 内层Key使用 "carousel_fav" / "carousel_rec"
     */
    private fun buildCarouselTypePair(isFavoritePanel: Boolean): Pair<String, String> {
        val carouselType = if (isFavoritePanel) "carousel_fav" else "carousel_rec"
        return Pair(carouselType, carouselType)
    }

    /**
     * 观察首帧出现
     * Observe first frame appearance
     */
    private fun observeFirstFrame() {
        getFirstFrameComponent()?.firstFrameEvent()?.observe(
            this,
            AObjectS233S0100000_20_I1(this, 508),
        )
    }

    /**
     * 获取有效的图标 URL（为空白时返回 null）
     */
    fun getValidIconUrl(effect: Effect): String? {
        val url = _038C.LJJJLL(effect.getIconUrl().getUrlList())
        if (url != null && !b0.LJJJJIZL(url)) {
            return url
        }
        return null
    }

    /**
     * 刷新收藏列表
     * @param effect 需要处理的贴纸
     */
    open fun refreshFavoriteStickers(effect: Effect?, navigateImmediately: Boolean = false) {
        setState(AwS385S0200000_20_I1(this, effect, 203))
    }

    /**
     * 点击收藏按钮的处理，含登录、权限、收藏状态切换逻辑
     */
    open fun onFavoriteClicked(context: Context) {
        val activity = ContextUtils.findActivity(context)
        if (activity != null && !checkCameraPermission(activity)) {
            return
        }
        // 检查登录状态
        if (!getAccountComponent().isLogin()) {
            val loginActivity = ContextUtils.findActivity(context)
            if (loginActivity != null) {
                val account = getAccountComponent()
                getAccountComponent().currentLoginContext()
                account.login(
                    loginActivity,
                    "favorite_sticker",
                    242,
                    null,
                    AwS523S0100000_20_I1(this, 550),
                )
            }
        } else {
            val effect = currentEffect
            if (CarouselEffects.isPlaceholder(effect)) {
                return
            }
            val isFav = isFavoriteSticker(currentEffect)
            LogHelper.info(
                StickerLog.instance,
                "CameraEffectCarouselBottomFuncComponent",
                "effectId = ${currentEffect?.getEffectId()} is favorite sticker ite: $isFav",
            )
            val currentState = getStickerComponent().getStickerPanelModel().tabState().selectedTab().getValue() as StickerTab?
            val targetEffect = currentEffect
            if (targetEffect != null) {
                getStickerComponent().getStickerPanelModel().getStickerRepository().getFavoriteRepository().updateFavorite(
                    FavoriteScene.BOTTOM_GALLERY,
                    targetEffect,
                    isFav,
                ).LJJIIZI(
                    FavoriteToggleObserver(
                        this,
                        targetEffect,
                        isFav,
                        currentState,
                        context,
                    ),
                    FavoriteErrorHandlers.DEFAULT,
                ).let { subscription ->
                    disposables.LIZJ(subscription)
                }
            }
        }
    }

    private fun getEmptyHintText(context: Context): String {
        val f = DeviceStatusChecker.instance
        return if (f.isLimited()) {
            context.getString(2131829793)
        } else {
            val d = f.getStatus()
            when (d) {
                DeviceStatus.NOT_AVAILABLE -> context.getString(2131829790)
                DeviceStatus.FAKE -> context.getString(2131829788)
                else -> context.getString(2131829797)
            }
        }
    }

    private fun reportMorePanelClick(effect: Effect?) {
        val ctx = getShortVideoContext()
        val ktn = getStickerComponent().getStickerPanelModel()
        val currentState = ktn.tabState().selectedTab().getValue() as StickerTab?
        val tabKey = StickerMobHelper.getTabKey(currentState, ctx, ktn)
        val tabName = StickerMobHelper.getTabName(currentState, ctx, ktn)
        StickerMobHelper.logEvent(
            "click_prop_panel_more_button",
            hashMapOf(
                Pair("shoot_way", ctx.shootWay ?: ""),
                Pair("creation_id", ctx.getCreationId()),
                Pair("enter_from", "video_shoot_page"),
                Pair("prop_id", effect?.getEffectId() ?: ""),
                Pair("prop_panel_model_request_id", effect?.getLogId() ?: ""),
                Pair("tab_key", tabKey),
                Pair("tab_name", tabName),
                Pair("content_type", "effect"),
                Pair(
                    "impr_position",
                    ((ktn.tabState().selectedTab().getValue() as StickerTab?)?.position).toString(),
                ),
                Pair(
                    "prop_category",
                    effect
                        ?.getEffectLabel()
                        ?.getV2Tags()
                        ?.joinToString(",")
                        ?: "",
                ),
                Pair(
                    "fav_source",
                    ctx.creativeModel.commerceModel.stickerContext.favoriteSource ?: "",
                ),
                Pair("resource_id", effect?.getResourceId() ?: ""),
            ),
        )
    }

    private fun checkCameraPermission(activity: Activity): Boolean {
        if (!canUseFavorites(activity)) {
            val hint = getEmptyHintText(activity)
            HintToast(activity).apply {
                setMessage(hint)
                show()
            }
            return false
        }
        return true
    }

    /**
     * 可见性变化后调用，子类可重写
     */
    open fun onVisibilityUpdated() {}

    fun onVisibilityChanged(visible: Boolean) {
        LOG.log("onVisibilityChanged: $visible")
        visibilityState().update(visible)
        onVisibilityUpdated()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    fun isFavoriteSticker(effect: Effect?): Boolean = getStickerComponent().getStickerPanelModel().getStickerRepository().getFavoriteRepository()
        .isFavorite(effect?.getEffectId())

    /**
     * 上报轮播曝光埋点（isPushFrame 为 true 时不上报）
     */
    fun reportCarouselImpression(
        isPushFrame: Boolean,
        effect: Effect?,
        videoCallState: StickerTab?,
    ) {
        val dataCenter = getReportContext() ?: return
        val commerceWay = getShortVideoContext().creativeModel.commerceModel.stickerContext.favoriteSource ?: ""
        val exposureId = getStickerComponent().getStickerPanelModel().sessionInfo().id
        if (!isPushFrame) {
            val carouselCategoryPair = buildCarouselTypePair(isRecommendMode)
            FavoriteEventReporter.reportCarouselShow(
                dataCenter,
                effect,
                loginState().currentValue(),
                carouselCategoryPair.second,
                carouselCategoryPair.first,
                (videoCallState?.position).toString(),
                commerceWay,
                exposureId,
            )
        }
    }

    fun getStringById(id: Int): String = parentScene.getString(id)
    override fun selectionObservable() = favoriteDelegate.selectionObservable()

    override fun loadingObservable(): _02um<Boolean> = favoriteDelegate.loadingObservable()

    override fun itemEventSubject(): _03C9<CarouselItemEvent> = favoriteDelegate.itemEventSubject()

    override fun scrollStateObservable(): _02um<CarouselScrollState> = favoriteDelegate.scrollStateObservable()

    override fun navigationSubject(): _03C9<CarouselNavigation> = favoriteDelegate.navigationSubject()

    override fun effectStream(): _02up<Effect> = favoriteDelegate.effectStream()

    override fun expandedObservable(): _02um<Boolean> = favoriteDelegate.expandedObservable()

    override fun shownObservable(): _02um<Boolean> = favoriteDelegate.shownObservable()

    override fun itemsStateFlow(): _03Fz<Collection<CarouselItem>> = favoriteDelegate.itemsStateFlow()

    override fun scrollStateSubject(): _03C9<CarouselScrollState> = favoriteDelegate.scrollStateSubject()

    override fun navigationObservable(): _02um<CarouselNavigation> = favoriteDelegate.navigationObservable()

    override fun itemsFlow(): _03Fw<Collection<CarouselItem>> = favoriteDelegate.itemsFlow()

    override fun selectionSubject(): _03C9<CarouselSelection> = favoriteDelegate.selectionSubject()

    override fun actionObservable(): _02um<CarouselAction> = favoriteDelegate.actionObservable()

    override fun effectObservable(): _02um<Effect> = favoriteDelegate.effectObservable()

    override fun effectSubject(): _03C9<Effect> = favoriteDelegate.effectSubject()

    override fun actionSubject(): _03C9<CarouselAction> = favoriteDelegate.actionSubject()

    override fun loadingSubject(): _03C9<Boolean> = favoriteDelegate.loadingSubject()

    override fun visibilityState(): LiveState<Boolean> = favoriteDelegate.visibilityState()

    override fun highlightState(): LiveState<Boolean> = favoriteDelegate.highlightState()

    override fun loginState(): LiveState<Boolean> = favoriteDelegate.loginState()

    companion object Helpers {
        val LOG = FavoritesLogger()

        @JvmStatic
        fun canUseFavorites(context: Context?): Boolean = try {
            FavoriteEligibility.instance.isEligible()
        } catch (e: Exception) {
            false
        }
    }

    open fun onCarouselClicked() {
        actionSubject().onNext(CarouselClickAction("click_carousel", false))
    }

    /**
     * 空态点击，子类可重写
     */
    open fun onEmptyClicked() {
        navigationSubject().onNext(CarouselNavigations.EMPTY_CLICKED)
    }

    /**
     * 根据关键词筛选收藏并刷新轮播；keyword 为 null 时只更新状态
     */
    fun loadFavoritesByKeyword(keyword: String?) {
        loadJob?.LIZ(null)
        if (keyword == null) {
            setState(AFwS185S0000000_20_I1.`get$arr$`(249))
            return
        }
        loadJob = _03XA.LIZLLL(lifecycleScope, _03Sq.LIZ, null, KeywordFilterTask(this, keyword, null), 2)
    }

    fun loadFavoriteStickers() {
        val subscription = LifecycleBinder.bind(
            getStickerComponent().getStickerPanelModel().getStickerRepository().getCategoryFetcher()
                .fetchCategory("sticker_category:favorite", null, true, false),
            this,
        ).LJJII().LJLI(_03OW.LIZ()).LJJLL(AfS177S0100000_20_I1(this, 94))
        disposables.LIZJ(subscription)
    }

    /**
     * 合并两个状态流，结果写入新建的 subject（初始值 false）
     */
    fun createCombinedStateSubject(): _03C9<Boolean> {
        val initial = false
        val subject = _03C9.LJLZ(initial)
        val subscription = _02um.LJIIJ(shownObservable(), expandedObservable(), FlagCombiner())
            .LJJLJ(initial).LJJII().LJJLL(AfS177S0100000_20_I1(subject, 95))
        disposables.LIZJ(subscription)
        return subject
    }

    open fun showCarouselPopup(context: Context, view: View, tabAdapterList: List<PopupMenuItem>) {
        val verticalOffset = _05Ab.LIZIZ(
            DimenUtils.dp(
                if (EffectFullWidthHorizontalCarouselAB.isEnabled()) 74 else 76,
            ),
        )
        val horizontalOffset = _05Ab.LIZIZ(
            DimenUtils.dp(
                if (EffectFullWidthHorizontalCarouselAB.isEnabled()) 0 else -8,
            ),
        )

        if (popup?.isShowing == true) {
            popup?.dismiss()
        }

        val carouselPopupStyle = CarouselPopupBuilder(context).apply {
            setTabGroups(listOf(tabAdapterList))
            autoDismiss = true
            anchorConfig.anchorView = view
            anchorConfig.verticalOffset = verticalOffset
            anchorConfig.horizontalOffset = horizontalOffset
            anchorConfig.adjustPosition = false
        }
        popup =
            carouselPopupStyle.build()
        popup?.show()

        _03XA.LIZLLL(
            lifecycleScope,
            _05IB.LIZ,
            null,
            PopupShownTask(
                this,
                null,
            ),
            2,
        )

        currentEffect?.let { reportMorePanelClick(it) }
    }
}
