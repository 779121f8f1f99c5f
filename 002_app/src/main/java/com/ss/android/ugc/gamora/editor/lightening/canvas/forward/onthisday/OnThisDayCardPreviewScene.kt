package com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday

import lambdas.ClickLambda
import lambdas.ClickWithIndexLambda
import lambdas.LayoutChangeLambda
import lambdas.RunnableLambda
import app.ui.ActivityHelper
import app.ui.ActivityRequester
import app.ui.AlsComponentHelper
import app.ui.AlsTracker
import app.ui.BaseMediaPreviewScene
import app.ui.CelebrationEditHelper
import app.ui.CelebrationTracker
import app.ui.ComponentRegistry3
import app.ui.CreativeInfoIntents
import app.ui.DiContainer
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EditApi
import app.ui.EditModelHelper3
import app.ui.EditModelPreparer
import app.ui.EditSessionHelper
import app.ui.EventBus4
import app.ui.EventParams3
import app.ui.EventTracker2
import app.ui.ExperimentManager
import app.ui.ForwardCallback
import app.ui.ForwardService
import app.ui.ImportListBuilder
import app.ui.ListUtils2
import app.ui.ListUtils3
import app.ui.LocalAuthState
import app.ui.Logger11
import app.ui.LogTag3
import app.ui.MediaInfoHelper
import app.ui.NavigationSceneFinder
import app.ui.OnThisDayPostPreview
import app.ui.OnThisDayScanner
import app.ui.PagerCallback
import app.ui.PostUtils
import app.ui.PreviewComponent
import app.ui.PreviewController
import app.ui.PreviewController2
import app.ui.PreviewPagerAdapter
import app.ui.PreviewRefreshEvent
import app.ui.PublishSettingsEvent
import app.ui.PublishSettingsSnapshot
import app.ui.SceneStateHolder
import app.ui.StickerDownloadListener2
import app.ui.Subscribe
import app.ui.ComponentKeyT
import app.ui.ViewOutlineUtils
import app.ui.ViewTransition
import app.ui.ViewUtils
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.onthisday.OnThisDayService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import kotlin.jvm.internal.AFwS175S0000000_14_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.ThreadMode
import android.os.Bundle
import android.view.View

/**
 * 历史上的今天卡片预览页
 */
open class OnThisDayCardPreviewScene : BaseOnThisDayPreviewScene(), StickerDownloadListener2 {

    // MARK: - Scene Lifecycle & UI Components

    var notNowView: View? = null
    var allowView: View? = null
    var vymView: View? = null
    var pjvView: View? = null
    var layoutListener: LayoutChangeLambda? = null
    var pendingRunnable: RunnableLambda? = null

    // MARK: - State Management

    val sceneState = SceneStateHolder()
    var isAlbumAuthorize = false

    // MARK: - Data & Configuration

    val forwardMediaList = ArrayList<ForwardMedia>()
    var forwardConfig: ForwardCallback? = null
    val forwardService = ForwardService()
    var creationMode = 1

    val publishSettingsCache = HashMap<Int, PublishSettingsSnapshot>()

    val indexCache = HashMap<Int, Int>()

    // MARK: - Dependencies & Services

    var previewController: PreviewController? = null
    var componentKey: ComponentKeyT? = null
    var editApi: EditApi? = null
    var pageIndex = 0
    var diContainer: DiContainer? = null
    var previewController2: PreviewController2? = null
    var previewComponent: PreviewComponent? = null

    val pagerCallback: PagerCallback = PagerCallback(this)

    // MARK: - Constants

    companion object {
        const val ZERO = 0
    }

    // region Initialization & Lifecycle

    init {
        setLogicProvider(AFwS175S0000000_14_I1.`get$arr$`(119))
    }

    open fun registerProviders(registry: ActivityRequester) {
    }

    open fun registerComponents(host: ComponentRegistry3) {
    }

    final override fun stopPreview() {
        previewController2?.stopPreview()
    }

    final override fun onRelease() {
        previewController2?.onRelease()
    }

