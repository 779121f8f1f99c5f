package com.ss.android.ugc.aweme.commercialize.feed.assem.playfun

import android.graphics.Rect
import android.view.View
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AdGestureSelector
import app.ui.AdOverlaySelector
import app.ui.AssemVMFactory
import app.ui.AwemeAdUtils
import app.ui.DefaultViewModelStore
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.PlayFunAdDialogSelector
import app.ui.PlayFunAdPanelSelector
import app.ui.PlayFunClearModeSelector
import app.ui.PlayFunDismissSelector
import app.ui.PlayFunFeedAdVMInit
import app.ui.PlayFunInfoSelector
import app.ui.PlayFunLoadCallback
import app.ui.PlayFunLongPressSelector
import app.ui.PlayFunPlayProgressSelector
import app.ui.PlayFunShowSelector
import app.ui.PlayFunUpdate
import app.ui.PlayFunVMInit
import app.ui.PlayFunVideoItemSelector
import app.ui.PlayFunVideoPlayVMInit
import app.ui.PlayFunVideoVMInit
import app.ui.PlayFunView
import app.ui.ServiceLocator
import app.ui.SettingLazyHolder
import app.ui.SubscribeHelper
import app.ui.TranslationUpdate
import app.ui.UrlModelConverter
import app.ui.VideoStatusSelector
import app.ui.ViewModelDefaults
import app.ui.ViewModelScopes
import lambda.ObjectLambda102
import com.ss.android.ugc.aweme.ad.feed.caption.ICommerceTransAndCaptionAbility
import com.ss.android.ugc.aweme.ad.feed.playfun.IAdPlayFunAbility
import com.ss.android.ugc.aweme.ad.feed.translation.ability.IAdPlayFunTranslationAbility
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.commercialize.abtest.SplashAdAssemOptConfig
import com.ss.android.ugc.aweme.commercialize.feed.assem.CommerceContentBaseAssem
import com.ss.android.ugc.aweme.commercialize.feed.assem.FeedAdViewModel
import com.ss.android.ugc.aweme.commercialize.playfun.AdPlayFunAsseUtils
import com.ss.android.ugc.aweme.commercialize.playfun.IAdPlayFunAsseUtils
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.internal.AFwS256S0000000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

