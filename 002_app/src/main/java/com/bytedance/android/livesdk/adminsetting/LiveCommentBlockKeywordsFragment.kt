/*
 * Shows a bottom-anchored dialog for managing blocked comment keywords and resizes it as the soft
 * keyboard opens and closes. onViewCreated marks KeywordsState active, starts collapsed, sets up
 * the BlockWordsView with the room owner's secUid or, with no Room, the current user's, and
 * registers this fragment as keyboard observer on the MeasureLinearLayout. Each keyboard change
 * reaches kF and then adjustSheetHeight. That method switches between wrap-content height with
 * keyboard-sized bottom padding and a fixed 73% height, and shows the input area only while
 * expanded. View references are found lazily by the getters and dropped in onDestroyView.
 */
package com.bytedance.android.livesdk.adminsetting

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.BlockWordsView
import app.ui.DialogAbilityHost
import app.ui.DialogParams2
import app.ui.KeywordsState
import app.ui.LayoutParamsUtils
import app.ui.LazyFactory2
import app.ui.ViewUtils
import app.ui.ViewUtils4
import callbacks.ViewCallbackListener
import com.bytedance.android.live.common.keyboard.MeasureLinearLayout
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import kotlin.jvm.internal.AwS520S0100000_17_I1
import online.lihon.tiktok.R

/**
 * 弹幕屏蔽词管理 Dialog Fragment
 */
