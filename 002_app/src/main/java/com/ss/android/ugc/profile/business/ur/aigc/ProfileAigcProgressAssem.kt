/*
 * Shows the progress of an avatar-generation task on a screen, from queueing through generating to
 * success or failure. Task updates are turned from TaskState into view-model states by
 * handleTaskState. renderState then redraws the arc bar, the titles and the single bottom button,
 * and records bottomAction, which handleBack reads later. resumeFlag limits handleTaskState to the
 * span between onStart and onStop, and onStart replays latestTaskState. isFastMode is fixed in
 * onViewCreated and shapes the titles, the button visibility, quota lookup and every tracking
 * event. On success the result goes back to the caller or opens a result page, and the activity
 * finishes.
 */
package com.ss.android.ugc.profile.business.ur.aigc

import app.ui.ActivityResolver
import app.ui.ArcGlowView
import app.ui.AssemLazyValue
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.AssetObservable
import app.ui.AttrResolver
import app.ui.AvatarResult
import app.ui.AvatarSource
import app.ui.BackPressCallback
import app.ui.BackgroundBuilder
import app.ui.BottomActionType
import app.ui.ButtonView
import app.ui.ComputationScheduler
import app.ui.DefaultVMArgs
import app.ui.DialogBuilder2
import app.ui.DialogHelper
import app.ui.DialogPresenter
import app.ui.DimensionUtils
import app.ui.EncodedText
import app.ui.ExtraData
import app.ui.FeatureFlags66
import app.ui.ItemDismisser
import app.ui.KevaHolder
import app.ui.KeyBuilder
import app.ui.NavBarIconConfig
import app.ui.NotificationHelper
import app.ui.PageData
import app.ui.PageDataProvider
import app.ui.PageType5
import app.ui.PathMode
import app.ui.ProgressState
import app.ui.ProgressStatus
import app.ui.ProgressTaskListener
import app.ui.ProgressTracker2
import app.ui.QuotaCallback
import app.ui.QuotaSource
import app.ui.ResultDispatcher
import app.ui.SceneUtils
import app.ui.SchedulerProvider
import app.ui.SourceType2
import app.ui.StringUtils2
import app.ui.SubjectEvents
import app.ui.TaskProgressState
import app.ui.TaskState
import app.ui.TaskStatus
import app.ui.ViewUtils
import app.ui.VmExtraProvider
import app.ui.VmFactoryResolver
import app.ui.VmOwnerResolver
import app.ui.VmStoreResolver
import app.ui.activity
import X._02AT
import X._1GyH
import Y.ACListenerS151S0100000_24_I1
import Y.AObjectS87S0100000_22_I1
import Y.ARunnableS120S0100000_24_I1
import Y.AfS181S0100000_24_I1
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.aigc.AIGCAvatarServiceImpl
import com.ss.android.ugc.aweme.aigc.AIGCQuota
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.aigc.IProfileAIGCService
import kotlin.jvm.internal.AwS120S1100000_24_I1
import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS477S0200000_28_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1
import online.lihon.tiktok.R

class ProfileAigcProgressAssem : UIContentAssem() {
    /**
     * Builds an AssemVMLazy keyed by the view-model class and registers it with
     * AssemViewModelFactory before returning it, so the view model is created on first access to
     * vm.
     */
    val vm: ProfileAigcProgressVM by run {
        val viewModelClass = ProfileAigcProgressVM::class
        val keyFactory = AObjectS87S0100000_22_I1(viewModelClass, 177)
        val ownerProvider = AssemViewModelFactory.ownerProvider(this, viewModelClass)
        val lazy = AssemVMLazy(
            ownerProvider,
            keyFactory,
            DefaultVMArgs(),
            AssemViewModelFactory.storeProvider(this),
            AssemViewModelFactory.scopeProvider(this),
            AObjectS87S0100000_22_I1(this, 178),
            VmExtraProvider,
            VmOwnerResolver(this),
            VmStoreResolver(this),
            VmFactoryResolver(this),
        )
        AssemViewModelFactory.register(this, ownerProvider, lazy)
        lazy
    }

