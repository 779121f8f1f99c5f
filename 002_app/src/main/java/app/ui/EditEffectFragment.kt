package app.ui

import Y.AObjectS101S0100000_36_I1
import Y.AObjectS241S0100000_36_I1
import Y.AObjectS319S0100000_36_I1
import Y.AObserverS224S0100000_36_I1
import Y.ATListenerS118S0000000_36_I1

import android.os.BaseBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.effect.EditEffectVideoModel
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.effect.download.EffectDownloadController
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.editeffect.EditEffectAnchorManager
import com.ss.android.ugc.aweme.services.editeffect.EffectAnchorServiceImpl
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.cover.VEVideoCoverGeneratorImpl
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VEEditor

import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1

import online.lihon.tiktok.R

class EditEffectFragment(override val diContainer: DiContainer) : Scene(), DiContainerOwner {

    // A negative mode makes the presenter and the store come from Kotlin lazies; otherwise they are cached by hand
    val lazyMode: Int = LazyInitConfig.mode

    val editEffectApi: EditEffectApi by DiInjection.inject(diContainer, EditEffectApi::class.java, null)

    private val viewModelLazy: Lazy<Any?>? =
        if (lazyMode < 0) lazy(AwS539S0100000_36_I1(this, 531)) else null

    private val editModel: VideoPublishEditModel by DiInjection.inject(diContainer, VideoPublishEditModel::class.java, null)

    private val presenterLazy: Lazy<Any?>? =
        if (lazyMode < 0) lazy(AFwS161S0000000_36_I1.`get$arr$`(183)) else null

    var active = true

    var cachedPresenter: EditEffectPresenter? = null

    var cachedViewModel: AutoCutDraftStore? = null

    val viewModel: AutoCutDraftStore
        get() {
            if (lazyMode < 0) {
                return viewModelLazy!!.value as AutoCutDraftStore
            }
            var store = cachedViewModel
            if (store == null) {
                val value = requireNotNull(
                    diContainer.get(EditStateApi::class.java, null).getStoreData().current()
                )
                store = value as AutoCutDraftStore
                cachedViewModel = store
            }
            return store
        }

    val presenter: EditEffectPresenter
        get() {
            if (lazyMode < 0) {
                return presenterLazy!!.value as EditEffectPresenter
            }
            var current = cachedPresenter
            if (current == null) {
                current = EditEffectPresenter()
                cachedPresenter = current
            }
            return current
        }

