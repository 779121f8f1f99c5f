package com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.ui.ActivityHelper
import app.ui.ApplicationHolder
import app.ui.CelebrationEditHelper
import app.ui.CelebrationTypes
import app.ui.CelebrationViewModel
import app.ui.ClickChangeablePager
import app.ui.ContainerUnwrapper
import app.ui.ContextHelper
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.CreativeLog
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DispatcherHolder
import app.ui.EditModelHelper
import app.ui.EditModelPreparer
import app.ui.FeatureFlags
import app.ui.FileNameResolver
import app.ui.ForwardConfig
import app.ui.GoEditPageCoroutine
import app.ui.IActivityResultInterceptor
import app.ui.IPreviewPresenter
import app.ui.ISycEditPresenter
import app.ui.IViewAllPresenter
import app.ui.ImageLoader
import app.ui.ImageTargetView
import app.ui.ImmersionBarFactory
import app.ui.JumpEditTouchListener
import app.ui.LoadingAnimationView
import app.ui.LoadingDialogFactory
import app.ui.LogScope
import app.ui.LottieErrorHandler
import app.ui.LottieSuccessListener
import app.ui.LottieTaskFactory
import app.ui.NoScrollPager
import app.ui.PageSceneListener
import app.ui.SceneEvent
import app.ui.SceneVisibilityListener
import app.ui.SelectListenerRegistrar
import app.ui.SettingsManager
import app.ui.SkeletonUtils
import app.ui.TemplatePageListener
import app.ui.TemplatePagerAdapter
import app.ui.TouchPosition
import app.ui.VideoDataCallback
import app.ui.ViewAllClickListener
import app.ui.ViewFadeHelper
import app.ui.ViewUtils
import clicks.SceneClickListener
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.onthisday.OnThisDayService
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.BaseOnThisDayPreviewScene
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import kotlin.jvm.internal.AFwS175S0000000_14_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS66S0100100_14_I1
import listeners.PagerLayoutChangeListener
import listeners.ScenePostRunnable
import listeners.TapTouchListener
import online.lihon.tiktok.R

class CelebrationVideoTemplatePreviewScene : BaseOnThisDayPreviewScene(), SceneVisibilityListener {

    companion object {
        const val DEFAULT_STATE = 0
        private const val TAG = "OnThisDayVideoPreviewScene"
    }

    var templateList: List<Any?>? = null
    var forwardConfig: ForwardConfig? = null
    var viewAllView: TuxTextView? = null
    var lottieView: LoadingAnimationView? = null
    var templateAdapter: TemplatePagerAdapter? = null
    var immersionBar: TuxImmersionBar? = null
    var previewPresenter: IPreviewPresenter? = null
    var editPresenter: ISycEditPresenter? = null
    var viewAllPresenter: IViewAllPresenter? = null
    var loadingDialog: CreativeDialogWrapper? = null
    var leftWayPending = false

    val featureFlag: Int = FeatureFlags.value
    val viewModelLazy = lazy(AwS517S0100000_14_I1(this, 343))
    val viewAllLogic = if (featureFlag < 0) lazy(AwS517S0100000_14_I1(this, 342)) else null
    val selectListeners: MutableList<IActivityResultInterceptor> = ArrayList()

    override fun onSceneDestroyPrep() {
        if (isEndOfYearPreview()) {
            return
        }
        super.onSceneDestroyPrep()
    }

    // Celebration type 2 is the end-of-year preview
    fun isEndOfYearPreview(): Boolean {
        return celebrationType == 2 && CelebrationTypes.isEndOfYearEnabled()
    }

    fun setClickEventsEnabled(enabled: Boolean) {
        CreativeLog.info(LogScope.DEFAULT, TAG, "enableClickEvents, enabled = $enabled")

        if (mViewDestroyed) {
            return
        }

        val btnCover = mView.findViewById<View>(R.id.e9b) ?: return

        if (enabled) {
            ViewUtils.setVisibility(View.GONE, btnCover)
        } else {
            ViewUtils.setVisibility(View.VISIBLE, btnCover)
            btnCover.setOnTouchListener { _, _ -> true }
        }
    }

