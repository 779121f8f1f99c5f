/*
 * Hosts an in-app push message as a full-width popup window that acts as its own lifecycle owner
 * and view-model store for the slot components placed in its areas. Construction picks the popup
 * view from the message's layout type, attaches it as content and moves the lifecycle to CREATED;
 * show() assembles the components, sizes and positions the window, slides it in from above and
 * moves the lifecycle to RESUMED. Areas are numbered: 1 to 5 are left, middle, right, top and
 * bottom, with 6 and 7 used as extra click or component areas. Each area has a lazy container view
 * and, for 1 to 5, a lazy view model that updateVMState fills from the message's UI template.
 * updateView pushes a new message into a state holder and re-runs assembly for the given areas.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.assem.arch.core.AssemSupervisor
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushConfig
import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushMessage
import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushUITemplate
import com.ss.android.ugc.aweme.innerpush.refactor.assem.BottomSlotAssem
import com.ss.android.ugc.aweme.innerpush.refactor.assem.LeftAvatarAssem
import com.ss.android.ugc.aweme.innerpush.refactor.assem.LeftSlotAssem
import com.ss.android.ugc.aweme.innerpush.refactor.assem.MiddleSlotAssem
import com.ss.android.ugc.aweme.innerpush.refactor.assem.RightSlotAssem
import com.ss.android.ugc.aweme.innerpush.refactor.assem.TopSlotAssem
import com.ss.android.ugc.aweme.innerpush.refactor.assem.external.DMSparkBadgeAssem
import com.ss.android.ugc.aweme.innerpush.refactor.vm.InnerPushBottomVM
import com.ss.android.ugc.aweme.innerpush.refactor.vm.InnerPushLeftVM
import com.ss.android.ugc.aweme.innerpush.refactor.vm.InnerPushMiddleVM
import com.ss.android.ugc.aweme.innerpush.refactor.vm.InnerPushRightVM
import com.ss.android.ugc.aweme.innerpush.refactor.vm.InnerPushTopVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1

public class InnerPushPopupWindow constructor(
    override val activity: HostActivity,
    public val message: InnerPushMessage
) : BasePopupWindow(), LifecycleOwner, InnerPushHost, ItemPresenter, InnerPushCallback, ViewModelStoreOwner {
    /**
     * Read once at construction; a negative value makes updateView use the lazy
     * messageStateHolder, any other value makes it use messageHolder.
     */
    private val stateMode: Int = InnerPushStateConfig.mode
    /**
     * Created on the first updateView when stateMode is not negative, seeded with the constructor
     * message, then reused for later updates.
     */
    public var messageHolder: MutableStateHolder? = null
    /**
     * Assigned in show(); only the non-pull-up path starts it there.
     */
    public var enterAnimator: SpringAnimator? = null
    public var onDismissCallback: (() -> Unit)? = null
    /**
     * Cached by getSupervisor after the first successful lookup.
     */
    private var supervisor: AssemSupervisor? = null

    /**
     * The window reports this registry as its lifecycle; states reach it only through
     * dispatchLifecycleState.
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    private val ownLifecycle: LifecycleRegistry = lifecycleRegistry
    public val lifecycleOwner: HostActivity = activity
    private val autoManaged: Boolean = true
    private val scope: AbilityHost = DialogScopeFactory.create(activity, null)
    private val viewModelStoreOwner: InnerPushPopupWindow = this
    /**
     * Owned by this window, so area view models resolved through it are scoped to this popup
     * rather than to the activity.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    init {
        ownLifecycle.currentState
    }

    /**
     * Each area view model is created lazily on first value access, so the owners and default
     * state are resolved only when updateVMState or a subscription first touches it.
     */
    public val leftVM: Lazy<InnerPushLeftVM> = createAreaVM(InnerPushLeftVM::class, LeftVMDefaultState)
    public val middleVM: Lazy<InnerPushMiddleVM> = createAreaVM(InnerPushMiddleVM::class, MiddleVMDefaultState)
    public val rightVM: Lazy<InnerPushRightVM> = createAreaVM(InnerPushRightVM::class, RightVMDefaultState)
    public val topVM: Lazy<InnerPushTopVM> = createAreaVM(InnerPushTopVM::class, TopVMDefaultState)
    public val bottomVM: Lazy<InnerPushBottomVM> = createAreaVM(InnerPushBottomVM::class, BottomVMDefaultState)
    /**
     * The container finders run on first access, after the init blocks below have set the content
     * view they search in.
     */
    public val leftContainer: Lazy<FrameLayout> = lazy(LeftContainerFinder(this))
    public val middleContainer: Lazy<FrameLayout> = lazy(MiddleContainerFinder(this))
    public val rightContainer: Lazy<FrameLayout> = lazy(RightContainerFinder(this))
    public val topContainer: Lazy<FrameLayout> = lazy(TopContainerFinder(this))
    public val bottomContainer: Lazy<FrameLayout> = lazy(BottomContainerFinder(this))
    public val containerLayout: Lazy<LinearLayout> = lazy(ContainerLayoutFinder(this))
    public val popupView: InnerPushPopupView

    /**
     * Runs after the lazy fields are declared but before contentView is set; popupView has to be
     * assigned here because the next init block installs it as content.
     */
    init {
        val uiTemplate: InnerPushUITemplate? = message.uiTemplate
        // A template whose pullUpLayoutType is 1 gets the pull-up view, which dismiss() and show()
        // handle differently; a null template or any other type gets the default view.
        val view: InnerPushPopupView = if (uiTemplate != null && uiTemplate.pullUpLayoutType == 1) PullUpPopupView(activity) else DefaultPopupView(activity)
        view.setInnerPushNotifier(this)
        popupView = view
    }

    /**
     * Only built when stateMode is negative; updateView depends on this with a non-null assertion
     * in that same case.
     */
    private val messageStateHolder: Lazy<StateOwner<InnerPushMessage>>? =
        if (stateMode < 0) lazy(MessageStateHolderInitializer(this)) else null

    init {
        dispatchLifecycleState(Lifecycle.State.INITIALIZED)
        // The window always spans the screen width; its height is set to -2, the platform's
        // wrap-content value for layout params.
        this.width = ScreenUtils.getScreenWidth(AppContextHolder.getContext())
        this.height = -2
        setBackgroundDrawable(ColorDrawable(0))
        this.contentView = popupView as View
        // INITIALIZED and CREATED are both posted through dispatchLifecycleState, so the registry
        // reaches CREATED after construction returns, not during it.
        dispatchLifecycleState(Lifecycle.State.CREATED)
    }

    override val lifecycle: Lifecycle
        get() {
            return ownLifecycle
        }

    override val messageType: Int
        get() {
            return this.message.type
        }

    override val msg: InnerPushMessage
        get() {
            return this.message
        }

    // Resolves which owners back an area view model, depending on the scope it lives in.
    private fun <VM : AssemViewModel<*>> createAreaVM(vmClass: KClass<VM>, defaultState: Any): Lazy<VM> {
        val vmScope: Any = SelfVMScope
        val keyFactory: () -> String = { vmClass.java.name }
        val classProducer = AssemVMHelper.viewModelClassProducer(this, vmClass)
        val owner: Any = this
        if (vmScope == SharedVMScope) {
            val factoryProducer: () -> Any? = if (owner is HasDefaultViewModelProviderFactory) {
                { owner.defaultViewModelProviderFactory }
            } else {
                { null }
            }
            return AssemVMLazy(classProducer, keyFactory, VMArguments(), { activity }, { activity }, factoryProducer, defaultState,
                { getActualReceiverHolder() }, { getActualLifecycleOwnerHolder() }, { getViewModelStoreOwnerForHost() })
        } else if (vmScope is ParentVMScope) {
            val factoryProducer: () -> Any? = if (owner is HasDefaultViewModelProviderFactory) {
                { owner.defaultViewModelProviderFactory }
            } else {
                { null }
            }
            return AssemVMLazyFactory.createForParent(this, vmScope, AssemVMHelper.viewModelClassProducer(this, vmClass), keyFactory,
                factoryProducer, defaultState, null, null, null)
        } else {
            // Any scope object that is not shared, a parent scope or self is rejected here.
            if (vmScope != SelfVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            val arguments = VMArguments()
            val storeOwnerProducer = AssemVMHelper.storeOwnerProducer(this)
            val lifecycleOwnerProducer = AssemVMHelper.lifecycleOwnerProducer(this)
            val factoryProducer: () -> Any? = if (owner is HasDefaultViewModelProviderFactory) {
                { owner.defaultViewModelProviderFactory }
            } else {
                { null }
            }
            return AssemVMLazy(classProducer, keyFactory, arguments, storeOwnerProducer, lifecycleOwnerProducer, factoryProducer, defaultState,
                { getActualReceiverHolder() }, { getActualLifecycleOwnerHolder() }, { getViewModelStoreOwnerForHost() })
        }
    }

    override fun getAbilityHost(): AbilityHost {
        return this.scope
    }

    override fun getHostView(): View {
        return this.contentView
    }

    /**
     * Looks the supervisor up once via FragmentFinder and caches it; if the lookup returns null
     * nothing is cached, so the next call searches again, and callers skip their work for that
     * round.
     */
    public fun getSupervisor(): AssemSupervisor? {
        var current: AssemSupervisor? = this.supervisor
        if (current == null) {
            AssemLogger.info("[supervisor]", "initialize")
            current = FragmentFinder.findSupervisor(this)
            this.supervisor = current
        }
        return current
    }

    // Keeps only the first three children of the container layout.
    public fun trimChildViews() {
        // For example, with 5 children the call removes 2 views starting at index 3, leaving
        // indexes 0 to 2; with 3 or fewer nothing changes.
        val count: Int = this.containerLayout.value.childCount
        if (count <= 3) {
            return
        }
        ViewUtils.removeViews(this.containerLayout.value, 3, count - 3)
    }

    override fun getViewModelStoreOwnerForHost(): ViewModelStoreOwner {
        return this.viewModelStoreOwner
    }

    /**
     * The pull-up view first plays its own exit animation and only calls the base dismiss from its
     * completion callback; every other content view is dismissed at once.
     */
    override fun dismiss() {
        val view: View? = this.contentView
        if (view is PullUpPopupView) {
            view.dismissAnimated { super.dismiss() }
            return
        }
        super.dismiss()
    }

    override fun getScopeLifecycleOwner(): LifecycleOwner {
        return this.lifecycleOwner
    }

    override fun isAutoManaged(): Boolean {
        return this.autoManaged
    }

    override fun reportMessage(message: InnerPushMessage) {
        InnerPushReporter.report(message)
    }

    /**
     * Only the left, middle and right containers change; top and bottom keep their visibility,
     * which assembleAreaPart controls from the template. The code passed is 0 for visible and 8
     * for hidden.
     */
    public fun setContentVisible(visible: Boolean) {
        ViewUtils.setVisibility(if (visible) 0 else 8, this.leftContainer.value)
        ViewUtils.setVisibility(if (visible) 0 else 8, this.middleContainer.value)
        ViewUtils.setVisibility(if (visible) 0 else 8, this.rightContainer.value)
    }

    /**
     * Returns null for area 0, 6, 7 and anything outside 1 to 5, so those areas are assembled
     * without a container.
     */
    public fun getAreaContainer(area: Int): ViewGroup? {
        when (area) {
            1 -> {
                return this.leftContainer.value
            }
            2 -> {
                return this.middleContainer.value
            }
            3 -> {
                return this.rightContainer.value
            }
            4 -> {
                return this.topContainer.value
            }
            5 -> {
                return this.bottomContainer.value
            }
            else -> {
                return null
            }
        }
    }

    // Applies the lifecycle state from a coroutine.
    public fun dispatchLifecycleState(state: Lifecycle.State) {
        CoroutineScope(Dispatchers.Main).launch {
            lifecycleRegistry.currentState = state
        }
    }

    override fun exitAnimated(message: String?, actor: Boolean) {
        // A window that is not showing is left untouched, so repeated exit requests do nothing
        // once it is gone.
        if (!isShowing()) {
            return
        }
        // Slides the content from its current place up by its measured height plus the status bar,
        // converted by toPx; ExitCallback receives the actor flag and message text for when the
        // animation ends.
        PopupAnimator.animate("InnerPushPopupWindow_Exit", this.activity, this.contentView, 0.0f,
            DimensionUtils.toPx(-this.contentView.measuredHeight - SceneUtils.getStatusBarHeight(this.activity)),
            onEnd = ExitCallback(this, actor, message)).start(true)
    }

    override fun show(card: InnerPushCard, message: InnerPushMessage) {
        // Registers a holder for the badge component under the key of its class and 7 in the
        // shared factory map before assembly, so assembly can find it; a later show replaces the
        // same key.
        val badgeAssemClass: KClass<DMSparkBadgeAssem> = DMSparkBadgeAssem::class
        val badgeHolder = DMSparkBadgeAssem_Holder()
        val factories = AssemRegistry.factories.value as ConcurrentHashMap<Any, Any>
        factories.put(Pair(badgeAssemClass, 7), badgeHolder)
        AssemLogger.info("InnerPushAssemWindow", "[show], uiTemplate = " + message.uiTemplate)
        AssemLoader.assemble(this, ShowAction(this, message))
        val view: InnerPushPopupView = this.popupView
        val innerPushConfig: InnerPushConfig? = this.message.config
        // The duration is given in milliseconds: a config with popupDurationSeconds 3 gives 3000,
        // and a message without config gets 5000.
        view.setShowDuration(if (innerPushConfig != null) innerPushConfig.popupDurationSeconds * 1000L else 5000L)
        this.popupView.setMessage(this.message)
        val pullUpView: InnerPushPopupView = this.popupView
        if (pullUpView is PullUpPopupView) {
            // The pull-up view is given the child with id lbs as the view the user drags.
            pullUpView.bindDragView(contentView.findViewById(R.id.lbs))
        }
        this.popupView.onShow()
        val uiTemplate: InnerPushUITemplate? = this.message.uiTemplate
        if (uiTemplate != null) {
            val globalRadius: Int = uiTemplate.globalRadius
            this.popupView.setInnerPushLayoutRadius(globalRadius)
        }
        InnerPushReporter.report(this.message)
        // Both branches hide the content above the screen before showing it: with a measured
        // height of 200 and a status bar of 60, toPx receives -260 for both the animation start
        // and the initial translation, and the animation ends at 0.
        val pullUpLayoutType: Int? = this.message.uiTemplate?.pullUpLayoutType
        if (pullUpLayoutType != null && pullUpLayoutType == 1) {
            val measuredHeight: Int = this.contentView.measuredHeight
            val offset: Int = -measuredHeight
            this.enterAnimator = PopupAnimator.animate("InnerPushPopupWindow_Enter", this.activity, this.contentView,
                DimensionUtils.toPx(offset - SceneUtils.getStatusBarHeight(this.activity)), 0.0f)
            ViewUtils.setTranslationY(this.contentView, DimensionUtils.toPx(offset - SceneUtils.getStatusBarHeight(this.activity)))
            // Clipping is turned off and the top padding equals the status bar height so the
            // window can sit at the top of the decor view while its content begins under the
            // status bar.
            setClippingEnabled(false)
            contentView.setPadding(0, SceneUtils.getStatusBarHeight(this.activity), 0, 0)
            // The pull-up branch stores the enter animator but does not start it within this
            // method.
            showAtLocation(this.activity.window.decorView, 8388659, 0, 0)
            PopupMonitorServiceImpl.onPopupShow(this)
            PopShowTracker.markShow()
        } else {
            val measuredHeight: Int = this.contentView.measuredHeight
            val offset: Int = -measuredHeight
            this.enterAnimator = PopupAnimator.animate("InnerPushPopupWindow_Enter", this.activity, this.contentView,
                DimensionUtils.toPx(offset - SceneUtils.getStatusBarHeight(this.activity)), 0.0f)
            ViewUtils.setTranslationY(this.contentView, DimensionUtils.toPx(offset - SceneUtils.getStatusBarHeight(this.activity)))
            setClippingEnabled(false)
            contentView?.setPadding(0, SceneUtils.getStatusBarHeight(this.activity), 0, 0)
            showAtLocation(this.activity.window.decorView, 8388659, 0, 0)
            PopupMonitorServiceImpl.onPopupShow(this)
            PopShowTracker.markShow()
            AssemLogger.debug("InnerPushAssemWindow", "showAtLocation translationY:" + contentView.translationY + " -76:" + DimensionUtils.toPx(-76))
            val enterAnimator: SpringAnimator? = this.enterAnimator
            if (enterAnimator != null) {
                enterAnimator.start(true)
            }
        }
        // RESUMED is posted after the window is shown, following the CREATED state posted during
        // construction.
        dispatchLifecycleState(Lifecycle.State.RESUMED)
    }

    /**
     * Resolves a click in a fixed order and stops at the first step that takes it: the type
     * handler with the clicked area, the interceptor, the area's schema, the type handler again
     * with area 0, then the template's global schema. For example, a click on area 3 whose
     * rightSchemaUrl is empty, with no handler or interceptor taking it, falls through to the area
     * 0 handler call and then opens globalSchemaUrl.
     */
    override fun onItemClick(view: View, area: Int, message: InnerPushMessage) {
        // A double click is dropped only when the template asks for a double-click check; without
        // a template or that flag it is handled like a single click.
        if (CapsuleChecker.isDoubleClick(view)) {
            val uiTemplate: InnerPushUITemplate? = message.uiTemplate
            if (uiTemplate != null && uiTemplate.isNeedDoubleClickCheck()) {
                return
            }
        }
        // Areas 1 and 6 share the avatar schema and 2 and 7 share the middle schema; any other
        // number, including 0, uses the global schema.
        val schema: String? = when (area) {
            1,
            6 -> {
                message.uiTemplate?.avatarSchema
            }
            2,
            7 -> {
                message.uiTemplate?.middleSchemaUrl
            }
            3 -> {
                message.uiTemplate?.rightSchemaUrl
            }
            4 -> {
                message.uiTemplate?.topSchemaUrl
            }
            5 -> {
                message.uiTemplate?.bottomSchemaUrl
            }
            else -> {
                message.uiTemplate?.globalSchemaUrl
            }
        }
        // The click is reported before any handler runs, so it is counted even when a handler or
        // the interceptor consumes it.
        InnerPushEventReporter.reportClick(message.type, message, area)
        val handler = InnerPushHandlerRegistry.getHandler(message.type)
        if (handler != null && handler.handleClick(area, message)) {
            return
        }
        if (InnerPushInterceptor.intercept(area, message)) {
            return
        }
        // Null and empty schemas both fall through to the remaining steps.
        if (schema != null && schema.length != 0) {
            InnerPushSchemaHandler.openSchema(schema, this.activity, this, area, message)
            return
        }
        val fallbackHandler = InnerPushHandlerRegistry.getHandler(message.type)
        if (fallbackHandler != null && fallbackHandler.handleClick(0, message)) {
            return
        }
        val uiTemplate: InnerPushUITemplate? = message.uiTemplate
        if (uiTemplate != null) {
            val globalSchemaUrl: String? = uiTemplate.globalSchemaUrl
            if (globalSchemaUrl != null && globalSchemaUrl.length != 0) {
                InnerPushSchemaHandler.openSchema(globalSchemaUrl, this.activity, this, area, message)
            }
        }
    }

    /**
     * Only areas 1 to 6 are assembled; any other area returns before the view model is updated.
     * The area's view model is always filled first, with forceReload false, even when the top or
     * bottom container is then hidden.
     */
    public fun assembleAreaPart(assembler: Assembler, area: Int, template: InnerPushUITemplate?) {
        val assemClass = when (area) {
            1 -> LeftSlotAssem::class
            2 -> MiddleSlotAssem::class
            3 -> RightSlotAssem::class
            4 -> TopSlotAssem::class
            5 -> BottomSlotAssem::class
            6 -> LeftAvatarAssem::class
            else -> return
        }
        updateVMState(area, template, false)
        if (area == 4) {
            // A top or bottom type of 0 hides the container and skips assembly; with no template
            // the container is shown and assembly goes on.
            if (template != null && template.topType == 0) {
                AssemLogger.info("InnerPushAssemWindow", "[assembleMainParts] invalid top type, skip")
                ViewUtils.setVisibility(8, this.topContainer.value)
                return
            }
            ViewUtils.setVisibility(0, this.topContainer.value)
        } else if (area == 5) {
            if (template != null && template.bottomType == 0) {
                AssemLogger.info("InnerPushAssemWindow", "[assembleMainParts] invalid bottom type, skip")
                ViewUtils.setVisibility(8, this.bottomContainer.value)
                return
            }
            ViewUtils.setVisibility(0, this.bottomContainer.value)
        }
        // The component class and area are wrapped in a SlotAssemBlock and handed to assembler.K53
        // together with this window.
        assembler.K53(this, SlotAssemBlock(assemClass, area))
    }

    /**
     * A null template changes nothing. Areas 1 to 5 each replace their view model's state with a
     * wrapper built from the template; area 6 and any other area leave every view model unchanged.
     */
    public fun updateVMState(area: Int, template: InnerPushUITemplate?, forceReload: Boolean) {
        if (template == null) {
            return
        }
        AssemLogger.info("InnerPushAssemWindow", "[updateVMState] area = " + area + ", isUpdating = " + forceReload)
        when (area) {
            1 -> {
                this.leftVM.value.setState(LeftStateWrapper(InnerPushStateFactory.createLeftState(template, forceReload)))
            }
            2 -> {
                this.middleVM.value.setState(MiddleStateWrapper(InnerPushStateFactory.createMiddleState(template, forceReload)))
            }
            3 -> {
                // The right state is built from the template alone, so forceReload has no effect
                // on it.
                this.rightVM.value.setState(RightStateWrapper(InnerPushStateFactory.createRightState(template)))
            }
            4 -> {
                // The top state copies the top image URL, type, resource, schema, width, height
                // and radius straight from the template.
                this.topVM.value.setState(TopStateWrapper(TopStateData(template.topImageUrl, template.topType, template.topImageRes, template.topSchemaUrl, template.topImageWidth, template.topImageHeight, template.topImageRadius)))
            }
            5 -> {
                this.bottomVM.value.setState(BottomStateWrapper(BottomTemplateState(template.bottomType, template.bottomBtnText, template.bottomSchemaUrl)))
            }
            else -> {
            }
        }
    }

    /**
     * The new message is stored before assembly runs, so components reading the state holder
     * during UpdateAction see it rather than the previous message.
     */
    override fun updateView(message: InnerPushMessage, areas: IntArray, forceReload: Boolean, needAutoHide: Boolean) {
        AssemLogger.info("InnerPushAssemWindow", "[updateView], areas = " + Arrays.toString(areas) + ", template = " + message.uiTemplate)
        val stateOwner: StateOwner<InnerPushMessage>
        if (stateMode < 0) {
            stateOwner = this.messageStateHolder!!.value
        } else {
            var holder: MutableStateHolder? = this.messageHolder
            if (holder == null) {
                holder = StateFlowFactory.create(this.message)
                this.messageHolder = holder
            }
            stateOwner = holder
        }
        stateOwner.value = message
        AssemLoader.assemble(this, UpdateAction(areas, this, message))
        // A forced reload also refreshes the popup view, but only when the content view is an
        // InnerPushPopupView.
        if (forceReload) {
            val view: View? = this.contentView
            if (view is InnerPushPopupView) {
                view.refresh()
            }
        }
    }

    /**
     * Each area is assembled through the supervisor with its container from getAreaContainer; an
     * area is skipped without notice when no supervisor is found. The right view model
     * subscription with DismissListener is added once per call, after the loop, whether or not any
     * area was assembled.
     */
    public fun assembleMainParts(assembler: Assembler, msg: InnerPushMessage, needAnimate: Boolean, areas: IntArray) {
        for (area: Int in areas) {
            AssemLogger.info("InnerPushAssemWindow", "[assembleMainParts], area = " + area)
            val currentSupervisor: AssemSupervisor? = getSupervisor()
            if (currentSupervisor != null) {
                UnloadHelper.assembleArea(currentSupervisor, area, msg, this, getAreaContainer(area), null, AssembleCallback(area, msg, this, needAnimate, assembler))
            }
        }
        AssemEventBinder.selectSubscribeWithDefaults(this, this.rightVM.value, RightStateSelector, null, DismissListener(this), 6)
    }

    /**
     * The background is assembled as area 0 with no container; BackgroundAssemble receives the
     * areas, the reload flag and the message for use when it completes, and nothing happens
     * without a supervisor.
     */
    public fun assembleBackground(assembler: Assembler, msg: InnerPushMessage, forceReload: Boolean, areas: IntArray) {
        val currentSupervisor: AssemSupervisor? = getSupervisor()
        if (currentSupervisor != null) {
            UnloadHelper.assembleArea(currentSupervisor, 0, msg, this, null, BackgroundAction(this), BackgroundAssemble(this, assembler, areas, forceReload, msg))
        }
    }

    /**
     * The subscribe overloads pass this window as the receiver and lifecycle source to
     * AssemEventBinder, so subscriptions follow this popup's lifecycle rather than the activity's.
     */
    override fun <S : ViewModelState> subscribe(
        model: AssemViewModel<S>,
        config: MainScheduler<S>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ChatContentType, S) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.subscribe(this, model, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop: KProperty1<S, A>,
        config: MainScheduler<AsyncResult<A>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ChatContentType, A) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribe(this, model, prop, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop: KProperty1<S, A>,
        config: MainScheduler<AsyncResult<A>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ChatContentType, A) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeOnAsync(this, model, prop, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: MainScheduler<Tuple2<A, B>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ChatContentType, A, B) -> Unit
    ): SubscriptionHandle {
        // The argument order here follows selectSubscribeTwo, which takes the model before this
        // window.
        return AssemEventBinder.selectSubscribeTwo(model, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : ViewModelState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: MainScheduler<Tuple3<A, B, C>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ChatContentType, A, B, C) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeThree(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: MainScheduler<Tuple4<A, B, C, D>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ChatContentType, A, B, C, D) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeFour(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        config: MainScheduler<Quint<A, B, C, D, E>>?,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ChatContentType, A, B, C, D, E) -> Unit
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeFive(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    /**
     * The window answers the host queries with itself as lifecycle owner and receiver, and with
     * null for card, host lifecycle owner, host view model receiver and host context.
     */
    override fun getCard(): InnerPushCard? {
        return null
    }

    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleHolder {
        return this
    }

    override fun getActualReceiver(): ChatContentType {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<ChatContentType> {
        return this
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getReceiverForHostVM(): ChatContentType? {
        return null
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    override fun getHostContext(): Context? {
        return null
    }
}
