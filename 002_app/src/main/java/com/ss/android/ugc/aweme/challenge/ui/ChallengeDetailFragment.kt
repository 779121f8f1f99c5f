package com.ss.android.ugc.aweme.challenge.ui

import app.ui.AntiCrawlerEvent
import app.ui.AsyncState
import app.ui.AwemePreloadInfo
import app.ui.ChallengeDetailAsyncProperty
import app.ui.ChallengeHeaderFactory
import app.ui.ChallengeHeaderKey
import app.ui.ChallengeHeaderView
import app.ui.ChallengeLargeHeaderView
import app.ui.ChallengeLinkType
import app.ui.ChallengeListCallback
import app.ui.ChallengeModuleType
import app.ui.ChallengeNormalHeaderView
import app.ui.ChallengeScrollAnimator
import app.ui.ChallengeTransformType
import app.ui.ChallengeUtils
import app.ui.ConsumeTouchListener
import app.ui.CreativeAppDiffHolder
import app.ui.DefaultInsetsCallback
import app.ui.DefaultTipsHelper
import app.ui.DefaultViewModelFactory
import app.ui.DensityUtils
import app.ui.DetailConfig
import app.ui.DetailListChild
import app.ui.DetailPagerAdapter
import app.ui.DimenUtils
import app.ui.DisplayUtils
import app.ui.ErrorStateHelper
import app.ui.EventLogger
import app.ui.EventParamsBuilder
import app.ui.EventSubscriber
import app.ui.FragmentPagerAdapterImpl
import app.ui.HeaderContainer
import app.ui.HeaderSizeChangedListener
import app.ui.InquiryUtils
import app.ui.JediReceiver
import app.ui.JediState
import app.ui.JediViewHost
import app.ui.LayoutPreloader
import app.ui.LifecycleOwnerHolder
import app.ui.LoadStatus
import app.ui.MathUtils
import app.ui.MonitorSession
import app.ui.MusicCollectEvent
import app.ui.NestedRefreshLayout
import app.ui.PageMonitor
import app.ui.PageTrackingParams
import app.ui.PageTypeProvider
import app.ui.PerfTracer
import app.ui.PreviewMaskConfig
import app.ui.Receiver
import app.ui.ReceiverHolder
import app.ui.RefreshLayout
import app.ui.ScrollAnimationUtils
import app.ui.ScrollMode
import app.ui.StandardUIRequestHelper
import app.ui.StartRecordSettings
import app.ui.StatusBarUtils
import app.ui.StatusView
import app.ui.StringBuilderUtils
import app.ui.StringUtils
import app.ui.SubscribeUtils
import app.ui.SubscriptionConfig
import app.ui.SubscriptionHandle
import app.ui.ThemeUtils
import app.ui.ToastBuilder
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.VideoEvent
import app.ui.ViewModelFactoryOwner
import app.ui.ViewUtils
import app.ui.VoiceAnchorGate
import app.ui.VoiceAnchorTracker
import app.ui.VoiceFeatureFlags
import app.ui.VoiceRouteOpener
import app.ui.VopSignUpRouteCallback
import app.ui.WindowInsetsUtils

import Y.ACListenerS111S0200000_30_I1
import Y.AObserverS218S0100000_30_I1
import Y.ARunnableS126S0100000_30_I1

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.keva.Keva
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.audiomode.vopclone.experiment.VopSignUpConfig
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.challenge.ChallengeDetailLegacyServiceImpl
import com.ss.android.ugc.aweme.challenge.model.ChallengeDetail
import com.ss.android.ugc.aweme.challenge.model.ChallengeDetailParam
import com.ss.android.ugc.aweme.challenge.service.ChallengeDetailProvider
import com.ss.android.ugc.aweme.challenge.viewmodel.ChallengeDetailJediViewModel
import com.ss.android.ugc.aweme.challenge.viewmodel.ChallengeDetailViewModel
import com.ss.android.ugc.aweme.commercialize.challenge.service.ICommerceChallengeService
import com.ss.android.ugc.aweme.commercialize.mission.ICommerceMissionService
import com.ss.android.ugc.aweme.commercialize.preview.service.IAdsPreviewService
import com.ss.android.ugc.aweme.detail.AbstractDetailFragment
import com.ss.android.ugc.aweme.discover.model.Challenge
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService
import com.ss.android.ugc.aweme.net.ui.INetworkStandardUIService
import com.ss.android.ugc.aweme.structure.api.ICommerceService

import app.ui.click.AbS63S0100000_24_I1

import java.util.UUID

import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS246S0000000_30_I1
import kotlin.jvm.internal.AwS132S0110000_30_I1
import kotlin.jvm.internal.AwS132S0400000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS595S0100000_30_I1
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.text.b0

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

open class ChallengeDetailFragment : BaseDetailFragment(), JediViewHost, ViewModelFactoryOwner {

    @JvmField
    var overlayView: View? = null

    @JvmField
    var listContainer: LinearLayout? = null

    @JvmField
    var frameContainer: FrameLayout? = null

    @JvmField
    var iconView: TuxIconView? = null

    @JvmField
    var relativeContainer: RelativeLayout? = null

    @JvmField
    var frameLayoutView: FrameLayout? = null

    @JvmField
    var refreshLayoutView: NestedRefreshLayout? = null

