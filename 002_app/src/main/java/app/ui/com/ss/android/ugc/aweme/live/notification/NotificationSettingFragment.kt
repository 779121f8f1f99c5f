/*
 * A bottom-sheet fragment that lets the viewer choose how they are notified about another user's
 * posts (mode 1) or live broadcasts (modes 4 and 5). onCreateView inflates the layout and attaches
 * lifecycle and view-model owners to it, then onViewCreated looks up the views and, in live modes,
 * routes the three switches and rows into requestNotificationChange. Each change first checks the
 * network and permission; the post path calls the API on an IO thread and goes through
 * applyNotificationSetting, which refreshes switches, logs, writes the status onto the shared
 * User, toasts and notifies the callback. The live path hands off to the view model, and a state
 * subscription redraws the switches. onDestroy logs the final post setting and calls onDismiss.
 */
package com.ss.android.ugc.aweme.live.notification

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ab.SubscribeSettingsExp
import com.ss.android.ugc.aweme.profile.model.User
import online.lihon.tiktok.R
import shared.AccountService
import shared.AssemSubscriberHost
import shared.DefaultViewModelFactory
import shared.DisposableBag
import shared.DisposableConfig
import shared.HostActivity
import shared.HostActivityRegistry
import shared.InterceptSwitch
import shared.IoSchedulers
import shared.JediSubscriberHost
import shared.JediViewHost
import shared.MainThreadSchedulers
import app.ui.NavIconAction
import app.ui.NavTitle
import shared.NetworkMonitor
import shared.NotificationPermissionChecker
import shared.NotificationSettingApi
import shared.NotificationSettingCallback
import shared.NotificationSettingLogger
import shared.SheetBuilder
import shared.SheetDismissHelper
import shared.SheetNavBar
import shared.SheetPanel
import shared.ThemeColors
import shared.ThemeHelper
import shared.ToastBuilder
import shared.ViewHelper
import app.ui.ViewState

/**
 * 通知设置面板 Fragment
 * 支持投稿通知（模式1）和直播开播通知（模式4/5）设置
 */
