/*
 * Shows a bottom-anchored dialog with a SearchKeywordsView for blocked comment keywords and shifts
 * it when the soft keyboard opens. onViewCreated first reads the ignore_keyboards_change argument
 * and sizes the MeasureLinearLayout to full width and 60% of the screen height. It then sets up
 * the search view with a DataChannel and the room owner's or the current user's secUid, binds
 * clicks on two frames and posts a task to the main handler. Unless keyboard changes are ignored
 * it registers as keyboard observer, and each kF call moves the layout by a capped offset in
 * adjustForKeyboard. When they are ignored, onHiddenChanged instead calls getBlockWords on the
 * search view each time the dialog becomes visible again.
 */
package com.bytedance.android.livesdk.adminsetting

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.DataChannelProvider
import app.ui.DialogAbilityHost
import app.ui.DialogParams2
import app.ui.EncodedText
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.LayoutParamsUtils
import app.ui.LazyFactory2
import app.ui.Logger18
import app.ui.ResourceUtils
import app.ui.ScreenUtils6
import app.ui.SearchKeywordsView
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.click.ButtonClickCallback
import callbacks.DelayedRunnable
import com.bytedance.android.live.common.keyboard.MeasureLinearLayout
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import online.lihon.tiktok.R

/**
 * 弹幕屏蔽词搜索 Dialog Fragment
 *
 * 与 LiveCommentBlockKeywordsFragment 的区别：
 * - 使用 SearchKeywordsView 代替 BlockWordsView
 */