    override fun onDestroy() {
        super.onDestroy()
        with(presenter) {
            val currentEditor = editor
            if (currentEditor != null) {
                val callback = captionCallback
                if (callback != null) {
                    currentEditor.removeCallback(callback)
                }
            }
            val adapter = pagerAdapter
            if (adapter != null) {
                adapter.effectLoader.release()
            }
            val panel = editPresenter
            if (panel != null) {
                (panel.segmentAdapter as? SegmentAdapter)?.let {
                    (it.downloadControllerLazy.value as EffectDownloadController).release()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        with(presenter) {
            startTask?.let(handler::post)
            delayedTask?.let(handler::post)
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.handler.removeCallbacksAndMessages(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (DebugFlags.anchorEnabled) {
            val hostScene = SceneHostHelper.getHost(this)
            if (hostScene != null) {
                val arguments: BaseBundle? = hostScene.getArgumentsSafely()
                if (arguments != null) {
                    val uid = arguments.getString(KEY_UID)
                    if (uid != null) {
                        val anchorManager: EditEffectAnchorManager? =
                            EffectAnchorServiceImpl.createIEffectAnchorServicebyMonsterPlugin(false).getData(uid)
                        if (anchorManager != null && !anchorManager.isEditProp) {
                            presenter.fromNonPropAnchor = true
                        }
                    }
                }
            }
        }
        val layout = if (SettingsManager.getInstance()
                .getIntValue(
                    0x7C00,
                    0,
                    "studio_edit_effect_panel_type",
                    true
                ) == 2
        ) {
            R.layout.eus
        } else {
            R.layout.eux
        }
        return ViewHooks.inflate(inflater, layout, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.apply {
            val sceneHost = SceneHostHelper.getHost(this@EditEffectFragment)
            host = sceneHost
            activity = sceneHost.requireActivity() as HostActivity
            lifecycleOwner = this@EditEffectFragment
            isReady = true
            materialHost = if (sceneHost is MaterialSelectHost) {
                sceneHost
            } else {
                AVExternalServices.get().uiService
                null
            }
            mainHandler = SafeHandler(this@EditEffectFragment)
            handler = SafeHandler(this@EditEffectFragment)
            model = application.getPublishEditModel()
            application.initEffectState()
            application.initEditState()
            editor = application.getEditorHolder().value as EffectEditor?
            isDraft = isDraft
            editHelper = EditHelper(sceneHost, model)
        }

        val root: View = findViewById(R.id.v4h)
        val manager: FragmentManager =
            SceneFragmentHelper.getFragmentManager(requireActivity() as HostActivity, this)
        presenter.apply {
            rootView = root
            if (!isDarkLayout) {
                val config = SceneConfig(root.context).apply {
                    needTouchable = true
                    val params = ArrayList<SceneParam>()
                    params.add(SceneParam(EditEffectPresenter.placeholderRes, -1.0f))
                    sceneParams = params
                    loadingView = ViewHooks.inflate(
                        ViewHooks.layoutInflaterFrom(rootView.context),
                        R.layout.c5e,
                        rootView as ViewGroup,
                        false
                    )
                    emptyView = ViewHooks.inflate(
                        ViewHooks.layoutInflaterFrom(rootView.context),
                        R.layout.c5f,
                        rootView as ViewGroup,
                        false
                    )
                    errorView = ViewHooks.inflate(
                        ViewHooks.layoutInflaterFrom(rootView.context),
                        R.layout.c59,
                        rootView as ViewGroup,
                        false
                    )
                }
                val statusView = StatusView(config)
                (rootView as ViewGroup).addView(
                    statusView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }

            cursorView = rootView.findViewById(R.id.hbd)
            trackContainer = rootView.findViewById(R.id.vnl)
            trackFrame = trackContainer.findViewById(R.id.vnd)
            timelineFrame = rootView.findViewById(R.id.f7k)
            coverImage = rootView.findViewById(R.id.mei)
            iconView = rootView.findViewById(R.id.u3a)
            toolbar = rootView.findViewById(R.id.ure)
            hintView = rootView.findViewById(R.id.tv_effect_hint)
            bottomBar = rootView.findViewById(R.id.hb_)
            val videoLayout: RelativeLayout = rootView.findViewById(R.id.videolayout)
            saveText = rootView.findViewById(R.id.tv_save)
            cancelText = rootView.findViewById(R.id.tv_cancle)
            videoEditView = rootView.findViewById(R.id.video_edit_view)
            rootView.setOnTouchListener(ATListenerS118S0000000_36_I1(0))
            ClickListener(this, 1).let { listener ->
                ViewHooks.setImageViewClickListener(coverImage, listener)
                ViewHooks.setIconViewClickListener(iconView, listener)
                ViewHooks.setLayoutClickListener(videoLayout, listener)
                ViewHooks.setTextViewClickListener(cancelText, listener)
                ViewHooks.setTextViewClickListener(saveText, listener)
            }

            highlightColor = ColorHelper.setAlpha(ThemeColors.resolve(R.attr.a2k, activity), 204)
            cursorView.setVideoDuration(getEffectDuration())
            updateCursor(0, false)
            cursorView.setNormalColor(0)
            cursorView.setOverlayColor(highlightColor)
            pagerContainer = rootView.findViewById(R.id.oan)
            progressIndicator = rootView.findViewById(R.id.ocr)
            val nleModel: NLEModel = (editor as NleEffectEditor).getNleSession().nleEditor.model
            isMvMode = AnimationNameChecker.isMvModel(model, nleModel)
            isFullscreen = !AnimationNameChecker.hasBottomBar(model)
            val tabSection: View = rootView.findViewById(R.id.h_x)

            if (isDarkLayout) {
                val config = EffectPanelConfig(
                    null,
                    true,
                    true,
                    !CanvasVideoUtils.isEmpty(editHelper.editModel.canvasVideoData),
                    48.0f,
                    true,
                    false,
                    AObjectS101S0100000_36_I1(this, 27),
                    isReady,
                    isDraft,
                    0,
                    EffectExperiments.isEnabled(),
                    false,
                    1,
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    false,
                    false,
                    0,
                    false,
                    PanelStyles.create(false)
                )
                editPresenter = EffectPanelView(
                    model,
                    application.getEffectRepository(),
                    rootView.context,
                    config,
                    editHelper.panelHost,
                    editor,
                    AVExternalServices.get().accountService
                )
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                params.topMargin = UIUtils.dip2Px(14.0f, activity).toInt()
                panelHeight = (UIUtils.getScreenWidth(activity) * config.heightRatio +
                        UIUtils.dip2Px(72.0f, activity)).toInt()
                params.height = panelHeight
                editPresenter!!.layoutParams = params
                trackContainer.addView(editPresenter)
                (videoLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = panelHeight
                timelineFrame.layoutParams.height = panelHeight
                AlphaHelper.setAlpha(iconView, 0.5f)
                updateSaveState(false)
            } else {
                panelHeight = UIUtils.dip2Px(276.0f, activity).toInt()
                ViewHooks.setViewVisibility(0, tabSection)
                val indicator = progressIndicator
                if (indicator != null) {
                    val builder = ProgressBuilder.create(activity)
                    builder.mode = 1
                    indicator.setBuilder(builder)
                }
                pager = rootView.findViewById(R.id.viewpager)
                tabLayout = rootView.findViewById(R.id.y45)
                val adapter = EditEffectPagerAdapter(activity, manager, isDraft)
                pagerAdapter = adapter
                adapter.showDefaultTabs = !isMvMode
                if (model.isMvThemeVideoType) {
                    adapter.allowAllTabs = false
                }
                pager.setOffscreenPageLimit(1)
                pager.setNoScroll(true)
                tabLayout.setTabMargin(TabConfig.get().tabMargin)
                tabLayout.setDefaultAddTab(false)
                tabLayout.setupWithViewPager(pager)
                pager.clearOnPageChangeListeners()
                pager.addOnPageChangeListener(TabPageChangeListener(tabLayout))
                pageListener = PageChangeListener(this, 1).also { listener ->
                    pager.addOnPageChangeListener(listener)
                }
                EffectListProvider.preload()
            }

            if (!isDarkLayout) {
                updateSaveState(true)
                (effectFetcher ?: EffectFetcher().also { effectFetcher = it })
                    .getEffectPlatform()
                    .fetchList("editingeffect", false, EffectDownloadCallback(this))
            }

            ViewHooks.setImageViewVisibility(0, coverImage)
            val coverWidth = UIUtils.dip2Px(28.0f, activity).toInt()
            val coverHeight = UIUtils.dip2Px(28.0f, activity).toInt()
            val horizontalPadding = Math.round(UIUtils.dip2Px(24.0f, activity)) * 2
            val frameCount = Math.ceil(
                ((UIUtils.getRealScreenWidth(activity) - horizontalPadding) / (coverHeight * 1.0f)).toDouble()
            ).toInt()
            val generator = VEVideoCoverGeneratorImpl(
                editor,
                host,
                frameCount,
                if (VersionGate.isEnabled()) VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL else null,
                "special_effects"
            )
            coverGenerator = generator
            scrollListener = CoverScrollListener(generator, coverHeight, coverWidth, frameCount)

            if (editor == null) {
                Logger.e("VEEffectHelper activity is finishing ${activity.isFinishing}")
            } else {
                val duration = getEffectDuration()
                cutViewModel = SceneViewModelProviders.of(host)
                    .get(CutMultiVideoViewModel::class.java)
                videoEditView.setCanEdit(false)
                videoEditView.setMinVideoLength(1000L)
                videoEditView.setUseCustomMaxVideoLengthDirectly(true)
                videoEditView.setMaxVideoLength(duration.toLong())
                cutViewModel.isMvTheme = model.isMvThemeVideoType
                cutViewModel.maxDuration = duration
                Logger.i(
                    EffectLog.TAG,
                    "initCutTimeView video duration is ${getTotalDuration()}"
                )
                videoEditView.setVeEditor(editor)
                val mediaModelList: List<MediaModel> = model.mediaModelList
                val viewConfig = ViewConfig()
                viewConfig.editable = false
                val renderer = TimelineRenderer(
                    activity,
                    AObjectS101S0100000_36_I1(this, 26),
                    AObjectS319S0100000_36_I1(this, 1),
                    TimelineCallback(this)
                )
                @Suppress("UNCHECKED_CAST")
                (viewConfig.renderers as ArrayList<Any>).add(renderer)
                videoEditView.setViewConfig(viewConfig)
                videoEditView.setOptimizeEffect(true)
                val editView = videoEditView
                val scene: Scene = host
                val provider: ViewModelProvider = SceneViewModelProviders.of(scene)
                val cutModel = cutViewModel
                editView.coverScrollListener = scrollListener
                editView.useCoverScroll = true
                editView.initEditView(scene, provider, cutModel, mediaModelList)
                videoEditView.setPointerType(2)
                videoEditView.videoEditViewModel.pointerMoved.observe(
                    lifecycleOwner,
                    AObserverS224S0100000_36_I1(this, 41)
                )
                videoEditView.videoEditViewModel.pointerReleased.observe(
                    lifecycleOwner,
                    AObserverS224S0100000_36_I1(this, 43)
                )
                videoEditView.videoEditViewModel.startPosition.observe(
                    lifecycleOwner,
                    AObserverS224S0100000_36_I1(this, 45)
                )
                videoEditView.videoEditViewModel.endPosition.observe(
                    lifecycleOwner,
                    AObserverS224S0100000_36_I1(this, 47)
                )
                videoEditView.videoEditViewModel.scrollState.observe(
                    lifecycleOwner,
                    AObserverS224S0100000_36_I1(this, 39)
                )
                videoEditView.videoEditViewModel.clickEvent.observe(
                    lifecycleOwner,
                    AObserverS224S0100000_36_I1(this, 40)
                )
                videoEditView.videoEditViewModel.dragState.observe(
                    lifecycleOwner,
                    AObserverS224S0100000_36_I1(this, 42)
                )
                videoEditView.videoEditViewModel.playState.observe(
                    lifecycleOwner,
                    AObserverS224S0100000_36_I1(this, 44)
                )
                effectProgress.setDuration(duration)
            }

            cursorView.setOnCursorSeekListener(CursorSeekListener(this))
            progressCallback = ProgressCallback(this)
            if (isDarkLayout) {
                detailData.getEffectSelected().observe(
                    lifecycleOwner,
                    AObserverS224S0100000_36_I1(this, 46)
                )
                detailData.getEffectApplied().observe(
                    lifecycleOwner,
                    AObserverS224S0100000_36_I1(this, 48)
                )
                detailData.getEffectRemoved().observe(
                    lifecycleOwner,
                    AObserverS224S0100000_36_I1(this, 49)
                )
            }
            val playbackData = application.getPlaybackLiveData()
            playbackLiveData = playbackData
            playbackData.observe(
                lifecycleOwner,
                AObserverS224S0100000_36_I1(this, 55)
            )
            seekLiveData = application.getSeekLiveData()
            durationLiveData = application.getDurationLiveData()
            defaultObserver = AObserverS224S0100000_36_I1(this, 38)
            detailData.getPlayPosition().observe(lifecycleOwner, AObserverS224S0100000_36_I1(this, 53))
            detailData.getPlayStatus().observe(lifecycleOwner, AObserverS224S0100000_36_I1(this, 52))
            application.getPlayStateLiveData().observe(lifecycleOwner, AObserverS224S0100000_36_I1(this, 50))
            val timeEffectData = application.getTimeEffectLiveData()
            timeEffectLiveData = timeEffectData
            val timeEffect = timeEffectData.value as TimeEffectInfo?
            if (timeEffect != null) {
                // The time effect type key picks the entry in the time effect list
                when (timeEffect.type) {
                    "1" -> 1
                    "2" -> 2
                    "3" -> 3
                    else -> null
                }?.let { index ->
                    pointModel = EffectPointModel().apply {
                        setType(2)
                        setCategory("time")
                        setStartPoint(timeEffect.startTime.toInt())
                        setEndPoint(timeEffect.endTime.toInt())
                        setUiStartPoint(timeEffect.startTime.toInt())
                        setUiEndPoint(timeEffect.endTime.toInt())
                        setKey(ListProtector.get(EffectListProvider.getTimeEffects(), index).key)
                        setName(ListProtector.get(EffectListProvider.getTimeEffects(), index).name)
                    }
                }
            }
            application.getRefreshLiveData().observe(lifecycleOwner, AObserverS224S0100000_36_I1(this, 51))
            effectListLiveData = application.getEffectListLiveData()
            detailData.getEffectListUpdated().observe(lifecycleOwner, AObserverS224S0100000_36_I1(this, 54))
            initEffectPanel()
        }

        presenter.detailData.getPanelClosed().observe(
            this,
            AObserverS224S0100000_36_I1(this, 73)
        )
        presenter.detailData.getEffectChanged().observe(this, AObserverS224S0100000_36_I1(this, 74))
        val effectModel: EditEffectVideoModel = presenter.detailData
        val panelEventData: LiveData<*>
        if (effectModel.lazyMode < 0) {
            panelEventData = effectModel.panelEventLazy.value as LiveData<*>
        } else {
            var data = effectModel.panelEventLiveData
            if (data == null) {
                val created = MutableLiveData<Any>()
                data = created
                effectModel.panelEventLiveData = created
            }
            panelEventData = data
        }
        panelEventData.observe(this, AObserverS224S0100000_36_I1(this, 75))
        editEffectApi.getApplyEvent().subscribe(this, AObjectS241S0100000_36_I1(this, 110))
        editEffectApi.getCancelEvent().subscribe(this, AObjectS241S0100000_36_I1(this, 111))
        editEffectApi.getSaveEvent().subscribe(this, AObjectS241S0100000_36_I1(this, 112))
        editEffectApi.getResetEvent().subscribe(this, AObjectS241S0100000_36_I1(this, 113))
        presenter.detailData.getUndoEvent().observe(this, AObserverS224S0100000_36_I1(this, 76))
        presenter.detailData.getRedoEvent().observe(this, AObserverS224S0100000_36_I1(this, 77))
    }

    companion object {
        private const val KEY_UID = "extra_edit_effect_uid"
    }
}