    /**
     * Read from the page data on every access, so it is null whenever the page data or its task id
     * is absent.
     */
    val taskId: String?
        get() = pageDataLazy.value?.taskId

    val enterFrom: String?
        get() = pageDataLazy.value?.enterFrom

    lateinit var navBar: TuxNavBar
    lateinit var confirmButton: ButtonView
    lateinit var progressBar: ArcGlowView
    lateinit var percentText: TuxTextView
    lateinit var titleText: TuxTextView
    lateinit var subtitleText: TuxTextView
    /**
     * Elapsed-realtime timestamp from onViewCreated; the success branch subtracts it to report how
     * long the task took.
     */
    var startTimeMillis: Long = 0L
    /**
     * True only between onStart and onStop; handleTaskState drops every state that arrives while
     * it is false.
     */
    var resumeFlag = false
    /**
     * Created only in fast mode with a task id, and cleared on success, on failure and in
     * onDestroy so that the delayed runnable cannot fire afterwards.
     */
    var timeoutHandler: BPEAHandler? = null
    var isFastMode = false
    var extraProvider: ExtraData? = null
    /**
     * Read in onStart to replay the last state and in renderState for the queue position.
     */
    var latestTaskState: TaskState? = null
    /**
     * Subscription for the quota load; whenQuotaLoaded creates it at most once and onDestroy
     * disposes it.
     */
    var disposable: _1GyH? = null
    /**
     * Cached quota list; once it is non-null, whenQuotaLoaded runs its blocks at once instead of
     * waiting.
     */
    var quotaList: List<AIGCQuota>? = null
    val pageDataLazy = AssemLazyValue<PageData>(
        checkSupervisorPrepared(),
        PageDataProvider(this, PageData::class.java, "PROFILE_AIGC_PROGRESS_PAGE_DATA"),
    )
    /**
     * Stage label sent with the back and finish events; renderState sets it to "in_queue",
     * "creating" or "fail".
     */
    var eventStatus: String = "creating"
    val avatarServiceCallback = ProgressTaskListener(this)
    /**
     * The role the bottom button currently plays, set only by renderState and read by handleBack.
     */
    var bottomAction: BottomActionType = BottomActionType.GONE
    /**
     * Blocks from whenQuotaLoaded observe this while the quota is still loading.
     */
    val quotaLiveData = SubjectEvents<List<AIGCQuota>>()

    companion object {
        // 0xC9 is 201, the request code passed to ResultDispatcher when the result is returned to
        // the caller.
        private const val RESULT_REQUEST_CODE = 0xC9
    }

    override fun onStop() {
        super.onStop()
        resumeFlag = false
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        timeoutHandler?.removeCallbacksAndMessages(null)
        timeoutHandler = null
        AIGCAvatarServiceImpl.getInstance().unregisterCallback(AvatarSource.SOCIAL, avatarServiceCallback)
    }