    final override fun onDownloadStateChanged(name: String?, first: Int, second: Int, third: Int, flag: Boolean) {
        previewController2?.onDownloadStateChanged(name, first, second, third, flag)
    }

    final override fun isCardMode(): Boolean {
        return true
    }

    // endregion

    // region Edit Flow

    fun openEditor() {
        val service = pluggableSpi(CreativeToolsPluginService::class.java)
        if (service != null && service.shouldShow(
                requireSceneContext(), "on_this_day", true
            )
        ) {

            // --- 入口拦截 ---
            // 若不满足条件，不进入编辑
            val data = currentMedia() ?: return
            if (OnThisDayScanner.shouldSkipEdit(requireSceneContext(), data, editModel.enterFrom)) {
                return
            }

            val config = forwardConfig ?: return

            // --- 设置配置 ---
            currentScene()?.textStyleService?.resetStyle()
            val aigcInfo = editModel.creativeModel.privacySettingModel.aigcInfo
            aigcInfo.manualChangeSwitch = aigcInfo.AIGCLabelType < 2

            // 1. 刷新计数
            updateCounts()

            // 2. 埋点
            val onThisDayData = editModel.creativeModel.onThisDayData
            val media = currentMedia()
            val enterMethod: String? = "on_this_day_slider_edit"
            onThisDayData.setLeftWay(enterMethod)
            val mimeType = media?.localMedia?.mimeType
            onThisDayData.setLocalMediaMimeType(
                if (mimeType != null) arrayListOf(mimeType) else ArrayList()
            )
            onThisDayData.setClickNextButtonTime(0L)

            // 恢复音乐选择来源等埋点
            val musicSelectedFrom = MediaInfoHelper.of(data).info.musicSelectedFrom
            if (musicSelectedFrom != null) {
                onThisDayData.setMusicSelectedFromV2(musicSelectedFrom)
            }
            onThisDayData.setMoveMusicToTop(false)
            onThisDayData.setDisableAutoSelectMusicInEditing(data.disableAutoSelectMusicInEditing)
            val musicBuzModel = editModel.creativeModel.musicBuzModel
            if (musicBuzModel.music != null) {
                musicBuzModel.musicOrigin = onThisDayData.getMusicSelectedFromV2()
            }

            // --- 启动编辑 ---
            val context = requireSceneContext()
            ImportListBuilder.launchEditor(context, data, config, editModel, "edit")
        }
    }

    // endregion

    // region Media & Scene Access

    /**
     * 获取当前媒体数据
     */
    fun currentMedia(): ForwardMedia? {
        val item = viewPager
        val pos = if (item == null) ZERO else item.getCurrentItem()
        return ListUtils3.getItem(pos, forwardMediaList) as ForwardMedia?
    }

    /**
     * 获取当前场景
     */
    fun currentScene(): BaseMediaPreviewScene? {
        val current = viewPager
        val position = current?.currentItem ?: return null

        return sceneAt(position)
    }

    /**
     * 根据当前场景切换编辑入口的显示状态
     */
    fun handleBack(): Boolean {
        if (this !is CreationOnThisDayPreviewScene) {
            return false
        }

        val scene: BaseMediaPreviewScene? = currentScene()
        if (scene is OnThisDayPostPreview) {
            previewController?.showEditor()
        } else {
            previewController?.hideEditor()
        }

        return true
    }

    // endregion

    // region Cross-Fragment Communication

    /**
     * 更新创作模式
     */
    fun updateCreationMode() {
        val data = currentMedia() ?: return

        val size: Int =
            if (data.photoModeImageInfo == null) ZERO else if (data.photoModeImageInfo.imageList == null) ZERO else data.photoModeImageInfo.imageList.size
        if (size > 1) {
            editModel.creationMode = 2
        } else {
            editModel.creationMode = 1
        }
    }

