package app.ui

import Y.AObjectS235S0100000_23_I1
import Y.ARunnableS116S0100000_20_I1
import Y.ARunnableS119S0100000_23_I1
import Y.ARunnableS74S0200000_23_I1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.music.UnSelectMusic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.social.creation.api.edit.SocialEditLayoutPreloadApi
import com.ss.android.ugc.gamora.editor.services.IMusicEditService

import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS118S0201000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

import online.lihon.tiktok.R

import app.listeners.AxS658S0100000_23_I1

class ChooseMusicScene(override val diContainer: DiContainer,
    val viewModel: ChooseMusicSceneModel) : Scene(), JediSceneView, DiContainerOwner {
    var musicEditService: IMusicEditService? = null
    var musicLayout: MusicIconHolder? = null
    var disableMusicSelection = false
    var disposables: Clearable? = null
    var musicId: String? = null
    var musicSelectedFrom: String? = null
    var lastMusicSelected: Boolean? = null
    val mode: Int = FeatureFlags52.currentMode
    val debugMatchByView = if (mode < 0) LazyValue.create(AFwS144S0000000_23_I1.`get$arr$`(335)) else null
    val mModel: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    val modelHolder = ViewModelLocator.lazyApi(this, EditCutMusicApi::class.java)
    val editPrePublishApi: EditPrePublishApi? by DiDelegates.injectOptional(diContainer, EditPrePublishApi::class.java, null)
    val editorProAdapterApi: EditorProAdapterApiComponent? by DiDelegates.injectOptional(diContainer, EditorProAdapterApiComponent::class.java, null)
    val editPreviewApi: EditPreviewApi? by DiDelegates.injectOptional(diContainer, EditPreviewApi::class.java, null)
    val editorAutoCutApi: EditAutoCutApi? by DiDelegates.injectOptional(diContainer, EditAutoCutApi::class.java, null)
    val editAdjustClipsApi: EditAdjustClipsApi? by DiDelegates.injectOptional(diContainer, EditAdjustClipsApi::class.java, null)
    val autoCutController: AutoCutController? = diContainer.findInstance(null, AutoCutController::class.java)
    val viewCache = mutableMapOf<Int, View>()

    var startTime: Long = -1

    companion object {
        @JvmStatic
        fun animateMusicDocker(limitState: Boolean, limit: Int, view: View?, animationView: TuxTextView?) {
            if (view == null || animationView == null) return
            val task = AwS118S0201000_23_I1(limit, view, animationView, 3)
            if (!limitState) {
                HandlerHook.viewPost(view, ARunnableS116S0100000_20_I1(task, 54))
            } else {
                view.requestLayout()
                HandlerHook.viewPost(view, ARunnableS74S0200000_23_I1(view, task, 24))
            }
        }
    }

    val lazyValue = LazyValue.create(AwS526S0100000_23_I1(this, 488))

    val chooseMusicConfig: ChooseMusicConfig? by DiDelegates.injectOptional(diContainer, ChooseMusicConfig::class.java, null)

    override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val receiver: JediReceiver
        get() = this

    override val receiverHolder: ReceiverHolder<JediSubscriber>
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutRes = if (EditLayoutOptimizeSetting.isEnabled()) R.layout.iie else R.layout.iif
        val layoutName = if (EditLayoutOptimizeSetting.isEnabled()) "video_choose_music_scene_new" else "video_choose_music_scene_optimize_new"
        if (SocialEditUtils.isSocialEdit(mModel)) {
            pluggableSpi(SocialEditLayoutPreloadApi::class.java)?.let {
                it.getPreloadedView(sceneContext, inflater, layoutRes, container)?.let { preloadView ->
                    return preloadView
                }
            }
        }
        return ServiceManager.get()
                .getService(ILayoutPreloadServiceForEditPage::class.java)
                .loadLayoutFiles(layoutName,
                        sceneContext,
                        inflater,
                        layoutRes,
                        container,
                        false
                )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables?.clear()
    }

    fun onMusicUnselected(reportEvent: Boolean) {
        if (TempImageModeSetting.isEnabled() &&
                EditModelUtils.isImageMode(mModel)
                && mModel.imageAlbumData?.isTempImageMode == true) {
            editPrePublishApi?.cancelPrePublish("click_cancel_music")
        }
        editAdjustClipsApi?.onMusicCancel()
        val nleModel = (editPreviewApi as? NlePreviewApi)?.getNleModel()
        if (EditorProUtils.isEditorPro(mModel, nleModel, false) && mModel.hasExtendMusic() && nleModel != null && EditorProUtils.hasExtendMusicTrack(nleModel)) {
            editorProAdapterApi?.updateExtendMusic(false, mModel)
        }

        if (OnThisDayMusicSetting.enabled.value && !mModel.creativeModel.onThisDayData.isInOnThisDayPreviewPage) {
            mModel.creativeModel.onThisDayData.musicSelectedFromV2 = ""
        }
        val music = extractAVMusic(mModel.creativeModel.musicBuzModel)
        music?.let {
            if (MusicStreamPlaybackSetting.isEnabled()) {
                music.playUrl?.urlList?.let { urls -> UrlLists.pickUrl(urls) }?.also {
                    LogUtils.log(LogChannel.DEFAULT, "EditMusicStreamPlayback : stopPreDownload url = $it")
                    MusicPreDownloader.stopPreDownload(it)
                }
            }
            mModel.creativeModel.musicBuzModel?.unSelectMusic = UnSelectMusic(mModel.creationId, music.musicId, 4)
            if (reportEvent) {
                val basicParamBuilder = EventParamsBuilder()
                basicParamBuilder.appendParam("creation_id", mModel.creationId)
                val flowDataMusicInfo = mModel.creativeFlowData.flowDataMusicInfo
                val isAutoMusic = if (flowDataMusicInfo != null && flowDataMusicInfo.isSelectedByAuto) "auto" else "manual"
                basicParamBuilder.apply {
                    appendParam("music_selected_method", isAutoMusic)
                    appendParam("content_source", EditModelUtils.getContentSource(mModel))
                    appendParam("content_type", EditModelUtils.getContentType(mModel))
                    appendParam("shoot_way", mModel.mShootWay)
                    appendParam("enter_from", if ("on_this_day" == mModel.mShootWay) "on_this_day_page" else "video_edit_page")
                    appendParam("music_id", mModel.musicId)
                    appendParam("music_edited_from", music.editFrom)
                    appendIntParam(if (music.isPgc) 1 else 0, "is_pgc")
                    appendParam("meta_song_id", if (music.matchedSongInfo != null) music.matchedSongInfo.id else "")
                    appendParam("enter_method", "entrance_icon")
                    appendIntParam(0, "is_editor_pro")
                    appendParam("music_selected_from", MusicLogUtils.getMusicSelectedFrom(mModel))
                    appendParam("enter_from", "video_edit_page")
                    appendIntParam(if (mModel.creativeModel.autoCutModel.isAutoCutPopupShow) 1 else 0, "is_autocut_popup_show")
                    appendIntParam(if (music.similarTag > 0) 1 else 0, "is_similar_music")
                    appendIntParam(if (mModel.creativeModel.mdpInfoModel.fromOfflineMusicMdp) 1 else 0, "is_offline_unmuted_mdp")
                    appendParam("music_log_id", MusicLogUtils.getMusicLogId(mModel))
                }
                EventReporter.report("unselect_music", basicParamBuilder.params)
                val titleMap = EventParamsBuilder()
                titleMap.appendParam("music_selected_from", musicSelectedFrom)
                titleMap.appendParam("music_id", musicId)
                titleMap.appendParam("enter_from", "video_edit_page")
                titleMap.appendParam("type", "unselect")
                titleMap.appendLongParam((System.currentTimeMillis() - startTime), "duration")
                EventReporter.report("show_music_title_duration", titleMap.params)
                startTime = -1
            }
        }
        if (MusicSyncSetting.enabled.value && mModel.editMusicSyncMode) {
            editAdjustClipsApi?.resetMusicSync()
        }
        viewModel.onMusicCancelled.invoke()

        if (AudioTrackCleanupSetting.isEnabled() && EditModelUtils.shouldRemoveAudioTracks(mModel.creativeModel)) {
            editPreviewApi?.editorStateLiveData()?.value?.let { state ->
                val stateModel = EditorStates.getNleModel(state)
                stateModel?.let { model ->
                    model.tracks?.forEach {
                        if (it.trackType == NLETrackType.AUDIO && !AudioTrackUtils.isProtectedAudioTrack(it)) {
                            model.removeTrack(it)
                            autoCutController?.notifyTracksChanged(true)
                        }
                    }
                }
            }
        }

    }

    fun updateDocker() {
        musicLayout?.let { jg ->
            val ji = chooseMusicConfig?.takeIf { it.horizontalInset > 0 } ?: return
            val row = ji.horizontalInset
            val maxWidth = ScreenUtils2.getScreenWidth(sceneContext) - (Math.max(DensityUtils.roundToInt(DimensionUtils.dpToPx(48)), row)) * 2
            if (maxWidth > 0) {
                val finalState = jg.cancelMusicClickContainer?.visibility == View.VISIBLE
                // Animate only when the cancel button visibility changed since the last update
                val changed = if (lastMusicSelected == null) false else lastMusicSelected != finalState
                lastMusicSelected = finalState
                animateMusicDocker(changed, maxWidth, jg.chooseMusicDockerContentView,
                        jg.chooseMusicTextView)
                animateMusicDocker(changed, maxWidth, jg.chooseMusicDockerContentViewAnimation,
                        jg.chooseMusicTextViewAnimation)
            }
        }
    }

    fun updateTopMargin(limit: Int) {

        if (mView is MusicIconHolder) {
            if (mView.layoutParams is ViewGroup.MarginLayoutParams) {
                val params = mView.layoutParams as ViewGroup.MarginLayoutParams

                if (editPreviewApi is CompactPreviewApi) {
                    params.topMargin = limit
                    ViewUtils.applyLayoutParams(mView, params)
                } else {
                    if (!EditLayoutUtils.isImmersiveLayout() && viewModel.topMarginEnabled.currentValue() != false) {
                        params.topMargin = limit + DensityUtils3.dp2px(7.0)
                        ViewUtils.applyLayoutParams(mView, params)
                    }
                }
            }
        } else {
            if (mView.layoutParams is ViewGroup.MarginLayoutParams) {
                val params = mView.layoutParams as ViewGroup.MarginLayoutParams

                if (editPreviewApi is CompactPreviewApi) {
                    params.topMargin = limit
                    ViewUtils.applyLayoutParams(mView, params)
                } else if (!EditLayoutUtils.isImmersiveLayout()) {
                    if (viewModel.topMarginEnabled.currentValue() != false) {
                        params.topMargin = limit + DensityUtils3.dp2px(24.5)
                        ViewUtils.applyLayoutParams(mView, params)
                    }
                }
            }
        }
        mView.findViewById<View?>(R.id.e10)?.let { dockerView ->
            if (viewModel.topMarginEnabled.currentValue() != false)
                EditLayoutUtils.adjustTop(dockerView, DensityUtils.roundToInt(DimensionUtils.dpToPx(14)),
                        if (mView.layoutParams is ViewGroup.MarginLayoutParams) (mView.layoutParams as ViewGroup.MarginLayoutParams).topMargin else 0)
            if (viewModel.topMarginEnabled.currentValue() != false)
                EditLayoutUtils.adjustTop(dockerView, DensityUtils.roundToInt(DimensionUtils.dpToPx(14)),
                        if (mView.layoutParams is ViewGroup.MarginLayoutParams) (mView.layoutParams as ViewGroup.MarginLayoutParams).topMargin else 0)
        }

        mView.findViewById<View?>(R.id.e11)?.let { animationView ->
            if (editPreviewApi !is CompactPreviewApi)
                EditLayoutUtils.adjustTop(animationView, DensityUtils.roundToInt(DimensionUtils.dpToPx(14)),
                        if (mView.layoutParams is ViewGroup.MarginLayoutParams) (mView.layoutParams as ViewGroup.MarginLayoutParams).topMargin else 0)
        }
        mView.findViewById<View?>(R.id.e10)?.let { dockerView ->
            HandlerHook.viewPost(dockerView, ARunnableS119S0100000_23_I1(dockerView, 79))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        BitmapSizeHelper.lastTopMargin?.let {
            updateTopMargin(it)
        }

        diContainer.requireInstance(ComponentRegistry4::class.java, null).register(MusicSelectedEvent::class.java, AwS557S0100000_23_I1(this, 351))
        diContainer.requireInstance(ComponentRegistry4::class.java, null).register(MusicPanelEvent::class.java, AwS557S0100000_23_I1(this, 352))

        mModel

        musicLayout?.chooseMusicDockerContentViewAnimation
        musicLayout?.chooseMusicIconViewAnimation
        musicLayout?.chooseMusicTextViewAnimation
        musicLayout?.loadingMusicLottie

        val iconHolder = ValueHolder<Any?>()
        mModel
        mModel
        musicLayout?.chooseMusicDockerContentViewAnimation

        viewModel.musicTitle.observe(this, AObjectS235S0100000_23_I1(this, 128))
        viewModel.musicIconRes.observe(this, AObjectS235S0100000_23_I1(this, iconHolder, 129))
        viewModel.titleEllipsize.observe(this, AObjectS235S0100000_23_I1(this, 130))
        viewModel.cancelVisible.observe(this, AObjectS235S0100000_23_I1(this, 131))
        viewModel.enabled.observe(this, AObjectS235S0100000_23_I1(this, 132))
        viewModel.musicSelected.observe(this, AObjectS235S0100000_23_I1(this, 125))
        viewModel.musicLoading.observe(this, AObjectS235S0100000_23_I1(this, 126))
        viewModel.animationRequest.observe(this, AObjectS235S0100000_23_I1(this, 127))

        if (!disableMusicSelection) {
            musicLayout?.setChooseMusicLayerListener(AxS658S0100000_23_I1(this, 9, 42))
        } else {
            musicLayout?.setChooseMusicLayerListener(AxS658S0100000_23_I1(this, 10, 42))
        }
        musicLayout?.setCancelMusicLayerListener(AxS658S0100000_23_I1(this, 8, 42))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val extraShareOptions = mModel.creativeFlowData.extraShareOptions
        if (extraShareOptions != null && extraShareOptions.containsKey("tiktok_videokit_disable_music_selection")
                && extraShareOptions["tiktok_videokit_disable_music_selection"] == 1
        ) {
            disableMusicSelection = true
        } else if (mModel.isLinkShareWithPresetMusic) {
            disableMusicSelection = true
        }

        musicLayout = view as? MusicIconHolder
        if (musicLayout != null) {
            musicLayout?.chooseMusicDockerContentView = view.findViewById(R.id.e10)
            if (DarkDockerSetting.isEnabled()) {
                ThemeUtils.resolveColor(R.attr.zy, view.context)?.let {
                    musicLayout?.chooseMusicDockerContentView?.setBackgroundColor(it)
                }
            }

            if (DockerStyleUtils.useRoundedDocker(mModel)) {
                musicLayout?.chooseMusicDockerContentView?.let {
                    val colorResId = if (DarkDockerSetting.isEnabled()) R.attr.zy else R.attr.eg
                    val drawable = RoundedBackgroundBuilder().apply {
                        colorAttr = colorResId
                        cornerRadius = DimensionUtils.dpToPx(22)
                    }.build(it.context)
                    it.background = drawable
                }
            }
            chooseMusicConfig?.let { ji ->
                val dockerTopMargin = ji.dockerTopMargin
                musicLayout?.chooseMusicDockerContentView?.let {
                    DrawableUtils.updateMargins(it, top = dockerTopMargin)
                }
            }

            musicLayout?.chooseMusicClickContainer = view.findViewById(R.id.e18)

            musicLayout?.chooseMusicTextView = view.findViewById<MusicTitleTextView>(R.id.tv_top_text)
            musicLayout?.chooseMusicIconView = view.findViewById<TuxIconView>(R.id.e15).apply {
                setIconRes(musicLayout!!.musicIcon)
            }
            musicLayout?.cancelMusicClickContainer = view.findViewById(R.id.e0y)
            musicLayout?.cancelMusicIconView = view.findViewById(R.id.e0z)
            musicLayout?.chooseMusicDockerDivider = view.findViewById(R.id.e13)
            musicLayout?.chooseMusicClickContainerNew = view.findViewById(R.id.e1_)
            musicLayout?.chooseMusicClickContainerNewAnimation = view.findViewById(R.id.e1a)

            musicLayout?.chooseMusicDockerContentViewAnimation = view.findViewById(R.id.e11)

            musicLayout?.chooseMusicDockerContentViewAnimationGroup = view.findViewById(R.id.e12)

            musicLayout?.spaceView = view.findViewById<View?>(R.id.cn_)

            musicLayout?.chooseMusicTextViewAnimation = view.findViewById<TuxTextView?>(R.id.tv_top_text_animation)

            musicLayout?.chooseMusicIconViewAnimation = view.findViewById<TuxIconView?>(R.id.e16)

            musicLayout?.loadingMusicLottie = view.findViewById<LoadingLottieView?>(R.id.lzt)

            chooseMusicConfig?.let {
                it.colorConfig?.let { colorConfig ->
                    colorConfig.backgroundColorAttr?.let { bgResId ->
                        ThemeUtils.resolveColor(bgResId, view.context)?.let {
                            musicLayout?.chooseMusicDockerContentView?.setBackgroundColor(it)
                            musicLayout?.chooseMusicDockerDivider?.setBackgroundColor(it)
                        }
                    }
                    colorConfig.foregroundColorRes?.let { fgResId ->
                        musicLayout?.chooseMusicTextView?.setTextColorRes(fgResId)
                        musicLayout?.cancelMusicIconView?.setTintColorRes(fgResId)
                        musicLayout?.chooseMusicIconView?.setTintColorRes(fgResId)
                    }
                }
            }
            updateDocker()
        }
        musicLayout?.applyStyle(ChooseMusicStyle.DARK_COLOR_WITHOUT_CANCEL_BUTTON)
        musicLayout?.updateAppearance()

        SceneUtils.runWhenReady(this) { updateDocker() }
    }

    override fun <S : ViewState> subscribe(model: JediViewModel<S>, config: SubscriptionConfig<S>, action: Function2<JediSubscriber, S, Unit>): SubscriptionHandle {
        return SubscriptionHelper.subscribe(this, model, config, action)
    }

    override fun <S : ViewState, A> selectNonNullSubscribe(model: JediViewModel<S>, selector: PropertySelector<S, A?>, config: SubscriptionConfig<Tuple1<A>>, action: Function2<JediSceneView, A, Unit>) {
        EventSubscriptionHelper.selectNonNullSubscribe(this, model, selector, config, action)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> withState(model: VM1, reducer: Function1<S1, R>): R {
        return reducer.invoke(model.y53())
    }

    override fun <S : ViewState, A> selectSubscribe(model: JediViewModel<S>, selector: PropertySelector<S, A>, config: SubscriptionConfig<Tuple1<A>>, action: Function2<JediSubscriber, A, Unit>): SubscriptionHandle {
        return SubscriptionHelper.selectSubscribe(this, model, selector, config, action)
    }

    override fun <S : ViewState, A> subscribeEvent(model: JediViewModel<S>, selector: PropertySelector<S, EventWrapper<A>>, config: SubscriptionConfig<Tuple1<EventWrapper<A>>>, action: Function2<JediSceneView, A, Unit>) {
        EventSubscriptionHelper.subscribeEvent(this, model, selector, config, action)
    }

    override fun <S : ViewState, A, B> selectSubscribe(model: JediViewModel<S>, selector1: PropertySelector<S, A>, selector2: PropertySelector<S, B>, config: SubscriptionConfig<Tuple2<A, B>>, action: Callback3<JediSubscriber, A, B, Unit>): SubscriptionHandle {
        return SubscriptionHelper.selectSubscribePair(this, model, selector1, selector2, config, action)
    }

    override fun <S : ViewState, T> asyncSubscribe(model: JediViewModel<S>, selector: PropertySelector<S, AsyncResult<T>>, config: SubscriptionConfig<Tuple1<AsyncResult<T>>>, onFail: Function2<JediSubscriber, Throwable, Unit>, onLoading: Function1<JediSubscriber, Unit>, onSuccess: Function2<JediSubscriber, T, Unit>): SubscriptionHandle {
        return SubscriptionHelper.asyncSubscribe(this, model, selector, config, onFail, onLoading, onSuccess)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(model: JediViewModel<S>, selector1: PropertySelector<S, A>, selector2: PropertySelector<S, B>, selector3: PropertySelector<S, C>, config: SubscriptionConfig<Tuple3<A, B, C>>, action: Callback4<JediSubscriber, A, B, C, Unit>): SubscriptionHandle {
        return SubscriptionHelper.selectSubscribeTriple(this, model, selector1, selector2, selector3, config, action)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(model: JediViewModel<S>, selector1: PropertySelector<S, A>, selector2: PropertySelector<S, B>, selector3: PropertySelector<S, C>, selector4: PropertySelector<S, D>, config: SubscriptionConfig<Tuple4<A, B, C, D>>, action: Callback5<JediSubscriber, A, B, C, D, Unit>): SubscriptionHandle {
        return SubscriptionHelper.selectSubscribeQuad(this, model, selector1, selector2, selector3, selector4, config, action)
    }

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(model: JediViewModel<S>, selector1: PropertySelector<S, A>, selector2: PropertySelector<S, B>, selector3: PropertySelector<S, C>, selector4: PropertySelector<S, D>, selector5: PropertySelector<S, E>, config: SubscriptionConfig<Tuple5<A, B, C, D, E>>, action: Callback6<JediSubscriber, A, B, C, D, E, Unit>): SubscriptionHandle {
        return SubscriptionHelper.selectSubscribeQuint(this, model, selector1, selector2, selector3, selector4, selector5, config, action)
    }

}