    /**
     * States that came in while stopped were dropped by handleTaskState, so the last one is
     * replayed here. Without a task id the mode then follows the state's pathHint: "fast" gives
     * true, while any other hint or no state gives false. The replay runs before this update, so
     * it still uses the previous mode.
     */
    override fun onStart() {
        super.onStart()
        resumeFlag = true
        latestTaskState?.let(::handleTaskState)
        if (!hasTaskId()) {
            isFastMode = latestTaskState?.pathHint == "fast"
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Taken before anything else so that the finish duration covers the whole time on screen.
        startTimeMillis = SystemClock.elapsedRealtime()
        isFastMode = pageDataLazy.value?.fastMode ?: false
        activity?.onBackPressedDispatcher?.addCallback(BackPressCallback(this))
        // The fast-mode timeout is the setting in seconds times 1000; with the default of 20 the
        // runnable fires after 20000 ms.
        if (isFastMode && hasTaskId()) {
            val mainHandler = BPEAHandler(Looper.getMainLooper())
            timeoutHandler = mainHandler
            val r = ARunnableS120S0100000_24_I1(this, 77)
            val delay =
                SettingsManager.getInstance().getIntValue("aigc_creative_fast_timeout", 20) * 1000L
            ViewUtils.postDelayed(delay, mainHandler, r)
        }
        // Sizes the container to the status bar so that the nav bar sits below it.
        val navBarContainer = view.findViewById<View>(R.id.x5o)
        navBarContainer.layoutParams.height = SceneUtils.getStatusBarHeight(navBarContainer.context)
        val navBar = view.findViewById<TuxNavBar>(R.id.prm)
        val leftIcon = NavBarIconConfig()
        leftIcon.applyDefaults()
        leftIcon.iconRes = R.raw.icon_arrow_left_ltr
        leftIcon.setOnClick(AwS527S0100000_24_I1(this, 1161))
        navBar.setStartAction(leftIcon)
        navBar.setDividerVisible(false)
        // 4 and 0 are View.INVISIBLE and View.VISIBLE, so fast mode hides the nav bar but keeps
        // its space.
        if (isFastMode) {
            ViewUtils.setNavBarVisibility(navBar, 4)
        } else {
            ViewUtils.setNavBarVisibility(navBar, 0)
        }
        this.navBar = navBar
        this.titleText = view.findViewById<TuxTextView>(R.id.t9a).apply {
            setMaxTextSize(32f)
        }
        subtitleText = view.findViewById(R.id.t96)
        progressBar = view.findViewById(R.id.t8b)
        AttrResolver.resolveColor(R.attr.a0r, view.context)?.let { progressBar.setColor(it) }
        this.percentText = view.findViewById<TuxTextView>(R.id.t97).apply {
            setMaxTextSize(32f)
        }
        val buttonView = view.findViewById<ButtonView>(R.id.av5).apply {
            // In fast mode the button starts hidden; renderState shows it again only on failure.
            ViewUtils.setVisibility(this, if (isFastMode) View.GONE else View.VISIBLE)
            ViewUtils.setOnClickListener(this, ACListenerS151S0100000_24_I1(this@ProfileAigcProgressAssem, 121))
        }
        confirmButton = buttonView
        // Only a page without a task id listens to the avatar service. With a task id, the
        // notification flag is reset and the permission check runs instead.
        if (taskId == null) {
            AIGCAvatarServiceImpl.getInstance().registerCallback(AvatarSource.SOCIAL, avatarServiceCallback)
        } else {
            val keva = KevaHolder.keva
            keva.storeBoolean(KeyBuilder.build("has_shown_notification_permission"), false)
            NotificationHelper.checkPermission(AwS527S0100000_24_I1(this, 1326))
        }
        updateTitles()
        subscribe(vm, AssemScopes.of(vm.usedInReusedScene), null, AwS589S0100000_24_I1(this, 171))
        // The "show" event uses the page data's initial status and falls back to eventStatus,
        // which is still "creating" at this point.
        val fastModeBefore = if (isFastMode) "fast" else "slow"
        val entry = enterFrom
        val stage = pageDataLazy.value?.initialStatus ?: eventStatus
        ProgressTracker2.track(null, fastModeBefore, "show", entry, stage)
    }

    /**
     * RETRY and SELECT_OTHER_PHOTO finish at once, as does CANCEL when there is no task id. GONE,
     * BACK_TO_EDIT_PROFILE and CANCEL with a task id all reach the cancel dialog.
     */
    fun handleBack() {
        val fastModeBefore = if (isFastMode) "fast" else "slow"
        ProgressTracker2.track(null, fastModeBefore, "back", enterFrom, eventStatus)
        when (bottomAction) {
            BottomActionType.RETRY,
            BottomActionType.SELECT_OTHER_PHOTO -> {
                activity?.finish()
                return
            }
            BottomActionType.CANCEL -> {
                if (taskId.isNullOrEmpty()) {
                    activity?.finish()
                    return
                }
            }
            else -> {}
        }
        showCancelDialog()
    }

    /**
     * Does nothing once detached. When the flag is off or the resolver finds nothing, a plain
     * message dialog is shown; otherwise the ItemDismisser route is used.
     */
    fun showCancelDialog() {
        val currentActivity = activity ?: return
        if (!FeatureFlags66.isEnabled() || ActivityResolver.resolve(currentActivity) == null) {
            val builder = DialogBuilder2(currentActivity)
            builder.setMessage(currentActivity.resources.getString(2131820588))
            DialogHelper.setButton(builder, AwS389S0200000_24_I1(currentActivity, this, 117))
            DialogPresenter(builder).show()
            return
        }
        ItemDismisser.dismiss(
            currentActivity,
            _02AT(
                true,
                2011955712,
                AwS477S0200000_28_I1(currentActivity, this, 1)
            )
        )
    }

    /**
     * Unlike the taskId == null check in onViewCreated, an empty string counts as no task id here.
     */
    fun hasTaskId(): Boolean = StringUtils2.isNotEmpty(taskId)

    /**
     * Takes the first quota whose type matches the current mode and is true only when its
     * remainder is above zero. For example, slow mode with fast=3 and slow=0 gives false, and a
     * list with no matching type also gives false.
     */
    fun hasRemainingQuota(list: List<AIGCQuota>): Boolean {
        val targetType = if (isFastMode) "fast" else "slow"
        val quota = list.firstOrNull { it.quotaType == targetType }
        return quota?.quotaRemain?.let { it > 0 } ?: false
    }

    /**
     * getStringSafe returns null when detached, which leaves both texts set to null.
     */
    fun updateTitles() {
        titleText.text = if (isFastMode) {
            getStringSafe(2131820583)
        } else {
            getStringSafe(2131820587)
        }
        subtitleText.text = if (isFastMode) {
            getStringSafe(2131820581)
        } else {
            getStringSafe(2131820585)
        }
    }

    /**
     * WAITING sets a full state with progress 0 and the queue position. IN_PROGRESS and SUCCESS
     * update only when progress is non-null. NONE and any other status fall back to IDLE with
     * progress 0.
     */
    fun handleTaskState(state: TaskState) {
        if (!resumeFlag) return
        when (state.status) {
            TaskStatus.WAITING -> {
                vm.setState(
                    TaskProgressState(
                        ProgressStatus.IN_QUEUE,
                        0,
                        state.errorCode,
                        state.errorMessage,
                        state.queuePosition,
                    )
                )
            }
            TaskStatus.IN_PROGRESS -> {
                state.progress?.let {
                    vm.updateStatus(ProgressStatus.GENERATING, it, state.errorCode, state.errorMessage)
                }
            }
            TaskStatus.SUCCESS -> {
                state.progress?.let {
                    vm.updateStatus(ProgressStatus.SUCCESSFUL, it, state.errorCode, state.errorMessage)
                }
                // Without a context the success branch stops here, before the timeout is
                // cancelled, the event is tracked or the activity finishes.
                val currentContext = getContext_2() ?: return
                timeoutHandler?.removeCallbacksAndMessages(null)
                timeoutHandler = null
                val fastModeBefore = if (isFastMode) "fast" else "slow"
                // Duration is the current elapsed time minus startTimeMillis; a start at 10000 ms
                // and success at 25500 ms reports 15500.
                ProgressTracker2.track(
                    SystemClock.elapsedRealtime() - startTimeMillis,
                    fastModeBefore,
                    "finish",
                    enterFrom,
                    eventStatus,
                )
                val avatarResult = AvatarResult().apply {
                    setAvatarUris(state.result?.avatarUris)
                    setRemainingQuota(state.result?.remainingQuota)
                    setTaskId(state.result?.taskId)
                    // A pathHint in the result decides the path mode; without one the current
                    // isFastMode picks FAST or SLOW.
                    setPathMode(state.pathHint?.let { getPathMode(it) } ?: if (isFastMode) PathMode.FAST else PathMode.SLOW)
                }
                // A caller that supplied a task id gets the result through the activity result;
                // otherwise the result page is opened directly.
                if (hasTaskId()) {
                    activity?.let { fragmentActivity ->
                        val intent = Intent()
                        intent.putExtra("key_avatar_result", avatarResult)
                        ResultDispatcher.setResult(
                            RESULT_REQUEST_CODE,
                            intent,
                            fragmentActivity,
                            EncodedText(
                                "dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDn+QkwqkzVbaGFn6eiPyZxY/MzYuvM8KzOIgFY29NJigMdQVX8AH/Ouqm8dTnYj4B5umvqtmdYYCnGiSDPM8qE5sSXrRYlTuZ1Cj6M73oNdqPi2EwBfUmWS0uczAFKlwoJ0s8tz52kzexJmV2kuizg+g=",
                                null
                            ),
                        )
                    }
                } else {
                    ServiceManager.get().getService(IProfileAIGCService::class.java).openAvatarResult(
                        currentContext,
                        PageType5.TOOLS_CREATION_FLOW,
                        SourceType2.AI_AVATAR_CREATING_PAGE,
                        avatarResult,
                    )
                }
                // Runs on both success routes, so the progress page never stays open after
                // success.
                activity?.finish()
            }
            // Cancelling the timeout first keeps the delayed runnable from acting on a page that
            // already shows the failure.
            TaskStatus.FAIL -> {
                timeoutHandler?.removeCallbacksAndMessages(null)
                timeoutHandler = null
                vm.updateStatus(ProgressStatus.FAILED, 0, state.errorCode, state.errorMessage)
            }
            TaskStatus.NONE -> vm.updateStatus(ProgressStatus.IDLE, 0, state.errorCode, state.errorMessage)
            else -> vm.updateStatus(ProgressStatus.IDLE, 0, state.errorCode, state.errorMessage)
        }
    }

    /**
     * Handles every ProgressStatus; each branch sets the bar, the texts, the percent colour and
     * alpha, the button and eventStatus together.
     */
    fun renderState(state: ProgressState) {
        when (state.status) {
            // Slow mode shows the same button as the generating branch, while fast mode leaves the
            // button as it was.
            ProgressStatus.IN_QUEUE -> {
                updateProgress(0)
                if (!isFastMode) {
                    if (StringUtils2.isNotEmpty(taskId)) {
                        setPrimaryButton(confirmButton.context.getString(2131820584), true)
                        ViewUtils.setVisibility(confirmButton, View.VISIBLE)
                        bottomAction = BottomActionType.BACK_TO_EDIT_PROFILE
                    } else {
                        setSecondaryButton(confirmButton.context.getString(2131820662), true)
                        ViewUtils.setVisibility(confirmButton, View.VISIBLE)
                        bottomAction = BottomActionType.CANCEL
                    }
                }
                // The queue position shown is capped at 40.
                val queuePosition = latestTaskState?.queuePosition?.coerceAtMost(40) ?: 40
                titleText.text = getStringSafe(2131820664)
                // The position both selects the plural form and fills the format argument.
                subtitleText.text = subtitleText.context.resources.getQuantityString(
                    2131755016,
                    queuePosition,
                    queuePosition,
                )
                percentText.setTextColorRes(R.attr.a2a)
                ViewUtils.setAlpha(percentText, 1f)
                eventStatus = "in_queue"
            }
            ProgressStatus.IDLE,
            ProgressStatus.GENERATING,
            ProgressStatus.SUCCESSFUL -> {
                updateProgress(state.progress)
                updateTitles()
                // View.GONE is passed to the nav bar as well, so fast mode shows neither the back
                // arrow nor the button while generating.
                if (isFastMode) {
                    ViewUtils.setVisibility(confirmButton, View.GONE)
                    ViewUtils.setNavBarVisibility(navBar, View.GONE)
                    bottomAction = BottomActionType.GONE
                } else if (StringUtils2.isNotEmpty(taskId)) {
                    setPrimaryButton(confirmButton.context.getString(2131820584), true)
                    ViewUtils.setVisibility(confirmButton, View.VISIBLE)
                    bottomAction = BottomActionType.BACK_TO_EDIT_PROFILE
                } else {
                    setSecondaryButton(confirmButton.context.getString(2131820662), true)
                    ViewUtils.setVisibility(confirmButton, View.VISIBLE)
                    bottomAction = BottomActionType.CANCEL
                }
                percentText.setTextColorRes(R.attr.a2a)
                ViewUtils.setAlpha(percentText, 1f)
                eventStatus = "creating"
            }
            ProgressStatus.UNKNOWN,
            ProgressStatus.FAILED -> {
                updateProgress(0)
                // This one error code gets the primary button and SELECT_OTHER_PHOTO; every other
                // error gets the secondary button and RETRY. In both cases the button starts
                // disabled, a quota callback is queued with the same text, and the nav bar is
                // shown even in fast mode.
                if (state.errorCode == 3016044) {
                    val text = confirmButton.context.getString(2131820575)
                    setPrimaryButton(text, false)
                    whenQuotaLoaded(AwS120S1100000_24_I1(this, text, 12))
                    ViewUtils.setVisibility(confirmButton, View.VISIBLE)
                    ViewUtils.setNavBarVisibility(navBar, View.VISIBLE)
                    bottomAction = BottomActionType.SELECT_OTHER_PHOTO
                } else {
                    val text = confirmButton.context.getString(2131820577)
                    setSecondaryButton(text, false)
                    whenQuotaLoaded(AwS120S1100000_24_I1(this, text, 13))
                    ViewUtils.setVisibility(confirmButton, View.VISIBLE)
                    ViewUtils.setNavBarVisibility(navBar, View.VISIBLE)
                    bottomAction = BottomActionType.RETRY
                }
                titleText.text = getStringSafe(2131820579)
                subtitleText.text = if (state.errorCode == 3016044) {
                    getStringSafe(2131820576)
                } else {
                    getStringSafe(2131820578)
                }
                percentText.setTextColorRes(R.attr.a2d)
                // Lower alpha and a different colour attribute set the failed percent apart from
                // the active states.
                ViewUtils.setAlpha(percentText, 0.6f)
                eventStatus = "fail"
            }
        }
    }

    fun updateProgress(progress: Int) {
        progressBar.setProgress(progress)
        // Formats the same integer into the percent label, so the bar and the text always agree.
        val progressText = progressBar.context.getString(2131820582, progress)
        percentText.text = progressText
    }

    /**
     * With a cached list the block runs synchronously. Otherwise a single load starts on the
     * computation scheduler and delivers on the main scheduler, and each call adds its own
     * observer, so several early calls share one load.
     */
    fun whenQuotaLoaded(block: (List<AIGCQuota>) -> Unit) {
        val list = quotaList
        if (list != null) {
            block(list)
            return
        }
        if (disposable == null) {
            disposable = AssetObservable.fromCallable(QuotaSource)
                .subscribeOn(ComputationScheduler.get())
                .observeOn(SchedulerProvider.main())
                .subscribe(QuotaCallback(this))
        }
        quotaLiveData.observe(AfS181S0100000_24_I1(block, 45))
    }

    /**
     * The enabled flag picks both the stroke attribute, which is the same accent the progress bar
     * uses, and the text colour.
     */
    fun setPrimaryButton(text: String, enabled: Boolean) {
        confirmButton.text = text
        confirmButton.isEnabled = enabled
        confirmButton.setSupportClickWhenDisable(true)
        confirmButton.background = BackgroundBuilder().apply {
            strokeColor = if (enabled) R.attr.a0r else R.attr.bs
            height = DimensionUtils.dpToPx(8)
        }.build(confirmButton.context)
        confirmButton.setTextColorRes(if (enabled) R.attr.er else R.attr.a2i)
    }

    /**
     * The stroke stays neutral whatever the state; only the text colour follows the enabled flag.
     */
    fun setSecondaryButton(text: String, enabled: Boolean) {
        confirmButton.text = text
        confirmButton.isEnabled = enabled
        confirmButton.setSupportClickWhenDisable(true)
        confirmButton.background = BackgroundBuilder().apply {
            height = DimensionUtils.dpToPx(8)
            strokeColor = R.attr.bs
        }.build(confirmButton.context)
        confirmButton.setTextColorRes(if (enabled) R.attr.a2a else R.attr.a2i)
    }

    /**
     * Returns null rather than throwing when the assem has no activity.
     */
    fun getStringSafe(resId: Int): String? = activity?.resources?.getString(resId)
}