class NotificationSettingFragment(
    val user: User,
    /** 模式：1=上传视频, 4=直播通知, 5=纯直播模式 */
    val mode: Int,
    /** 埋点参数 */
    val eventPage: String = "",
    /** 埋点参数 */
    val enterFrom: String = "",
    val callback: NotificationSettingCallback? = null,
    /** 额外的事件参数，用于数据上报 */
    val extraParams: Map<String, String> = emptyMap()
) : Fragment(), View.OnClickListener, JediViewHost, JediSubscriberHost,
    AssemSubscriberHost, SheetPanel {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9Jio4ICk6HELIOSKyQ4ICA9ZgsjPSY1ISYtPSY8JhYpPTs6JiIKOy40JSAiPQ=="

        /**
         * Maps a status code to its event label: 1 gives "FOLLOWED_ALL", 2 gives
         * "FOLLOWED_PERSONALIZED", 3 gives "FOLLOWED_NONE", and any other value, for example -1 or
         * 0, also falls back to "FOLLOWED_PERSONALIZED".
         */
        @JvmStatic
        fun getFollowedLabel(status: Int): String = when (status) {
            1 -> "FOLLOWED_ALL"
            2 -> "FOLLOWED_PERSONALIZED"
            3 -> "FOLLOWED_NONE"
            else -> "FOLLOWED_PERSONALIZED"
        }
    }

    /**
     * The no-argument constructor lets the fragment manager recreate the fragment; it uses an
     * empty User and mode 5, the pure live mode.
     */
    constructor() : this(User(), 5)
    /**
     * Read once at construction. A negative value selects the lazily created subscriptionLazy bag
     * for API requests; otherwise the disposable field is created on the first post request.
     */
    private var featureFlag = DisposableConfig.mode
    /**
     * The same factory instance is returned by getViewModelFactory and used by viewModelLazy, so
     * both lookups build view models the same way.
     */
    private val viewModelFactory = DefaultViewModelFactory()
    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory
    }

    /**
     * Non-null only when featureFlag is negative, which is the only case where
     * requestNotificationChange dereferences it with !!.
     */
    private val subscriptionLazy: Lazy<DisposableBag>? = if (featureFlag < 0) lazy { DisposableBag() } else null
    private var disposable: DisposableBag? = null

    private var contentView: View? = null
    private var titleContainer: View? = null
    private var tipView: TuxTextView? = null

    // 直播通知开关及行视图
    private var allSwitch: InterceptSwitch? = null
    private var personalizedSwitch: InterceptSwitch? = null
    private var noneSwitch: InterceptSwitch? = null
    /**
     * Rows and switches are assigned only in live modes; onClick matches the clicked view against
     * the rows by reference, so outside those modes no branch matches.
     */
    private var allRow: LinearLayout? = null
    private var personalizedRow: LinearLayout? = null
    private var noneRow: LinearLayout? = null

    /**
     * The view model is stored under its class's Java name in this fragment's store, so every
     * access through viewModelLazy.value returns the same instance for this fragment.
     */
    private val viewModelLazy: lifecycleAwareLazy<NotificationLiveViewModel> = run {
        val viewModelClass = NotificationLiveViewModel::class
        val keyFactory = { viewModelClass.java.name }
        lifecycleAwareLazy(this, keyFactory) {
            ViewModelProvider(this, viewModelFactory).get(keyFactory(), viewModelClass.java)
        }
    }

    /** 初始状态，用于事件上报 */
    private val lastStatus: Int = -1



    /**
     * extraParams is copied first, so the computed final_notification_setting replaces any entry
     * with that key. The final value always reads the post status (mode 1), whatever the panel
     * mode. The initial value comes from extraParams when that key holds a non-null value;
     * otherwise lastStatus (-1) maps to "FOLLOWED_PERSONALIZED". The callback's onDismiss runs
     * before super.onDestroy.
     */
    override fun onDestroy() {
        val baseParams = LinkedHashMap<String, String>()
        baseParams.putAll(extraParams)
        baseParams["final_notification_setting"] = getFollowedLabel(getNotificationStatus(1))
        val initialSetting = if (extraParams.containsKey("initial_notification_setting")) extraParams["initial_notification_setting"] ?: getFollowedLabel(lastStatus) else getFollowedLabel(lastStatus)
        baseParams["initial_notification_setting"] = initialSetting
        NotificationSettingLogger.logAction("change_notification", "closed", baseParams)
        callback?.onDismiss()
        super.onDestroy()
    }

    /**
     * The cached references are cleared so they do not outlive the view, and getSettingsView and
     * the title lookups query the new view again after it is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
        titleContainer = null
        tipView = null
    }

    /**
     * Every mode gets a close icon that dismisses the whole sheet. Modes 1 and 4 also get a back
     * arrow that pops the parent back stack, while mode 5 gets none. The title string depends on
     * the mode.
     */
    override fun createTitleBar(): SheetNavBar {
        return SheetNavBar().apply {
            title = NavTitle().apply {
                text = when (mode) {
                    1 -> getString(2131850948)
                    4 -> getString(2131850930)
                    else -> getString(2131850930)
                }
            }
            setEndActions(NavIconAction().apply {
                applyDefaults()
                iconRes = R.raw.icon_x_mark
                setOnClick { SheetDismissHelper.dismiss(this@NotificationSettingFragment) }
            })
            when (mode) {
                1 -> setStartActions(NavIconAction().apply {
                    applyDefaults()
                    iconRes = R.raw.icon_chevron_left_offset_ltr
                    setOnClick { parentFragmentManager.popBackStack() }
                })
                4 -> setStartActions(NavIconAction().apply {
                    applyDefaults()
                    iconRes = R.raw.icon_chevron_left_offset_ltr
                    setOnClick { parentFragmentManager.popBackStack() }
                })
            }
        }
    }

    /** 获取设置视图 */
    fun getSettingsView(): View? = contentView ?: view?.findViewById<View>(R.id.ns1).also { contentView = it }

    /** 获取通知状态 */
    fun getNotificationStatus(mode: Int): Int = when (mode) {
        // Normalises the stored status: 1, 2 and 3 pass through, and any other stored value reads
        // as 2. A mode other than 1 or 4, including 5, also yields 2.
        1 -> when (user.postNotificationStatus) {
            1 -> 1; 2 -> 2; 3 -> 3; else -> 2
        }
        4 -> when (user.livePushNotificationStatus) {
            1 -> 1; 2 -> 2; 3 -> 3; else -> 2
        }
        else -> 2
    }


    /** 以底部弹窗形式展示当前面板 */
    fun showDetailSheet(activity: FragmentActivity) {
        // The sheet hosts this fragment as its content. Its background colour attribute is chosen
        // by whether the activity uses a dark theme.
        val builder = SheetBuilder(false)
        builder.sheet.contentFragment = this
        val backgroundColor = ThemeColors.resolveColor(if (ThemeHelper.isDarkTheme(activity)) R.attr.c3 else R.attr.a0_, activity)
        val sheet = builder.sheet
        sheet.backgroundColor = backgroundColor
        sheet.show(activity.supportFragmentManager, "NotificationDetailSettingFragment")
    }

    /** 处理点击事件 */
    override fun onClick(v: View?) {
        // A null view is ignored. Each matching row requests a live (mode 4) change to status 1, 2
        // or 3.
        val view = v ?: return
        when (view) {
            allRow -> requestNotificationChange(4, 1)
            personalizedRow -> requestNotificationChange(4, 2)
            noneRow -> requestNotificationChange(4, 3)
        }
    }

    /**
     * 请求通知状态变更（统一入口）
     */
    fun requestNotificationChange(modeType: Int, status: Int) {
        activity
        // Any exception from the network check counts as offline; the failure toast is shown and
        // nothing is sent.
        val networkAvailable = try { NetworkMonitor.isNetworkAvailable() } catch (_: Exception) { false }
        if (!networkAvailable) {
            showResultToast(null, null, false)
            return
        }
        when (modeType) {
            1 -> {
                val currentContext = context ?: return
                // Returns without a request when the permission check fails or the chosen status
                // equals the current one, so re-selecting the active option does nothing.
                if (!NotificationPermissionChecker.checkPostNotification(currentContext, user) || user.postNotificationStatus == status) {
                    return
                }
                AccountService.ensureInit()
                val curUserId = AccountService.INSTANCE.userService().curUserId
                val uid = user.uid
                // Both ids must be non-empty strings before they are parsed to longs for the API
                // call.
                if (TextUtils.isEmpty(curUserId) || TextUtils.isEmpty(uid)) {
                    return
                }
                val currentUserId = CastLongProtector.parseLong(curUserId)
                val targetUserId = CastLongProtector.parseLong(uid)
                // The call runs on the IO scheduler and its result arrives on the main thread.
                // Success applies the setting locally; any error shows the generic failure toast.
                val request = NotificationSettingApi.updatePostNotification(status, currentUserId, targetUserId)
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(
                        { applyNotificationSetting(modeType, status) },
                        { showResultToast(null, null, false) }
                    )
                // The request is added to a bag; the bag is chosen by the same featureFlag test
                // used to create subscriptionLazy.
                val subscription = if (featureFlag < 0) {
                    subscriptionLazy!!.value
                } else {
                    disposable ?: DisposableBag().also { disposable = it }
                }
                subscription.add(request)
            }
            4 -> {
                // The live path checks permission with "notification_panel" as its source. This
                // branch does not update the switches itself; they are redrawn by the
                // selectSubscribe callback set up in onViewCreated.
                if (!NotificationPermissionChecker.checkLiveNotification(activity, null, user, "notification_panel") || user.livePushNotificationStatus == status) {
                    return
                }
                // A null secUid is sent as an empty string.
                viewModelLazy.value.updateLiveNotificationStatus(status, user.secUid ?: "")
            }
        }
    }

    /** 以 ViewModel 当前状态执行 block */
    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> withState(
        stateViewModel: VM1, block: (S1) -> R
    ): R = block(stateViewModel.y53())


    /** 更新直播通知开关状态 */
    fun updateSwitches(modeType: Int, status: Int) {
        // Only mode 4 has switches, and exactly one is checked: status 2 checks personalizedSwitch
        // and unchecks the other two. Any other modeType changes nothing.
        when (modeType) {
            4 -> {
                allSwitch?.setChecked(status == 1)
                personalizedSwitch?.setChecked(status == 2)
                noneSwitch?.setChecked(status == 3)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getSettingsView must find its container in the inflated layout, or the !! throws here.
        val tvTitle = getSettingsView()!!.findViewById<TextView>(R.id.r2j)

        val tvName = getSettingsView()!!.findViewById<TuxTextView>(R.id.bg5)

        // The title container is looked up once and cached in titleContainer for later accesses.
        val titleTv = (titleContainer ?: this.view?.findViewById<View>(R.id.slx).also { titleContainer = it })!!.findViewById<TuxTextView>(R.id.r2j)
        // Only mode 5 changes the visibility of the title container, title text and tip view, and
        // fills in the headline and nickname lines.
        if (mode == 5) {
            (titleContainer ?: this.view?.findViewById<View>(R.id.slx).also { titleContainer = it })?.let { ViewHelper.applyVisibility(8, it) }
            ViewHelper.setVisibility(titleTv, 8)
            ViewHelper.setVisibility((tipView ?: this.view?.findViewById<View>(R.id.qsp).also { tipView = it as TuxTextView? }), 0)

            tvTitle!!.text = getString(2131850927)
            val nickname = user.nickname
            // With no nickname the name line's visibility is changed; otherwise the nickname is
            // inserted into a formatted string.
            if (nickname.isNullOrEmpty()) {
                ViewHelper.setVisibility(tvName, 8)
            } else {
                tvName!!.text = getString(2131850929, nickname)
                ViewHelper.setVisibility(tvName, 0)
            }
        }

        // 直播通知模式（模式4/5）绑定开关
        if ((mode and 4) == 4) {
            // Reached for modes 4 and 5, because both have bit 4 set (5 and 4 = 4); mode 1 gives 1
            // and 4 = 0 and skips this block.
            allSwitch = getSettingsView()!!.findViewById(R.id.azt)
            personalizedSwitch = getSettingsView()!!.findViewById(R.id.r2g)
            noneSwitch = getSettingsView()!!.findViewById(R.id.q2f)
            
            // 拦截开关的直接切换，交由 requestNotificationChange 处理
            allSwitch?.setInterceptToggleListener {
                requestNotificationChange(4, 1)
                true
            }
            personalizedSwitch?.setInterceptToggleListener {
                requestNotificationChange(4, 2)
                true
            }
            noneSwitch?.setInterceptToggleListener {
                requestNotificationChange(4, 3)
                true
            }
            
            // 直播通知行视图
            allRow = getSettingsView()!!.findViewById(R.id.azu)
            personalizedRow = getSettingsView()!!.findViewById(R.id.r2h)
            noneRow = getSettingsView()!!.findViewById(R.id.q2g)
            
            // 设置点击事件
            allRow?.let { ViewHelper.setOnClickListener(it, this) }
            personalizedRow?.let { ViewHelper.setOnClickListener(it, this) }
            noneRow?.let { ViewHelper.setOnClickListener(it, this) }
            
            // Fires on changes to any of the three properties, but acts only when liveStatus is
            // non-null. It then recomputes the switches from user.livePushNotificationStatus
            // rather than from the emitted value.
            selectSubscribe(
                viewModelLazy.value,
                NotificationLiveState::liveStatus,
                NotificationLiveState::requestState,
                NotificationLiveState::itemStatus
            ) { liveStatus, _, _ ->
                liveStatus?.let { updateSwitches(4, getNotificationStatus(4)) }
            }
            
            // 设置初始状态
            updateSwitches(4, getNotificationStatus(4))
        }

        // The show event is logged for every mode, using extraParams as given.
        NotificationSettingLogger.logShow("change_notification", extraParams)
    }

    /**
     * 应用通知设置
     * @param status 通知状态：1=全部, 2=个性化, 3=不开启
     */
    fun applyNotificationSetting(modeType: Int, status: Int) {
        // 更新本地状态
        updateSwitches(modeType ,status)
        
        // 埋点上报
        NotificationSettingLogger.logStatusChange(
            modeType,
            user.followStatus,
            if (modeType == 4) user.livePushNotificationStatus else user.postNotificationStatus,
            status,
            eventPage,
            user.uid ?: "",
            enterFrom
        )
        
        // 更新 user 对象
        when (modeType) {
            // The User is updated only after logging, so the log call above receives the previous
            // status alongside the new one.
            1 -> user.postNotificationStatus = status
            4 -> user.livePushNotificationStatus = status
        }
        
        // 显示 Toast
        showResultToast(modeType, status, true)
        
        // 回调
        callback?.onStatusChanged(modeType, status)
        
        // After a successful change, the sheet dismisses itself when SubscribeSettingsExp is
        // enabled and mode is not 3.
        if (SubscribeSettingsExp.isEnabled() && mode != 3) {
            val sheetPageId = TuxSheet._pnsPageId
            SheetDismissHelper.dismiss(this)
        }
    }

    /** 显示操作结果 Toast */
    fun showResultToast(modeType: Int?, status: Int?, enabled: Boolean) {
        // A false enabled flag always shows the same failure message and ignores modeType and
        // status; both the offline case and the API error use it.
        if (!enabled) {
            ToastBuilder(this).apply {
                setText(2131850936)
                show()
            }
            return
        }
        if (modeType == null) return
        // The message is chosen by mode and status; for example, modeType 4 with status 3 picks
        // the third live message. An unknown mode or status shows no toast.
        val messageResId = when (modeType) {
            4 -> when (status) {
                1 -> 2131850938; 2 -> 2131850940; 3 -> 2131850942; else -> return
            }
            1 -> when (status) {
                1 -> 2131850937; 2 -> 2131850939; 3 -> 2131850941; else -> return
            }
            else -> return
        }
        ToastBuilder(this).apply {
            setText(messageResId)
            show()
        }
    }

    /**
     * A failed cast leaves the view null, and null is returned. Setting the lifecycle, view-model
     * store and saved-state owners on the view lets view-tree lookups find this fragment. Any
     * exception in these steps is swallowed by runCatching, and the view is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewHelper.inflate(inflater, R.layout.dk9, container, false) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                HostActivityRegistry.register(activity as? HostActivity)
            }
        }
        return view
    }
}