    override fun onInterceptActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return selectListeners.any {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.etp, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val args = arguments
        if (args != null) {
            val context = ServiceManager.get().getService(OnThisDayService::class.java)
                .createShortVideoContext(args) as? ShortVideoContext
            shortVideoContext = context
            if (context != null) {
                context.creativeModel = editModel.creativeModel
                context.creativeInfo = editModel.creativeInfo
            }
            shortVideoContext?.shootWay = arguments?.getString("shoot_way")?.takeIf { it.isNotEmpty() }
                ?: if (celebrationType == 2) "end_of_year" else "on_this_day"
            shortVideoContext?.shootMode = 17

            editModel.setEnterFrom("on_this_day_page")

            forwardConfig = arguments?.getSerializable("forward_config") as? ForwardConfig
        }

        ActivityHelper.bind(this, AFwS175S0000000_14_I1.`get$arr$`(220))
        ContextHelper.register(this, TAG, false, AwS548S0100000_14_I1(this, 529))
        ContainerUnwrapper.create(this, TAG, AwS548S0100000_14_I1(this, 311))

        val logicProvider = (ContainerUnwrapper.get(this) as FeatureAlsLogicContainer).LLJL

        if (logicProvider != null) {
            previewPresenter = logicProvider.getLogic(IPreviewPresenter::class.java, null)
            editPresenter = logicProvider.getLogic(ISycEditPresenter::class.java, null)
            viewAllPresenter = logicProvider.getLogic(IViewAllPresenter::class.java, null)
        }

        super.initViews()
        previewPresenter?.onViewsCreated()

        val btnCancel = requireViewById<View>(R.id.vym)
        ViewUtils.setOnClickListener(SceneClickListener(this, 19), btnCancel)

        viewPager?.let { pager ->
            val adapter = TemplatePagerAdapter(this, editModel, celebrationType)
            templateAdapter = adapter
            pager.adapter = adapter
            val pageListener = TemplatePageListener(this)
            adapter.getPreviewController().pageChangeListener = pageListener

            if (pager is ClickChangeablePager) {
                pager.setHandleClickChange(false)
                (pager as NoScrollPager).setNoScroll(true)
            }

            // Tapping the preview jumps to the edit page
            if (celebrationType == 2 &&
                SettingsManager.getInstance().getBooleanValue(
                    31744,
                    "enable_eoy_ui_preview_jump_edit",
                    true,
                    false
                )
            ) {
                val jumpEditClickListener = JumpEditTouchListener(this)
                val touchSlop = ViewConfiguration.get(pager.context).scaledTouchSlop
                val downX = TouchPosition()
                val downY = TouchPosition()
                pager.setOnTouchListener(
                    TapTouchListener(downX, downY, touchSlop, jumpEditClickListener, 0)
                )
            }
        }

        val pagerView: View? = viewPager
        pagerView?.addOnLayoutChangeListener(PagerLayoutChangeListener(this, pagerView, 8))

        viewAllView = findViewById<TuxTextView>(R.id.view_all)?.also {
            SkeletonUtils.setRoundCorner(
                it,
                DensityUtils.round(DimensionUtils.dpToPx(100)).toFloat(),
                null,
                null,
                null,
                null
            )
            editPresenter?.onViewAllCreated()
            viewAllPresenter?.bindViewAll(
                it,
                true,
                templateAdapter?.let { adapter -> adapter.getPreviewController().getCurrentItem() },
                ViewAllClickListener(this)
            )
        }

        runCatching {
            if (isEndOfYearPreview()) {
                lottieView = findViewById<View>(R.id.oh0) as LoadingAnimationView?
                val url = CelebrationTypes.getEndOfYearConfig().background
                (findViewById<View>(R.id.bsz) as ImageTargetView?)?.let {
                    ImageLoader.loadImage(it, url, -1, -1)
                    previewPresenter?.onBackgroundReady()
                }
            }
        }

        val dialogContext = requireSceneContext()
        loadingDialog = LoadingDialogFactory.createLoadingDialog(
            dialogContext,
            1605,
            CreativeLoadingDialogBuilder().apply {
                loadingMessage(requireSceneContext().getString(R.string.avf))
            }
        ) as CreativeDialogWrapper

        if (CelebrationTypes.shouldDisableRestore(celebrationType)) {
            disableSupportRestore()
            FileNameResolver.setSlideEnabled(true)
            FileNameResolver.setLightSlideEnabled(true)
        }

        EditModelHelper.attach(editModel)

        val shootWay = arguments?.getString("shoot_way") ?: ""
        val entranceType = arguments?.getString("entrance_type") ?: ""
        val searchExtra = arguments?.getString("search_extra") ?: ""
        val model = editModel
        val enterMethod = this.enterMethod
        val source = previewSource
        val type = celebrationType
        val isFromPush = enterMethod == "out_push"
        val viewModel = viewModelLazy.value as CelebrationViewModel
        if (!viewModel.loaded) {
            viewModel.load()
        }
        val renderedVideo = viewModel.renderedVideo

        model.mShootWay = shootWay.takeIf { it.isNotEmpty() }
            ?: if (type != 2) "on_this_day" else "end_of_year"
        model.setShootEnterMethod(enterMethod)
        model.editPreviewInfo = EditPreviewInfo(
            listOf(EditVideoSegment("", videoFileInfo = VideoFileInfo(0, 0, 0L, 0))),
            extraInfo = ""
        )
        // 设置默认时长为 15s
        model.editPreviewInfo?.previewVideoLength = 15_000
        model.setCreationMode(1)
        CelebrationEditHelper.prepareEditModel(
            model,
            type,
            source,
            isFromPush = isFromPush,
            entranceType = entranceType,
            searchExtra = searchExtra,
            renderedVideo = renderedVideo
        )
        fun showOriginTemplateAnchor() {
            model.creativeModel.ugcTemplateData.showOriginTemplateAnchor = true
        }
        showOriginTemplateAnchor()

        showLoading(true)
        val startTime = System.currentTimeMillis()
        CreativeLog.infoUntagged(
            LogScope.DEFAULT,
            "OnThisDayVideoPreviewScene hashCode = ${hashCode()}, [start] setVideoData"
        )

        val onVideoData = AwS66S0100100_14_I1(startTime, this, 0)
        val requestTime = System.currentTimeMillis()
        editPresenter?.observeVideoData(true, VideoDataCallback(this, requestTime, true, onVideoData))
        addSelectListener(SelectListenerRegistrar(this))
        EditModelPreparer.prepare(editModel)
    }