    /**
     * 刷新媒体数量统计
     * 根据当前媒体更新统计信息
     */
    fun updateCounts() {
        val onThisDayData = editModel.creativeModel.onThisDayData
        val data = currentMedia()

        val story = (data != null && data.isStory)
        val post = !(data == null || data.localMedia != null || story)
        val local = !(data == null || data.localMedia == null)

        onThisDayData.setPostCnt(if (post) 1 else 0)
        onThisDayData.setStoryCnt(if (story) 1 else 0)
        onThisDayData.setLocalCnt(if (local) 1 else 0)

        val musicBuzModel = editModel.creativeModel.musicBuzModel
        if (musicBuzModel.music != null) {
            musicBuzModel.musicOrigin = onThisDayData.getMusicSelectedFromV2()
        }
    }

    // endregion

    // region Fragment Lifecycle Methods

    final override fun onDestroyView() {
        if (pendingRunnable != null && viewPager != null) {
            HandlerHook.viewRemoveCallbacks(viewPager!!, pendingRunnable)
        }
        pendingRunnable = null
        if (layoutListener != null && viewPager != null) {
            viewPager!!.removeOnLayoutChangeListener(layoutListener)
        }
        layoutListener = null
        super.onDestroyView()
        EditModelPreparer.enterMethod = "has_post"
    }

    final override fun onResume() {
        super.onResume()
        currentScene()?.setUserVisibleHint(true)

        if (!OnThisDayScanner.isLocalAuthGranted()
            && this is CreationOnThisDayPreviewScene && !forwardMediaList.isEmpty()) {
            // 遍历检查是否需要清理本地媒体
            var hasLocal = false
            for (data in forwardMediaList) {
                if (data.localMedia != null) {
                    hasLocal = true
                    break
                }
            }

            if (hasLocal) {
                Logger11.log(LogTag3.drop, "OnThisDayCardPreviewScene", "permission change from YES to NO")
                ListUtils2.removeAll(forwardMediaList, true, AFwS175S0000000_14_I1.`get$arr$`(120))

                editApi?.refresh()
                EventBus4.post(PreviewRefreshEvent(1))
            }
        }
    }

    // endregion

    // region ViewPager & Media Type Helpers

    /**
     * 根据位置判断页面类型
     * @param pos 页面位置
     * @return 1 普通，2 图集
     */
    fun pageType(pos: Int): Int {
        val data = ListUtils3.getItem(pos, forwardMediaList) as ForwardMedia? ?: return 1

        if (data.photoModeImageInfo != null && data.photoModeImageInfo.imageList != null && data.photoModeImageInfo.imageList.size > 1) {
            return 2
        }
        return 1
    }

    /**
     * 获取指定位置的场景实例
     * @param pos 页面位置
     * @return 场景实例，如果无效则返回null
     */
    fun sceneAt(pos: Int): BaseMediaPreviewScene? {
        val controller = viewPager ?: return null

        val instantiateItem: Any? = controller.getAdapter()?.LJJ(pos, controller)

        return if (instantiateItem is BaseMediaPreviewScene) instantiateItem as BaseMediaPreviewScene? else null
    }

    // endregion

    // region Scene Callbacks