class LiveCommentBlockKeywordsOptFragment(
    val initialKeyword: String? = null
) : LiveDialogFragment(), DialogAbilityHost {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTE4HELIOSICE0ZgklPyoQJyghLCEnCikjKiQYLTw7Jj03Owo8PQkhKSIhLCEn"
    }

    @JvmField
    var measureLayout: MeasureLinearLayout? = null
    @JvmField
    var searchView: SearchKeywordsView? = null
    var rootFrame: FrameLayout? = null
    var insetsFrame: FrameLayout? = null

    /** 是否忽略键盘高度变化 */
    var ignoreKeyboardChanges = false

    /** Room信息提供者，用于获取主播ID和房间号 */
    val roomProvider = LazyFactory2.lazy(AwS520S0100000_17_I1(this, 121))

    /** Owner标记提供者 */
    val ownerFlagProvider = LazyFactory2.lazy(AwS520S0100000_17_I1(this, 120))

    /**
     * Null when the provider holds no Room, which selects the current-user branch in
     * onViewCreated.
     */
    fun getRoom(): Room? = roomProvider.value as Room?

    /**
     * 根据键盘状态调整布局偏移
     *
     * @param keyboardHeight 键盘高度
     * @param isExpanded 是否扩展状态
     */
    fun adjustForKeyboard(keyboardHeight: Int, isExpanded: Boolean) {
        // 如果已标记为忽略键盘变化，则跳过
        if (ignoreKeyboardChanges) {
            // With the flag set, the initial adjustForKeyboard(0, false) from onViewCreated
            // returns here too, and no observer is registered to call kF.
            return
        }

        val measureLayout = getMeasureLayout() ?: return
        // 计算目标偏移，不超过屏幕 90% 高度减去当前布局高度
        val targetHeight = keyboardHeight + ResourceUtils.dp2px(35f).toInt()
        // toInt below truncates the fraction of this 0.9 product.
        val maxHeight = ScreenUtils6.getScreenHeight() * 0.9
        val currentHeight = measureLayout.getHeight()
        val maxTranslation = (maxHeight - currentHeight).toInt()
        // Example: an 800 px keyboard plus 35 dp = 105 px gives 905; a 2400 px screen gives 2160,
        // and a 1440 px layout caps the offset at 720, so 720 is used; with a 1000 px layout the
        // cap is 1160 and 905 is used. A layout taller than 90% of the screen makes the cap
        // negative.
        val finalTranslation = minOf(targetHeight, maxTranslation)

        if (!isViewValid) {
            // Checked after the sizes are read; returning here leaves padding, translation and
            // search state unchanged.
            return
        }

        // The bottom padding is reset to 16 dp on every call, whatever the keyboard height.
        measureLayout.setPadding(measureLayout.getPaddingLeft(),
                measureLayout.getPaddingTop(),
                measureLayout.getPaddingRight(),
                ResourceUtils.dp2px(16f).toInt())

        // Collapsing always moves the layout back to offset 0.
        ViewUtils4.translateView(if (isExpanded) finalTranslation else 0, measureLayout)

        val searchView = getSearchView()!!
        // isExpanded is written only when it differs from the requested state.
        if (searchView.isExpanded != isExpanded) {
            searchView.isExpanded = isExpanded
        }
    }

    /**
     * 键盘高度变化回调
     *
     * @param keyboardHeight 键盘高度
     */
    override fun kF(keyboardHeight: Int, isExpanded: Boolean) {
        // Called once onViewCreated registers this fragment, which it does only when
        // ignoreKeyboardChanges is false.
        adjustForKeyboard(keyboardHeight, isExpanded)
    }

    /**
     * 获取SearchKeywordsView（从fragment的View中查找）
     */
    fun getSearchView(): SearchKeywordsView? {
        if (searchView == null) {
            // Cached per view; null before the view exists.
            searchView = getView()?.findViewById<SearchKeywordsView?>(R.id.c9y)
        }
        return searchView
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
        val params = DialogParams2(R.layout.gin)
        params.themeRes = R.style.ai0
        params.background = ColorDrawable(R.drawable.e3b)
        params.gravity = Gravity.BOTTOM
        params.dimAmount = 0.0f
        return params
    }

    override fun isSheet(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // 清理输入焦点
        if (isViewValid) {
            val searchView = getSearchView()!!
            if (searchView.isExpanded) {
                // Hidden before super.onDestroyView, while the search edit text still belongs to
                // the view.
                ViewUtils4.hideKeyboard(searchView.getSearchEditFromXml())
            }
        }
        super.onDestroyView()
        measureLayout = null
        // Cleared after super so the getters look up fresh views if the view is created again.
        searchView = null
        rootFrame = null
        insetsFrame = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        getActivity()
        return inflater
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // 方法调用钩子：可拦截本次调用或替换参数
        val hookResult = HookCallBuilder()
            .call(10501, "com/bytedance/android/livesdk/adminsetting/LiveCommentBlockKeywordsOptFragment",
                "onHiddenChanged", this, arrayOf<Any?>(hidden), "void",
                HookConfig(false, "(Z)V",
                    EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6i5qfP8xlUTU2p2v5UQGOxsyjsvNrEBSRFJOP+oDtJVdxPr5s/eTy2hzVCZwKIYkRy3DsYgK8hnMP+IaJmKGYTBR9dEA",
                        null)))
        // When the hook intercepts, super.onHiddenChanged is skipped and nothing is refreshed.
        if (hookResult.intercepted) {
            return
        }
        var isHidden = hidden
        val args = hookResult.args
        if (args != null) {
            val arg = args[0]
            if (arg != null) {
                // A non-null first hook argument replaces the flag passed to super and used in the
                // refresh check below.
                isHidden = arg as Boolean
            }
        }
        super.onHiddenChanged(isHidden)
        // 忽略键盘变化的场景下，重新显示时刷新屏蔽词
        if (ignoreKeyboardChanges && !isHidden) {
            // Looked up directly rather than through getSearchView; null when there is no view.
            val searchView = getView()?.findViewById<SearchKeywordsView?>(R.id.c9y)
            searchView?.getBlockWords()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 检查是否需要忽略键盘变化
        ignoreKeyboardChanges = arguments?.getBoolean("ignore_keyboards_change") == true

        // ignoreKeyboardChanges was just read from arguments, where a missing bundle or key counts
        // as false; the !! throws if R.id.ouv is missing.
        val measureLayout = getMeasureLayout()!!
        val layoutParams = measureLayout.getLayoutParams()
        if (layoutParams != null) {
            // 设置宽度为MATCH_PARENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            // 初始化高度为屏幕高度的60%
            val screenHeight = measureLayout.getContext().getResources().getDisplayMetrics().heightPixels
            // Integer math, e.g. heightPixels 2400 gives 1440 px; the initial adjustForKeyboard(0,
            // false) below then keeps the layout untranslated unless keyboard changes are ignored.
            val targetHeight = (screenHeight * 60 / 100)
            layoutParams.height = targetHeight

            // 刷新布局并应用
            LayoutParamsUtils.refreshLayout(measureLayout)
            measureLayout.setLayoutParams(layoutParams)
        }

        // 初始化为非扩展状态（确保布局一致）
        adjustForKeyboard(0, false)

        // 初始化 SearchKeywordsView（传递 DataChannel、用户权限、secUid和房间ID）
        val searchView = getSearchView()
        val dataChannel = DataChannelProvider.getDataChannel(this)

        // 根据模式选择不同的 ID
        val isOwner: Boolean
        val secUid: String
        val roomId: Long

        if (getRoom() != null) {
            // 主播模式：使用主播的 secUid
            isOwner = ownerFlagProvider.value as Boolean
            val room = getRoom()
            secUid = room?.owner?.secUid ?: ""
            roomId = room?.id ?: 0L
        } else {
            // 管理员模式：使用当前登录用户的 secUid
            isOwner = true
            val userService = UserService.getInstance()
            val currentUser = userService.user()?.currentUser
            secUid = currentUser?.secUid ?: ""
            // getRoom() returned null for this branch, so this resolves to 0 when it still does.
            roomId = getRoom()?.id ?: 0L
        }

        // The !! throws if R.id.c9y is missing from the layout.
        searchView!!.setup(
            dataChannel,
            isOwner,
            secUid,
            roomId,
            "live_take_detail",
            AwS551S0100000_17_I1(this, 914)
        )

        // 绑定点击事件
        if (rootFrame == null) {
            rootFrame = getView()?.findViewById<FrameLayout?>(R.id.bs3)
        }
        // rootFrame and insetsFrame each get their own ButtonClickCallback; a frame missing from
        // the layout is passed on as null.
        ViewUtils.bindClickListener(ButtonClickCallback(this, 29), rootFrame)

        if (insetsFrame == null) {
            insetsFrame = getView()?.findViewById<FrameLayout?>(R.id.k4d)
        }
        ViewUtils.bindClickListener(ButtonClickCallback(this, 30), insetsFrame)

        // 如果不忽略键盘变化，则设置键盘观察者
        if (!ignoreKeyboardChanges) {

            // 设置 WindowInsets 监听器以支持键盘高度检测
            getMeasureLayout()!!.setWindowInsetsEnable(true)

            // 注册键盘高度观察者
            getMeasureLayout()!!.setWindowInsetsKeyboardObserver(this)
        }

        // 在主线程 Handler 上投递任务
        ViewUtils.postOnHandler(Logger18.getMainHandler(), DelayedRunnable(this, 49))
    }

}
