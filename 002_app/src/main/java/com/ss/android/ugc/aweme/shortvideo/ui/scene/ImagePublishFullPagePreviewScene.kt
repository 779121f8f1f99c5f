package com.ss.android.ugc.aweme.shortvideo.ui.scene

import app.ui.AccessibilityRole
import app.ui.ActionBarScene
import app.ui.ActionFlags
import app.ui.ActivityHelper
import app.ui.ActivityResolver
import app.ui.AnchorsScene
import app.ui.AppContextHolder3
import app.ui.AttrResolver
import app.ui.AudioPlayer2
import app.ui.ButtonBinder
import app.ui.ButtonConfigBuilder
import app.ui.ColorResourceHolder
import app.ui.ContainerLayout
import app.ui.ContainerLayout2
import app.ui.ContainerUnwrapper
import app.ui.DefaultPreviewCallback
import app.ui.DensityUtils
import app.ui.DependencyHolder
import app.ui.DescriptionScene
import app.ui.DiContainer
import app.ui.DimensionUtils
import app.ui.FollowScene
import app.ui.FullScreenState
import app.ui.ImagePreviewPagerAdapter
import app.ui.ImageProgressApi
import app.ui.ImmersionBarFactory
import app.ui.IndicatorConstants
import app.ui.InterceptTouchView
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils3
import app.ui.LivePhotoPreviewPresenter
import app.ui.NavigationSceneFinder
import app.ui.PanelController6
import app.ui.PostUtils
import app.ui.PreviewEventLogger
import app.ui.PreviewExperiment
import app.ui.PreviewTabListener
import app.ui.ReflectionHelper
import app.ui.SaveLocalTask2
import app.ui.ScreenUtils2
import app.ui.StickerChecker
import app.ui.ViewAnimator8
import app.ui.ViewRecycler
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ViewVisibility
import app.ui.ViewVisibilityUtils

import Y.ACListenerS163S0100000_36_I1
import Y.AObjectS241S0100000_36_I1
import Y.ARunnableS132S0100000_36_I1
import Y.ARunnableS87S0200000_36_I1
import Y.ATListenerS373S0100000_36_I1

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.adaptation.PublishPreviewScene
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AFwS264S0000000_13_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.jvm.internal.AwS601S0100000_36_I1

import online.lihon.tiktok.R

