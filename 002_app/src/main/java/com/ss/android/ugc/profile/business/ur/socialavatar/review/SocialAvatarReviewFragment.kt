/*
 * Runs a social avatar review page. Once the view exists, it binds its views, sets up labels and
 * the publish switch, subscribes to a shared view model's review state, and wires the close, back,
 * confirm and preview actions. Arguments, services and the current user are each read once and
 * then reused, held either in Lazy delegates or in nullable cache fields, chosen by
 * LazyInitSwitch.mode at construction. Confirm and preview taps lead to startGenerating, which
 * shows the loading mask and asks the view model to generate; the preview path first runs a quota
 * check that may show a dialog before going on. exitPage clears preloading state, may route to the
 * main profile tab, closes pending tasks and finishes the activity, while a deleted task status or
 * any setup exception puts the view model into an error result instead.
 */
package com.ss.android.ugc.profile.business.ur.socialavatar.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.ui.AccountProxy
import app.ui.ActionButton
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AiSelfCompatSheet
import app.ui.AppDialog
import app.ui.AvatarMetaHelper
import app.ui.AvatarReportHelper
import app.ui.BleLogLevel
import app.ui.BleLogger
import app.ui.ComposeDialogHelper
import app.ui.ComposePopupConfig
import app.ui.ContextUtils
import app.ui.DialogActions
import app.ui.DialogBuilder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventLogger
import app.ui.ExposureParams
import app.ui.FragmentViewHelper
import app.ui.GenerativeResult
import app.ui.LazyInitSwitch
import app.ui.LifecycleOwnerHolder
import app.ui.LoadingView
import app.ui.Logger
import app.ui.MmkvRegistry
import app.ui.NetworkUtils
import app.ui.ParamBuilder
import app.ui.PopupTag
import app.ui.PostToStorySwitchListener
import app.ui.ReceiverHolder
import app.ui.ReviewBackPressedCallback
import app.ui.ReviewRecorder
import app.ui.ReviewState
import app.ui.SocialAvatarFuncOpt
import app.ui.SubscriberConfigs
import app.ui.SubscriptionReceiver
import app.ui.TryNewLookDialog
import app.ui.UrSAServiceOpt
import app.ui.ViewModelHost
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAISelfCompatibilityConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class SocialAvatarReviewFragment : BaseFragment(), ViewModelHost {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9PTdiOiAwISHELIOSQgKDkyPCQ+Zz02PiwpPmEAJyYlKCMSPiQ4KD0BLTMlLDgVOiQrJCo9PA=="
        private const val KEY_TASK_STATUS = "task_status"
        private const val KEY_ENTER_FROM = "enter_from"
        private const val KEY_ENTER_METHOD = "enter_method"
        private const val KEY_IS_FIRST_ENTRANCE = "is_first_entrance"
        private const val ENTER_FROM_EDIT = "edit_social_avatar_detail_page"
        /**
         * Task status that onViewCreated treats as deleted: it aborts view setup and switches the
         * view model to an error result.
         */
        private const val TASK_STATUS_DELETED = 7
    }

    // Decides whether the values below are held in lazy delegates or cached on first read
    private val lazyInitMode: Int = LazyInitSwitch.mode
    /**
     * True only for a negative mode. The Lazy fields below call this during construction, so
     * lazyInitMode must stay declared above them; declared later, it would still read 0 there,
     * leave every Lazy null, and a later true here would make the getters' !! throw.
     */
    private val isLazyInitialized: Boolean
        get() = lazyInitMode < 0

    // -- UI Views --
    private lateinit var headerView: View
    private lateinit var contentView: View
    private lateinit var bottomView: View
    private lateinit var footerView: View
    private lateinit var maskView: View
    private lateinit var avatarPreviewView: View
    private lateinit var closeIcon: TuxIconView
    private lateinit var backIcon: TuxIconView
    private var loadingView: LoadingView? = null
    private lateinit var confirmButton: ActionButton
    private lateinit var agreeCheckBox: CheckBox

    /**
     * Holds the ReviewState this fragment subscribes to; exposure logging, quota checks and
     * generation all read it or drive it.
     */
    internal val avatarViewModel: SocialAvatarEditViewModel by assemViewModel()

    /**
     * Resolved from the button's parent on first access, so it may only be read after initView has
     * assigned confirmButton; setupViews is its first reader.
     */
    private val confirmContainer: ViewGroup by lazy { confirmButton.parent as ViewGroup }
    /**
     * Same rule as confirmContainer: read only after initView has assigned agreeCheckBox.
     */
    private val publishSwitchLayout: ViewGroup by lazy { agreeCheckBox.parent as ViewGroup }

    private var firstEntrance: Boolean? = null
    /**
     * A missing bundle or a missing key both count as a first entrance.
     */
    private val firstEntranceLazy: Lazy<Boolean>? = if (isLazyInitialized) lazy {
        arguments?.getBoolean(KEY_IS_FIRST_ENTRANCE, true) ?: true
    } else null

    private var taskStatus: Int? = null
    /**
     * A missing bundle or key gives 0, which is not the deleted status, so setup continues.
     */
    private val taskStatusLazy: Lazy<Int>? = if (isLazyInitialized) lazy {
        arguments?.getInt(KEY_TASK_STATUS, 0) ?: 0
    } else null

    private var enterFrom: String? = null
    /**
     * Maps the raw value: "deeplink" becomes "push_notification", any other string passes through,
     * and no value falls back to the edit detail page name. getEnterFrom repeats this mapping for
     * cache mode, so the two must change together.
     */
    private val enterFromLazy: Lazy<String>? = if (isLazyInitialized) lazy {
        val raw = arguments?.getString(KEY_ENTER_FROM, null)
        if (raw != null) {
            if (raw == "deeplink") {
                "push_notification"
            } else {
                raw
            }
        } else {
            ENTER_FROM_EDIT
        }
    } else null

    private var enterMethod: String? = null
    private val enterMethodLazy: Lazy<String?>? = if (isLazyInitialized) lazy {
        arguments?.getString(KEY_ENTER_METHOD, null)
    } else null

    private var socialAvatarService: ISocialAvatarService? = null
    private val socialAvatarServiceLazy: Lazy<ISocialAvatarService>? = if (isLazyInitialized) lazy {
        ServiceManager.get().getService(ISocialAvatarService::class.java)
    } else null

    private var creationStatusService: ISocialAvatarCreationStatusService? = null
    private val creationStatusServiceLazy: Lazy<ISocialAvatarCreationStatusService>? = if (isLazyInitialized) lazy {
        ServiceManager.get().getService(ISocialAvatarCreationStatusService::class.java)
    } else null

    /**
     * The first confirm tap flips this to true with getAndSet; while it stays true, further taps
     * start no new generation.
     */
    private val isSubmitting: AtomicBoolean = AtomicBoolean(false)

    private var logger: BleLogger? = null
    private val loggerLazy: Lazy<BleLogger>? = if (isLazyInitialized) lazy {
        BleLogger.withModule(BleLogLevel.SOCIAL_AVATAR)
    } else null

    private var curUser: User? = null
    private val curUserLazy: Lazy<User>? = if (isLazyInitialized) lazy {
        AccountProxy.userService().curUser
    } else null

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var pageType: String
    private var isFirstShow: Long? = null

    /**
     * With skipNavigation false, it flags the profile for refresh and, if the fragment is still
     * attached, routes to //main on the USER tab with SINGLE_TOP and CLEAR_TOP so an existing main
     * screen is reused. With skipNavigation true, it only sets the refresh flag, and only on a
     * first entrance. Every path then records the page and finishes the activity.
     */
    fun exitPage(skipNavigation: Boolean) {
        MmkvRegistry.mmkv.erase("review_page_preloading_times")
        if (isFirstEntrance() || !skipNavigation) {
            MmkvRegistry.mmkv.storeBoolean("should_refresh_profile_self", true)
            // isAdded is checked because requireContext throws once the fragment is detached.
            if (!skipNavigation && isAdded) {
                SmartRouter.buildRoute(requireContext(), "//main").apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    withParam("uid", AccountProxy.userService().curUserId)
                    withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "USER")
                    open()
                }
            }
        }
        val viewModel = avatarViewModel
        val curUserId = AccountProxy.userService().curUserId
        // With no logged-in user id, nothing is recorded and exit continues.
        if (curUserId != null) {
            ReviewRecorder.enterPageWithUserId(curUserId, null)
        }
        // Closes each pending task the view model holds before the activity goes away.
        viewModel.pendingTasks.map { it.close() }
        activity?.finish()
    }

    /**
     * Both modes fetch the user once and then keep returning that same object for the fragment's
     * lifetime.
     */
    fun getCurUser(): User {
        if (isLazyInitialized) return curUserLazy!!.value
        return curUser ?: AccountProxy.userService().curUser.also { curUser = it }
    }

    fun getLogger(): BleLogger {
        if (isLazyInitialized) return loggerLazy!!.value
        return logger ?: BleLogger.withModule(BleLogLevel.SOCIAL_AVATAR).also { logger = it }
    }

    /**
     * Looked up from ServiceManager on the first call and reused afterwards; the service getter
     * below follows the same pattern.
     */
    fun getCreationStatusService(): ISocialAvatarCreationStatusService {
        if (isLazyInitialized) return creationStatusServiceLazy!!.value
        return creationStatusService
            ?: ServiceManager.get().getService(ISocialAvatarCreationStatusService::class.java)
                .also { creationStatusService = it }
    }

    fun getSocialAvatarService(): ISocialAvatarService {
        if (isLazyInitialized) return socialAvatarServiceLazy!!.value
        return socialAvatarService
            ?: ServiceManager.get().getService(ISocialAvatarService::class.java)
                .also { socialAvatarService = it }
    }

    fun isFirstEntrance(): Boolean {
        if (isLazyInitialized) return firstEntranceLazy!!.value
        // The elvis fills the cache only while it is still null; a missing bundle or key yields
        // true.
        return firstEntrance
            ?: (arguments?.getBoolean(KEY_IS_FIRST_ENTRANCE, true) ?: true).also { firstEntrance = it }
    }

    private fun getTaskStatus(): Int {
        if (isLazyInitialized) return taskStatusLazy!!.value
        // Read only by onViewCreated, to spot the deleted status.
        return taskStatus ?: (arguments?.getInt(KEY_TASK_STATUS, 0) ?: 0).also { taskStatus = it }
    }

    /**
     * Returns without reporting unless both a selection and a background item exist. State values
     * are captured on the calling thread, then the report runs on SocialAvatarFuncOpt.scope; a
     * missing generation time is sent as 0.
     */
    fun logPageExposure() {
        val state = avatarViewModel.state
        val selection = state.selection ?: return
        val bgItem = state.backgroundSelection?.item ?: return
        val isFirst = isFirstEntrance()
        val isRegenerated = state.isRegenerated
        val costTime = state.generationCostTime ?: 0L
        val itemCount = avatarViewModel.items.size
        val enterFrom = getEnterFrom()
        val expressionChanged = avatarViewModel.hasExpressionChanged()
        val backgroundChanged = avatarViewModel.hasBackgroundChanged()
        val params = ExposureParams(enterFrom, state.styleName, state.isDefaultStyle, expressionChanged, backgroundChanged)
        SocialAvatarFuncOpt.scope.launch {
            SocialAvatarFuncOpt.reportPageView(
                selection, bgItem, isRegenerated, false, costTime, itemCount, isFirst, false, params
            )
        }
    }

    fun bindClickListeners() {
        // Close and back icons both exit with navigation to the main profile tab.
        closeIcon.setOnClickListener { exitPage(false) }
        backIcon.setOnClickListener { exitPage(false) }
        confirmButton.setOnClickListener {
            // getAndSet returns the old value, so only a tap that finds false starts generation,
            // with retry false.
            if (!isSubmitting.getAndSet(true)) {
                startGenerating(it.context, false)
            }
        }
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, ReviewBackPressedCallback(this))
    }

    fun setupViews() {
        FragmentViewHelper.runWithView(this) { setLoading(false, false) }
        if (isFirstEntrance() && AvatarMetaHelper.isAdmin(getCurUser())) {
            // Admins on their first entrance get the publish-and-save label; everyone else gets
            // plain publish.
            confirmButton.text = getString(R.string.saGenerateResultPublishAndSave)
        } else {
            confirmButton.text = getString(R.string.saGenerateResultPublish)
        }

        // Set up post-generation checkbox
        agreeCheckBox.setOnCheckedChangeListener(PostToStorySwitchListener(this))
        avatarPreviewView.setOnClickListener {
            // The preview tap does not pass through isSubmitting; it runs the quota check and then
            // generates with retry true.
            checkQuotaAndProceed(getEnterFrom()) { startGenerating(it.context, true) }
        }

        // Show the publish switch on first entrance for non-admin users
        if (isFirstEntrance() && !AvatarMetaHelper.isAdmin(getCurUser())) {
            (confirmContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.bottomMargin = DimenUtils.round(DpConverter.dpToPx(4))
                // The changed params are set back on the view so the new 4dp bottom margin takes
                // effect.
                confirmContainer.layoutParams = params
            }
            publishSwitchLayout.visibility = View.VISIBLE
            publishSwitchLayout.setOnClickListener {
                // Clicking anywhere on the switch row forwards to the checkbox, so its change
                // listener runs as for a direct tap.
                agreeCheckBox.performClick()
            }
        }

        // 业务选择弹窗触发：sa_aiself_compatibility_sheet（在弹窗之前打印创建入口状态日志）
        val activity = activity
        // The compatibility sheet is considered only with a live activity, the config enabled and
        // the MMKV shown-flag still false. It is shown only when the creation status is an AI self
        // side task with both preview URLs present.
        if (activity != null && SocialAvatarAISelfCompatibilityConfig.isEnable()) {
            if (MmkvRegistry.mmkv.getBoolean("has_shown_aiself_compatibility_popup", false)) {
                getLogger().i("AvatarReviewFragment", "sa_aiself_compatibility_sheet has already shown")
            } else {
                val creationStatus = getCreationStatusService()
                    .getStatus(AccountProxy.userService().curUserId).value
                if (!creationStatus.isAISelfSideTask) {
                    getLogger().i(
                        "AvatarReviewFragment",
                        "sa_aiself_compatibility_sheet isAISelfSideTask = $creationStatus.isAISelfSideTask"
                    )
                    return
                }
                val saUrl = creationStatus.saPreviewUrl
                if (saUrl != null) {
                    val aiselfUrl = creationStatus.aiselfPreviewUrl
                    if (aiselfUrl != null) {
                        getLogger().i(
                            "AvatarReviewFragment",
                            "sa_aiself_compatibility_sheet has been triggered saPreviewUrl: $saUrl, aiselfPreviewUrl: $aiselfUrl"
                        )
                        // Hands the sheet, under its popup tag, to PopupManager.LJIJ; the sheet's
                        // callback exits the page with navigation.
                        PopupManager.LJIJ(
                            AiSelfCompatSheet(activity, saUrl, aiselfUrl, getEnterFrom()) { exitPage(false) },
                            PopupTag("social_sa_aiself_compatibility_sheet")
                        )
                        return
                    }
                }
            }
        }
    }

    /**
     * Both subscriptions use uniqueOnly, so a repeated equal value triggers nothing; exposure is
     * reported again whenever the selection or the background selection changes.
     */
    fun subscribeViewModel() {
        // Subscribe to UI state
        selectSubscribe(avatarViewModel, ReviewState::isLoading, SubscriberConfigs.uniqueOnly()) { isLoading ->
            setLoading(isLoading, false)
        }
        selectSubscribe(
            avatarViewModel,
            ReviewState::selection,
            ReviewState::backgroundSelection,
            SubscriberConfigs.uniqueOnly(),
            null
        ) { _, _ ->
            logPageExposure()
        }

        // Preload on first entrance
        if (NetworkUtils.isEnabled() && isFirstEntrance()) {
            val viewModel = avatarViewModel
            // Launched in viewModelScope, so the preload follows the view model's lifetime rather
            // than the view's.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.preloadModel()
            }
        }
    }

    /**
     * The message is changed only when both flags are true. Hiding makes the loading view
     * INVISIBLE, which keeps its layout space, and the mask GONE. maskView is lateinit, so this
     * must not run before initView.
     */
    fun setLoading(loading: Boolean, loadSuccess: Boolean) {
        if (loading) {
            loadingView?.visibility = View.VISIBLE
            if (loadSuccess) {
                loadingView?.setMessage(R.string.saGenerateVideoListGeneratingVideoTip)
            }
            maskView.visibility = View.VISIBLE
            return
        }
        loadingView?.visibility = View.INVISIBLE
        maskView.visibility = View.GONE
    }

    /**
     * Start generating.
     * @param context current context
     * @param retry whether it's retry or not
     */
    fun startGenerating(context: Context, retry: Boolean) {
        // Loading is shown at once, before the coroutine asks the view model to generate on the
        // main dispatcher.
        setLoading(true, false)

        // Start generating image
        CoroutineScope(Dispatchers.Main).launch {
            avatarViewModel.startGenerating(context, retry)
        }
    }

    /**
     * 生成前检查额度
     */
    fun checkQuotaAndProceed(source: String, onProceed: () -> Unit) {
        UrSAServiceOpt.trackTryNewLookCheckResult(source, "start", null)
        val s = avatarViewModel.state
        val userId = AccountProxy.userService().curUserId
        // Passing branch: network on, quota available and no failed task. Without a context it
        // proceeds at once; otherwise onProceed is handed to the dialog instead of being called
        // here.
        if (NetworkUtils.isEnabled() && s.quotaAvailable && !AvatarReportHelper.hasFailedTask(userId)) {
            val ctx = context ?: run {
                onProceed()
                return
            }

            val maxQuota = NetworkUtils.maxQuota()
            // Plural form and count both use maxQuota; for example, 3 selects the form for three
            // and puts 3 into the text.
            val pluralText = ctx.resources.getQuantityString(
                R.plurals.saMaxTrialExhaustedAndLoopGenTip,
                maxQuota, maxQuota
            )

            // The Compose dialog is used only when enabled and the context resolves to an
            // activity; otherwise a classic dialog built with the same text is shown.
            if (ComposePopupConfig.isEnabled() && ContextUtils.getActivity(ctx) != null) {
                ComposeDialogHelper.show(ctx) {
                    TryNewLookDialog(pluralText, this@SocialAvatarReviewFragment, ctx, onProceed)
                }
            } else {
                // 额度已耗尽：提示用户
                val builder = DialogBuilder(ctx)
                builder.setTitle(R.string.saMaxTrialExhaustedAndLoopGenTitle)
                builder.setMessage(pluralText)
                DialogActions.configure(builder) { onProceed() }
                AppDialog(builder).show()
            }
            val params = ParamBuilder()
            params.appendParam("action_type", "show")
            params.appendParam("enter_from", getEnterFrom())
            EventLogger.log("ttsocial_avatar_try_new_look_popup", params.params)
            UrSAServiceOpt.trackTryNewLookCheckResult(source, "success", null)
        } else {
            // Takes the first matching reason: timeout, then network, then quota, then a failed
            // task. When only NetworkUtils.isEnabled() was false, the reason is null. Either way
            // the caller's action still runs.
            val failReason = if (!s.notTimedOut) "network_timeout"
            else if (!s.networkOk) "network_error"
            else if (!s.quotaAvailable) "hit_quota"
            else if (AvatarReportHelper.hasFailedTask(userId)) "in_generating"
            else null
            UrSAServiceOpt.trackTryNewLookCheckResult(source, "fail", failReason)
            onProceed()
        }
    }

    /**
     * The fragment acts as its own lifecycle owner and subscription receiver; with a null host
     * owner and a null host receiver, subscriptions bind only to this fragment.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: SubscriptionReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<SubscriptionReceiver>
        get() = this

    fun getEnterFrom(): String {
        if (isLazyInitialized) return enterFromLazy!!.value
        // Cache-mode twin of enterFromLazy: the mapped value is stored after the first call.
        return enterFrom ?: run {
            val raw = arguments?.getString(KEY_ENTER_FROM, null)
            if (raw != null) {
                if (raw == "deeplink") {
                    "push_notification"
                } else {
                    raw
                }
            } else {
                ENTER_FROM_EDIT
            }
        }.also { enterFrom = it }
    }

    fun getEnterMethod(): String? {
        if (isLazyInitialized) return enterMethodLazy!!.value
        // A null result is stored as null, so with no argument every call reads the bundle again.
        return enterMethod ?: arguments?.getString(KEY_ENTER_METHOD, null).also { enterMethod = it }
    }

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: SubscriptionReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * Must run before setupViews, subscribeViewModel and bindClickListeners, which use these
     * lateinit views. loadingView stays nullable and tolerates a missing id.
     */
    fun initView(view: View) {
        headerView = view.findViewById(R.id.bom)
        bottomView = view.findViewById(R.id.bnv)
        loadingView = view.findViewById(R.id.od2)
        avatarPreviewView = view.findViewById(R.id.mfb)
        backIcon = view.findViewById(R.id.hvn)
        confirmButton = view.findViewById(R.id.tv_confirm)
        footerView = view.findViewById(R.id.cig)
        closeIcon = view.findViewById(R.id.h25)
        agreeCheckBox = view.findViewById(R.id.sm_)
        contentView = view.findViewById(R.id.sje)
        maskView = view.findViewById(R.id.c_5)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Logger.i("SocialAvatar", "SocialAvatarReviewFragment onCreateView")
        // Inflated without attaching, since the fragment manager adds the view to the container.
        val view: View? = inflater.inflate(R.layout.el3, container, false)
        // Sets the view-tree lifecycle, view model store and saved-state owners so children can
        // find them. runCatching keeps any failure here from blocking the view's return.
        runCatching {
            if (view != null) {
                view.setViewTreeLifecycleOwner(viewLifecycleOwner)
                view.setViewTreeViewModelStoreOwner(this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.i("SocialAvatar", "SocialAvatarReviewFragment onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        isFirstShow = SystemClock.elapsedRealtime()
        // First entrances report as the edit page; others reuse the edit detail page name.
        pageType = if (isFirstEntrance()) "edit_social_avatar_page" else ENTER_FROM_EDIT

        try {
            // Set up UI
            initView(view)
            // Reports exposure once the view is available, in addition to the later reports driven
            // by state changes.
            FragmentViewHelper.runWithView(this) { logPageExposure() }

            if (getTaskStatus() == TASK_STATUS_DELETED) {
                // Thrown on purpose so the catch below handles it; setupViews, subscriptions and
                // click listeners are then skipped, leaving the controls unwired.
                throw Exception("The latest social avatar has been deleted")
            }
            setupViews()
            subscribeViewModel()
            bindClickListeners()
        } catch (e: Exception) {
            // Handle the error from onViewCreated
            avatarViewModel.setState {
                // Any setup exception, including the deleted status, becomes an error generation
                // result in the view model's state.
                copy(generatingImage = GenerativeResult.Error())
            }
        }
    }
}