class AdPlayFunAssem : CommerceContentBaseAssem(), IAdPlayFunAbility,
    IAdPlayFunTranslationAbility, AbilityProvider {

    var cachedTransAndCaptionAbility: ICommerceTransAndCaptionAbility? = null
    var cachedPlayFunView: PlayFunView? = null
    var subscribed = false
    var pendingStart: (() -> Unit)? = null
    val lazyMode: Int = FeatureFlags.lazyMode

    // A negative mode resolves the view and the caption ability through lazies instead of cached fields.
    val playFunViewLazy = if (lazyMode < 0) LazyFactory.create(AwS540S0100000_37_I1(this, 431)) else null
    private val playFunVM: AdPlayFunVM by run {
        val vmClass = AdPlayFunVM::class
        AssemVMFactory.assemViewModel(
            this, ViewModelDefaults.keyOf(this, vmClass), DefaultViewModelStore, ViewModelScopes.DEFAULT,
            ObjectLambda102(vmClass, 119), null, PlayFunVMInit
        )
    }
    val videoVMLazy = AssemVMFactory.sharedViewModel(this, VideoViewModel::class, PlayFunVideoVMInit)
    val videoPlayVMLazy = AssemVMFactory.sharedViewModel(this, VideoPlayViewModel::class, PlayFunVideoPlayVMInit)
    val feedAdVMLazy = AssemVMFactory.sharedViewModel(this, FeedAdViewModel::class, PlayFunFeedAdVMInit)
    val transAndCaptionLazy = if (lazyMode < 0) LazyFactory.create(AwS540S0100000_37_I1(this, 432)) else null
    val transAndCaptionListener = AwS557S0100000_23_I1(this, 94)

    fun playFunVM(): AdPlayFunVM = playFunVM

    fun playFunView(): PlayFunView {
        if (lazyMode < 0) {
            return playFunViewLazy!!.value as PlayFunView
        }
        var view = cachedPlayFunView
        if (view == null) {
            view = getAssemView() as PlayFunView
            cachedPlayFunView = view
        }
        return view
    }

    fun transAndCaptionAbility(): ICommerceTransAndCaptionAbility? {
        if (lazyMode < 0) {
            return transAndCaptionLazy!!.value as ICommerceTransAndCaptionAbility?
        }
        var ability = cachedTransAndCaptionAbility
        if (ability == null) {
            ability = AbilityLocator.findAbility(
                AbilityLocator.scopeOf(this), ICommerceTransAndCaptionAbility::class.java, null
            )
            cachedTransAndCaptionAbility = ability
        }
        return ability
    }

    override fun attachCaptionListener() {
        transAndCaptionAbility()?.addCaptionListener(transAndCaptionListener)
    }

    override fun getWidgetRect(): Rect = playFunView().getWidgetRect()

    override fun getCaptionOffset(): Int {
        val ability = transAndCaptionAbility()
        return if (ability != null && ability.isCaptionShown()) {
            DimenUtils.roundToInt(DpConverter.dp2px(54))
        } else 0
    }

    override fun isWidgetShowing(): Boolean {
        return playFunView().isWidgetVisible()
    }

    override fun detachCaptionListener(position: Int, aweme: Aweme?) {
        transAndCaptionAbility()?.removeCaptionListener(transAndCaptionListener)
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.registerHolder(this)
    }

    override fun provideAbility(scene: String): Ability? {
        // Ability keys are matched by their hash codes only.
        val hashCode = scene.hashCode()
        if (hashCode != -1877745982 && hashCode != 414912799) {
            return null
        }
        return this
    }

    override fun bindContent() {
        super.bindContent()
        playFunView().setVisibility(View.GONE)
        playFunView().bindAweme(null)
    }

    override fun onRecycle() {
        SubscribeHelper.selectSubscribe(
            this, playFunVM(), PlayFunShowSelector, DispatcherProvider.itemConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(20), 4
        )
        if (!subscribed) {
            val setting: SplashAdAssemOptConfig? = SettingLazyHolder.splashAdAssemOptConfig.value
            if (setting != null && setting.playFunOptV2 == true
                && playFunVM().state.playFunInfo != null) {
                if (isBound) {
                    playFunView().start()
                } else {
                    pendingStart = { playFunView().start() }
                }
            }
        }
        SubscribeHelper.selectSubscribe(
            this, playFunVM(), PlayFunInfoSelector, DispatcherProvider.itemConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(21), 4
        )
        subscribed = true
        SubscribeHelper.selectSubscribe(
            this, playFunVM(), PlayFunDismissSelector, DispatcherProvider.itemConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(22), 4
        )
    }

    override fun onTranslationUpdate(item: TranslationUpdate) {
        item.data?.text?.let {
            playFunView().setTranslatedText(it)
        }
    }

    override fun onViewCreated(view: View) {
        SubscribeHelper.selectSubscribe(
            this, feedAdViewModel(), PlayFunAdPanelSelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(28), 4
        )
        SubscribeHelper.selectSubscribe(
            this, feedAdViewModel(), PlayFunAdDialogSelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(29), 4
        )
        SubscribeHelper.selectSubscribe(
            this, videoVMLazy.value, VideoStatusSelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(30), 4
        )
        SubscribeHelper.selectSubscribe(
            this, videoVMLazy.value, PlayFunVideoItemSelector, null,
            AFwS256S0000000_37_I1.`get$arr$`(19), 6
        )
        SubscribeHelper.selectSubscribe(
            this, feedAdViewModel(), AdOverlaySelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(23), 4
        )
        SubscribeHelper.selectSubscribe(
            this, feedAdViewModel(), PlayFunLongPressSelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(24), 4
        )
        SubscribeHelper.selectSubscribe(
            this, feedAdViewModel(), PlayFunClearModeSelector, null,
            AFwS256S0000000_37_I1.`get$arr$`(25), 6
        )
        SubscribeHelper.selectSubscribe(
            this, feedAdViewModel(), AdGestureSelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(26), 4
        )
        SubscribeHelper.selectSubscribe(
            this, videoPlayVMLazy.value, PlayFunPlayProgressSelector, DispatcherProvider.defaultConfig(),
            AFwS256S0000000_37_I1.`get$arr$`(27), 4
        )
    }

    override fun onBind(data: Any) {
        val params = data as VideoItemParams
        val aweme = params.aweme
        if (aweme != null) {
            val playFunIcon: UrlModel? = aweme.awemeRawAd?.playFunModel?.imageInfo
            playFunVM().item?.aweme?.let { itemAweme ->
                playFunVM().item?.fragment?.activity?.let { activity ->
                    val service = ServiceLocator.getService(IAdPlayFunAsseUtils::class.java, false)
                    val adPlayFunAsseUtils: IAdPlayFunAsseUtils?
                    if (service != null) {
                        adPlayFunAsseUtils = service as IAdPlayFunAsseUtils
                    } else {
                        if (ServiceLocator.adPlayFunAsseUtils == null) {
                            synchronized(IAdPlayFunAsseUtils::class.java) {
                                if (ServiceLocator.adPlayFunAsseUtils == null) {
                                    ServiceLocator.adPlayFunAsseUtils = AdPlayFunAsseUtils()
                                }
                            }
                        }
                        adPlayFunAsseUtils = ServiceLocator.adPlayFunAsseUtils
                    }
                    if (adPlayFunAsseUtils != null && playFunIcon != null) {
                        adPlayFunAsseUtils.onLoadStart(itemAweme)
                        val request = ImageLoader.load(UrlModelConverter.convert(playFunIcon))
                        request.context(activity)
                        request.submit(PlayFunLoadCallback(adPlayFunAsseUtils, itemAweme))
                    }
                }
            }
            playFunView().bindAweme(aweme)
        }
        playFunView().setDataCenter(params.dataCenter)
        playFunView().setVisibility(View.GONE)
        playFunView().setHost(this)
        pendingStart?.invoke()
    }

    override fun onPlayFunUpdate(item: PlayFunUpdate) {
        item.data?.text?.let {
            playFunView().setTranslatedText(it)
        }
    }

    override fun shouldShow(data: Any): Boolean {
        return shouldShow((data as VideoItemParams))
    }

    override fun shouldShow(videoItemParams: VideoItemParams): Boolean {
        val aweme = videoItemParams.aweme
        if (aweme != null) {
            return AwemeAdUtils.hasPlayFunAd(aweme)
        }
        return false
    }

    fun feedAdViewModel(): FeedAdViewModel = feedAdVMLazy.value
}
