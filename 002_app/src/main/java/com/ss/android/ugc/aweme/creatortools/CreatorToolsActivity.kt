package com.ss.android.ugc.aweme.creatortools

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Transformations
import common.AccountServiceHolder
import app.ui.ActionBarController
import app.ui.ActionDispatcher9
import app.ui.AddYoursGate
import app.ui.AnchorType
import common.ArtistCertExp
import common.ArtistCertSettings
import common.AttrResolver
import app.ui.AutoRotationState
import app.ui.BindingParams
import common.CellConfig
import app.ui.CellParams
import common.CellWrapper
import app.ui.CheckUpdateManager
import common.CreatorFundListener
import common.CreatorPlusConfig
import app.ui.DarkModeItem
import common.DisposableBag
import common.ErrorReporter
import common.EventLogger2
import common.EventSubscriber
import app.ui.FeatureFlags26
import app.ui.FeatureFlags52
import common.HeaderItem
import common.HeaderParams
import common.InsightGate
import common.IntHolder
import app.ui.ItemUpdate
import app.ui.LanguageSetter
import common.LazyFactory
import common.LazyValue
import app.ui.ListUtils
import common.LiveBindListener
import app.ui.LoadingView
import common.LocaleChecker
import common.LogConfig
import common.Logger3
import common.MapUtils
import common.MarketplaceGate
import common.ModeProvider
import app.ui.ModelObserver
import app.ui.NavActionBuilder
import app.ui.NavActionsBuilder
import common.ObjectHolder
import app.ui.ParamBuilder
import app.ui.PowerListView
import common.PromoteEntry
import common.PromoteEntryConfig
import common.PromotePreloadListener
import common.RedDotGate
import app.ui.RedDotListenerRegistry
import common.RegionUtil
import common.RoomChangeListener
import common.SecurityHelper
import common.SeriesSettingsProvider
import common.ServiceLocator
import common.SettingsBinder
import common.SettingsManager2
import common.ShowCaseCallback
import common.ShowCaseLoader
import common.ShowcaseGate
import common.StarRingClickListener
import app.ui.StringResolver2
import app.ui.SwitchBusinessAccountEvent
import app.ui.ThemeConfig
import app.ui.ThemeManager
import common.ThemeVersion
import common.ToolsStateFactory
import common.TrendingModelDefault
import app.ui.TuxIconParams
import common.ViewUtils
import common.WarmupHelper
import Y.ACListenerS105S0200000_24_I1
import Y.ACListenerS111S0200000_30_I1
import Y.ACListenerS144S0100000_17_I1
import Y.ACListenerS145S0100000_18_I1
import Y.ACListenerS151S0100000_24_I1
import Y.ACListenerS157S0100000_30_I1
import Y.ACListenerS48S0201000_30_I1
import Y.AObserverS214S0100000_26_I1
import Y.AObserverS218S0100000_30_I1
import Y.ARunnableS126S0100000_30_I1
import Y.AsS44S0100000_30_I1
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.keva.Keva
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.anchor.service.IAnchorListService
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.check.IAutoSoundCheckService
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.commercialize.tcm.service.ITcmService
import com.ss.android.ugc.aweme.creatorcenter.fragment.CreatorCenterSettingsFragment
import com.ss.android.ugc.aweme.creatortools.api.ShowCaseModel
import com.ss.android.ugc.aweme.creatortools.creatorplus.CPlusSettings
import com.ss.android.ugc.aweme.creatortools.tiktokseries.SeriesSetting
import com.ss.android.ugc.aweme.creatortools.videogift.GiftSettings
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.TcmConfig
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.ArticleModeService
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.setting.IncentiveSetting
import com.ss.android.ugc.aweme.setting.ui.cell.SettingHeaderCell
import com.ss.android.ugc.aweme.topic.trendingtopic.IVideoTrendingTopicService
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicServiceImpl
import java.util.Locale
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS180S0000000_17_I1
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS113S0101000_30_I1
import kotlin.jvm.internal.AwS28S0010000_30_I1
import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS395S0200000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS95S1200000_30_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class CreatorToolsActivity : BaseActivity() {
    @JvmField var featureEnabledCache: IVideoTrendingTopicService? = null
    @JvmField var actionBarCache: ActionBarController? = null
    @JvmField var recyclerView: PowerListView? = null
    @JvmField var headerTextView: TuxTextView? = null
    @JvmField var bottomTextView: TuxTextView? = null
    @JvmField var iconView: TuxIconView? = null
    @JvmField var statusView: LoadingView? = null
    @JvmField var navBar: TuxNavBar? = null
    @JvmField var rootLayout: ConstraintLayout? = null
    @JvmField var hasPreload = false
    @JvmField var liveHelper: RedDotListenerRegistry? = null
    @JvmField var cameraPlusCell: LanguageSetter? = null
    @JvmField var liveEntryCell: LanguageSetter? = null
    @JvmField var lightBulbCell: LanguageSetter? = null
    @JvmField var handNudgeCell: LanguageSetter? = null
    @JvmField var starRingCell: LanguageSetter? = null
    @JvmField var liveHeaderCell: ItemUpdate? = null
    @JvmField var creatorPlusHeader: ItemUpdate? = null
    @JvmField var marketplaceCell: LanguageSetter? = null
    @JvmField var creatorFundCell: LanguageSetter? = null
    @JvmField var showcaseCell: LanguageSetter? = null
    @JvmField var giftCell: LanguageSetter? = null
    @JvmField var darkModeItem: DarkModeItem? = null
    @JvmField var darkModeItemSecond: DarkModeItem? = null
    @JvmField var musicArtistCell: LanguageSetter? = null
    @JvmField var creatorPlusObserver: ModelObserver? = null
    @JvmField var paidContentCell: LanguageSetter? = null
    @JvmField var articleRssCell: LanguageSetter? = null
    @JvmField var promoteEntry: PromoteEntry? = null

    // A negative mode resolves the trending service and the cell controller through lazy holders.
    @JvmField val lazyMode = FeatureFlags52.mode

    @JvmField var processId = ""

    @JvmField val disposables = DisposableBag()

    @JvmField var defaultHeaderVisible: Boolean = true

    @JvmField val extraParams: MutableMap<String, String> = mutableMapOf<String, String>()

    @JvmField val liveAllowed: Boolean =
        ServiceManager.get().getService(ILiveOuterService::class.java)?.getLiveService()?.isLiveEnabled() == true
    @JvmField val liveEnabledFlag: Boolean =
        ServiceManager.get().getService(ILiveOuterService::class.java)?.getLiveService()?.isLiveEntranceOpen() == true
    @JvmField val liveEntryUrl: String = ServiceManager.get().getService(ILiveOuterService::class.java)?.getLiveUrl() ?: ""

    @JvmField val lazyTrendingService: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(171)) else null
    @JvmField val cellAdapterLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 462)) else null

    fun getActionBarController(): ActionBarController {
        return if (lazyMode < 0) cellAdapterLazy?.getValue() as ActionBarController else (actionBarCache ?: ActionBarController(getRecyclerView()).also { actionBarCache = it })
    }

    fun getNavBar(): TuxNavBar {
        return navBar ?: findViewById<TuxNavBar>(R.id.fhy).also { navBar = it }
    }

    fun getBottomTextView(): TuxTextView {
        return bottomTextView ?: findViewById<TuxTextView>(R.id.fi6).also { bottomTextView = it }
    }

    fun getStatusView(): LoadingView {
        return statusView ?: findViewById<LoadingView>(R.id.oad).also { statusView = it }
    }

    fun getRecyclerView(): PowerListView {
        return recyclerView ?: findViewById<PowerListView>(R.id.sn9).also { recyclerView = it }
    }

    fun getRootLayout(): ConstraintLayout {
        return rootLayout ?: findViewById<ConstraintLayout>(R.id.uu5).also { rootLayout = it }
    }

    fun initCells() {
        processId = if (intent != null) {
            try { intent.getStringExtra("bundle_process_id") ?: "" } catch (e: Exception) { "" }
        } else {
            ""
        }
        try {
            hasPreload = intent?.getBooleanExtra("HAS_PRELOAD", false) ?: false
        } catch (e: Exception) {
        }
        getRecyclerView().itemAnimator = null
        ViewUtils.setViewVisibility(4, getRecyclerView())
        ViewUtils.setTextViewVisibility(headerTextView ?: findViewById<TuxTextView>(R.id.fi7).also { headerTextView = it }, 4)
        ViewUtils.setTextViewVisibility(getBottomTextView(), 4)
        ViewUtils.setIconViewVisibility(iconView ?: findViewById<TuxIconView>(R.id.fi5).also { iconView = it }, 4)
        val statusViewRef = ObjectHolder<LoadingView>()
        statusViewRef.element = getStatusView()
        statusViewRef.element.show()
        getNavBar().setNavActions(NavActionsBuilder().apply {
            val titleText = if (ModeProvider.getMode() == 1) StringResolver2.getString(2131851952) else if (LocaleChecker.isSupported()) StringResolver2.getString(2131830619) else StringResolver2.getString(2131830862)
            NavActionBuilder.setTitle(this, titleText, AwS533S0100000_30_I1(this@CreatorToolsActivity, 1095))
        })
        getRecyclerView().registerCell(SettingHeaderCell::class.java)
        getRecyclerView().addOnScrollListener(AsS44S0100000_30_I1(this, 2))
        val headerTitle = if (ModeProvider.getMode() == 1) StringResolver2.getString(2131851952) else if (LocaleChecker.isSupported()) StringResolver2.getString(2131830619) else StringResolver2.getString(2131830862)
        getActionBarController().add(HeaderItem(HeaderParams(headerTitle, 7)))
        getActionBarController().add(ItemUpdate(CellParams(title = getString(2131830863))))
        if (InsightGate.isEnabled()) {
            reportLogEnter("insight_show")
            getActionBarController().add(LanguageSetter(BindingParams(title = getString(R.string.u_b), auxiliary = TuxIconParams().apply {
                iconRes = R.raw.icon_line_chart_fill
            }, clickListener = ACListenerS145S0100000_18_I1(this, 312))))
        }
        val showCreatorPortalCell = SettingsManager.instance().getInt("creators_portal_settings_entry_point", 0) != 0
        getActionBarController().add(LanguageSetter(BindingParams(title = getString(2131830866), auxiliary = TuxIconParams().apply {
            iconRes = R.raw.icon_book_star_fill
        }, clickListener = ACListenerS145S0100000_18_I1(this, 313), needAuth = showCreatorPortalCell)))
        if (showCreatorPortalCell) reportLogEnter("creator_portal_show")
        val showPromoteEntry = PromoteEntryConfig.instance.isEnabled()
        val accountType = AccountServiceHolder.getUserService().curUser.accountType
        val promotePayType = IntHolder()
        if (AccountServiceHolder.getUserService().curUser.commerceUserInfo != null) {
            promotePayType.element = AccountServiceHolder.getUserService().curUser.commerceUserInfo.promotePayType
        }
        getActionBarController().add(LanguageSetter(BindingParams(title = ServiceManager.get().getService(ICommercePromoteService::class.java).getPromoteTitle(ViewUtils.resolveContext(this), null), auxiliary = TuxIconParams().apply {
            iconRes = R.raw.icon_fire_fill
        }, clickListener = ACListenerS48S0201000_30_I1(this, promotePayType, accountType, 4), needAuth = showPromoteEntry)))
        if (showPromoteEntry) {
            val entry = ServiceManager.get().getService(ICommercePromoteService::class.java).createPromoteEntry(PromotePreloadListener(this))
            promoteEntry = entry
            entry?.preload()
            EventLogger2.logEvent("Promote_entrance_show", ParamBuilder().apply {
                put("enter_from", "creator_tools")
                putInt(1, "promote_status")
                putInt(accountType, "user_account_type")
                putInt(promotePayType.element, "promote_version")
            }.params)
        }
        if (AddYoursGate.isEnabled()) {
            cameraPlusCell = LanguageSetter(BindingParams(title = getString(2131825269), auxiliary = TuxIconParams().apply {
                iconRes = R.raw.icon_camera_plus_fill
            }, clickListener = ACListenerS151S0100000_24_I1(this, 223), needAuth = true)).also { getActionBarController().add(it) }
        } else {
            cameraPlusCell?.setClickListener(AFwS203S0000000_30_I1.`get$arr$`(512))
        }
        val showPlaylistCell = SettingsManager.instance().getInt("can_exp_playlist", 0) == 1
        getActionBarController().add(LanguageSetter(BindingParams(title = getString(2131830865), auxiliary = TuxIconParams().apply {
            iconRes = R.raw.icon_playlist_fill
        }, clickListener = ACListenerS151S0100000_24_I1(this, 222), needAuth = showPlaylistCell)))
        if (showPlaylistCell) reportLogEnter("creator_playlist_show")
        val user: User = AccountServiceHolder.getUserService().curUser
        val logLevel = LogConfig.level
        Logger3.info("music_biz", "initArtistCertification kidsMode:${SecurityHelper.isKidsMode()},isLogin:${AccountServiceHolder.getUserService().isLogin()},isAccuratePrivateAccount${user.isAccuratePrivateAccount}," + "MusicArtistCertificationExp:${ArtistCertExp.isEnabled()}," + "MusicArtistCertificationSettings:${ArtistCertSettings.getSettings()}")
        if (!SecurityHelper.isKidsMode() && AccountServiceHolder.getUserService().isLogin() && !user.isAccuratePrivateAccount && ArtistCertExp.isEnabled()) {
            try {
                val updateParams = OptionCheckUpdateParams()
                updateParams.setLazyUpdate(true)
                val accessKey = ServiceManager.get().getService(IMainService::class.java).accessKey
                CheckUpdateManager.find(accessKey)?.checkUpdate(null, MapUtils.mapOf(Pair(accessKey, ArtistCertSettings.getSettings().preloadChannels.map { CheckRequestBodyModel.TargetChannel(it) })), updateParams)
            } catch (e: Throwable) {
            }
            musicArtistCell = LanguageSetter(BindingParams(title = getString(2131827026), auxiliary = TuxIconParams().apply {
                iconRes = R.raw.icon_music_note_s_alt
            }, clickListener = ACListenerS105S0200000_24_I1(user, this, 105))).also { getActionBarController().add(it) }
        }
        val service = if (lazyMode < 0) lazyTrendingService?.getValue() as IVideoTrendingTopicService else featureEnabledCache ?: VideoTrendingTopicServiceImpl.getInstance().also { featureEnabledCache = it }
        if (service.isTrendingTopicEnabled() || (if (lazyMode < 0) lazyTrendingService?.getValue() as IVideoTrendingTopicService else featureEnabledCache ?: VideoTrendingTopicServiceImpl.getInstance().also { featureEnabledCache = it }).isTrendingLinkEnabled()) {
            if (!SecurityHelper.isKidsMode() && AccountServiceHolder.getUserService().isLogin()) {
                val defaultModel = TrendingModelDefault.defaultModel
                val h5SchemaModel = SettingsManager.instance().getValue("trending_h5_schema", TrendingH5SchemaModel::class.java, defaultModel)
                (h5SchemaModel ?: defaultModel)?.let {
                    getActionBarController().add(LanguageSetter(BindingParams(title = getString(2131852477), auxiliary = TuxIconParams().apply {
                        iconRes = R.raw.icon_fire_3_fill
                    }, clickListener = ACListenerS111S0200000_30_I1(this, it, 111))))
                }
                EventLogger2.logEvent("trending_link_show", ParamBuilder().apply {
                    put("enter_from", "creator_tools")
                }.params)
            }
        }
        if (ArticleModeService.getArticleRssService().isArticleRssCreationEnabled()) {
            articleRssCell = LanguageSetter(BindingParams(title = getString(2131826989), auxiliary = TuxIconParams().apply {
                iconRes = R.raw.icon_lines_horizontal_decrease_rectangle_fill_ltr
            }, needAuth = false)).also { getActionBarController().add(it) }
        }
        liveHeaderCell = ItemUpdate(CellParams(title = "LIVE", showTopDivider = true, showBottomDivider = false)).also { getActionBarController().add(it) }
        liveEntryCell = LanguageSetter(BindingParams(title = getString(2131837764), auxiliary = TuxIconParams().apply {
            iconRes = R.raw.icon_house_play_fill
        }, needAuth = false, redDot = isLiveUrlChanged())).also { getActionBarController().add(it) }
        if (liveAllowed) {
            lightBulbCell = LanguageSetter(BindingParams(title = getString(2131837643), auxiliary = TuxIconParams().apply {
                iconRes = R.raw.icon_light_bulb_play_fill
            }, redDot = FeatureFlags26.shouldShowLightBulbRedDot())).also { getActionBarController().add(it) }
            liveHeaderCell?.setClickListener(AFwS203S0000000_30_I1.`get$arr$`(521))
            lightBulbCell?.setClickListener(AwS564S0100000_30_I1(this, 709))
        }
        if (liveEnabledFlag) {
            handNudgeCell = LanguageSetter(BindingParams(title = getString(2131844492), auxiliary = TuxIconParams().apply {
                iconRes = R.raw.icon_hand_nudge_fill_ltr
            })).also { getActionBarController().add(it) }
            liveHeaderCell?.setClickListener(AFwS203S0000000_30_I1.`get$arr$`(522))
            handNudgeCell?.setClickListener(AwS564S0100000_30_I1(this, 710))
        }
        starRingCell = LanguageSetter(BindingParams(title = getString(2131845721), auxiliary = TuxIconParams().apply {
            iconRes = R.raw.icon_star_ring_fill
        }, redDot = FeatureFlags26.shouldShowStarRingRedDot(), clickListener = StarRingClickListener(this), needAuth = false)).also { getActionBarController().add(it) }
        val roomHandle = ServiceManager.get().getService(ILiveOuterService::class.java).getLiveRoomProvider()?.getHandle()
        liveHelper = roomHandle
        roomHandle?.addListener(RoomChangeListener(this))
        ServiceManager.get().getService(ILiveOuterService::class.java).getLiveSession().bind(LiveBindListener(this), "creator_tools_activity", "creator_tools_activity", null)
        getActionBarController().add(CellWrapper(CellConfig(title = "", subtitle = getString(2131825474), icon = TuxIconParams().apply {
            iconRes = R.drawable.d_8
        }, badge = null, clickListener = ACListenerS144S0100000_17_I1(this, 386))))
        creatorPlusHeader = ItemUpdate(CellParams(title = "", showTopDivider = true, showBottomDivider = true)).also { getActionBarController().add(it) }
        val creatorPlusConfig: CPlusSettings? = CreatorPlusConfig.getSettings()
        if (creatorPlusConfig != null && creatorPlusConfig.allowCreatorPlus) {
            creatorPlusHeader?.setClickListener(AwS564S0100000_30_I1(this, 160))
            creatorPlusObserver = ModelObserver(getRootLayout(), getActionBarController().getItems().size, this, getEnterFrom(), getActionBarController(), processId).apply {
                Transformations.map(getViewModel().getCreatorPlusState(), AFwS196S0000000_26_I1.`get$arr$`(20)).observe(this@CreatorToolsActivity, AObserverS218S0100000_30_I1(this@CreatorToolsActivity, 36))
                getViewModel().getCreatorPlusState().observe(owner, AObserverS218S0100000_30_I1(this, 1))
                getViewModel().getCreatorPlusEvent().observe(owner, AObserverS214S0100000_26_I1(this, 0))
            }
        } else {
            ViewUtils.setViewVisibility(0, getRecyclerView())
            ViewUtils.setStatusViewVisibility(getStatusView(), 8)
            marketplaceCell = LanguageSetter(BindingParams(title = "Creator Marketplace", auxiliary = TuxIconParams().apply {
                iconRes = R.raw.icon_shopping_bag_star_fill
            }, needAuth = false)).also { getActionBarController().add(it) }
            val urlRef = ObjectHolder<String?>()
            urlRef.element = try {
                val config: TcmConfig? = ServiceManager.get().getService(ITcmService::class.java).getTcmConfig()
                config?.tcmEntranceSchemaUrl
            } catch (e: Exception) {
                null
            }
            val schemaUrl = urlRef.element
            if (schemaUrl != null && schemaUrl.length > 0 && (if (MarketplaceGate.isEnabled()) FeatureFlags26.isMarketplaceEnabled() else FeatureFlags26.isMarketplaceEnabled() && AccountServiceHolder.getUserService().curUser.isProAccount)) {
                marketplaceCell?.setClickListener(AwS395S0200000_30_I1(this, urlRef, 215))
                defaultHeaderVisible = false
                EventLogger2.logEvent("show_creator_marketplace_cell", ParamBuilder().apply {
                    put("enter_from", getEnterFrom())
                    put("process_id", processId)
                }.params)
            } else {
                marketplaceCell?.setClickListener(AFwS203S0000000_30_I1.`get$arr$`(518))
            }
            val incentiveSetting = try { SettingsManager.instance().getObject("creator_tools_1min_plus_program", IncentiveSetting::class.java) as? IncentiveSetting } catch (e: Throwable) { null }
            if (incentiveSetting != null) {
                val seriesSetting = SeriesSettingsProvider.getSetting()
                val showRedDot = seriesSetting != null && seriesSetting.showRedDot && Keva.getRepo("keva_repo_tiktok_incentive").getBoolean("keva_tiktok_incentive_red_dot${AccountServiceHolder.getUserService().curUserId}", true)
                paidContentCell = LanguageSetter(BindingParams(title = getString(2131830861), auxiliary = TuxIconParams().apply {
                    iconRes = R.raw.icon_dollar_sign_fill
                }, clickListener = CreatorFundListener(this, showRedDot, incentiveSetting), needAuth = true, redDot = showRedDot)).also { getActionBarController().add(it) }
                defaultHeaderVisible = false
                EventLogger2.logEvent("show_creator_fund_cell", ParamBuilder().apply {
                    put("user_id", AccountServiceHolder.getUserService().curUserId)
                    put("enter_from", getEnterFrom())
                    put("enter_entrance", "settings_page")
                    putBoolean(showRedDot, "cf_button_type")
                    put("process_id", processId)
                }.params)
            }
            creatorFundCell = LanguageSetter(BindingParams(title = getString(2131830852), auxiliary = TuxIconParams().apply {
                iconRes = R.raw.icon_dollar_sign_fill
            })).also { getActionBarController().add(it) }
            val schemaContent = try {
                SettingsManager.instance().getString("creator_fund_setting_entry_schema", "") ?: ""
            } catch (t: Throwable) {
                ErrorReporter.log("creator_fund_investigate action = creator_fund_setting_entry_schema_error, throwable = ${t.message}")
                ""
            }
            ErrorReporter.log("creator_fund_investigate action = creator_fund_setting_entry_schema, content = $schemaContent")
            val schemaModel = ToolsStateFactory.parse(schemaContent)
            if (!SecurityHelper.isLimited() && !TextUtils.isEmpty(schemaContent)) {
                creatorFundCell?.setClickListener(AwS389S0200000_24_I1(schemaModel, this, 231))
                defaultHeaderVisible = false
                EventLogger2.logEvent("show_creator_fund_cell", ParamBuilder().apply {
                    put("enter_from", "creator_account")
                    put("process_id", processId)
                }.params)
                reportLogEnter("creator_fund_show")
            } else {
                creatorFundCell?.setClickListener(AFwS203S0000000_30_I1.`get$arr$`(515))
            }
            addShowcaseSection()
            addGiftCell()
            val titleId = if (SettingsManager.instance().getBool("repurpose_creator_next_monetization_name_change", false)) 2131830880 else 2131830864
            creatorPlusHeader?.setClickListener(AwS113S0101000_30_I1(this, titleId, 4))
            addSeriesCell()
            if (defaultHeaderVisible) {
                creatorPlusHeader?.setClickListener(AFwS203S0000000_30_I1.`get$arr$`(513))
            }
        }
        WarmupHelper.warmUp()
        getActionBarController().add(ItemUpdate(CellParams(title = getString(2131837817), showTopDivider = true, showBottomDivider = true)))
        addDarkModeItem()
        CreatorCenterSettingsFragment._pnsPageId
        SettingsBinder.bind(getActionBarController(), this)
        addSubOnlyVideoCell()
        ViewUtils.bindClick(getBottomTextView(), ACListenerS111S0200000_30_I1(this, statusViewRef, 32))
        val backgroundColor = AttrResolver.resolveColor(R.attr.a0_, this)
        val bar = getNavBar()
        bar.setNavBackground(backgroundColor)
        bar.setDividerVisible(false)
        getRootLayout().setBackgroundColor(backgroundColor)
        getRecyclerView().setBackgroundColor(backgroundColor)
        updateCellDividers()
        getActionBarController().commit()
        HandlerHook.viewPost(getRootLayout(), ARunnableS126S0100000_30_I1(this, 51))
    }

    // Clears the divider of a section header when none of the cells below it is visible.
    fun updateCellDividers() {
        var headerPendingDivider: ActionDispatcher9? = null
        var showHeaderDivider = false
        getActionBarController().getItems().forEachIndexed { _, model ->
            val viewModel = model as ActionDispatcher9
            if (viewModel is ItemUpdate) {
                if (!showHeaderDivider) headerPendingDivider?.setSelected(false)
                showHeaderDivider = false
                headerPendingDivider = viewModel
            } else if (viewModel.getState().isVisible()) {
                showHeaderDivider = true
            }
        }
    }

    fun isLiveUrlChanged(): Boolean {
        val liveUrl = ServiceManager.get().getService(ILiveOuterService::class.java)?.getLiveRoomUrl() ?: ""
        return !TextUtils.isEmpty(liveEntryUrl) && !TextUtils.equals(liveUrl, liveEntryUrl)
    }

    fun addShowcaseSection() {
        if (!ShowcaseGate.isEnabled()) return
        showcaseCell = LanguageSetter(BindingParams(title = getString(2131833421), auxiliary = TuxIconParams().apply {
            iconRes = R.raw.icon_bag_fill
        })).also { getActionBarController().add(it) }
        defaultHeaderVisible = false
        val cachedModel = ShowCaseLoader.cachedModel
        if (cachedModel != null && hasPreload) {
            bindShowcaseEntry(cachedModel)
            return
        }
        ShowCaseLoader.load(ShowCaseCallback(this), disposables, false)
    }

    fun addSeriesCell() {
        val setting: SeriesSetting = SeriesSettingsProvider.getSetting() ?: return
        paidContentCell = LanguageSetter(
            BindingParams(
                title = getString(2131848948),
                auxiliary = TuxIconParams().apply { iconRes = R.raw.icon_series_fill },
                redDot = (RedDotGate.isEnabled() && setting.showRedDot),
                clickListener = ACListenerS111S0200000_30_I1(this, setting, 31),
                needAuth = true
            )
        ).also { getActionBarController().add(it) }
        defaultHeaderVisible = false
        EventLogger2.logEvent("paid_content_tab_show", ParamBuilder().apply {
            put("user_id", AccountServiceHolder.getUserService().curUserId)
            put("enter_from", getEnterFrom())
        }.params)
    }

    fun bindShowcaseEntry(model: ShowCaseModel?) {
        if (model?.showEntrance == true) {
            reportLogEnter("creator_showcase_show")
            val cntry = RegionUtil.getRegion()?.lowercase(Locale.getDefault()) ?: ""
            showcaseCell?.setClickListener(AwS95S1200000_30_I1(this, model, cntry, 6))
            if (model.showEntrance) EventLogger2.logEvent("tiktokec_creator_tools_module_show", ParamBuilder().apply {
                put("EVENT_ORIGIN_FEATURE", "TEMAI")
                put("page_name", "creator_tools")
                put("author_id", AccountServiceHolder.getUserService().curUserId)
                put("country", cntry)
                put("module_for", "tiktok_showcase")
                put("is_onboard_ecom", if (model.havePermission) "yes" else "no")
                put("enable_showcase", if (ShowcaseGate.isEnabled()) "yes" else "no")
            }.params)
            val hasPermission = if (model.havePermission) "yes" else "no"
            val curCountry = RegionUtil.getRegion()?.lowercase(Locale.getDefault()).orEmpty()
            EventLogger2.logEvent("tiktokec_creator_tools_show", ParamBuilder().apply {
                put("EVENT_ORIGIN_FEATURE", "TEMAI")
                put("page_name", "creator_tools")
                put("author_id", AccountServiceHolder.getUserService().curUserId)
                put("country", curCountry)
                put("is_onboard_ecom", hasPermission)
                put("enable_showcase", if (ShowcaseGate.isEnabled()) "yes" else "no")
            }.params)
        } else {
            showcaseCell?.setClickListener(AFwS203S0000000_30_I1.`get$arr$`(121))
        }
    }

    fun addGiftCell() {
        val settings = try { SettingsManager.instance().getObject("nlg_creators", GiftSettings::class.java) as? GiftSettings } catch (e: Throwable) { null }
        val show = settings?.allowVideoGift == true
        giftCell = LanguageSetter(BindingParams(title = getString(2131860760), auxiliary = TuxIconParams().apply {
            iconRes = R.raw.icon_gift_fill
        }, clickListener = ACListenerS157S0100000_30_I1(this, 155), needAuth = show)).also { getActionBarController().add(it) }
        if (show) {
            defaultHeaderVisible = false
            EventLogger2.logEvent("show_gifts_for_creators", ParamBuilder().apply {
                put("enter_from", "settings")
            }.params)
        }
    }

    fun addDarkModeItem() {
        val adAuthorization = AccountServiceHolder.getUserService().curUser.adAuthorization
        val actionBar = getActionBarController()
        actionBar.add(DarkModeItem(AutoRotationState(adAuthorization, getString(2131837815), ACListenerS157S0100000_30_I1(this, 154), true, null, null, null, getString(2131837816), false, false, false, null)).also { darkModeItem = it })
    }

    fun addSubOnlyVideoCell() {
        val isAnchorAvailable = ServiceManager.get().getService(IAnchorListService::class.java).isAnchorAvailable(AnchorType.ANCHOR_SHOP_LINK.TYPE)
        val currentUser = ServiceLocator.instance().accountService.currentUser
        val showSubOnlyCell = (currentUser != null && currentUser.isPro() && SettingsManager2.settings().getBool(31744, "enable_sub_only_video", true, false)) || if (isAnchorAvailable) ServiceManager.get().getService(IECommerceAnchorService::class.java).isLiveAnchorOpen() else ServiceManager.get().getService(IAutoSoundCheckService::class.java).isAutoSoundCheckOn()
        if (showSubOnlyCell) {
            getActionBarController().add(ItemUpdate(CellParams(title = getString(2131838871), showTopDivider = true, showBottomDivider = true)))
            ServiceManager.get().getService(IAutoSoundCheckService::class.java).addSoundListener(AwS564S0100000_30_I1(this, 707))
        }
    }

    fun reportLogEnter(event: String) {
        EventLogger2.logEvent(event, ParamBuilder().apply {
            put("enter_from", getEnterFrom())
        }.params)
    }

    fun getEnterFrom(): String {
        return try {
            intent?.getStringExtra("PRO_ENTER_FROM") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity", "onCreate", true)
        activityConfiguration(AFwS203S0000000_30_I1.`get$arr$`(123))
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(10)
        setTheme(R.style.my)
        setContentView(R.layout.fbl)
        initCells()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity", "onCreate", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity", "onStart", false)
    }

    override fun setTheme(resId: Int) {
        super.setTheme(resId)
        if (ThemeConfig.getMode() != 0 && !ListUtils.listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z).contains(resId)) {
            val startPage = AttrResolver.resolveInt(R.attr.g5f, this)
            val startToStartPage = startPage != null && startPage == -1
            val startPageAsBackIcon = AttrResolver.resolveInt(R.attr.g5g, this)
            val showBackIcon = !(startPageAsBackIcon != null && startPageAsBackIcon == 0)
            if (startToStartPage) theme.applyStyle(R.style.a_1, true) else theme.applyStyle(R.style.a_0, true)
            if (showBackIcon) theme.applyStyle(R.style.a_2, true) else theme.applyStyle(R.style.a9z, true)
        }
        val themeVersion: ThemeVersion = ThemeManager.getVersion()
        if (themeVersion == ThemeVersion.V1) theme.applyStyle(R.style.a_4, true) else if (themeVersion == ThemeVersion.V2) theme.applyStyle(R.style.a_5, true)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onSwitchBusinessAccountSuccessEvent(event: SwitchBusinessAccountEvent) {
        finish()
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity", "onResume", true)
        super.onResume()
        marketplaceCell?.setClickListener(AFwS192S0000000_24_I1.`get$arr$`(774))
        cameraPlusCell?.setClickListener(AFwS203S0000000_30_I1.`get$arr$`(517))
        giftCell?.setClickListener(AFwS203S0000000_30_I1.`get$arr$`(520))
        musicArtistCell?.setClickListener(AFwS203S0000000_30_I1.`get$arr$`(519))
        creatorPlusObserver?.getViewModel()?.refresh()
        SeriesSettingsProvider.getSetting()?.let {
            val showRedDot = it.showRedDot && RedDotGate.isEnabled()
            paidContentCell?.setClickListener(AwS28S0010000_30_I1(showRedDot, 37))
        }
        liveEntryCell?.setClickListener(AwS564S0100000_30_I1(this, 708))
        if (liveAllowed) {
            lightBulbCell?.setClickListener(AFwS180S0000000_17_I1.`get$arr$`(224))
            reportHubAction("show")
        }
        ArticleModeService.getArticleRssService().apply {
            if (isArticleRssCreationEnabled()) fetchRssUser(this@CreatorToolsActivity, AwS395S0200000_30_I1(this@CreatorToolsActivity, this, 214))
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity", "onResume", false)
    }

    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {}
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (e: Throwable) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        liveHelper?.onDestroy()
        disposables.dispose()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiY+LC4nHELIOSJzc4JiA/O2sPOyoyPCo+HSA8JDYNKjs6Piw4MA=="

        @JvmStatic
        fun reportHubAction(action: String) {
            EventLogger2.logEvent("livesdk_creator_hub_inapp", ParamBuilder().apply {
                put("user_id", AccountServiceHolder.getUserService().curUserId)
                put("action_type", action)
            }.params)
        }
    }
}
