/*
 * Builds the archive settings page. It reads enter_method, highlight_setting and
 * highlight_duration_ms from the host fragment's arguments, seeds the view model, and starts the
 * settings fetch and, when enabled, the bulletin config load. If the account check fails, it only
 * sets a SIGN_IN error. The state fields isVisible, errorType, cellList and isLoading drive the
 * state view and the list. A pending bulletin guide config is shown from onResume once the host
 * passes every check, and it is cleared so it shows at most once.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.settings

import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import bulletin.BulletinGuideLauncher
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveGuideConfig
import common.AssemHosts
import common.AssemViewModelFactories
import common.AssemViewModelScope
import common.AssemViewModels
import common.ContextHolder
import common.NavActions
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PowerListView
import common.ValueHolder
import common.fetchSettings
import common.subscribe
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * 消息归档设置页组件
 */
class ArchiveSettingPageAssem : UIContentAssem() {

    /**
     * Same lazy lookup as other assems: keyed by this assem and by the view model's class name.
     */
    val archiveSettingPageVM: ArchiveSettingPageViewModel by run {
        val viewModelClass = ArchiveSettingPageViewModel::class
        AssemViewModels.lazyViewModel(
            this,
            AssemViewModels.keyFactory(this, viewModelClass),
            AssemViewModelScope,
            AssemViewModelFactories.DEFAULT,
            { viewModelClass.java.name },
            { this },
            null,
            true
        )
    }

    /**
     * Each view is looked up once, on first access. The result, including null, is kept
     * afterwards.
     */
    private val navBar: TuxNavBar? by lazy { getView()?.findViewById(R.id.title_bar_v) }
    private val cellList: PowerListView? by lazy { getView()?.findViewById(R.id.input_list) }
    private val stateView: StateFrameLayout? by lazy { getView()?.findViewById(R.id.state_view) }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val viewModel = archiveSettingPageVM
        val enterMethod = AssemHosts.fragmentOf(this)?.arguments?.getString("enter_method")
        val highlightSetting = AssemHosts.fragmentOf(this)?.arguments?.getString("highlight_setting")
        // A missing key gives getLong's default of 0. No fragment or no arguments also gives 0
        // through the elvis operator.
        val highlightDurationMs = AssemHosts.fragmentOf(this)?.arguments?.getLong("highlight_duration_ms", 0L) ?: 0L

        // When the account check fails, no settings are fetched and only the SIGN_IN error is
        // shown.
        if (!viewModel.checkAccountUnchanged("initData")) {
            viewModel.setState { copy(errorType = ErrorType.SIGN_IN) }
        } else {
            // Only "inbox_banner" maps to "banner". Any other value, or null, maps to
            // "setting_page".
            viewModel.enterMethod =
                if (enterMethod == "inbox_banner") {
                    "banner"
                } else {
                    ENTER_METHOD_VALUE_SETTING_PAGE
                }
            viewModel.focusSettingKey = highlightSetting
            // Negative durations are clamped: -5 becomes 0, while 3000 stays 3000.
            viewModel.pendingSyncCount = if (highlightDurationMs >= 0L) highlightDurationMs else 0L
            // The page starts in UI_ERROR and not loaded until onSettingsFetched runs.
            viewModel.setState { copy(errorType = ErrorType.UI_ERROR) }
            viewModel.isLoaded = false
            val bulletinEnabled = ArchiveSettingPageViewModel.isBulletinAutoArchiveEnabled()
            // When bulletin auto-archive is enabled, the state view starts hidden through the
            // isVisible subscription.
            viewModel.isVisible = !bulletinEnabled
            // May complete from cache. Either way, the view model is notified through
            // onSettingsFetched.
            ArchiveSettingPageViewModel.settingsRepository
                .fetchSettings(useCacheToFinish = true) { viewModel.onSettingsFetched() }
            // 加载群消息归档引导（Bulletin）配置
            if (bulletinEnabled && ArchiveSettingPageViewModel.isBulletinAutoArchiveEnabled() &&
                viewModel.checkAccountUnchanged("loadBulletinSettings")
            ) {
                // Captured before launching, so the load uses the value from this moment.
                val lastLoadTime = viewModel.lastLoadTime
                // Runs in viewModelScope, which is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.loadBulletinSettings(lastLoadTime)
                }
            }
        }

        // 配置顶部标题栏
        navBar?.apply {
            // 不需要背景色
            setNavBackground(Color.TRANSPARENT)
            // 设置左侧返回按钮
            val backAction = NavIconAction().apply {
                applyDefaultStyle()
                iconRes = R.raw.icon_chevron_left_ltr
                // Back is delegated to the host activity if there is one.
                onClick { AssemHosts.activityOf(this@ArchiveSettingPageAssem)?.onBackPressed() }
            }
            setNavActions(
                NavActions().apply {
                    addStartAction(backAction)
                    title = NavTitle().apply {
                        // Uses the application context when the assem has none.
                        text = (getContext_2() ?: ContextHolder.appContext).getString(R.string.im_archive_settings)
                    }
                }
            )
        }
        // 配置列表
        cellList?.registerCells(ArchiveSettingPageCell::class.java)
        // 订阅可见设置
        subscribe(archiveSettingPageVM, ArchiveSettingPageState::isVisible) {
            // INVISIBLE keeps the view's layout space, unlike GONE.
            stateView?.visibility = if (it) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        // 订阅错误状态
        subscribe(archiveSettingPageVM, ArchiveSettingPageState::errorType) {
            // Every errorType change is forwarded as-is to the state view.
            stateView?.showErrorType(it)
        }
        // 订阅 cell 列表数据变化
        subscribe(archiveSettingPageVM, ArchiveSettingPageState::cellList) { itemList ->
            cellList?.setItems(itemList)
        }
        // 订阅加载状态
        subscribe(archiveSettingPageVM, ArchiveSettingPageState::isLoading) {
            // The loading indicator follows isLoading directly.
            stateView?.showLoading(it)
        }
    }

    /**
     * Showing the guide waits until the page is resumed, because showBulletinGuide requires at
     * least the RESUMED state.
     */
    override fun onResume() {
        super.onResume()
        // 在 onResume 后再展示 Bulletin 弹窗
        showBulletinGuide()
    }

    /**
     * 尝试展示暂存的 Bulletin 归档引导弹窗。
     */
    fun showBulletinGuide() {
        // Each early return leaves pendingBulletinConfig untouched, so a later onResume can try
        // again.
        val pendingConfig = pendingBulletinConfig ?: return
        val fragment = AssemHosts.fragmentOf(this) ?: return
        val hostActivity = AssemHosts.activityOf(this) ?: return
        if (hostActivity !is FragmentActivity) return
        // 确保 Fragment 已可见
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        // Finishing or destroyed activities are skipped, and the config stays pending.
        if (hostActivity.isFinishing || hostActivity.isDestroyed || hostActivity.supportFragmentManager.LJLJJI()) return
        val uiConfig = pendingConfig.value()
        // 消费暂存，防止重复展示
        pendingBulletinConfig = null
        if (uiConfig == null) return
        BulletinGuideLauncher.show(hostActivity, uiConfig)
    }

    companion object {
        /**
         * Used as the enter method whenever enter_method is not "inbox_banner".
         */
        const val ENTER_METHOD_VALUE_SETTING_PAGE = "setting_page"
    }

    var bulletinLoaded = false

    /**
     * 暂存待展示的 Bulletin 配置，等 onResume 后再展示
     */
    var pendingBulletinConfig: ValueHolder<BulletinArchiveGuideConfig>? = null
}