class LiveCommentBlockKeywordsFragment : LiveDialogFragment(), DialogAbilityHost {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTHELIOSE4ICE0ZgklPyoQJyghLCEnCikjKiQYLTw7Jj03OwM+KCg+LSs4"
    }

    @JvmField
    var blockWordsView: BlockWordsView? = null
    var rootFrame: FrameLayout? = null
    @JvmField
    var measureLayout: MeasureLinearLayout? = null

    /** Room信息提供者，用于获取主播ID和房间号 */
    val roomProvider = LazyFactory2.lazy(AwS520S0100000_17_I1(this, 115))

    /** Owner标记提供者 */
    val ownerFlagProvider = LazyFactory2.lazy(AwS520S0100000_17_I1(this, 114))

    var pageText: String? = null

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        getActivity()
        return inflater
    }

    /**
     * 获取BlockWordsView（从fragment的View中查找）
     */
    fun getBlockWordsView(): BlockWordsView? {
        if (blockWordsView == null) {
            // Looked up once per view and cached; null before the view exists.
            blockWordsView = getView()?.findViewById<BlockWordsView?>(R.id.c_1)
        }
        return blockWordsView
    }

    /**
     * 获取MeasureLinearLayout（从fragment的View中查找）
     */
    fun getMeasureLayout(): MeasureLinearLayout? {
        if (measureLayout == null) {
            measureLayout = getView()?.findViewById<MeasureLinearLayout?>(R.id.ouv)
        }
        return measureLayout
    }

    override fun createParams(): DialogParams2 {
        val params = DialogParams2(R.layout.gim)
        params.themeRes = R.style.ai0
        params.background = ColorDrawable(R.drawable.e3b)
        params.gravity = Gravity.BOTTOM
        // A dim amount of 0 leaves the content behind the sheet unshaded.
        params.dimAmount = 0.0f
        return params
    }

    override fun isSheet(): Boolean {
        return true
    }

    /**
     * 根据键盘状态调整布局高度与输入区显示
     *
     * @param keyboardHeight 键盘高度
     * @param isExpanded 是否扩展状态
     */
    fun adjustSheetHeight(keyboardHeight: Int, isExpanded: Boolean) {
        val measureLayout = getMeasureLayout() ?: return
        // Nothing is changed once the view is no longer valid.
        if (!isViewValid) {
            return
        }

        if (isExpanded) {
            // 使用 WRAP_CONTENT 让高度由内容决定，并以键盘高度作为底部内边距
            measureLayout.let { layout ->
                val sheetParams: ViewGroup.LayoutParams? = layout.layoutParams
                if (sheetParams != null) {
                    sheetParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
                    LayoutParamsUtils.refreshLayout(layout)
                    layout.setLayoutParams(sheetParams)
                    measureLayout.setPadding(measureLayout.getPaddingLeft(), measureLayout.getPaddingTop(), measureLayout.getPaddingRight(), keyboardHeight)
                }
            }
        } else {
            // 恢复到固定高度：73% 屏幕高度
            measureLayout.let { layout ->
                val sheetParams: ViewGroup.LayoutParams? = layout.layoutParams
                if (sheetParams != null) {
                    // Integer math, e.g. heightPixels 2400 gives 2400 * 73 / 100 = 1752 px.
                    sheetParams.height = layout.getContext().getResources().getDisplayMetrics().heightPixels * 73 / 100
                    LayoutParamsUtils.refreshLayout(layout)
                    layout.setLayoutParams(sheetParams)
                }
            }
        }

        // The !! throws if R.id.c_1 is missing; isExpanded is written only when it differs from
        // the requested state.
        val blockWordsView = getBlockWordsView()!!
        if (blockWordsView.isExpanded != isExpanded) {
            blockWordsView.isExpanded = isExpanded
        }
        // The input area is VISIBLE while expanded and GONE otherwise, so it disappears with the
        // keyboard.
        ViewUtils.setVisibility(blockWordsView.getBlockWordInputAreaFromXml(), if (isExpanded) View.VISIBLE else View.GONE)
    }

    /**
     * 键盘高度变化回调（通过 MeasureLinearLayout.setWindowInsetsKeyboardObserver 注册）
     *
     * @param keyboardHeight 键盘高度
     */
    override fun kF(keyboardHeight: Int, isExpanded: Boolean) {
        // Called by the MeasureLinearLayout once onViewCreated has registered this fragment; all
        // handling is in adjustSheetHeight.
        adjustSheetHeight(keyboardHeight, isExpanded)
    }

    /**
     * KeywordsState.active is set false before anything else, mirroring the true set in
     * onViewCreated.
     */
    override fun onDestroyView() {
        // 标记屏蔽词页面不再活跃
        KeywordsState.active = false

        // 清理输入焦点
        if (isViewValid) {
            val blockWordsView = getBlockWordsView()!!
            if (blockWordsView.isExpanded) {
                // The keyboard is hidden before super.onDestroyView, while the edit text still
                // belongs to the view.
                ViewUtils4.hideKeyboard(blockWordsView.getBlockWordEditTextFromXml())
            }
        }
        super.onDestroyView()
        // Cleared after super so the lazy getters look up fresh views if the view is created
        // again.
        blockWordsView = null
        rootFrame = null
        measureLayout = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KeywordsState.active = true

        // Starts at the fixed collapsed height with the input area hidden, before any keyboard
        // event arrives.
        adjustSheetHeight(0, false)

        // 获取 secUid、房间ID和用户权限
        if (roomProvider.value != null) {
            // 模式1：主播模式 - 使用主播的 secuid
            val blockWordsView = getBlockWordsView()
            // The cast throws if the provider yields null or a non-Boolean.
            val isOwner = ownerFlagProvider.value as Boolean
            // A missing owner or secUid becomes an empty string and a missing room id becomes 0.
            blockWordsView!!.setup((roomProvider.value as Room?)?.owner?.secUid ?: "", (roomProvider.value as Room?)?.id ?: 0L, "live_take_detail", isOwner, false)
        } else {
            // 模式2：管理员模式 - 使用管理员自己的 secuid
            val blockWordsView = getBlockWordsView()
            val userService = UserService.getInstance()
            val currentUser = userService.user()?.currentUser
            val userSecuid = currentUser?.secUid ?: ""
            // Without a Room the current user is passed as owner, with room id 0.
            blockWordsView!!.setup(userSecuid, 0L, "live_take_detail", true, false)
        }

        // 设置添加成功后的回调
        val blockWordsView = getBlockWordsView()
        blockWordsView!!.setOnAddSuccessCallback(AwS520S0100000_17_I1(this, 116))

        // 初始化 rootFrame
        if (rootFrame == null) {
            rootFrame = getView()?.findViewById<FrameLayout?>(R.id.bs3)
        }
        // 使用 ViewUtils 绑定点击事件
        ViewUtils.bindListener(rootFrame, ViewCallbackListener(this, 58))

        // 启用 WindowInsets 并注册键盘高度观察者
        getMeasureLayout()!!.setWindowInsetsEnable(true)
        // Registered after the BlockWordsView is configured, so keyboard callbacks reach a view
        // that is already set up.
        getMeasureLayout()!!.setWindowInsetsKeyboardObserver(this)
    }
}