    override fun onActivityCreated(state: Bundle?) {
        super.onActivityCreated(state)

        val args = mArguments
        if (args != null) {
            val enterMethod = args.getString("on_this_day_enter_method")
            if (enterMethod != null) {
                EditModelPreparer.enterMethod = enterMethod
                isAlbumAuthorize = "album_authorize" == enterMethod
            }
        }

        disableSupportRestore()

        // 获取传递进来的数据
        run {
            val bundle = mArguments
            val serializable = bundle?.getSerializable("forward_media_list")
            if (serializable is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                val list = serializable as ArrayList<ForwardMedia>
                forwardMediaList.addAll(list)
            }
        }

        run {
            // 相册的筛选列表
            val bundle = mArguments
            val serializable = bundle?.getSerializable("local_media_list")

            if (serializable is ArrayList<*>) {
                if (!OnThisDayScanner.isLocalAuthGranted()) {
                    val arguments = mArguments
                    arguments?.putBoolean("has_scanned_album", false)
                } else {
                    val sender = ExperimentManager.instance.shareSender()
                    val list2 = ArrayList<ForwardMedia>(serializable.size)
                    for (item in serializable) {
                        val to = sender.toForwardMedia(item as MediaModel)
                        list2.add(to)
                    }
                    forwardMediaList.addAll(list2)
                }
            }
        }

        run {
            // 发布参数配置
            val arguments = mArguments
            forwardConfig = arguments?.getSerializable("forward_config") as? ForwardCallback

            // 创作信息
            editModel.creativeInfo =
                if (mArguments != null) CreativeInfoIntents.readCreativeInfoFromBundle(mArguments!!) else editModel.creativeInfo

            editModel.mShootWay = "on_this_day"
            editModel.enterFrom = if ("story_archive" == sourceTag) "story_archive" else "on_this_day_page"
            editModel.shootEnterMethod = if ("story_archive" == sourceTag) "story_archive" else ""
            if (mArguments != null) {
                val model = editModel.creativeModel
                shortVideoContext = ServiceManager.get().getService(OnThisDayService::class.java)
                    .createShortVideoContext(mArguments) as? ShortVideoContext
                if (shortVideoContext != null) {
                    shortVideoContext!!.creativeModel = model
                    shortVideoContext!!.creativeInfo = editModel.creativeInfo
                }
                if (shortVideoContext != null) {
                    shortVideoContext!!.shootWay = "on_this_day"
                }
            }

            // 预览页数据
            editModel.creativeModel.onThisDayData.setInOnThisDayPreviewPage(true)
            // 历史上的这一天 进入 埋点
            editModel.creativeModel.onThisDayData.setFromOnThisDay(true)
            editModel.creativeModel.onThisDayData.setShouldSkipMusicEnd(true)

            // 庆祝数据
            editModel.creativeModel.onThisDayData.setCelebrationType(celebrationType)
            editModel.creativeModel.onThisDayData.setVersion(1)
            editModel.creativeModel.onThisDayData.setEnterMethod(EditModelPreparer.enterMethod)

            // 入口
            val bundle = mArguments
            val enterType = bundle?.getString("on_this_day_enter_type")
            editModel.creativeModel.onThisDayData.setEnterType(enterType)
        }

        AlsTracker.track(this, AFwS175S0000000_14_I1.`get$arr$`(209))

        AlsComponentHelper.register(
            this,
            "OnThisDayCardPreviewScene",
            false,
            AwS548S0100000_14_I1(this, 509),
            2
        )
        ActivityHelper.register(this, "OnThisDayCardPreviewScene", AwS548S0100000_14_I1(this, 315))

        val componentRegistry = ActivityHelper.get(this) as FeatureAlsLogicContainer
        val container = componentRegistry.LLJL
        if (container != null) {
            previewController = container.resolve(PreviewController::class.java, null)
            componentKey = container.resolve(ComponentKeyT::class.java, null)

            editApi = container.lookup(null, EditApi::class.java) as EditApi?
            previewController2 = container.lookup(null, PreviewController2::class.java) as PreviewController2?
            previewComponent = container.lookup(null, PreviewComponent::class.java) as PreviewComponent?
        }

        this.diContainer = container

        super.initPreview()

        previewController?.onInit()

        allowView = this.findViewById(R.id.tv_allow)
        if (allowView != null) {
            ViewUtils.bindClickListener(ClickLambda(this, 149), allowView)
        }

        notNowView = this.findViewById(R.id.tv_not_now)
        if (notNowView != null) {
            ViewUtils.bindClickListener(ClickLambda(this, 150), notNowView)
        }

        vymView = this.findViewById(R.id.vym)
        pjvView = this.findViewById(R.id.pjv)
        bs3View = this.findViewById(R.id.bs3)
        if (bs3View != null) {
            ViewUtils.bindClickListener(ClickLambda(this, 151), bs3View)
        }

        ViewUtils.bindClickListener(ClickLambda(this, 152), requireViewById(R.id.vym))

        HandlerHook.viewPost(mView, RunnableLambda(this, 222))

        val viewAllView = this.findViewById<View>(R.id.view_all)
        if (viewAllView != null) {
            // 圆角适配
            ViewOutlineUtils.setRoundedOutline(
                viewAllView,
                DimenUtils.toPx(DpConverter.dp(17)).toFloat(),
                null,
                null,
                null,
                null
            )
            ViewUtils.bindClickListener(
                ClickWithIndexLambda(this, if (celebrationType != 0) 1 else 0, 4),
                viewAllView
            )
        }

        val data = ListUtils3.firstOrNull(forwardMediaList)
        if (data != null) {
            ServiceManager.get().getService(IAVServiceProxy::class.java).getStoryService()
                .loadPastMemory(data.pastMemoryKey)
        }

        // 初始化预览数据记录
        editModel.editPreviewInfo = EditPreviewInfo(ArrayList(), 0, 0, 0L, 0L, "")
        val base = 1000
        editModel.editPreviewInfo?.previewVideoLength = 15 * base
        updateCreationMode()
        creationMode = editModel.creationMode

        // update celebration data in editModel
        val shouldPollData = "out_push" == sourceTag

        CelebrationEditHelper.prepare(editModel, celebrationType, lightenFlag, 2, shouldPollData)

        forwardService.config.setValue(AFwS175S0000000_14_I1.`get$arr$`(308), true)

        EditSessionHelper.reset()
        EditModelHelper3.prepare(editModel)

        val firstMedia = ListUtils3.firstOrNull(forwardMediaList)
        if (firstMedia != null) {
            editModel.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType = firstMedia.originVideoAIGCLabelType
        }

        LocalAuthState.storage().storeLong("key_last_click_low_activity_time", System.currentTimeMillis())

        run {
            // 场景埋点 进入预览页
            val list = forwardMediaList
            val params1 = EventParams3()

            EditModelPreparer.fillModel(editModel, params1)
            EditModelPreparer.fillMedia(params1, list, editModel.creativeModel)
            CelebrationTracker.addCelebrationEvent(editModel.creativeModel, params1)
            params1.putString("enter_method", EditModelPreparer.enterMethod)
            EditModelPreparer.fillList(params1, list)

            EventTracker2.track("enter_on_this_day_page", params1.paramsMap)
        }
    }

