/*
 * Keeps a camera layout mode in step with an event-driven state machine and publishes the matching
 * UI state through LiveData. Public API calls only send events, carrying a layout or a count as
 * payload, and never touch the state directly. The subscription set up in initStateMachine then
 * maps each reported transition to a handler. Each handler reads the previous value of
 * stateLiveData and replaces it, so initStateMachine must run before events arrive. stateLiveData
 * must also stay aligned with the machine's state, or the handlers throw.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.LayoutEvent.*
import app.ui.LayoutMachineState.*
import com.ss.android.ugc.aweme.creative.model.record.LayoutApplyFrom
import rxutil.DisposableUtils

internal class CameraLayoutStateComponent(override val diContainer: DiContainer) : BaseComponent(), CameraLayoutApi,
    DiContainerOwner {

    companion object

    /**
     * A negative value selects the lazily created machine. Any other value selects the machine
     * built with the transition table in getStateMachine.
     */
    private val featureFlag = FeatureFlags.stateMachineVersion
    override val apiComponent: CameraLayoutApi = this
    /**
     * Filled on the first getStateMachine call when the flag is not negative, then reused so every
     * event goes to the same machine.
     */
    private var stateMachine: StateMachine<LayoutMachineState, LayoutEvent>? = null
    private val lazyStateMachine: Lazy<StateMachine<LayoutMachineState, LayoutEvent>>? =
        if (featureFlag >= 0) null else lazy { StateMachine<LayoutMachineState, LayoutEvent>() }
    private var initialized = false

    private var applyFrom: LayoutApplyFrom? = null

    /**
     * Starts as EmptyResult.Empty, so isEnabled is false until a layout is selected.
     */
    val stateLiveData = MutableLiveData<BaseResult>(EmptyResult.Empty)
    /**
     * Holds a single listener, which setCallback replaces. It runs before each transition is
     * applied to stateLiveData.
     */
    private var callback: Runnable? = null
    private val disposables = DisposableBag()

    /**
     * Builds and caches the machine on first use. Later calls return the cached instance, so the
     * transitions are registered only once.
     */
    private fun getStateMachine(): StateMachine<LayoutMachineState, LayoutEvent> {
        return if (featureFlag < 0) {
            lazyStateMachine!!.value
        } else {
            stateMachine ?: run {
                val newMachine = StateMachine<LayoutMachineState, LayoutEvent>().apply {
                    // SELECT_LAYOUT is accepted both here, from DISABLED, and from ENABLED_READY.
                    // The subscriber tells the two cases apart by the target state.
                    addTransitions(DISABLED, PREPARING, listOf(SELECT_LAYOUT))
                    addTransitions(PREPARING, ENABLED_READY, listOf(INITIATED))
                    addTransitions(ENABLED_READY, ENABLED_UPDATING, listOf(START_ADD, START_DELETE, SELECT_LAYOUT))
                    addTransitions(ENABLED_UPDATING, ENABLED_READY, listOf(CANCEL_ADD, ON_GRID_ADDED, ON_GRID_DELETED))
                    addTransitions(ENABLED_READY, COMPILING, listOf(START_COMPILE))
                    addTransitions(COMPILING, ENABLED_READY, listOf(CANCEL_COMPILE))
                    addTransitions(COMPILING, ON_EDIT, listOf(ON_COMPILE_DONE))
                    addTransitions(ON_EDIT, ENABLED_READY, listOf(RETURN_FROM_EDIT))
                    addTransitions(ENABLED_READY, DISABLED, listOf(SELECT_OFF))
                }
                stateMachine = newMachine
                newMachine
            }
        }
    }

    /**
     * The initialized guard makes repeated calls harmless. Without it, each call would add another
     * subscription and every transition would be handled more than once.
     */
    override fun initStateMachine() {
        if (initialized) return
        initialized = true
        Logger.debug("CameraLayoutStateComponent", "initStateMachine")
        val disposable = getStateMachine().stateChanges
            .subscribeOn(IoScheduler.io())
            .subscribe { transition ->
                // Notify the listener first, then apply the transition to the observable state
                callback?.run()

                when (transition.event) {
                    // From DISABLED, SELECT_LAYOUT leads to PREPARING and a PreparingState. From
                    // ENABLED_READY, it leads to ENABLED_UPDATING through onChangeLayoutType,
                    // which resets the count to 0.
                    SELECT_LAYOUT -> if (transition.to == PREPARING) onSelectLayout(transition) else onChangeLayoutType(transition)
                    INITIATED -> onInitiated()
                    START_ADD -> onAddStarted()
                    START_DELETE -> onDeleteStarted(transition)
                    CANCEL_ADD -> cancelUpdating()
                    ON_GRID_ADDED -> appendMedia(transition)
                    ON_GRID_DELETED -> onGridDeleted()
                    START_COMPILE -> onCompileStarted()
                    CANCEL_COMPILE -> finishCompiling()
                    ON_COMPILE_DONE -> onEnterEdit()
                    RETURN_FROM_EDIT -> finishEdit()
                    SELECT_OFF -> stateLiveData.value = EmptyResult.Empty
                    else -> Unit
                }
            }
        // Kept in the bag so that onDestroy can end the subscription.
        DisposableUtils.add(disposables, disposable)
    }

    override fun onCreate() {
        super.onCreate()
        Logger.debug("CameraLayoutStateComponent", "onCreate")
    }

    override fun initiate() {
        getStateMachine().sendEvent(INITIATED, null)
    }

    override fun selectOff() {
        // applyFrom is stored directly rather than sent through the machine, so it changes even if
        // the event is not accepted.
        applyFrom = null
        getStateMachine().sendEvent(SELECT_OFF, null)
    }

    override fun selectLayout(layout: CameraLayoutItem?, from: LayoutApplyFrom) {
        applyFrom = from
        getStateMachine().sendEvent(SELECT_LAYOUT, layout)
    }

    override fun startCompile() {
        getStateMachine().sendEvent(START_COMPILE, null)
    }

    override fun onCompileDone() {
        getStateMachine().sendEvent(ON_COMPILE_DONE, null)
    }

    override fun cancelCompile() {
        getStateMachine().sendEvent(CANCEL_COMPILE, null)
    }

    override fun returnFromEdit() {
        getStateMachine().sendEvent(RETURN_FROM_EDIT, null)
    }

    override fun startAdd() {
        getStateMachine().sendEvent(START_ADD, null)
    }

    /**
     * The count becomes the ON_GRID_ADDED payload, and appendMedia adds it to the current count.
     */
    override fun notifyGridAdded(count: Int) {
        getStateMachine().sendEvent(ON_GRID_ADDED, count)
    }

    override fun cancelAdd() {
        getStateMachine().sendEvent(CANCEL_ADD, null)
    }

    /**
     * The count is subtracted as soon as deletion starts. ON_GRID_DELETED later keeps the reduced
     * count as it is.
     */
    override fun startDelete(count: Int) {
        getStateMachine().sendEvent(START_DELETE, count)
    }

    override fun deleteGrid() {
        getStateMachine().sendEvent(ON_GRID_DELETED, null)
    }

    /**
     * Requires an Int payload and an UpdatingState, and throws otherwise. For example, Updating
     * with count 3 and a payload of 2 becomes Ready with count 5.
     */
    private fun appendMedia(transition: Transition<LayoutMachineState, LayoutEvent>) {
        val count = transition.payload as? Int ?: error(
            "CameraLayoutStateComponent count of ON_GRID_ADDED event is null"
        )
        val lastState = stateLiveData.value
        if (lastState is UpdatingState) {
            stateLiveData.value = ReadyState(lastState.layoutType, lastState.count + count)
        } else {
            error("CameraLayoutStateComponent last state is not Enabled.Updating but medias are appended")
        }
    }

    /**
     * The payload must be a CameraLayoutItem. A null or mistyped payload makes error() throw
     * inside the subscriber.
     */
    private fun onSelectLayout(transition: Transition<LayoutMachineState, LayoutEvent>) {
        stateLiveData.value =
            PreparingState(
                transition.payload as? CameraLayoutItem ?: error(
                    "CameraLayoutStateComponent layoutType of SELECT_LAYOUT event is null"
                )
            )
    }


    /**
     * Moves a PreparingState to ReadyState with count 0. Any other previous state throws.
     */
    fun onInitiated() {
        val lastState = stateLiveData.value
        if (lastState is PreparingState) {
            stateLiveData.value = ReadyState(lastState.layoutType ?: error("CameraLayoutStateComponent layoutType of INITIATED event is null") , 0)
        } else  {
            error("CameraLayoutStateComponent layoutType of INITIATED event is null")
        }
    }

    /**
     * Switching layouts while ready discards the previous count. Ready with 5 grids and a new
     * layout gives Updating with count 0.
     */
    private fun onChangeLayoutType(transition: Transition<LayoutMachineState, LayoutEvent>) {
        stateLiveData.value = UpdatingState(
            transition.payload as? CameraLayoutItem ?: error("CameraLayoutStateComponent layoutType of CHANGE_LAYOUT_TYPE event is null"),
            0
        )
    }

    /**
     * Copies the layout type and count from Ready into Updating, so that ON_GRID_ADDED or
     * CANCEL_ADD can restore or extend them.
     */
    fun onAddStarted() {
        val lastState = stateLiveData.value
        if (lastState is ReadyState) {
            stateLiveData.value =
                UpdatingState(lastState.layoutType, lastState.count)
        } else {
            error("CameraLayoutStateComponent last state is not Enabled.Ready but the current state is ENABLED_LOADING")
        }
    }

    /**
     * Returns to Ready with the count that onDeleteStarted already reduced.
     */
    fun onGridDeleted() {
        val lastState = stateLiveData.value
        if (lastState is UpdatingState) {
            stateLiveData.value = ReadyState(lastState.layoutType, lastState.count)
        } else {
            error("CameraLayoutStateComponent last state is not Enabled.Updating but the action is ON_GRID_DELETED")
        }
    }

    /**
     * Example: Ready with count 5 and a payload of 2 gives Updating with count 3. A missing Int
     * payload throws.
     */
    private fun onDeleteStarted(transition: Transition<LayoutMachineState, LayoutEvent>) {
        val lastState = stateLiveData.value
        if (lastState is ReadyState) {
            val count = transition.payload as? Int ?: error("CameraLayoutStateComponent last state is not Enabled.Ready but the action is START_DELETE")
            stateLiveData.value =
                UpdatingState(lastState.layoutType, lastState.count - count)
        } else {
            error("CameraLayoutStateComponent last state is not Enabled.Ready but the action is START_DELETE")
        }
    }

    /**
     * Handles CANCEL_ADD by returning to Ready with the count unchanged, since START_ADD did not
     * alter it.
     */
    fun cancelUpdating() {
        val lastState = stateLiveData.value
        if (lastState is UpdatingState) {
            stateLiveData.value = ReadyState(lastState.layoutType, lastState.count)
        } else {
            error("CameraLayoutStateComponent last state is not Enabled.Updating but try to cancel")
        }
    }

    /**
     * Only a Ready state can start compiling. The count is not passed to CompilingState here.
     */
    fun onCompileStarted() {
        val lastState = stateLiveData.value
        if (lastState is ReadyState) {
            stateLiveData.value = CompilingState(lastState.layoutType ?: error("CameraLayoutStateComponent layoutType of COMPILING event is null"))
        } else {
            error("CameraLayoutStateComponent layoutType of COMPILING event is null")
        }
    }

    /**
     * CANCEL_COMPILE rebuilds Ready from the compiling state's layout type and count.
     */
    fun finishCompiling() {
        val lastState = stateLiveData.value
        if (lastState is CompilingState) {
            stateLiveData.value = ReadyState(lastState.layoutType, lastState.count)
        } else {
            error("CameraLayoutStateComponent layoutType of COMPILING event is null")
        }
    }

    /**
     * ON_COMPILE_DONE moves from Compiling to EnteredEditState, keeping only the layout type.
     */
    fun onEnterEdit() {
        val lastState = stateLiveData.value
        if (lastState is CompilingState) {
            stateLiveData.value = EnteredEditState(lastState.layoutType ?: error("CameraLayoutStateComponent layoutType of ON_EDIT event is null"))
        } else {
            error("CameraLayoutStateComponent layoutType of ON_EDIT event is null")
        }
    }

    /**
     * On return from editing, the count is reset to the layout's defaultCount rather than
     * restored. A layout with defaultCount 4 comes back as Ready with count 4.
     */
    fun finishEdit() {
        val lastState = stateLiveData.value
        if (lastState is EnteredEditState) {
            val layoutType = lastState.layoutType ?: error("CameraLayoutStateComponent layoutType of ON_EDIT event is null")
            stateLiveData.value = ReadyState(layoutType, layoutType.defaultCount)
        } else {
            error("CameraLayoutStateComponent layoutType of ON_EDIT event is null")
        }
    }

    /**
     * States of type Code expose the layout as item. PreparingState is checked separately. All
     * other states give null.
     */
    override fun getCurrentLayout(): CameraLayoutItem? {
        val lastState = stateLiveData.value
        return if (lastState is Code) {
            lastState.item
        } else if (lastState is PreparingState) {
            lastState.layoutType
        } else {
            null
        }
    }

    override fun getApplyFrom(): LayoutApplyFrom? {
        return applyFrom
    }

    /**
     * Returns 0 for any state that is not Code, including EmptyResult and PreparingState.
     */
    override fun getCount(): Int {
        val lastState = stateLiveData.value
        return if (lastState is Code) lastState.code else 0
    }

    /**
     * Counts every non-empty state as enabled, including Preparing, Compiling and edit states.
     */
    override fun isEnabled(): Boolean {
        return stateLiveData.value !is EmptyResult
    }

    override fun isReady(): Boolean {
        return stateLiveData.value is ReadyState
    }

    /**
     * Compares the current count with the layout's defaultCount. With no layout, the left side is
     * null and the result is false. A defaultCount of 4 with count 4 gives true.
     */
    override fun hasCurrentLayout(): Boolean {
        return getCurrentLayout()?.defaultCount == getCount()
    }

    override fun getState(): LiveData<BaseResult> {
        return stateLiveData
    }

    override fun setCallback(listener: Runnable) {
        callback = listener
    }

    /**
     * Disposing the bag stops the state-change subscription, so no handler writes to stateLiveData
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
