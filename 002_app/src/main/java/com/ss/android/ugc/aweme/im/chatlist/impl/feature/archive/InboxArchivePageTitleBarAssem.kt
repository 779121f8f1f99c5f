/*
 * Sets the end action of the archived-chats title bar from ArchivePageViewModel's list mode. In
 * NORMAL mode an ellipsis icon opens a panel built from the chat list key. In MULTI_SELECT mode a
 * "done" text button asks the view model to switch back to NORMAL. Two subscriptions rebuild the
 * action: one fires on selection or mode changes, the other fires on mode changes alone with
 * blocking delivery. Each rebuild replaces the whole NavActions set instead of editing it.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive

import android.content.Context
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.intro.TuxPanel
import common.AssemViewModelFactories
import common.AssemViewModelScope
import common.AssemViewModels
import common.ButtonStyle
import common.ContextHolder
import app.ui.ConversationPageKey
import common.DeliveryModes
import app.ui.ListMode
import common.NavAction
import common.NavActions
import app.ui.NavIconAction
import common.NavTextAction
import common.subscribe
import online.lihon.tiktok.R

/**
 * 收件箱归档会话页面的标题栏组件
 * 进入多选态显示"完成"按钮
 * 非多选态显示"..."，支持展示菜单
 */
internal class InboxArchivePageTitleBarAssem : UIContentAssem() {
    /** 页面的 VM，用于监听归档会话列表页的状态变化 */
    val archivePageVM: ArchivePageViewModel by run {
        val viewModelClass = ArchivePageViewModel::class
        // The view model is resolved lazily on first read, keyed by this class and by the view
        // model's Java class name.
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
     * Holds the panel most recently opened from the ellipsis action. Each click replaces it with a
     * new instance.
     */
    var sheetPanel: TuxPanel? = null
    /** 顶部标题栏 */
    private val titleBar: TuxNavBar? by lazy { getView()?.findViewById(R.id.title_bar_v) }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The view model is captured once so both subscriptions and the delivery mode read the
        // same instance.
        val viewModel = archivePageVM
        // 订阅列表项选择与列表模式变化
        selectSubscribe(
            viewModel,
            ArchivePageState::selectedIdentifiers,
            ArchivePageState::listMode,
            DeliveryModes.uniqueOnly(viewModel.usedInReusedScene),
            null
        ) { _, listMode ->
            // 更新顶部标题栏
            titleBar?.setNavActions(NavActions().apply { addEndAction(buildTitleBarAction(listMode)) })
        }
        // 订阅列表样式切换
        subscribe(archivePageVM, ArchivePageState::listMode, DeliveryModes.blocking()) {
            // 更新顶部标题栏
            titleBar?.setNavActions(NavActions().apply { addEndAction(buildTitleBarAction(it)) })
        }
    }

    /**
     * 根据列表模式生成标题栏右侧操作
     */
    fun buildTitleBarAction(listMode: ListMode): NavAction {
        // This is null when chatList, config or key is missing, or when the key is not a
        // ConversationPageKey. It is read once per rebuild, so the click handlers keep the key
        // from build time rather than from click time.
        val chatListKey = archivePageVM.chatList?.config?.key as? ConversationPageKey
        return when (listMode) {
            ListMode.NORMAL -> NavIconAction().apply {
                applyDefaultStyle()
                iconRes = R.raw.icon_ellipsis_horizontal
                onClick {
                    // 展示更多操作面板
                    sheetPanel = LastMessageInfoPanel.newInstance(chatListKey)
                    sheetPanel?.show(safeContext())
                }
                // Tags the entrance view so it can be found by this value.
                tag = "title_bar_menu_entrance_tag"
            }
            ListMode.MULTI_SELECT -> NavTextAction().apply {
                text = safeContext().getString(R.string.im_done)
                style = ButtonStyle.SECONDARY
                onClick {
                    // 切换成正常列表模式
                    archivePageVM.changeListMode(chatListKey, ListMode.NORMAL)
                }
            }
        }
    }

    /**
     * Falls back to the application context when the assem has no context of its own, so getString
     * and show always get a non-null Context.
     */
    fun safeContext(): Context = getContext_2() ?: ContextHolder.appContext
}
