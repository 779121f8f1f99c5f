/*
 * Abstract base for a bottom-sheet panel of publish options, whose dependencies are pulled lazily
 * from the DI container through delegates. onCreate lets the subclass build its panel, and
 * setupPanel builds the panel scene and the sheet config once each and caches them in currentScene
 * and popupConfig. Each setupPanel call then runs the dismiss path and attaches the stored
 * lifecycle observers to the scene. Observers added before the scene exists wait in
 * lifecycleObservers until setupPanel, while later ones are attached at once as well.
 */
package com.ss.android.ugc.aweme.shortvideo.component.option.more

import common.BaseComponent
import app.ui.BaseMediaScene
import app.ui.BottomSheetBuilder
import app.ui.BottomSheetDialog3
import common.ContextHelper
import common.DensityUtils
import common.DeviceChecker
import common.DiContainer
import common.DiContainerOwner
import common.DiProvider
import app.ui.NavigationSceneFinder
import common.PanelFactory
import common.PanelItem
import common.PanelScene
import app.ui.PrivacyToggleListener
import app.ui.SheetHeightMode
import common.ViewUtils

import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver

import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.OptionManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishViewModel

import experiment.PanelStyleExperiment

/**
 * 组合更多选项面板组件基类
 */
abstract class BaseMoreOptionsPanelComponent(override val diContainer: DiContainer) : BaseComponent(), PrivacyToggleListener, DiContainerOwner {

    /**
     * 发布选项管理器
     */
    val publishOptionsManagerApi: OptionManager by DiProvider.provide(diContainer,
            OptionManager::class.java, null)
    /**
     * 数据模型
     */
    private val model: VideoPublishEditModel by DiProvider.provide(diContainer,
            VideoPublishEditModel::class.java, null)

    /**
     * Activity
     */
    private val fragmentActivity: FragmentActivity by DiProvider.provide(diContainer, FragmentActivity::class.java, null)

    /**
     * 根 Scene
     */
    private val rootScene: BaseMediaScene by DiProvider.provide(diContainer, BaseMediaScene::class.java, null)

    /**
     * ViewModel
     */
    private val publishViewModel: VideoPublishViewModel by DiProvider.provide(diContainer,
            VideoPublishViewModel::class.java, null)

    /**
     * 面板弹窗配置
     */
    private var popupConfig: BottomSheetDialog3? = null

    /**
     * 当前面板对应的 Scene
     */
    var currentScene: PanelScene? = null
    /**
     * Observers kept for the panel scene's lifecycle, de-duplicated by identity in
     * addLifecycleObserver and replayed by registerObservers.
     */
    private val lifecycleObservers = mutableListOf<LifecycleObserver>()

    /**
     * The component exposes itself as its own API object.
     */
    override val apiComponent: PrivacyToggleListener = this

    override val componentName: String = "CombineMoreOptionsPanelComponent"

    /**
     * 创建面板选项
     *
     * @return  面板选项数据
     */
    abstract fun createOptionItems(): List<PanelItem>

    /**
     * 创建主面板
     */
    abstract fun onCreatePanel()

    /**
     * 面板默认标记位
     *
     * @return 默认为 null
     */
    open fun getDefaultFlag(): Boolean? {
        // Null is passed straight to PanelFactory as the default flag when a subclass does not
        // override this.
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Subclass panel creation runs only after the base onCreate has finished.
        onCreatePanel()
    }

    /**
     * 按需创建面板及其弹窗配置
     */
    override fun setupPanel() {
        // The scene is built only once; the items are stored on the view model before the factory
        // gets the model, view model, options manager and default flag.
        if (currentScene == null) {
            publishViewModel.optionItems = createOptionItems()
            currentScene = PanelFactory.create(model.creativeModel.transientPostPageModel.from, model, publishViewModel,
                    model.creativeModel.commerceModel.tcmModel, publishOptionsManagerApi, null, getDefaultFlag())
        }

        // The config is cached after the first build, so later calls reuse it unchanged.
        if (popupConfig == null) {
            val builder = BottomSheetBuilder()
            builder.setContent { currentScene }
            builder.setHeightMode(SheetHeightMode.FIXED)
            // 弹窗高度为屏幕高度的 70%
            val sheetHeight = (ViewUtils.getScreenHeight(fragmentActivity) * 0.7f).toInt()
            // On a 2400 px tall screen, maxHeight becomes 1680; toInt truncates any fraction.
            builder.config.apply {
                this.maxHeight = sheetHeight
                this.dimAlpha = 100
                this.cancelable = true
                this.canceledOnTouchOutside = false
                this.fullScreen = true
                // The dismiss, cancel and hide listeners are empty lambdas, so closing the sheet
                // triggers no extra work here.
                this.onDismissListener = { }
                this.onCancelListener = { }
                this.onHideListener = { }
            }
            // With the experiment on, corners become 26 dp and the shadow is turned off on low-end
            // devices.
            if (PanelStyleExperiment.isEnabled()) {
                builder.config.cornerRadius = DensityUtils.dpToPx(26)
                builder.config.shadow = !DeviceChecker.isLowEndDevice()
            }
            popupConfig = builder.config
        }
        // The navigation scene is looked up from the root scene and used only by the branch
        // without a cached config.
        hideKeyboardAndDismiss(NavigationSceneFinder.find(rootScene))
        registerObservers()
    }

    /**
     * 注册所有Observer到面板Scene的生命周期
     */
    private fun registerObservers() {
        currentScene?.let { panel ->
            if (panel is Scene) {
                lifecycleObservers.forEach { observer ->
                    panel.lifecycle.addObserver(observer)
                }
            }
        }
    }

    private fun hideKeyboardAndDismiss(navigationScene: NavigationScene) {
        // With a cached config, the dialog is dismissed against the root scene; otherwise the
        // keyboard is hidden, focus is cleared and the scene dismisses itself.
        if (popupConfig != null) {
            popupConfig?.dismissWith(rootScene)
        } else {
            val imm = ContextHelper.getSystemService(fragmentActivity, Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(rootScene.mView?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

            fragmentActivity.currentFocus?.clearFocus()
            currentScene?.dismiss(navigationScene)
        }
    }

    /**
     * 添加 Observer，面板 Scene 已存在时同时注册到其生命周期
     */
    override fun addLifecycleObserver(observer: LifecycleObserver) {
        // Identity comparison, so two distinct but equal observers are both stored.
        if (lifecycleObservers.none { it === observer }) {
            lifecycleObservers.add(observer)
        }
        val panel = currentScene
        // If the scene does not exist yet or is not a Scene, the observer waits in the list for
        // registerObservers.
        if (panel is Scene) {
            panel.lifecycle?.addObserver(observer)
        }
    }

}