    @JvmField
    var statusViewCache: StatusView? = null

    @JvmField
    var tuxIconView: TuxIconView? = null

    @JvmField
    var headerContainerView: HeaderContainer? = null

    @JvmField
    var titleBar: RelativeLayout? = null

    @JvmField
    var backButton: TuxIconView? = null

    @JvmField
    var coverImage: SmartImageView? = null

    @JvmField
    var bannerContainer: FrameLayout? = null

    @JvmField
    var headerView: ChallengeHeaderView? = null

    lateinit var headerFactory: ChallengeHeaderFactory

    lateinit var scrollAnimator: ChallengeScrollAnimator

    lateinit var detailAwemeListFragment: DetailAwemeListFragment

    @JvmField
    var cid: String? = null

    @JvmField
    var challengeDetail: ChallengeDetail? = null

    @JvmField
    var challenge: Challenge? = null

    @JvmField
    var isRefine: Boolean = false

    @JvmField
    var isHeaderBackgroundSet: Boolean = false

    @JvmField
    var lastTabIndex: Int = 0

    @JvmField
    var isDataLoaded: Boolean = false

    @JvmField
    var creationId: String? = null

    @JvmField
    var requestPending: Boolean = false

    @JvmField
    var hasChallengeLoaded: Boolean = false

    @JvmField
    var preloadInfo: AwS527S0100000_24_I1? = null

    @JvmField
    var defaultTipsHelper: DefaultTipsHelper? = null

    @JvmField
    var recordButtonInitialized: Boolean = false

    @JvmField
    var requestNavigator: StandardUIRequestHelper? = null

    @JvmField
    var showAlphaEffects: Boolean = false

    @JvmField
    val navArgs: Lazy<Any?> = RouteArgExtension.navArg(this)

    @JvmField
    val detailParamLazy: Lazy<Any?> = lazy(AwS527S0100000_24_I1(this, 37))