    final override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
    }

    // endregion

    // region Event Bus

    /**
     * 预览刷新事件
     * @param event 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PreviewRefreshEvent) {
        val internalViewPager = viewPager ?: return
        val adapter = internalViewPager.getAdapter()
        val temp = adapter as? PreviewPagerAdapter

        previewController?.resetState()

        if (event.type == 1) {
            if (temp != null && temp.hostScene is CreationOnThisDayPreviewScene) {
                temp.keepAlive = true
            }
            previewController?.showEditor()
            PostUtils.post(this, RunnableLambda(this, 105))
        }

        if (temp != null) {
            temp.updateData(forwardMediaList, isAlbumAuthorize)
        }

        if (event.type != 0) {
            previewComponent?.onSceneChanged(currentScene())
        }

        val transition = ViewTransition()
        val current = currentScene()
        if (current != null && current.mView != null) transition.animate(current.mView, 0.0f)
        if (internalViewPager.getCurrentItem() - 1 >= 0) {
            sceneAt(internalViewPager.getCurrentItem() - 1)?.apply {
                if (mView != null) transition.animate(mView, -1.0f)
            }
        }
        if (internalViewPager.getCurrentItem() + 1 < (internalViewPager.getAdapter()?.getCount() ?: 0)) {
            sceneAt(internalViewPager.getCurrentItem() + 1)?.apply {
                if (mView != null) transition.animate(mView, 1.0f)
            }
        }
    }

    /**
     * 发布设置事件
     * @param event 发布设置事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PublishSettingsEvent) {
        if (event.eventClass == ImageEditRootScene::class.java || event.eventClass == VideoEditContainerScene::class.java) {
            val materialSelectSceneClass = ServiceManager.get()
                .getService(OnThisDayService::class.java).materialSelectSceneClass
            val finder = NavigationSceneFinder.find(this)
            val list = finder.sceneList
            var scene: Scene? = null
            for (candidate in list) {
                if (candidate.javaClass == materialSelectSceneClass) {
                    scene = candidate
                    break
                }
            }
            if (scene == null) {
                event.restore(editModel)
            }
        }
    }

    // endregion

}