    val pageSceneListener = PageSceneListener(this)

    fun getMediaForSelectedTemplate(): List<ForwardMedia> {
        val defaultTemplate = (viewModelLazy.value as CelebrationViewModel).getMediaList()
        val entranceType = arguments?.getString("entrance_type") ?: return defaultTemplate

        if (entranceType != "feed_card") {
            CreativeLog.info(
                LogScope.DEFAULT,
                TAG,
                "updateSelectedTemplateIfNeed: not feed post, entranceType = $entranceType"
            )

            return defaultTemplate
        }

        val viewModel = viewModelLazy.value as CelebrationViewModel
        if (!viewModel.loaded) {
            viewModel.load()
        }
        val originalItemIds = viewModel.renderedVideo?.originalItemIds ?: return defaultTemplate

        val renderMaterialIds = originalItemIds.map { it.toString() }
        CreativeLog.infoVerbose(
            LogScope.DEFAULT,
            TAG,
            "updateSelectedTemplateIfNeed: from feed post, renderMaterialIds = $renderMaterialIds"
        )

        val hit = defaultTemplate.filter {
            renderMaterialIds.contains(it.video.awemeId)
        }

        return if (hit.isEmpty()) defaultTemplate else hit
    }

    override fun onDestroyView() {
        super.onDestroyView()
        selectListeners.clear()

        ServiceManager.get().getService(OnThisDayService::class.java).cleanUpMaterialSelectScene(this)
    }

    override fun onPause() {
        super.onPause()
        if (leftWayPending) {
            HandlerHook.viewPost(mView, ScenePostRunnable(this, 234))
        }

        // 年度创作,还原沉浸式
        if (isEndOfYearPreview()) {
            immersionBar?.LJII()
            super.onSceneDestroyPrep()
        }

        CreativeLog.info(LogScope.DEFAULT, TAG, "onPause, ${hashCode()}")
    }

    override fun onResume() {
        super.onResume()
        if (mView.translationY == 9000f) {
            ViewUtils.setTranslationY(mView, 0f)
            leftWayPending = false
        }

        // 年度创作,预览页沉浸式
        if (isEndOfYearPreview()) {
            val bar = ImmersionBarFactory.create(requireFragmentActivity())
            bar.LJIIJJI()
            bar.LIZIZ.LJIILIIL(false)
            immersionBar = bar
            bar.LIZLLL()
        }

        CreativeLog.info(LogScope.DEFAULT, TAG, "onResume, ${hashCode()}")

        editModel.editPreviewInfo?.run {
            if (previewVideoLength == 0) {
                previewVideoLength = 15_000
            }
        }
    }

    fun showLoading(show: Boolean) {
        if (isEndOfYearPreview() && show) {
            val lottieUrl = CelebrationTypes.getEndOfYearConfig().loadingLottie.takeIf { it.isNotEmpty() }
            CreativeLog.info(
                LogScope.DEFAULT,
                TAG,
                "play loading lottie, celebrationType = $celebrationType, url = $lottieUrl"
            )
            if (lottieUrl != null) {
                LottieTaskFactory.fromUrl(ApplicationHolder.application, lottieUrl).apply {
                    addListener(LottieSuccessListener(this@CelebrationVideoTemplatePreviewScene))
                    addFailureListener(LottieErrorHandler.DEFAULT)
                }
            }

            setClickEventsEnabled(false)
            viewPager?.let {
                ViewFadeHelper.hide(it)
            }
        } else {
            loadingDialog?.show()
        }
    }

    override fun addSelectListener(listener: IActivityResultInterceptor) {
        selectListeners.add(listener)
    }

    override fun removeSelectListener(listener: IActivityResultInterceptor) {
        selectListeners.remove(listener)
    }

    fun updateLeftWay(leftWay: String) {
        val sceneContext = getSceneContext() ?: return

        leftWayPending = true
        editModel.creativeModel.onThisDayData.leftWay = leftWay
        val context = shortVideoContext
        val model = editModel
        val syncEditPresenter = editPresenter

        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(DispatcherHolder.dispatcher),
            CelebrationEditHelper.launchContext,
            null,
            GoEditPageCoroutine(this, context, model, syncEditPresenter, sceneContext, null),
            2
        )
    }

    fun onTemplateReady(isReady: Boolean) {
        if (isEndOfYearPreview() && isReady) {
            lottieView?.let { ViewFadeHelper.hide(it) }
            setClickEventsEnabled(true)
            viewPager?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        } else {
            loadingDialog?.dismiss()
        }
    }

    override fun onSceneShown(event: SceneEvent) {}

    override fun onSceneHidden(event: SceneEvent) {}

    override fun onSceneReset(event: SceneEvent) {}
}