    @JvmField
    val toolbarViewLazy: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 398))

    @JvmField
    val darkCardLazy: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 400))

    @JvmField
    val fadeViewLazy: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 392))

    @JvmField
    val contentLayoutLazy: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 391))

    @JvmField
    val recordContainerLazy: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 394))

    @JvmField
    val recordButtonLazy: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 395))

    @JvmField
    val refreshViewLazy: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 396))

    @JvmField
    val listViewLazy: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 399))

    @JvmField
    val actionIconLazy: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 397))

    @JvmField
    val headerContainerLazy: Lazy<Any?> = lazy(AwS533S0100000_30_I1(this, 393))

    @JvmField
    var startTime: Int = -1

    @JvmField
    var shouldLogShow: Boolean = true

    @JvmField
    var processId: String = ""

    @JvmField
    val viewModelFactory: DefaultViewModelFactory = DefaultViewModelFactory()

    @JvmField
    val viewModelLazy: lifecycleAwareLazy<ChallengeDetailJediViewModel>

    @JvmField
    val detailViewModelLazy: Lazy<Any?>

    @JvmField
    val tabViewsLazy: Lazy<Any?>

    @JvmField
    var lastScrollBottom: Int

    init {
        val viewModelClass: KClass<ChallengeDetailJediViewModel> = ChallengeDetailJediViewModel::class
        val keyFactory = AwS533S0100000_30_I1(viewModelClass, 405)
        val stateFactory = AFwS246S0000000_30_I1.`get$arr$`(5)
        viewModelLazy = lifecycleAwareLazy(
            this,
            keyFactory,
            AwS132S0400000_24_I1(this, keyFactory, viewModelClass, stateFactory, 0)
        )
        detailViewModelLazy = lazy(AwS533S0100000_30_I1(this, 401))
        tabViewsLazy = lazy(AFwS146S0000000_24_I1.`get$arr$`(31))
        lastScrollBottom = -1
    }

    val detailParam: ChallengeDetailParam
        get() {
            return detailParamLazy.value as ChallengeDetailParam
        }

    val fragments: List<DetailListChild>
        get() {
            return mFragments
        }

    val listView: StatusView
        get() {
            return listViewLazy.value as StatusView
        }

    fun updateCoverAlpha() {
        val currentContext = context
        if (currentContext != null && ThemeUtils.isDarkMode(currentContext)) {
            val image = getCoverImage()
            if (image != null) {
                ViewUtils.setAlphaOnImage(image, 0.25f)
            }
        } else {
            val image = getCoverImage()
            if (image != null) {
                ViewUtils.setAlphaOnImage(image, 1.0f)
            }
        }
    }

    fun getAwemeList(): List<Aweme> {
        val currentFragments = mFragments
        if (currentFragments != null && ListProtector.get(currentFragments, mCurPos) is DetailAwemeListFragment) {
            val fragment = ListProtector.get(mFragments, mCurPos) as? DetailAwemeListFragment
            return fragment?.listModel?.mmItems ?: emptyList()
        }
        return emptyList()
    }

    fun getCoverImage(): SmartImageView? {
        if (coverImage == null) {
            coverImage = view?.findViewById(R.id.c2i)
        }
        return coverImage
    }

    fun getBannerContainer(): FrameLayout? {
        if (bannerContainer == null) {
            bannerContainer = view?.findViewById(R.id.c2l)
        }
        return bannerContainer
    }

    fun getHeaderContainer(): HeaderContainer {
        return headerContainerLazy.value as HeaderContainer
    }

    fun getRecordButton(): View {
        return recordButtonLazy.value as View
    }

    fun getRefreshView(): RefreshLayout {
        return refreshViewLazy.value as RefreshLayout
    }

    fun getTitleBar(): RelativeLayout? {
        if (titleBar == null) {
            titleBar = view?.findViewById(R.id.uqs)
        }
        return titleBar
    }

    fun getOverlayView(): View? {
        if (overlayView == null) {
            overlayView = view?.findViewById(R.id.x5o)
        }
        return overlayView
    }

    fun getListContainer(): LinearLayout? {
        if (listContainer == null) {
            listContainer = view?.findViewById(R.id.z9g)
        }
        return listContainer
    }

    fun updateBannerBackground() {
        val currentContext = context
        if (currentContext != null && ThemeUtils.isDarkMode(currentContext)) {
            getBannerContainer()?.setBackgroundResource(R.drawable.ayf)
            val layout = getBannerContainer()
            if (layout != null) {
                ViewUtils.setAlphaOnFrame(layout, 0.25f)
            }
        } else {
            getBannerContainer()?.setBackgroundResource(R.drawable.ayc)
            val layout = getBannerContainer()
            if (layout != null) {
                ViewUtils.setAlphaOnFrame(layout, 1.0f)
            }
        }
        isHeaderBackgroundSet = true
    }

    final override fun getCurId(): String? {
        return cid
    }

    final override fun getFragmentPagerAdapter(): DetailPagerAdapter {
        mFragments = ArrayList()
        mFragmentList = ArrayList()
        mFragmentTypes = ArrayList()
        var fragment: Fragment? = childFragmentManager.findFragmentByTag(
            StringBuilderUtils.toStringAndRecycle(
                StringBuilderUtils.obtain().append(AbstractDetailFragment.FRAGMENT_TAG).append('0')
            )
        )
        if (fragment !is DetailAwemeListFragment) {
            val detailConfig = DetailConfig(detailParam.parentTagId)
            val detailId = cid
            val hashTag = detailParam.isHashTag
            val hashTagName = if (detailParam.isHashTag) cid else ""
            val enterFrom = detailParam.enterFrom
            val currentProcessId = processId
            val awemeId = detailParam.awemeId
            val preload = AwemePreloadInfo("")
            preload.setPreloadInfoInvoke(preloadInfo)
            val listFragment = DetailAwemeListFragment()
            fragment = listFragment
            val bundle = Bundle()
            ViewUtils.putSerializableArg(bundle, "detail_config", detailConfig)
            bundle.putInt("detail_aweme_list_type", 2)
            ViewUtils.putStringArg("event_label", "challenge", bundle)
            ViewUtils.putStringArg("detail_id", detailId, bundle)
            bundle.putBoolean("extra_challenge_is_hashtag", hashTag)
            ViewUtils.putStringArg("extra_challenge_hashtag_name", hashTagName, bundle)
            ViewUtils.putStringArg("detail_aweme_from", enterFrom, bundle)
            ViewUtils.putStringArg("detail_aweme_from_aid", awemeId, bundle)
            ViewUtils.putStringArg("process_id", currentProcessId, bundle)
            ViewUtils.putStringArg("group_id", awemeId, bundle)
            bundle.putInt("com.ss.android.ugc.aweme.intent.extra.EXTRA_MUSIC_TYPE", 0)
            fragment.arguments = bundle
            listFragment.preloadInfo = preload
            listFragment.challengeCallback = ChallengeListCallback(this)
            listFragment.isFirstPage = mCurPos == 0
            listFragment.statusView = listView
            listFragment.isChallengeList = true
        }
        detailAwemeListFragment = fragment as DetailAwemeListFragment
        detailAwemeListFragment.statusView = listView
        mFragments.add(detailAwemeListFragment)
        mFragmentList.add(detailAwemeListFragment)
        mFragmentTypes.add(2)
        if (isHaveLatestTab()) {
            (detailViewModelLazy.value as ChallengeDetailViewModel).latestTabLiveData
                .observe(this, AObserverS218S0100000_30_I1(this, 21))
        }
        (detailViewModelLazy.value as ChallengeDetailViewModel).detailLiveData
            .observe(this, AObserverS218S0100000_30_I1(this, 22))
        return FragmentPagerAdapterImpl(childFragmentManager, mFragmentList, mFragmentTypes)
    }

    final override fun initData() {
        super.initData()
        val tabLayout: View? = mTabLayout
        tabLayout?.setBackgroundResource(R.color.ao)
    }

    final override fun provideViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory
    }

    final override fun onDestroy() {
        super.onDestroy()
        LayoutPreloader.release(R.layout.blj)
    }

    final override fun onDestroyView() {
        val detail = challengeDetail
        if (detail != null && detail.previewStatus == 1) {
            ServiceManager.get().getService(IAdsPreviewService::class.java).hidePreviewMask(getTitleBar())
        }
        super.onDestroyView()
        overlayView = null
        listContainer = null
        frameContainer = null
        iconView = null
        relativeContainer = null
        frameLayoutView = null
        refreshLayoutView = null
        statusViewCache = null
        tuxIconView = null
        headerContainerView = null
        titleBar = null
        backButton = null
        coverImage = null
        bannerContainer = null
    }

    fun openFeedBanner(context: Context) {
        if (VoiceFeatureFlags.isVoiceChallenge(cid)) {
            VoiceRouteOpener.DEFAULT.open(context, "feed_banner")
        } else {
            if (VoiceAnchorGate.isVopChallenge(cid)) {
                val curUserId = ServiceManager.get().getService(IAccountService::class.java).userService().curUserId
                val keva = VoiceAnchorTracker.kevaLazy
                if ((keva.value as Keva).getInt("is_first_enter", 1) == 1) {
                    VoiceAnchorTracker.trackEnter(1, "feed_banner", curUserId)
                    (keva.value as Keva).storeInt("is_first_enter", 0)
                } else {
                    VoiceAnchorTracker.trackEnter(0, "feed_banner", curUserId)
                }
                val webUrl = (VoiceAnchorGate.signUpConfigLazy.value as VopSignUpConfig).webUrl
                SmartRouter.buildRoute(context, webUrl ?: "").open(0, VopSignUpRouteCallback(curUserId))
            }
        }
    }

    fun bindChallengeDetail(detail: ChallengeDetail?) {
        if (!isViewValid()) {
            return
        }
        if (ServiceManager.get().getService(INetworkStandardUIService::class.java).isStandardUIEnable()) {
            ViewUtils.setStatusViewVisibility(listView, 8)
            ViewUtils.setRefreshLayoutVisibility(getRefreshView(), 0)
            requestNavigator?.onRequestSuccess()
        }
        PageMonitor.report("challenge_detail", LoadStatus.SUCCESS, null, MonitorSession.current())
        getRefreshView().setRefreshing(false)
        isDataLoaded = true
        if (detail != null) {
            val detailChallenge = detail.challenge
            if (detailChallenge != null) {
                if (!hasChallengeLoaded) {
                    hasChallengeLoaded = true
                }
                challengeDetail = detail
                challenge = detailChallenge
                isRefine = ServiceManager.get().getService(ICommerceChallengeService::class.java)
                    .isRefinedChallenge(challenge)
                detailAwemeListFragment.challenge = challenge
                if (!recordButtonInitialized) {
                    CreativeAppDiffHolder.service.value.preload()
                    val current = challenge
                    if (StartRecordSettings.hideForNormalChallenge && current != null && !current.isCommerce()) {
                        hideStartRecord()
                    } else if (isRefine) {
                        ViewUtils.setVisibility(0, getRecordButton())
                        ViewUtils.setRelativeLayoutVisibility(recordContainerLazy.value as RelativeLayout, 8)
                        getRecordButton().isEnabled = false
                        val recordButton = getRecordButton()
                        val onRecordClick = AwS564S0100000_30_I1(this, 147)
                        ViewUtils.setOnClickListener(ACListenerS111S0200000_30_I1(this, onRecordClick, 22), recordButton)
                    } else {
                        ViewUtils.setRelativeLayoutVisibility(recordContainerLazy.value as RelativeLayout, 0)
                        ViewUtils.setVisibility(8, getRecordButton())
                        val tipsHelper = DefaultTipsHelper(requireContext(), layoutInflater, 2131831208)
                        defaultTipsHelper = tipsHelper
                        tipsHelper.attach(recordContainerLazy.value as RelativeLayout)
                        mAnimator = defaultTipsHelper?.createAnimator(recordContainerLazy.value as ViewGroup)
                        if (defaultTipsHelper != null) {
                            val recordView = (recordContainerLazy.value as View).findViewById<View>(R.id.x42)
                            val onRecordClick = AwS564S0100000_30_I1(this, 147)
                            ViewUtils.setOnClickListener(ACListenerS111S0200000_30_I1(this, onRecordClick, 22), recordView)
                        }
                    }
                    recordButtonInitialized = true
                }

                if (context != null) {
                    val previewStatus = challengeDetail?.previewStatus
                    if (previewStatus != 0) {
                        if (previewStatus == 1) {
                            ServiceManager.get().getService(IAdsPreviewService::class.java).hidePreviewMask(getTitleBar())
                            val maskText = context?.getString(2131825424) ?: ""
                            val maskColor = context?.resources?.getColor(R.color.av) ?: 0
                            val textSize = DisplayUtils.spToPx(18.0f, context)
                            val maskConfig = PreviewMaskConfig(textSize, maskColor, maskText)
                            ServiceManager.get().getService(IAdsPreviewService::class.java)
                                .showPreviewMask(context, getTitleBar(), maskConfig)
                        }
                        val previewToastText = challengeDetail?.previewToastText
                        if (previewToastText != null) {
                            val toast = ToastBuilder(this)
                            toast.setDuration(5000L)
                            toast.setText(previewToastText)
                            toast.show()
                        }
                    }
                }

                ViewUtils.setAlpha(toolbarViewLazy.value as View, 0.0f)
                ViewUtils.setAlpha(mTitleColorCtrl, 0.0f)
                val title = mTitle
                ViewUtils.setTextViewVisibility(0, title)
                val commerceChallengeService = ServiceManager.get().getService(ICommerceChallengeService::class.java)
                title.context
                val titleText = StringBuilderUtils.toStringAndRecycle(
                    StringBuilderUtils.obtain().append('#').append(challenge?.challengeName)
                )
                commerceChallengeService.setChallengeTitle(
                    titleText,
                    challenge?.isCommerce() ?: false,
                    title,
                    true,
                    "hashtag_homepage"
                )
                title.setTextColor(ThemeUtils.getColorFromAttr(R.attr.a2a, title.context))
                if (title is TuxTextView) {
                    title.setTuxFont(33)
                }
                getRecordButton().isEnabled = true
                getRefreshView().setScrollMode(ScrollMode.REFRESH)

                val param = detailParam
                val currentProcessId = processId
                val headerChallenge = detail.challenge
                val moduleType = if (headerChallenge == null) {
                    ChallengeModuleType.TYPE_NORMAL
                } else if (headerChallenge.moduleType == 1) {
                    ChallengeModuleType.TYPE_LARGE
                } else {
                    ChallengeModuleType.TYPE_NORMAL
                }
                val linkType = if (headerChallenge.moduleType == 1) ChallengeLinkType.TYPE_NO_LINK else ChallengeLinkType.TYPE_LINK
                val sourceChallenge = detail.challenge
                val transformType = if (sourceChallenge != null && sourceChallenge.mediaSource != null) {
                    ChallengeTransformType.TYPE_TRANSFORM
                } else if (ChallengeUtils.hasTransformBanner(detail)) {
                    ChallengeTransformType.TYPE_TRANSFORM
                } else {
                    val inquiryChallenge = detail.challenge
                    if (inquiryChallenge != null) {
                        val inquiryStruct = inquiryChallenge.inquiryStruct
                        if (inquiryStruct != null
                            && (InquiryUtils.isValid(inquiryStruct.openUrl) || InquiryUtils.isValid(inquiryStruct.webUrl))
                            && InquiryUtils.isValid(inquiryStruct.desc)
                        ) {
                            ChallengeTransformType.TYPE_TRANSFORM
                        } else {
                            ChallengeTransformType.TYPE_NORMAL
                        }
                    } else {
                        ChallengeTransformType.TYPE_NORMAL
                    }
                }
                val missionType = ServiceManager.get().getService(ICommerceMissionService::class.java)
                    .getMissionType(headerChallenge.htcMissionModule)
                val enterFrom = param.enterFrom
                val headerKey = ChallengeHeaderKey(
                    moduleType,
                    linkType,
                    transformType,
                    missionType,
                    enterFrom,
                    currentProcessId,
                    param
                )
                val factory = headerFactory
                val detailForHeader = challengeDetail
                val cached = factory.cache
                // Reuse the cached header while its key is unchanged
                val header: ChallengeHeaderView
                if (cached != null && cached.first == headerKey) {
                    header = factory.cache!!.second
                } else {
                    header = when (moduleType) {
                        ChallengeModuleType.TYPE_NORMAL -> ChallengeNormalHeaderView(factory.context, headerKey)
                        ChallengeModuleType.TYPE_LARGE -> ChallengeLargeHeaderView(factory.context, headerKey)
                    }
                    factory.cache = Pair(headerKey, header)
                }
                header.bind(detailForHeader)
                val params = LinearLayout.LayoutParams(-1, -2)
                val oldHeader = headerView
                if (oldHeader != null && oldHeader != header) {
                    val container = getHeaderContainer()
                    val removedHeader = headerView
                    RemoveViewCausedNPEChecker.recordViewRemovedPoint(container, removedHeader)
                    container.removeView(removedHeader)
                    getHeaderContainer().addView(header, params)
                } else if (headerView == null) {
                    getHeaderContainer().addView(header, params)
                    HandlerHook.viewPost(header, ARunnableS126S0100000_30_I1(this, 44))
                }
                headerView = header
                if (ServiceManager.get().getService(INetworkStandardUIService::class.java).isStandardUIEnable()) {
                    val currentHeader: View? = headerView
                    if (currentHeader != null) {
                        val spaceView = currentHeader.findViewById<View>(R.id.zje)
                        if (spaceView != null) {
                            val height = MathUtils.roundToInt(DimenUtils.dp(20))
                            ViewUtils.setLayoutParams(spaceView, LinearLayout.LayoutParams(-1, height))
                        }
                    }
                }
                HandlerHook.viewPost(getTitleBar(), ARunnableS126S0100000_30_I1(this, 45))
                if (headerView != null) {
                    val tabLayout: View? = mTabLayout
                    if (tabLayout == null || tabLayout.visibility != 0) {
                        val currentHeader = headerView!!
                        val layoutParams = currentHeader.tabSpaceView.layoutParams
                        for (index in currentHeader.mHeaderContainer.childCount - 1 downTo 0) {
                            val childAt = currentHeader.mHeaderContainer.getChildAt(index)
                            if (childAt is ViewGroup) {
                                val id = childAt.id
                                if (id != R.id.bmj && id != R.id.wo4) {
                                    if (id != R.id.fyt) {
                                        ServiceManager.get().getService(ICommerceChallengeService::class.java)
                                            .refreshHeaderState()
                                        if (id != R.id.eq8) {
                                            break
                                        }
                                    }
                                    layoutParams.height = DensityUtils.dpToPx(23.0)
                                    break
                                }
                                layoutParams.height = DensityUtils.dpToPx(32.0)
                                break
                            }
                        }
                    }
                    if (isHeaderBackgroundSet) {
                        val currentTabLayout: View? = mTabLayout
                        currentTabLayout?.setBackgroundResource(R.color.ao)
                    }
                }
                if (!TextUtils.equals(cid, detailChallenge.cid)) {
                    cid = detailChallenge.cid ?: ""
                    val currentActivity = activity
                    if (currentActivity is ChallengeDetailActivity) {
                        currentActivity.challengeId = cid
                    }
                    for (child in mFragments) {
                        child.updateCid(cid)
                    }
                }
                scrollAnimator.reset()
                scrollAnimator.bind(detail, startTime)
                startTime = -1
                if (shouldLogShow) {
                    val eventParams = EventParamsBuilder()
                    eventParams.appendParam("enter_from", detailParam.enterFrom)
                    eventParams.appendParam("tag_id", cid)
                    EventLogger.logEvent("show_tag_detail", eventParams.params)
                    shouldLogShow = false
                }
                return
            }
        }
        isDataLoaded = false
    }

    fun showError(error: Throwable?) {
        ErrorStateHelper.showError(listView, "ChallengeDetail", error, AwS533S0100000_30_I1(this, 404))
        ViewUtils.setStatusViewVisibility(listView, 0)
    }

    final override fun initArguments(bundle: Bundle?) {
        cid = detailParam.cid ?: ""
        startTime = detailParam.showTabIndex
        processId = detailParam.processId ?: ""
    }

    @EventSubscriber
    fun onAntiCrawlerEvent(event: AntiCrawlerEvent) {
        val url = event.url
        if (url != null && b0.LJJIJIIJI(url, "/aweme/v1/challenge/detail/?", false)) {
            EventBus.getDefault().LIZIZ(event)
            requestData(true, false)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @EventSubscriber
    fun onMusicCollectEvent(event: MusicCollectEvent) {
        if (isViewValid()) {
            val model = event.musicModel ?: return
            val music = model.music ?: return
            val collectStatus = event.collectStatus
            music.setCollectStatus(collectStatus)
            val current = challenge
            if (current != null && current.connectMusics != null) {
                val connectMusics = challenge?.connectMusics
                if (connectMusics != null) {
                    val matched = connectMusics.firstOrNull { it.mid == music.mid }
                    matched?.setCollectStatus(collectStatus)
                }
            }
        }
    }

    final override fun onPreVideoRecord(intent: Intent) {
        if (TextUtils.isEmpty(creationId)) {
            creationId = UUID.randomUUID().toString()
        }
        intent.putExtra("creation_id", creationId)
    }

    @EventSubscriber
    fun onVideoEvent(event: VideoEvent) {
        if (event.type == 2 && isViewValid() && challenge != null) {
            val aid = event.param as? String
            if (TextUtils.isEmpty(aid)) {
                return
            }
            val aweme = ServiceManager.get().getService(IAwemeService::class.java).getAwemeById(aid)
            if (aweme != null) {
                val challengeList = aweme.challengeList
                if (challengeList != null) {
                    for (item in challengeList) {
                        if (StringUtils.equalsSafe(item.cid, challenge!!.cid) && challenge!!.userCount > 0) {
                            val current = challenge!!
                            current.userCount = current.userCount - 1
                            bindChallengeDetail(challengeDetail)
                        }
                    }
                }
            }
        }
    }

    fun trackPageEvent(event: String, extra: String?) {
        val trackingService = ServiceManager.get().getService(ICommerceService::class.java).pageTrackingService()
        val currentActivity = activity
        val pageType = if (currentActivity is PageTypeProvider) currentActivity.pageType else null
        trackingService.trackPageEvent(PageTrackingParams(pageType, null, "htc_page", event, extra, 34))
    }

    final override fun onPageChange(position: Int, previousPosition: Int) {
        super.onPageChange(position, previousPosition)
        for (entry in (tabViewsLazy.value as HashMap<*, *>).entries) {
            val tabView = entry.value as View
            val key = entry.key as Int?
            tabView.isSelected = key != null && key == position
        }
        val currentFragments = mFragments ?: return
        val child = ListProtector.get(currentFragments, position) as DetailListChild
        if (child.shouldRefresh()) {
            child.refresh()
        }
    }

    final override fun onScroll(scrollY: Int, oldScrollY: Int) {
        super.onScroll(scrollY, oldScrollY)
        scrollAnimator.onScroll(scrollY)
        if (headerView == null) {
            return
        }
        if (lastScrollBottom != getHeaderContainer().bottom) {
            getHeaderContainer().bottom
            mTitleColorCtrl.bottom
            (toolbarViewLazy.value as View).height
            DisplayUtils.dpToPx(20.0f, context)
            lastScrollBottom = getHeaderContainer().bottom
        }
        if (scrollY == 0) {
            (darkCardLazy.value as View).background =
                ColorDrawable((darkCardLazy.value as View).context.getColor(R.color.dr))
        } else {
            (darkCardLazy.value as View).background =
                ColorDrawable(ThemeUtils.getColorFromAttr(R.attr.bx, (darkCardLazy.value as View).context))
        }
        val header = headerView
        var fraction = scrollY.toFloat() / (header?.getAvatarContainerHight() ?: 1)
        // Clamp the title alpha to [0, 1]
        if (fraction < 0.0f) {
            fraction = 0.0f
        } else if (fraction > 1.0f) {
            fraction = 1.0f
        }
        ViewUtils.setTextAlpha(fraction, mTitle)
        if (showAlphaEffects) {
            ViewUtils.setAlpha(fadeViewLazy.value as View, 1 - fraction)
            if (contentLayoutLazy.value != null) {
                if (fraction == 1.0f) {
                    ViewUtils.setVisibility(0, contentLayoutLazy.value as View)
                } else {
                    ViewUtils.setVisibility(8, contentLayoutLazy.value as View)
                }
            }
        }
        if (!isRefine) {
            requestPending = ScrollAnimationUtils.updateOnScroll(fraction, requestPending, this)
        }
    }

    final override fun onScrolled(offset: Float, dy: Float) {
        if (isRefine) {
            super.onScrolled(offset, dy)
        } else {
            requestPending = ScrollAnimationUtils.updateOnScrolled(offset, dy, requestPending, this)
        }
        scrollAnimator.onScrolled(dy)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (TextUtils.isEmpty(detailParam.cid)) {
            activity?.finish()
            return
        }
        if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsUtils.applyEdgeToEdge(view, DefaultInsetsCallback.INSTANCE)
        }
        val tabLayout = mTabLayout
        if (tabLayout != null) {
            ViewUtils.setTabLayoutVisibility(tabLayout, 8)
        }
        if (ServiceManager.get().getService(INetworkStandardUIService::class.java).isStandardUIEnable()) {
            ViewUtils.setVisibility(8, getRecordButton())
        }
        val title = mTitle
        if (title != null) {
            ViewUtils.setTextViewVisibility(0, title)
        }
        if (ServiceManager.get().getService(IMSAdaptionService::class.java).isAdaptionEnabled(context)) {
            if (backButton == null) {
                backButton = getView()?.findViewById(R.id.bs7)
            }
            ViewUtils.setIconVisibility(backButton, 8)
        }
        if (backButton == null) {
            backButton = getView()?.findViewById(R.id.bs7)
        }
        val onBackClick = AwS560S0100000_26_I1(this, 30)
        ViewUtils.setOnClickListener(ACListenerS111S0200000_30_I1(this, onBackClick, 22), backButton)
        val currentContext = context
        val statusBarHeight = if (currentContext != null) StatusBarUtils.getStatusBarHeight(currentContext) else 0
        val dimension = resources.getDimension(R.dimen.b70)
        (toolbarViewLazy.value as View).layoutParams.height = statusBarHeight
        ViewUtils.setAlpha(toolbarViewLazy.value as View, 1.0f)
        (listView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = (statusBarHeight + dimension).toInt()
        if (!ServiceManager.get().getService(INetworkStandardUIService::class.java).isStandardUIEnable()) {
            listView.setOnTouchListener(ConsumeTouchListener.INSTANCE)
        }
        val actionIcon = actionIconLazy.value as View
        val onActionClick = AwS558S0100000_24_I1(this, 71)
        ViewUtils.setOnClickListener(ACListenerS111S0200000_30_I1(this, onActionClick, 22), actionIcon)
        val legacyService = ChallengeDetailLegacyServiceImpl.getInstance()
        val actionImage = actionIconLazy.value as ImageView
        val iconSize: Int = 24
        legacyService.setIconSize(
            actionImage,
            MathUtils.roundToInt(DimenUtils.dp(iconSize)),
            MathUtils.roundToInt(DimenUtils.dp(iconSize))
        )
        resources.getDimensionPixelSize(R.dimen.o2)
        getRefreshView().setScrollMode(ScrollMode.NONE)
        getRefreshView().setOnRefreshListener(AwS533S0100000_30_I1(this, 406))
        if (ServiceManager.get().getService(INetworkStandardUIService::class.java).isStandardUIEnable()) {
            ViewUtils.setRefreshLayoutVisibility(getRefreshView(), 8)
        }
        getHeaderContainer().setOnSizeChangedListener(HeaderSizeChangedListener(this))
        headerFactory = ChallengeHeaderFactory(context)
        scrollAnimator = ChallengeDetailProvider.getInstance().createScrollAnimator(view, this)
        SubscribeUtils.asyncSubscribeDefault(
            this,
            viewModelLazy.value,
            ChallengeDetailAsyncProperty.INSTANCE,
            AwS595S0100000_30_I1(this, 32),
            null,
            AwS595S0100000_30_I1(this, 33),
            10
        )
        val currentCid = cid
        val isVoiceChallenge = if (!VoiceFeatureFlags.isVoiceChallenge(currentCid)) {
            VoiceAnchorGate.isVopChallenge(currentCid)
        } else {
            true
        }
        showAlphaEffects = isVoiceChallenge
        if (isVoiceChallenge) {
            ViewUtils.setVisibility(0, fadeViewLazy.value as View)
            ViewUtils.setOnClickListener(AbS63S0100000_24_I1(this, 1, 42, 42), fadeViewLazy.value as View)
            ViewUtils.setOnClickListener(AbS63S0100000_24_I1(this, 2, 42, 42), contentLayoutLazy.value as View)
        }
        requestData(false, false)
        trackPageEvent("page_visit", null)
    }

    fun requestData(refreshChildren: Boolean, isRefresh: Boolean) {
        if (ServiceManager.get().getService(INetworkStandardUIService::class.java).isStandardUIEnable()) {
            if (getRefreshView().visibility != 0) {
                showError(null)
            }
            if (requestNavigator == null) {
                requestNavigator = StandardUIRequestHelper(
                    AwS132S0110000_30_I1(this, isRefresh, 1),
                    AwS533S0100000_30_I1(this, 402),
                    activity,
                    getRefreshView(),
                    mWeakHandler,
                    "ChallengeDetail"
                )
            }
            requestNavigator?.retryAction = AwS533S0100000_30_I1(this, 403)
            requestNavigator?.requestStartTime = System.currentTimeMillis()
            listView.showLoading()
            val viewModel = viewModelLazy.value
            val requestCid = detailParam.cid
            val clickReason = detailParam.clickReason
            val hashTag = detailParam.isHashTag
            viewModel.requestDetail(requestCid, clickReason, detailParam.previewToken, hashTag, isRefresh)
            PerfTracer.start("cd_start_activity_to_request_net_duration")
            val currentFragments = mFragments
            if (refreshChildren && currentFragments != null) {
                for (child in currentFragments) {
                    child.loadData(false, true)
                }
            }
        } else {
            listView.showLoading()
            ViewUtils.setStatusViewVisibility(listView, 0)
            PerfTracer.start("cd_start_activity_to_request_net_duration")
            val viewModel = viewModelLazy.value
            val requestCid = detailParam.cid
            val clickReason = detailParam.clickReason
            val hashTag = detailParam.isHashTag
            viewModel.requestDetail(requestCid, clickReason, detailParam.previewToken, hashTag, isRefresh)
            val currentFragments = mFragments
            if (refreshChildren && currentFragments != null) {
                for (child in currentFragments) {
                    child.loadData(false, true)
                }
            }
        }
        if (isRefresh) {
            ViewUtils.setStatusViewVisibility(listView, 8)
            onScrolled(0.0f, -60.0f)
        }
    }

    final override fun <VM1 : JediViewModel<S1>, S1 : JediState, Result> withState(
        model: VM1,
        function: (S1) -> Result
    ): Result {
        return function.invoke(model.y53())
    }

    final override fun <S : JediState> subscribe(
        model: JediViewModel<S>,
        config: SubscriptionConfig<S>,
        subscriber: JediReceiver.(S) -> Unit
    ): SubscriptionHandle {
        return SubscribeUtils.subscribe(this, model, config, subscriber)
    }

    final override fun <S : JediState, A> selectSubscribe(
        model: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscriptionConfig<Tuple1<A>>,
        subscriber: JediReceiver.(A) -> Unit
    ): SubscriptionHandle {
        return SubscribeUtils.selectSubscribeSingle(this, model, prop1, config, subscriber)
    }

    final override fun <S : JediState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        subscriber: JediReceiver.(A, B) -> Unit
    ): SubscriptionHandle {
        return SubscribeUtils.selectSubscribePair(this, model, prop1, prop2, config, subscriber)
    }

    final override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop: KProperty1<S, AsyncState<T>>,
        config: SubscriptionConfig<Tuple1<AsyncState<T>>>,
        onFail: (JediReceiver.(Throwable) -> Unit)?,
        onLoading: (JediReceiver.() -> Unit)?,
        onSuccess: (JediReceiver.(T) -> Unit)?
    ): SubscriptionHandle {
        return SubscribeUtils.asyncSubscribe(this, model, prop, config, onFail, onLoading, onSuccess)
    }

    final override fun <S : JediState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        subscriber: JediReceiver.(A, B, C) -> Unit
    ): SubscriptionHandle {
        return SubscribeUtils.selectSubscribeTriple(this, model, prop1, prop2, prop3, config, subscriber)
    }

    final override fun <S : JediState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        subscriber: JediReceiver.(A, B, C, D) -> Unit
    ): SubscriptionHandle {
        return SubscribeUtils.selectSubscribeQuadruple(this, model, prop1, prop2, prop3, prop4, config, subscriber)
    }

    final override fun <S : JediState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
        subscriber: JediReceiver.(A, B, C, D, E) -> Unit
    ): SubscriptionHandle {
        return SubscribeUtils.selectSubscribeQuintuple(this, model, prop1, prop2, prop3, prop4, prop5, config, subscriber)
    }

    final override fun getLabel(): String {
        return "challenge"
    }

    final override fun getLabelName(index: Int): String {
        return when (index) {
            0 -> "challenge"
            1 -> "challenge_fresh"
            else -> ""
        }
    }

    final override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    final override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    final override fun getReceiver(): Receiver {
        return this
    }

    final override fun getReceiverHolder(): ReceiverHolder<JediReceiver> {
        return this
    }

    final override fun getResId(): Int {
        return R.layout.af5
    }

    final override fun getShootWayLabel(): String {
        return "click_challenge_shoot"
    }

    final override fun getUniqueOnlyGlobal(): Boolean {
        return true
    }

    final override fun isRegisterEventBus(): Boolean {
        return true
    }

    companion object {
        @JvmField
        val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYkKCM/LSHELIOSsrLGEmIWsPIS4/JCAiLioXLTEtICMVOiQrJCo9PA=="
    }
}