class ImagePublishFullPagePreviewScene(
    val editModel: VideoPublishEditModel, 
    val previewTabListener: PreviewTabListener?, 
    title: String, 
    urlModel: UrlModel?, 
    val pageIndex: Int, 
    val shouldPauseOnShow: Boolean, 
    val onDismiss: () -> Unit, 
    val tag: String, 
    val audioPlayer: AudioPlayer2?, 
    val onPageChanged: ((Int, Boolean) -> Unit)?, 
    val isSingleMode: Boolean
) : PublishPreviewScene() {
    
    lateinit var viewPager: InterceptTouchView
    lateinit var previewContainer: FrameLayout
    lateinit var actionBarView: View
    lateinit var buttonContainer: FrameLayout
    lateinit var progressView: View
    lateinit var loadingIndicator: View
    lateinit var rotationAnimator: ObjectAnimator
    lateinit var previewIcon: ImageView
    lateinit var adapter: ImagePreviewPagerAdapter
    var isPauseBlocked = false
    lateinit var scrollView: ScrollView
    lateinit var livePlayer: ImageProgressApi
    var eventHolder: PanelController6? = null
    var liveStateHolder: DiContainer? = null
    var livePreviewPresenter: LivePhotoPreviewPresenter? = null
    var dependencyHolder: DependencyHolder? = null
    val feedView = ViewVisibility.value
    var isFirstShow = true
    var isPaused: Boolean = shouldPauseOnShow
    var currentTag: String = ""
    val actionBarScene = ActionBarScene()
    val descriptionScene = DescriptionScene(editModel)
    val anchorsScene = AnchorsScene(title, urlModel, editModel)
    val saveLocalTask2: LazyValue<SaveLocalTask2>?
    var canScroll: Boolean = !isSingleMode
    var isPageScrollingByUser = false
    var isResumePending = false
    var saveLocalTask: SaveLocalTask2? = null
    
    init {
        saveLocalTask2 = if (feedView < 0) {
            LazyFactory.create { SaveLocalTask2(editModel) }
        } else null
    }
    
    override fun getActionFlags(): ActionFlags {
        return if (PreviewExperiment.isPhotoTextOptPreviewEnabled()) {
            ColorResourceHolder.OPT_PREVIEW_FLAGS
        } else {
            super.getActionFlags()
        }
    }
    
    override fun isTopScene(): Boolean = NavigationSceneFinder.find(this)?.LLLLIL() == this
    
    override fun startRotation() {
        rotationAnimator = ObjectAnimator.ofFloat(loadingIndicator, "rotation", 0f, 360f)
        rotationAnimator.duration = 1000L
        rotationAnimator.repeatCount = -1
        rotationAnimator.interpolator = LinearInterpolator()
        ViewUtils.setVisibility(8, progressView)
        ViewUtils.setVisibility(0, loadingIndicator)
        if (!rotationAnimator.isRunning) {
            ViewUtils.startAnimator(rotationAnimator)
        }
    }
    
    override fun onFocusChanged(z: Boolean) {
        // no-op
    }
    
    fun togglePause() {
        if (isPaused) {
            previewTabListener?.onResumeClick(1)
            resume()
        } else {
            previewTabListener?.onPauseClick(1)
            PreviewEventLogger.logPause(editModel, "preview_full_page")
            pause()
        }
    }
    
    fun computeHeight(): Int {
        if (PreviewExperiment.isPhotoTextOptPreviewEnabled()) {
            val singleImageData = editModel.imageAlbumData?.imageList?.let { list ->
                ListUtils3.getOrNull(0, list) as SingleImageData?
            }
            
            val width = singleImageData?.let { data ->
                data.synthesisData?.width?.takeIf { it != 0 }
                    ?: data.editImageInfo?.bitmapWidth?.takeIf { it != 0 }
                    ?: data.srcImageInfo?.width?.takeIf { it != 0 }
                    ?: 3
            } ?: 3
            
            val height = singleImageData?.let { data ->
                data.synthesisData?.height?.takeIf { it != 0 }
                    ?: data.editImageInfo?.bitmapHeight?.takeIf { it != 0 }
                    ?: data.srcImageInfo?.height?.takeIf { it != 0 }
                    ?: 4
            } ?: 4
            
            val screenWidth = ScreenUtils2.getScreenWidth(AppContextHolder3.getContext()).toDouble()
            var contentHeight = 0.75 * screenWidth
            val maxHeight = 1.25 * screenWidth
            val targetHeight = height.toDouble() / width * screenWidth
            
            // Keep the height between 0.75 and 1.25 times the screen width.
            if (!(targetHeight < contentHeight)) {
                contentHeight = targetHeight
            }
            if (contentHeight > maxHeight) {
                contentHeight = maxHeight
            }
            return contentHeight.toInt()
        } else {
            return (ScreenUtils2.getScreenWidth(AppContextHolder3.getContext()) * 4.0f / 3.0f).toInt()
        }
    }
    
    fun resume() {
        isPaused = false
        ViewRecycler.hide(previewIcon)
        audioPlayer?.resume()
        livePlayer.resume()
        livePreviewPresenter?.resumePreview()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        livePreviewPresenter?.getLivePhotoPlayer()?.release()
        onPageChanged?.invoke(viewPager.currentItem, isPaused)
        if (PreviewExperiment.isPhotoTextOptPreviewEnabled()) {
            audioPlayer?.setVolume(editModel.musicVolume)
        }
    }
    
    override fun onPause() {
        super.onPause()
        if (!isPauseBlocked) {
            audioPlayer?.pause()
        }
    }
    
    override fun onResume() {
        super.onResume()
        if (isPaused) {
            PostUtils.postDelayed(this, ARunnableS132S0100000_36_I1(this, 88), 300L)
        } else {
            audioPlayer?.resume()
        }
    }
    
    override fun onSynthesisVisibility(z: Boolean) {
        // no-op
    }
    
    override fun onStart() {
        super.onStart()
        if (PreviewExperiment.isPhotoTextOptPreviewEnabled()) {
            val tuxImmersionBar = ImmersionBarFactory.of(requireFragmentActivity())
            tuxImmersionBar.statusBarColor(R.attr.bx)
            tuxImmersionBar.navigationBarColor(R.attr.bx)
            tuxImmersionBar.statusBarDarkFont(true)
            tuxImmersionBar.commit()
        }
    }
    
    fun pause() {
        isPaused = true
        ViewRecycler.show(previewIcon)
        audioPlayer?.pause()
        livePlayer.pause(false)
        livePreviewPresenter?.pausePreview()
    }
    
    override fun onPreviewHidden() {
        // no-op
    }
    
    override fun onSceneVisibility(z: Boolean) {
        if (z) {
            livePlayer.seekTo(viewPager.currentItem, 0.0f)
        }
    }
    
    fun animateActionBar(z: Boolean) {
        if (z) {
            actionBarScene.mView?.let { view ->
                ViewAnimator8.fadeIn(view, 300L, null, null, 14)
            }
            ViewAnimator8.fadeOut(actionBarView, 300L, 0.0f, null, 6)
        } else {
            actionBarScene.mView?.let { view ->
                ViewAnimator8.fadeOut(view, 300L, 0.0f, null, 6)
            }
            ViewAnimator8.fadeIn(actionBarView, 300L, null, null, 14)
        }
    }
    
    fun addScene(scene: Scene, viewId: Int) {
        if (!isAdded(scene)) {
            val sceneKey = ReflectionHelper.classOf(scene.javaClass).simpleName() ?: ""
            add(viewId, scene, sceneKey)
        }
        show(scene)
    }
    
    override fun shouldHandleBack(): Boolean = true
    
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        config.enabled = false
        viewPager = requireViewById(R.id.viewPager)
        previewContainer = requireViewById(R.id.xaj)
        
        adapter = ImagePreviewPagerAdapter(
            mActivity,
            this,
            requireSceneContext(),
            editModel,
            requireNotNull(editModel.imageAlbumData),
            !PreviewExperiment.isPhotoTextOptPreviewEnabled(),
            0.75f,
            PreviewExperiment.isPhotoTextOptPreviewEnabled(),
            0,
            false,
            AwS539S0100000_36_I1(this, 629),
            DefaultPreviewCallback,
            null,
            null,
            26144
        ).also { adapter ->
            adapter.previewMode = !shouldPauseOnShow
        }
        
        viewPager.setOffscreenPageLimit(1)
        viewPager.setAdapter(adapter)
        viewPager.setPublishPreview(true)
        viewPager.setCanScroll(true)
        viewPager.selectPage(pageIndex, false)
        
        adapter.onSynthesisReady = AwS539S0100000_36_I1(this, 630)
        adapter.isFirstLoad = AwS539S0100000_36_I1(this, 631)
        
        val layoutParams = viewPager.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = computeHeight()
        
        val containerParams = previewContainer.layoutParams
        if (containerParams is ViewGroup.MarginLayoutParams) {
            containerParams.height = computeHeight() - containerParams.topMargin
            ViewUtils.setLayoutParams(previewContainer, containerParams)
        }
        
        ViewUtils2.prepareLayout(viewPager)
        viewPager.layoutParams = layoutParams
        
        if (PreviewExperiment.isPhotoTextOptPreviewEnabled()) {
            context?.let { ctx ->
                AttrResolver.resolveColor(R.attr.bx, ctx)?.let { bgColor ->
                    viewPager.setBackgroundColor(bgColor)
                }
            }
        }
        
        viewPager.addPageChangeListener(ContainerLayout(this, 6))
        viewPager.setOnTouchListener(ATListenerS373S0100000_36_I1(this, 9))
        
        ActivityHelper.register(this, AFwS213S0000000_36_I1.`get$arr$`(238))
        
        ActivityResolver.registerLogic(this, "ImagePublishFullPagePreviewScene", false, AwS570S0100000_36_I1(this, 411), 2)
        
        ContainerUnwrapper.provide(this, "ImagePublishFullPagePreviewScene", AwS570S0100000_36_I1(this, 415))
        
        val serviceContainer = requireNotNull((ContainerUnwrapper.getLogicContainer(this) as FeatureAlsLogicContainer).serviceContainer)
        liveStateHolder = serviceContainer.findService(null, DiContainer::class.java) as DiContainer?
        livePlayer = serviceContainer.getService(ImageProgressApi::class.java, null)
        livePlayer.setAutoPlay(true)
        
        if (PreviewExperiment.isPhotoTextOptPreviewEnabled()) {
            val fullScreenState = serviceContainer.findService(null, FullScreenState::class.java) as FullScreenState?
            if (fullScreenState != null) {
                fullScreenState.isFullScreen()?.observe(this, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 410))
                fullScreenState.getPreviewEvent()?.observe(this, Lifecycle.State.STARTED, AObjectS241S0100000_36_I1(this, 125))
            }
            eventHolder = serviceContainer.findService(null, PanelController6::class.java) as PanelController6?
        }
        
        actionBarView = requireViewById(R.id.tfn)
        buttonContainer = requireViewById(R.id.tfm)
        progressView = requireViewById(R.id.tg5)
        loadingIndicator = requireViewById(R.id.tg8)
        
        if (editModel.creativeModel.editPostModel != null) {
            requireViewById<TextView>(R.id.tgq).setText(2131834255)
        }
        
        ViewUtils.setOnClickListener(buttonContainer, ACListenerS163S0100000_36_I1(this, 81))
        val indicatorId = IndicatorConstants.DEFAULT_ID
        
        ButtonBinder.bind(buttonContainer, ButtonConfigBuilder().apply {
            role = AccessibilityRole.BUTTON
            description = null
        }.build())
        animateActionBar(true)
        previewIcon = mView.findViewById(R.id.sly)
        
        ViewUtils.setClickListener(previewIcon, ACListenerS163S0100000_36_I1(this, 79))
        
        if (shouldPauseOnShow) {
            pause()
        }
        
        val saveTask: SaveLocalTask2 = if (feedView < 0) saveLocalTask2!!.value else {
            saveLocalTask ?: SaveLocalTask2(editModel).also { saveLocalTask = it }
        }
        
        if (!saveTask.needsSynthesis()) {
            editModel.imageAlbumData?.imageList?.forEachIndexed { index, data ->
                adapter.setSynthesisResult(index, requireNotNull(data.synthesisData))
            }
        } else {
            val task = if (feedView < 0) saveLocalTask2!!.value else {
                saveLocalTask ?: SaveLocalTask2(editModel).also { saveLocalTask = it }
            }
            SaveLocalTask2.synthesize(
                task, editModel,
                AwS601S0100000_36_I1(this, 23),
                AFwS264S0000000_13_I1.`get$arr$`(0),
                AFwS213S0000000_36_I1.`get$arr$`(237),
                null, true, 48
            )
        }
        
        val stickers = StickerChecker.getStickers(editModel.creativeModel.stickerModel)
        val previewStickers = stickers.filterNot { 
            it.needCompile() || it.isVERenderSticker 
        }
        if (previewStickers.isNotEmpty()) {
            PostUtils.post(this, ARunnableS87S0200000_36_I1(this, previewStickers, 18))
        }
        
        if (!PreviewExperiment.isPhotoTextOptPreviewEnabled()) {
            val followContainer = requireNotNull((ContainerUnwrapper.getLogicContainer(this) as FeatureAlsLogicContainer).serviceContainer)
            addScene(FollowScene(followContainer), R.id.view_stub_follow)
            val viewStub = requireViewById<View>(R.id.view_stub)
            ViewVisibilityUtils.setTopMargin(
                computeHeight() - DensityUtils.toPx(DimensionUtils.dp(50)), 
                viewStub, 
                false
            )
        }
        
        addScene(actionBarScene, R.id.view_stub_action_bar)
        addScene(anchorsScene, R.id.view_stub_anchors_time)
        addScene(descriptionScene, R.id.view_stub_description)
        NavigationSceneFinder.require(this).LLLILZLLLI(this, ContainerLayout2(this, 5))
    }
    
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): ViewGroup {
        return if (!PreviewExperiment.isPhotoTextOptPreviewEnabled()) {
            val v = ViewUtils.inflate(layoutInflater, R.layout.e0p, viewGroup, false)
            if (v is ViewGroup) v else FrameLayout(layoutInflater.context)
        } else {
            val v = ViewUtils.inflate(layoutInflater, R.layout.e0r, viewGroup, false)
            if (v is ViewGroup) v else FrameLayout(layoutInflater.context)
        }
    }
    
    override fun onReleaseResources() {
        // no-op
    }
}
